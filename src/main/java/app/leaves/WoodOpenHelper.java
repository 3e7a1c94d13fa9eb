/*
 * Supplies the lifecycle hooks for the database held in the database field. createAllTables and
 * dropAllTables run fixed statements, and onPreMigrate removes tables whose names start with a
 * fixed prefix. onOpen runs setup statements only when a query reports false, then binds a service
 * once while holding a shared lock. onValidateSchema builds an expected ResourceGroup by hand,
 * reads columns, foreign keys and indices from the database into a second group, and reports in a
 * Snapshot whether they are equal. Each cursor is closed through Closing.closeFinally on both the
 * normal path and the error path.
 */
package app.leaves;

import android.content.Context;
import android.content.Intent;

import core.OpenDelegate;

import builders.ColumnMap;
import builders.IndexList;
import builders.StringList;

import checks.Preconditions;

import closing.Closing;

import app.collect.DbUtil;
import app.collect.EmptyTables;
import app.collect.MigrationHelper;

import com.tonytangandroid.wood.WoodDatabase_Impl;

import app.text.StringDecoder;

import app.diff.ServiceBinding;
import app.diff.Snapshot;

import app.scheduler.model.ClassSignature;
import app.scheduler.model.ColumnInfo;
import app.scheduler.model.OrderedKey;
import app.scheduler.model.ResourceGroup;
import app.scheduler.model.TableIndex;
import app.scheduler.model.TableInfoReader;

import app.shell.BindRequest;
import app.shell.ErrorHandler;
import shell.ServiceCallback;
import app.shell.ServiceLink;
import shell.ServiceSession;

import sqlite.SupportCursor;
import sqlite.SupportDatabase;

import text.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps the database instance so onOpen can reach its invalidation tracker and the binding state
 * stored there.
 */
public final class WoodOpenHelper extends OpenDelegate {
    public final WoodDatabase_Impl database;

    /**
     * Passes the constant 1 and both identity hashes to the base class unchanged.
     */
    public WoodOpenHelper(WoodDatabase_Impl database, String identityHash, String legacyIdentityHash) {
        super(1, identityHash, legacyIdentityHash);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportDatabase db) {
        // Runs the three creation statements in this order, with no query or check between them.
        DbUtil.execute(db, StringDecoder.decode(-7215924004252L));
        DbUtil.execute(db, StringDecoder.decode(-8049147659676L));
        DbUtil.execute(db, StringDecoder.decode(-8431399749020L));
    }

    @Override
    public final void dropAllTables(SupportDatabase db) {
        // Runs a single statement, compared with the three run in createAllTables.
        DbUtil.execute(db, StringDecoder.decode(-8890961249692L));
    }

    /**
     * Does nothing on creation; the hook after migration below is empty as well.
     */
    @Override
    public final void onCreate(SupportDatabase db) {
    }

    @Override
    public final void onPostMigrate(SupportDatabase db) {
    }

    @Override
    public final void onPreMigrate(SupportDatabase db) {
        // Reads every table name before dropping anything, so the cursor is already closed when
        // the database changes.
        Preconditions.checkNotNull(db, StringDecoder.decode(-122321047537052L));
        StringList tableNames = new StringList(10);
        SupportCursor cursor = db.query(StringDecoder.decode(-122368292177308L));
        try {
            while (cursor.moveToNext()) {
                tableNames.add(cursor.getString(0));
            }
        } catch (Throwable error) {
            Closing.closeFinally(cursor, error);
            throw error;
        }
        // Runs only on success. The catch closes the cursor with the error attached and rethrows,
        // so the cursor is closed once on either path.
        Closing.closeFinally(cursor, null);
        // Iterates a list built from the collected names, not the live cursor.
        ListIterator iterator = DbUtil.toList(tableNames).listIterator(0);
        while (iterator.hasNext()) {
            String tableName = (String) iterator.next();
            // A matching name is appended as is to the fixed statement text, with no quoting.
            // Names without the prefix are left alone.
            if (Strings.startsWith(tableName, StringDecoder.decode(-122600220411292L))) {
                DbUtil.execute(db, StringDecoder.decode(-122699004659100L).concat(tableName));
            }
        }
    }

