// Stand-in for the database library's statement helpers.
package core;

import sqlite.SupportCursor;
import sqlite.SupportDatabase;

public final class Results {
    private Results() {
    }

    /** Rows changed by the last statement on this connection. */
    public static Object getTotalChangedRows(SupportDatabase database) {
        try (SupportCursor cursor = database.query("SELECT changes()")) {
            cursor.moveToNext();
            return (int) cursor.getLong(0);
        }
    }
}
