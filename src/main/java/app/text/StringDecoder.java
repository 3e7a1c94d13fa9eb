package app.text;

/**
 * Stand-in for the hidden-string table: the table is not part of the sources, so nothing is
 * decoded. Each key comes back as its own digits.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(long key) {
        return String.valueOf(key);
    }
}
