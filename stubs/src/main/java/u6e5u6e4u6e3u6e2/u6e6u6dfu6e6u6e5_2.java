// Stand-in for the database library's table-description formatting helpers (element lists joined by commas).
package u6e5u6e4u6e3u6e2;

import android.text.TextUtils;

import java.util.Collection;
import java.util.List;

public final class u6e6u6dfu6e6u6e5_2 {
    private u6e6u6dfu6e6u6e5_2() {
    }

    /** The elements of a columns, foreign-key or index collection. */
    public static String ۦۣۡۢ(Collection items) {
        return TextUtils.join(",", items);
    }

    /** The column names of an index. */
    public static String ۦۨۧۧ(List items) {
        return TextUtils.join(",", items);
    }

    /** The column orders of an index. */
    public static String ۦۣ۟۠(List items) {
        return TextUtils.join(",", items);
    }
}
