// Stand-in for the database library's table-description formatting helpers (element lists joined by commas).
package builders;

import android.text.TextUtils;

import java.util.Collection;
import java.util.List;

public final class TableInfoFormat {
    private TableInfoFormat() {
    }

    /** The elements of a columns, foreign-key or index collection. */
    public static String joinElements(Collection items) {
        return TextUtils.join(",", items);
    }

    /** The column names of an index. */
    public static String joinColumns(List items) {
        return TextUtils.join(",", items);
    }

    /** The column orders of an index. */
    public static String joinOrders(List items) {
        return TextUtils.join(",", items);
    }
}