    @Override
    public final void onOpen(SupportDatabase db) {
        Preconditions.checkNotNull(db, StringDecoder.decode(-61100583699868L));
        // The tracker returned here is a BindRequest. Its session supplies the temp flag and the
        // link used for the sync request.
        BindRequest request = this.database.getInvalidationTracker();
        StringDecoder.decode(-33741642024348L);
        ServiceSession session = request.session;
        // Dereferences the session, so a null session fails with a NullPointerException before any
        // query runs.
        session.getClass();
        StringDecoder.decode(-76850228774300L);
        SupportCursor cursor = db.query(StringDecoder.decode(-76897473414556L));
        boolean present;
        try {
            // The result of moveToNext is not checked, and the first column of that row decides
            // whether setup runs.
            cursor.moveToNext();
            present = cursor.firstColumnTrue();
        } catch (Throwable error) {
            Closing.closeFinally(cursor, error);
            throw error;
        }
        Closing.closeFinally(cursor, null);
        // When the check reports false, three statements run, then one of two more, then a sync
        // request.
        if (!present) {
            DbUtil.execute(db, StringDecoder.decode(-76974782825884L));
            DbUtil.execute(db, StringDecoder.decode(-77090746942876L));
            DbUtil.execute(db, StringDecoder.decode(-77219595961756L));
            // Which statement runs depends on whether the tracking table is made as a TEMP table.
            if (session.useTempTable) {
                DbUtil.execute(db, StringDecoder.decode(-77430049359260L));
            } else {
                // Builds the statement by substituting one fixed fragment for another within a
                // stored statement text.
                DbUtil.execute(db, Strings.replace(StringDecoder.decode(-77992690075036L), StringDecoder.decode(-78555330790812L), StringDecoder.decode(-78576805627292L)));
            }
            // A sync is requested only on the setup path, never when rows were already present.
            session.link.requestSync();
        }
        // Binding and intent are read and used while request.lock is held, so the check and the
        // bind happen under the same lock.
        synchronized (request.lock) {
            ServiceBinding binding = request.binding;
            // A null binding skips the whole bind step. Nothing is thrown in that case.
            if (binding != null) {
                Intent intent = request.intent;
                // A binding that has no intent is an illegal state, and this throws
                // IllegalStateException.
                if (intent == null) {
                    String message = StringDecoder.decode(-33788886664604L);
                    throw new IllegalStateException(message.toString());
                }
                StringDecoder.decode(-36237018023324L);
                // Binds only once: the flag is cleared on the first call.
                if (((AtomicBoolean) binding.bound).compareAndSet(true, false)) {
                    ((Context) binding.context).bindService(intent, (ServiceCallback) binding.connection, Context.BIND_AUTO_CREATE);
                    // After bindService, the stored BindRequest receives the ServiceLink. A null
                    // link fails the precondition check before bind is called.
                    BindRequest bindRequest = (BindRequest) binding.request;
                    ServiceLink serviceLink = (ServiceLink) binding.link;
                    bindRequest.getClass();
                    Preconditions.checkNotNull(serviceLink, StringDecoder.decode(-34334347511196L));
                    bindRequest.bind(serviceLink);
                }
            }
        }
    }

