package app.leaves;

import com.tonytangandroid.wood.WoodDatabase_Impl;

import app.func.Listener;
import sqlite.SupportDatabase;

/** A query over a database connection; kind 0 (the only one used) reads the leaf with leafId, or null. */
public final class LeafQuery implements Listener {
    public final long leafId;

    public LeafQuery(int kind, long leafId) {
        this.leafId = leafId;
    }

    @Override
    public Object accept(Object connection) {
        return WoodDatabase_Impl.readLeaf((SupportDatabase) connection, leafId);
    }
}
