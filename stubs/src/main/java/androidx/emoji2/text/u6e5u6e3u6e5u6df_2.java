// Stand-in for the database library's open delegate (schema callbacks run by the connection holder).
package androidx.emoji2.text;

import app.diff.Snapshot;
import sqlite.SupportDatabase;

public abstract class u6e5u6e3u6e5u6df_2 {
    public final int version;

    public u6e5u6e3u6e5u6df_2(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
    }

    /** createAllTables. */
    public abstract void ۥۣۤۢ(SupportDatabase db);

    /** dropAllTables. */
    public abstract void ۥۥۤۡ(SupportDatabase db);

    /** onCreate. */
    public abstract void ۥۦ۟ۥ(SupportDatabase db);

    /** onPostMigrate. */
    public abstract void ۥۦ۠۟(SupportDatabase db);

    /** onPreMigrate. */
    public abstract void ۥۨۦۦ(SupportDatabase db);

    /** onOpen. */
    public abstract void ۦ۟۟ۥ(SupportDatabase db);

    /** onValidateSchema: (message, valid). */
    public abstract Snapshot ۦۣ۠ۨ(SupportDatabase db);
}
