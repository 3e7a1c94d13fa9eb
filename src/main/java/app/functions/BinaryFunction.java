package app.functions;

/** A block of two arguments; suspend blocks take (receiver, continuation). */
public interface BinaryFunction {
    Object invoke(Object first, Object second);
}
