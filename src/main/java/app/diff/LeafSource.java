/*
 * Serves leaf rows from the database by position. Building it registers an invalidation listener.
 * createAction turns a RequestKey into a SequenceWindow: the rows read, the positions of the
 * neighbouring pages and, on refresh, the counts of rows outside the window. A null neighbour key
 * means there are no more rows on that side.
 */
package app.diff;

import com.tonytangandroid.wood.WoodDatabase;
import com.tonytangandroid.wood.WoodDatabase_Impl;

import java.util.List;
import java.util.Set;

import app.collect.Origin;
import app.shell.ServiceLink;
import sqlite.SupportDatabase;

/** The leaf table as a positional data source; a write to the database makes it invalid. */
public final class LeafSource extends ReceiverController {
    public final WoodDatabase database;

    public LeafSource(WoodDatabase database) {
        super(Mode.POSITIONAL);
        this.database = database;
        // The listener unbinds itself before flushing, so only the first invalidation after
        // construction reaches the holder.
        database.getInvalidationTracker().bind(new ServiceLink() {
            @Override
            public void onInvalidated(Set tables) {
                database.getInvalidationTracker().unbind(this);
                ((TaskQueue) holder).flush();
            }
        });
    }

    /** Loads the rows a request asks for, keyed by position. */
    @Override
    public Object createAction(RequestKey key, Loader loader) {
        int pageSize = key.pageSize;
        if (key.type != RequestType.PRIMARY) {
            int start = (Integer) key.loadKey;
            int count = key.loadSize;
            if (key.type == RequestType.TERTIARY) {
                // A prepend reads the rows that end at the key, clamped at 0. With key 5 and
                // loadSize 20, count becomes 5 and start becomes 0.
                count = Math.min(count, start);
                start -= count;
            }
            List items = read(start, count);
            // A start of 0 gives no previous key. The next key is the position just past the last
            // row read.
            return new SequenceWindow(items, start == 0 ? null : start, start + items.size());
        }
        // A refresh is centred on the key, in whole pages when placeholders are used.
        int position = 0;
        int size = key.loadSize;
        if (key.loadKey != null) {
            position = (Integer) key.loadKey;
            if (key.placeholders) {
                // With loadSize 30, pageSize 10 and key 47: size is 30 and position is
                // (47-15)/10*10 = 30.
                size = Math.max(size / pageSize, 2) * pageSize;
                position = Math.max(0, (position - size / 2) / pageSize * pageSize);
            } else {
                position = Math.max(0, position - size / 2);
            }
        }
        int total = (Integer) database.read(db -> WoodDatabase_Impl.countLeaves((SupportDatabase) db));
        // An empty table ends the refresh with an empty window and no neighbour keys.
        if (total == 0) {
            return new SequenceWindow(Origin.DEFAULT, null, null, 0, 0);
        }
        // The start is capped at total - size rounded up to a page: total 95, size 30 gives
        // (95-30+9)/10*10 = 70.
        int maxStart = (total - size + pageSize - 1) / pageSize * pageSize;
        int start = Math.max(0, Math.min(maxStart, position / pageSize * pageSize));
        List items = read(start, Math.min(total - start, size));
        int end = start + items.size();
        // The offsets count the rows before start and after end; reaching the total gives a null
        // next key.
        return new SequenceWindow(items, start == 0 ? null : start, end == total ? null : end, start, total - end);
    }

    private List read(int offset, int limit) {
        return (List) database.read(db -> WoodDatabase_Impl.readLeaves((SupportDatabase) db, offset, limit));
    }

    /** Positional sources have no item keys. */
    @Override
    public Object handle(Object item) {
        // Positional rows have no item keys, so this always throws.
        throw new UnsupportedOperationException();
    }
}
