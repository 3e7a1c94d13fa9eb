// Stand-in for the language runtime's intrinsics: parameter and value null checks, null-safe equality.
package r2;

import java.util.Objects;

public final class u6e6u6e4u6e0u6e4 {
    private u6e6u6e4u6e0u6e4() {
    }

    public static void ۥۣۢۨ(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static void ۥۥۤۡ(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static boolean ۥۣۤۢ(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