    // Compares the expected table description with the one read from the database.
    @Override
    public final Snapshot onValidateSchema(SupportDatabase db) {
        // Lists six expected columns keyed by name. Only the first has primary-key position 1. The
        // third and sixth are the only ones allowed to be null. Expected entries pass 1 as the
        // last argument, while columns read from the database pass 2.
        HashMap columns = new HashMap(6);
        columns.put(StringDecoder.decode(-9011220333980L), new ColumnInfo(StringDecoder.decode(-9024105235868L), StringDecoder.decode(-9036990137756L), true, 1, null, 1));
        columns.put(StringDecoder.decode(-9071349876124L), new ColumnInfo(StringDecoder.decode(-9110004581788L), StringDecoder.decode(-9148659287452L), true, 0, null, 1));
        columns.put(StringDecoder.decode(-9183019025820L), new ColumnInfo(StringDecoder.decode(-9200198895004L), StringDecoder.decode(-9217378764188L), false, 0, null, 1));
        columns.put(StringDecoder.decode(-9238853600668L), new ColumnInfo(StringDecoder.decode(-9277508306332L), StringDecoder.decode(-9316163011996L), true, 0, null, 1));
        columns.put(StringDecoder.decode(-9350522750364L), new ColumnInfo(StringDecoder.decode(-9380587521436L), StringDecoder.decode(-9410652292508L), true, 0, null, 1));
        columns.put(StringDecoder.decode(-9445012030876L), new ColumnInfo(StringDecoder.decode(-9466486867356L), StringDecoder.decode(-9487961703836L), false, 0, null, 1));
        // The expected group declares no foreign keys and no indices, given as two empty sets.
        ResourceGroup expectedGroup = new ResourceGroup(StringDecoder.decode(-9509436540316L), columns, new HashSet(0), new HashSet(0));
        String tableName = StringDecoder.decode(-9530911376796L);
        Preconditions.checkNotNull(db, StringDecoder.decode(-136511619483036L));
        StringDecoder.decode(-136558864123292L);
        StringDecoder.decode(-133625401460124L);
        StringDecoder.decode(-133672646100380L);
        StringBuilder columnSql = new StringBuilder();
        // Builds the query text from a fixed prefix, the table name and a fixed suffix. The
        // foreign-key and index queries below are built the same way.
        androidx.activity.result.StringBuilderOutlines.appendWithPrefix(-134046308255132L, columnSql, tableName);
        SupportCursor columnCursor = db.query(columnSql.append(StringDecoder.decode(-134132207601052L)).toString());
        Map foundColumns;
        try {
            // When the query returns no rows, MigrationHelper.reset is called and the shared
            // EmptyTables.EMPTY map is used as the found columns.
            if (columnCursor.moveToNext()) {
                // Looks up each column position by name once, before the loop, and reuses it for
                // every row.
                int nameIndex = DbUtil.findColumn(columnCursor, StringDecoder.decode(-134145092502940L));
                int typeIndex = DbUtil.findColumn(columnCursor, StringDecoder.decode(-134166567339420L));
                int notNullIndex = DbUtil.findColumn(columnCursor, StringDecoder.decode(-134188042175900L));
                int primaryKeyIndex = DbUtil.findColumn(columnCursor, StringDecoder.decode(-134222401914268L));
                int defaultValueIndex = DbUtil.findColumn(columnCursor, StringDecoder.decode(-134235286816156L));
                ColumnMap columnMapBuilder = new ColumnMap();
                do {
                    String name = columnCursor.getString(nameIndex);
                    String type = columnCursor.getString(typeIndex);
                    // Any nonzero value counts as not-null, not only 1.
                    boolean notNull = columnCursor.getLong(notNullIndex) != 0;
                    long primaryKeyPosition = columnCursor.getLong(primaryKeyIndex);
                    // A SQL NULL default is stored as a Java null, not as a string.
                    String defaultValue = columnCursor.isNull(defaultValueIndex) ? null : columnCursor.getString(defaultValueIndex);
                    columnMapBuilder.put(name, new ColumnInfo(name, type, notNull, (int) primaryKeyPosition, defaultValue, 2));
                } while (columnCursor.moveToNext());
                StringDecoder.decode(-2141574151947676L);
                columnMapBuilder.compact();
                columnMapBuilder.frozen = true;
                // The frozen builder is used only when it holds entries. Otherwise the shared
                // ColumnMap.EMPTY stands in.
                if (columnMapBuilder.size > 0) {
                    foundColumns = columnMapBuilder;
                } else {
                    foundColumns = ColumnMap.EMPTY;
                    Preconditions.checkStateNotNull(foundColumns, StringDecoder.decode(-2158706776491420L));
                }
            } else {
                MigrationHelper.reset();
                foundColumns = EmptyTables.EMPTY;
            }
        } catch (Throwable error) {
            Closing.closeFinally(columnCursor, error);
            throw error;
        }
        Closing.closeFinally(columnCursor, null);
        StringBuilder foreignKeySql = new StringBuilder();
        androidx.activity.result.StringBuilderOutlines.appendWithPrefix(-133715595773340L, foreignKeySql, tableName);
        SupportCursor foreignKeyCursor = db.query(foreignKeySql.append(StringDecoder.decode(-133827264923036L)).toString());
        IndexList foreignKeys;
        try {
            int idIndex = DbUtil.findColumn(foreignKeyCursor, StringDecoder.decode(-133840149824924L));
            int seqIndex = DbUtil.findColumn(foreignKeyCursor, StringDecoder.decode(-133853034726812L));
            int referenceTableIndex = DbUtil.findColumn(foreignKeyCursor, StringDecoder.decode(-133870214595996L));
            int onDeleteIndex = DbUtil.findColumn(foreignKeyCursor, StringDecoder.decode(-133895984399772L));
            int onUpdateIndex = DbUtil.findColumn(foreignKeyCursor, StringDecoder.decode(-133938934072732L));
            // Reads all key entries in one pass, then resets the cursor so the loop below can walk
            // the same rows a second time.
            Iterable keys = TableInfoReader.readForeignKeys(foreignKeyCursor);
            foreignKeyCursor.reset();
            IndexList foreignKeyBuilder = new IndexList();
            while (foreignKeyCursor.moveToNext()) {
                // Only rows with sequence 0 start a key, so a key over several columns yields one
                // TableIndex. For example, if keys holds two entries with id 0, the sequence-0 row
                // for id 0 gives one TableIndex with two from names and two to names, in the order
                // they appear in keys.
                if (foreignKeyCursor.getLong(seqIndex) == 0) {
                    int keyId = (int) foreignKeyCursor.getLong(idIndex);
                    ArrayList columnNames = new ArrayList();
                    ArrayList referenceColumnNames = new ArrayList();
                    ArrayList matching = new ArrayList();
                    for (Object candidate : keys) {
                        if (((OrderedKey) candidate).id == keyId) {
                            matching.add(candidate);
                        }
                    }
                    Iterator it = matching.iterator();
                    while (it.hasNext()) {
                        OrderedKey key = (OrderedKey) it.next();
                        columnNames.add(key.from);
                        referenceColumnNames.add(key.to);
                    }
                    foreignKeyBuilder.add(new TableIndex(foreignKeyCursor.getString(referenceTableIndex), foreignKeyCursor.getString(onDeleteIndex), foreignKeyCursor.getString(onUpdateIndex), columnNames, referenceColumnNames));
                }
            }
            foreignKeys = ErrorHandler.wrap(foreignKeyBuilder);
        } catch (Throwable error) {
            Closing.closeFinally(foreignKeyCursor, error);
            throw error;
        }
        Closing.closeFinally(foreignKeyCursor, null);
        StringBuilder indexSql = new StringBuilder();
        androidx.activity.result.StringBuilderOutlines.appendWithPrefix(-134282531456412L, indexSql, tableName);
        SupportCursor indexCursor = db.query(indexSql.append(StringDecoder.decode(-134368430802332L)).toString());
        IndexList indices;
        try {
            int indexNameIndex = DbUtil.findColumn(indexCursor, StringDecoder.decode(-134381315704220L));
            int originIndex = DbUtil.findColumn(indexCursor, StringDecoder.decode(-134402790540700L));
            int uniqueIndex = DbUtil.findColumn(indexCursor, StringDecoder.decode(-134432855311772L));
            // If any of the three columns is absent, findColumn returns -1 and indices becomes
            // null rather than an empty list.
            if (indexNameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                indices = null;
            } else {
                IndexList indexBuilder = new IndexList();
                // Any index that cannot be read makes the whole index set unknown.
                boolean complete = true;
                while (indexCursor.moveToNext()) {
                    String origin = indexCursor.getString(originIndex);
                    // Skips any row whose origin differs from the fixed value, so only those index
                    // rows are compared.
                    if (!StringDecoder.decode(-134462920082844L).equals(origin)) {
                        continue;
                    }
                    // Marks an index as unique only when the flag equals exactly 1.
                    ClassSignature index = TableInfoReader.readIndex(db, indexCursor.getString(indexNameIndex), indexCursor.getLong(uniqueIndex) == 1);
                    if (index == null) {
                        complete = false;
                        break;
                    }
                    indexBuilder.add(index);
                }
                // An early stop gives null, the same result as the missing-column case.
                indices = complete ? ErrorHandler.wrap(indexBuilder) : null;
            }
        } catch (Throwable error) {
            Closing.closeFinally(indexCursor, error);
            throw error;
        }
        Closing.closeFinally(indexCursor, null);
        // Combines the three readings under the same table name used in the queries.
        ResourceGroup foundGroup = new ResourceGroup(tableName, foundColumns, foreignKeys, indices);
        // On a match, the Snapshot carries no message and true. Otherwise its message joins a
        // fixed label, the expected group, a second label and the found group, and carries false.
        return expectedGroup.equals(foundGroup) ? new Snapshot((String) null, true) : new Snapshot(StringDecoder.decode(-9552386213276L) + expectedGroup + StringDecoder.decode(-9762839610780L) + foundGroup, false);
    }
}
