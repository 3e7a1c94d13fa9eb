/*
 * Builds SQL for the leaf table from quoted names and passes values as bound arguments.
 * insertLeaf, countLeaves, readLeaves and readLeaf all take an open SupportDatabase. The reads map
 * rows back through leaf(), which depends on the column order in COLUMNS. The constructor tells
 * ConnectionHolder which table name to report after writes.
 */
package com.tonytangandroid.wood;

import android.content.Context;

import core.OpenDelegate;

import java.util.ArrayList;
import java.util.List;

import app.leaves.Leaf;
import app.leaves.WoodOpenHelper;
import app.text.StringDecoder;
import sqlite.SupportCursor;
import sqlite.SupportDatabase;

/** The leaf table's SQL; names come from WoodOpenHelper's expected-table keys, values are bound. */
public final class WoodDatabase_Impl extends WoodDatabase {
    /**
     * Back-quoted so the names are taken as identifiers in the SQL.
     */
    private static final String TABLE = quote(-9530911376796L);
    private static final String ID = quote(-9024105235868L);
    /**
     * Leaves out the id, so an insert lets SQLite assign it.
     */
    private static final String FIELDS = quote(-9110004581788L) + ", " + quote(-9200198895004L) + ", "
            + quote(-9277508306332L) + ", " + quote(-9466486867356L);
    /**
     * Id first, then the four fields; leaf() reads positions 0 to 4 in this order.
     */
    private static final String COLUMNS = ID + ", " + FIELDS;

    /** The file name is not in the sources; this one is a plain choice. */
    static final String NAME = "wood.db";

    WoodDatabase_Impl(Context context) {
        // The same table key without quotes, so tracker flows asking for that name match.
        super(new String[] {StringDecoder.decode(-9530911376796L)}, context.getDatabasePath(NAME));
    }

    @Override
    protected OpenDelegate createOpenDelegate() {
        // The identity hashes are not in the sources; nothing checks them.
        return new WoodOpenHelper(this, null, null);
    }

    private static String quote(long key) {
        return "`" + StringDecoder.decode(key) + "`";
    }

    /** Inserts leaf (id generated); the row id. */
    public static long insertLeaf(SupportDatabase db, Leaf leaf) {
        // The values follow the order of FIELDS.
        return db.insert("INSERT INTO " + TABLE + " (" + FIELDS + ") VALUES (?, ?, ?, ?)",
                new Object[] {leaf.status, leaf.title, leaf.updated, leaf.note});
    }

    public static int countLeaves(SupportDatabase db) {
        try (SupportCursor cursor = db.query("SELECT COUNT(*) FROM " + TABLE)) {
            // COUNT(*) always returns exactly one row.
            cursor.moveToNext();
            return cursor.getInt(0);
        }
    }

    /** limit leaves from offset, newest first. */
    public static List<Leaf> readLeaves(SupportDatabase db, int offset, int limit) {
        ArrayList<Leaf> leaves = new ArrayList<>();
        // Newest first by id. For example, offset 20 with limit 10 returns the 21st to 30th newest
        // leaves, or fewer at the end.
        try (SupportCursor cursor = db.query("SELECT " + COLUMNS + " FROM " + TABLE + " ORDER BY " + ID
                + " DESC LIMIT ? OFFSET ?", new Object[] {limit, offset})) {
            while (cursor.moveToNext()) {
                leaves.add(leaf(cursor));
            }
        }
        return leaves;
    }

    public static Leaf readLeaf(SupportDatabase db, long id) {
        try (SupportCursor cursor = db.query("SELECT " + COLUMNS + " FROM " + TABLE + " WHERE " + ID + " = ?",
                new Object[] {id})) {
            // null when no leaf has that id.
            return cursor.moveToNext() ? leaf(cursor) : null;
        }
    }

    private static Leaf leaf(SupportCursor cursor) {
        return new Leaf(cursor.getLong(0), cursor.getInt(1), cursor.getString(2), cursor.getLong(3), cursor.getString(4));
    }
}
