package app.collect;

import java.util.Collections;
import java.util.List;

import builders.StringList;
import sqlite.SupportCursor;
import sqlite.SupportDatabase;

/** Small database, list and string helpers. */
public abstract class DbUtil {
    public static void execute(SupportDatabase db, String sql) {
        db.execSQL(sql);
    }

    /** The column's index, or -1 when absent. */
    public static int findColumn(SupportCursor cursor, String name) {
        return cursor.getColumnIndex(name);
    }

    /** The built, read-only list. */
    public static List toList(StringList list) {
        return Collections.unmodifiableList(list);
    }

    /** True for null, empty or whitespace only. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** The last index of list (size - 1). */
    public static int lastIndex(List list) {
        return list.size() - 1;
    }
}
