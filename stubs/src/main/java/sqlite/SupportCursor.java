// Stand-in for the database library's prepared statement, over an android.database.Cursor.
package sqlite;

import android.database.Cursor;

public final class SupportCursor implements AutoCloseable {
    private final Cursor cursor;

    public SupportCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    public boolean moveToNext() {
        return cursor.moveToNext();
    }

    public String getString(int index) {
        return cursor.getString(index);
    }

    public long getLong(int index) {
        return cursor.getLong(index);
    }

    public int getInt(int index) {
        return cursor.getInt(index);
    }

    public boolean isNull(int index) {
        return cursor.isNull(index);
    }

    /** Back before the first row. */
    public void reset() {
        cursor.moveToPosition(-1);
    }

    /** Whether column 0 of the current row is true (non-zero). */
    public boolean firstColumnTrue() {
        return cursor.getLong(0) != 0;
    }

    public int getColumnIndex(String name) {
        return cursor.getColumnIndex(name);
    }

    @Override
    public void close() {
        cursor.close();
    }
}
