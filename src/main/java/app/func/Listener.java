package app.func;

/** A block of one argument. */
public interface Listener {
    Object accept(Object value);
}
