/*
 * Opens a SQLite database file lazily on the first read or write and brings its schema to the
 * delegate's version. Writes then notify the invalidation tracker. connection() is synchronized,
 * so only one thread runs the open sequence. open() runs the delegate's create or migrate
 * callbacks inside one transaction before onOpen.
 */
package app.shell;

import android.database.sqlite.SQLiteDatabase;

import core.OpenDelegate;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import app.context.ContextChain;
import app.context.DispatchContext;
import app.diff.Snapshot;
import app.func.Listener;
import app.scheduler.model.Invocation;
import sqlite.SupportDatabase;

/** A database that opens on first read or write, running its open delegate's schema callbacks. */
public abstract class ConnectionHolder {
    private final BindRequest tracker = new BindRequest();
    private final String[] tables;
    private final File path;
    /**
     * Null until the first successful open, and only touched inside synchronized connection().
     */
    private SupportDatabase connection;

    protected ConnectionHolder(String[] tables, File path) {
        this.tables = tables;
        this.path = path;
    }

    protected abstract OpenDelegate createOpenDelegate();

    public BindRequest getInvalidationTracker() {
        return tracker;
    }

    /** Where queries run. */
    public ContextChain getQueryContext() {
        return DispatchContext.BACKGROUND;
    }

    /** Runs block with the open connection on the calling thread; returns its value. */
    public Object read(Listener block) {
        return new Invocation(null, block, 0).invoke(connection(), null);
    }

    /** As read, then tells the tracker that the tables changed. */
    public Object write(Listener block) {
        Object result = read(block);
        // Every table of this database is reported, whatever the block touched.
        tracker.notifyChanged(new HashSet(Arrays.asList(tables)));
        return result;
    }

    private synchronized SupportDatabase connection() {
        if (connection == null) {
            // openOrCreateDatabase needs the parent folder to exist.
            path.getParentFile().mkdirs();
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(path, null);
            SupportDatabase db = new SupportDatabase(database);
            try {
                open(database, db, createOpenDelegate());
            } catch (RuntimeException e) {
                database.close();
                throw e;
            }
            connection = db;
        }
        return connection;
    }

    private static void open(SQLiteDatabase database, SupportDatabase db, OpenDelegate delegate) {
        int version = database.getVersion();
        // When the versions already match, no callback runs except onOpen.
        if (version != delegate.version) {
            database.beginTransaction();
            try {
                // Version 0 means a fresh file: create the tables, then run onCreate.
                if (version == 0) {
                    delegate.createAllTables(db);
                    delegate.onCreate(db);
                } else {
                    delegate.onPreMigrate(db);
                    Snapshot schema = delegate.onValidateSchema(db);
                    // A validation result that is not reversed drops and recreates every table,
                    // which loses the stored rows.
                    if (schema.reversed) {
                        delegate.onPostMigrate(db);
                    } else {
                        delegate.dropAllTables(db);
                        delegate.createAllTables(db);
                    }
                }
                // The version is set inside the same transaction, so a failure rolls back both the
                // schema and the version.
                database.setVersion(delegate.version);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // onOpen runs on every open, outside the transaction.
        delegate.onOpen(db);
    }
}
