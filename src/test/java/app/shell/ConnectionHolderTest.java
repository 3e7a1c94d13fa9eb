package app.shell;

import android.database.sqlite.SQLiteException;

import androidx.emoji2.text.u6e5u6e3u6e5u6df_2;

import com.tonytangandroid.wood.WoodDatabase;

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
        WoodDatabase database = WoodDatabase.ۥۦ۠۟(RuntimeEnvironment.getApplication());
        List<Object> ran = new ArrayList<>();
        SQLiteException e = assertThrows(SQLiteException.class, () -> database.read(db -> ran.add(db)));
        assertTrue(e.getMessage().contains("-7215924004252"));
        assertThrows(SQLiteException.class, () -> database.write(db -> ran.add(db)));
        assertTrue(ran.isEmpty());
        assertFalse(database.getInvalidationTracker().session.link.needSync);
    }

    /** A fresh database runs createAllTables, onCreate, sets the version, then onOpen; once. */
    @Test
    public void freshOpenSequence() {
        List<String> calls = new ArrayList<>();
        ConnectionHolder holder = new ConnectionHolder(new String[] {"t"}) {
            @Override
            protected u6e5u6e3u6e5u6df_2 createOpenDelegate() {
                return new u6e5u6e3u6e5u6df_2(7, null, null) {
                    public void ۥۣۤۢ(SupportDatabase db) { calls.add("create"); db.execSQL("CREATE TABLE t (a)"); }
                    public void ۥۥۤۡ(SupportDatabase db) { calls.add("drop"); }
                    public void ۥۦ۟ۥ(SupportDatabase db) { calls.add("onCreate"); }
                    public void ۥۦ۠۟(SupportDatabase db) { calls.add("post"); }
                    public void ۥۨۦۦ(SupportDatabase db) { calls.add("pre"); }
                    public void ۦ۟۟ۥ(SupportDatabase db) { calls.add("onOpen " + db.database.getVersion()); }
                    public Snapshot ۦۣ۠ۨ(SupportDatabase db) { calls.add("validate"); return new Snapshot(null, true); }
                };
            }
        };
        assertEquals(7, holder.read(db -> ((SupportDatabase) db).database.getVersion()));
        holder.read(db -> null);
        assertEquals(List.of("create", "onCreate", "onOpen 7"), calls);
    }
}
