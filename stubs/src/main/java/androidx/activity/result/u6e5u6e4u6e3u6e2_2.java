// Stand-in for shrinker-outlined StringBuilder appends; each key is a hidden string passed through app.text.StringDecoder.
package androidx.activity.result;

import app.text.StringDecoder;

public final class u6e5u6e4u6e3u6e2_2 {
    private u6e5u6e4u6e3u6e2_2() {
    }

    public static void ۥۥ(StringBuilder sb, String s, long key) {
        sb.append(s).append(StringDecoder.decode(key));
    }

    public static void ۥۣۥ۟(StringBuilder sb, int v, long key) {
        sb.append(v).append(StringDecoder.decode(key));
    }

    public static void ۥۣۢۨ(long key, StringBuilder sb, int v) {
        sb.append(StringDecoder.decode(key)).append(v);
    }

    public static String ۥۣۤۢ(long key, StringBuilder sb) {
        return sb.append(StringDecoder.decode(key)).toString();
    }

    public static String ۥۥۤۡ(long key, StringBuilder sb, String s) {
        return sb.append(StringDecoder.decode(key)).append(s).toString();
    }

    public static void ۦۧۥ(long key, StringBuilder sb, String s) {
        sb.append(StringDecoder.decode(key)).append(s);
    }
}
