// Stand-in for the language runtime's string helpers.
package text;

public final class Strings {
    private Strings() {
    }

    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }

    /** Every target in text replaced by replacement. */
    public static String replace(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }
}
