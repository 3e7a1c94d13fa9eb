// Stand-in for the language library's multi-line string indentation helpers (trimMargin, prependIndent).
package x2;

public final class u6e5u6e3u6e2u6e8_2 {
    private u6e5u6e3u6e2u6e8_2() {
    }

    /** Drops blank first/last lines and, on each line, the blanks up to and including a leading '|'. */
    public static String f(String text) {
        String[] lines = text.split("\r\n|\n|\r", -1);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if ((i == 0 || i == lines.length - 1) && line.isBlank()) {
                continue;
            }
            String stripped = line.stripLeading();
            if (stripped.startsWith("|")) {
                line = stripped.substring(1);
            }
            if (out.length() > 0) {
                out.append('\n');
            }
            out.append(line);
        }
        return out.toString();
    }

    /** Puts four spaces before every line; a blank line shorter than that becomes the four spaces. */
    public static String e(String text) {
        String[] lines = text.split("\r\n|\n|\r", -1);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (i > 0) {
                out.append('\n');
            }
            out.append(!line.isBlank() ? "    " + line : line.length() < 4 ? "    " : line);
        }
        return out.toString();
    }
}
