/*
 * Tests database opening under Robolectric. The leaf database must fail with SQLiteException on
 * read and again on write, without ever running the block. openSequence opens one file through
 * ConnectionHolder subclasses whose OpenDelegate logs each callback. It checks the call order for
 * a new file, for an upgrade whose schema validates, and for an upgrade whose schema fails
 * validation.
 */
package app.shell;

import android.database.sqlite.SQLiteException;

import core.OpenDelegate;

import com.tonytangandroid.wood.WoodDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.diff.Snapshot;
import sqlite.SupportDatabase;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ConnectionHolderTest {
    /** The leaf database stops at the hidden DDL of createAllTables: no block, no onOpen, and it fails again. */
    @Test
    public void woodDatabaseStopsAtCreateAllTables() {
        WoodDatabase database = WoodDatabase.getInstance(RuntimeEnvironment.getApplication());
        List<Object> ran = new ArrayList<>();
        SQLiteException e = assertThrows(SQLiteException.class, () -> database.read(db -> ran.add(db)));
        assertTrue(e.getMessage().contains("-7215924004252"));
        assertThrows(SQLiteException.class, () -> database.write(db -> ran.add(db)));
        assertTrue(ran.isEmpty());
    }

    /** A fresh file runs createAllTables, onCreate, sets the version, then onOpen, once; a new version migrates. */
    @Test
    public void openSequence() {
        // The same file serves all three holders, so the second and third open an existing
        // database at an older version.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("t.db");
        List<String> calls = new ArrayList<>();
        ConnectionHolder first = holder(file, 7, true, calls);
        // The block already sees version 7 stamped on the new file.
        assertEquals(7, first.read(db -> ((SupportDatabase) db).database.getVersion()));
        // A second read on the same holder does not open the file again, so the log holds a single
        // sequence.
        first.read(db -> null);
        assertEquals(List.of("create", "onCreate", "onOpen 7"), calls);
        calls.clear();
        holder(file, 8, true, calls).read(db -> null);
        // Version 8 over 7 runs pre-migrate, validation and post-migrate without creating tables,
        // then opens at 8.
        assertEquals(List.of("pre", "validate", "post", "onOpen 8"), calls);
        calls.clear();
        holder(file, 9, false, calls).read(db -> null);
        // When validation reports false, the tables are dropped and recreated in place of
        // post-migrate, and the file opens at 9.
        assertEquals(List.of("pre", "validate", "drop", "create", "onOpen 9"), calls);
    }

    private static ConnectionHolder holder(File file, int version, boolean valid, List<String> calls) {
        return new ConnectionHolder(new String[] {"t"}, file) {
            @Override
            protected OpenDelegate createOpenDelegate() {
                return new OpenDelegate(version, null, null) {
                    // create and drop also change table t, so the drop in the last case acts on a
                    // real table.
                    public void createAllTables(SupportDatabase db) { calls.add("create"); db.execSQL("CREATE TABLE t (a)"); }
                    public void dropAllTables(SupportDatabase db) { calls.add("drop"); db.execSQL("DROP TABLE t"); }
                    public void onCreate(SupportDatabase db) { calls.add("onCreate"); }
                    public void onPostMigrate(SupportDatabase db) { calls.add("post"); }
                    public void onPreMigrate(SupportDatabase db) { calls.add("pre"); }
                    public void onOpen(SupportDatabase db) { calls.add("onOpen " + db.database.getVersion()); }
                    public Snapshot onValidateSchema(SupportDatabase db) { calls.add("validate"); return new Snapshot(null, valid); }
                };
            }
        };
    }
}
