// Stand-in for the language library's multi-line string indentation helpers (trimMargin, prependIndent); hands on to kotlin-stdlib's.
package x2;

import kotlin.text.StringsKt;

public final class u6e5u6e3u6e2u6e8_2 {
    private u6e5u6e3u6e2u6e8_2() {
    }

    /** Drops blank first/last lines and, on each line, the blanks up to and including a leading '|'. */
    public static String f(String text) {
        return StringsKt.trimMargin(text, "|");
    }

    /** Puts four spaces before every line; a blank line shorter than that becomes the four spaces. */
    public static String e(String text) {
        return StringsKt.prependIndent(text, "    ");
    }
}
