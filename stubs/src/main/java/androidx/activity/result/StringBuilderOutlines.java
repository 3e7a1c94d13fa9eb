// Stand-in for shrinker-outlined StringBuilder appends; each key is a hidden string passed through app.text.StringDecoder.
package androidx.activity.result;

import app.text.StringDecoder;

public final class StringBuilderOutlines {
    private StringBuilderOutlines() {
    }

    public static void appendWithSuffix(StringBuilder sb, String text, long key) {
        sb.append(text).append(StringDecoder.decode(key));
    }

    public static void appendWithSuffix(StringBuilder sb, int value, long key) {
        sb.append(value).append(StringDecoder.decode(key));
    }

    public static void appendWithPrefix(long key, StringBuilder sb, int value) {
        sb.append(StringDecoder.decode(key)).append(value);
    }

    public static String finish(long key, StringBuilder sb) {
        return sb.append(StringDecoder.decode(key)).toString();
    }

    public static String finishWithPrefix(long key, StringBuilder sb, String text) {
        return sb.append(StringDecoder.decode(key)).append(text).toString();
    }

    public static void appendWithPrefix(long key, StringBuilder sb, String text) {
        sb.append(StringDecoder.decode(key)).append(text);
    }
}
