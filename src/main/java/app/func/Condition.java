package app.func;

/** A block of no arguments. */
public interface Condition {
    Object check();
}
