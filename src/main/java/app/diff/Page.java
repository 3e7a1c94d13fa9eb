package app.diff;

import java.util.List;

import app.collect.Origin;

/** A loaded page: its items, the keys of the pages before (key) and after it, and the item counts outside it. */
public final class Page extends LoadResult {
    public static final Page EMPTY = new Page(Origin.DEFAULT, null, null, 0, 0);
    public final List items;
    public final Object key;
    public final Object nextKey;
    public final int before;
    public final int after;

    public Page(List items, Object key, Object nextKey, int before, int after) {
        this.items = items;
        this.key = key;
        this.nextKey = nextKey;
        this.before = before;
        this.after = after;
    }
}
