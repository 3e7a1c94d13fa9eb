// Stand-in for the language runtime's null and state checks.
package checks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void requireNonNull(Object value, String message) {
        checkNotNull(value, message);
    }

    public static void checkStateNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalStateException(message);
        }
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * This throws an IllegalStateException carrying just the name. The runtime instead throws its
     * uninitialized-property exception with a full message.
     */
    public static void throwUninitialized(String name) {
        throw new IllegalStateException(name);
    }

    public static Object[] toArrayImpl(Collection collection, Object[] array) {
        return new ArrayList(collection).toArray(array);
    }
}
