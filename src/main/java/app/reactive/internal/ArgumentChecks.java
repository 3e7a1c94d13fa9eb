/*
 * Static guards that fail fast: a non-positive count throws IllegalArgumentException naming the
 * argument and its value, and a null throws NullPointerException with the given message.
 */
package app.reactive.internal;

/** Argument checks of the stream operators. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void requirePositive(String name, int value) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
    }

    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
