package app.scheduler.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeMap;

import sqlite.SupportCursor;
import sqlite.SupportDatabase;

/** Reads the parts of a table description that come from PRAGMA rows (read by column position). */
public final class TableInfoReader {
    /** The createdFrom value of a description read from the database. */
    public static final int CREATED_FROM_DATABASE = 2;

    private TableInfoReader() {
    }

    /** The rows of a foreign_key_list cursor (id, seq, table, from, to), sorted by id then seq. */
    public static Iterable readForeignKeys(SupportCursor cursor) {
        ArrayList keys = new ArrayList();
        while (cursor.moveToNext()) {
            keys.add(new OrderedKey(cursor.getInt(0), cursor.getInt(1), cursor.getString(3), cursor.getString(4)));
        }
        Collections.sort(keys);
        return keys;
    }

    /**
     * The named index, its columns in key order (rows seqno, cid, name, desc; cid < 0 is the row id).
     * The order words are hidden text, so the orders are left to ClassSignature's ascending default.
     */
    public static ClassSignature readIndex(SupportDatabase db, String name, boolean unique) {
        TreeMap columns = new TreeMap();
        try (SupportCursor cursor = db.query("SELECT * FROM pragma_index_xinfo(?)", new Object[]{name})) {
            while (cursor.moveToNext()) {
                if (cursor.getInt(1) >= 0) {
                    columns.put(cursor.getInt(0), cursor.getString(2));
                }
            }
        }
        return new ClassSignature(name, unique, new ArrayList(columns.values()), new ArrayList());
    }
}
