// Stand-in for shrinker-outlined StringBuilder appends; each key is a hidden string passed through app.text.StringDecoder.
package androidx.activity.result;

import app.text.StringDecoder;

public final class StringBuilderOutlines {
    private StringBuilderOutlines() {
    }

    public static void appendWithSuffix(StringBuilder sb, String s, long key) {
        sb.append(s).append(StringDecoder.decode(key));
    }

    public static void appendWithSuffix(StringBuilder sb, int v, long key) {
        sb.append(v).append(StringDecoder.decode(key));
    }

    public static void appendWithPrefix(long key, StringBuilder sb, int v) {
        sb.append(StringDecoder.decode(key)).append(v);
    }

    public static String finish(long key, StringBuilder sb) {
        return sb.append(StringDecoder.decode(key)).toString();
    }

    public static String finishWithPrefix(long key, StringBuilder sb, String s) {
        return sb.append(StringDecoder.decode(key)).append(s).toString();
    }

    public static void appendWithPrefix(long key, StringBuilder sb, String s) {
        sb.append(StringDecoder.decode(key)).append(s);
    }
}
