// Stand-in for the database library's open delegate (schema callbacks run by the connection holder).
package core;

import app.diff.Snapshot;
import sqlite.SupportDatabase;

public abstract class OpenDelegate {
    public final int version;

    public OpenDelegate(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
    }

    public abstract void createAllTables(SupportDatabase db);

    public abstract void dropAllTables(SupportDatabase db);

    public abstract void onCreate(SupportDatabase db);

    public abstract void onPostMigrate(SupportDatabase db);

    public abstract void onPreMigrate(SupportDatabase db);

    public abstract void onOpen(SupportDatabase db);

    /** The schema check: (message, valid). */
    public abstract Snapshot onValidateSchema(SupportDatabase db);
}
