// Stand-in for the language library's string prefix test.
package x2;

public final class u6e5u6e2u6e2u6e1_2 {
    private u6e5u6e2u6e2u6e1_2() {
    }

    public static boolean s(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
