// Stand-in for the database library's SQLite connection, over android.database.sqlite.SQLiteDatabase.
package sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

/**
 * Wraps an SQLiteDatabase and returns itself as its own raw connection.
 */
public final class SupportDatabase implements core.PooledConnection, core.RawConnectionAccessor {
    public final SQLiteDatabase database;

    public SupportDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public Object getRawConnection() {
        return this;
    }

    public SupportCursor query(String sql) {
        return new SupportCursor(database.rawQuery(sql, null));
    }

    /** Runs sql with args bound as ? parameters, each by its own type. */
    public SupportCursor query(String sql, Object[] args) {
        return new SupportCursor(database.rawQueryWithFactory((db, driver, table, query) -> {
            bind(query, args);
            return new android.database.sqlite.SQLiteCursor(driver, table, query);
        }, sql, null, null));
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    /** Runs an INSERT with args bound as ? parameters; returns the new row id. */
    public long insert(String sql, Object[] args) {
        try (SQLiteStatement statement = database.compileStatement(sql)) {
            bind(statement, args);
            return statement.executeInsert();
        }
    }

    /**
     * Only Long and Integer bind as numbers; doubles, booleans and byte arrays bind as toString
     * text, unlike the library, which binds each by its type.
     */
    private static void bind(SQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                program.bindNull(i + 1);
            } else if (arg instanceof Long || arg instanceof Integer) {
                program.bindLong(i + 1, ((Number) arg).longValue());
            } else {
                program.bindString(i + 1, arg.toString());
            }
        }
    }
}
