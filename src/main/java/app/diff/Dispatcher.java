package app.diff;

/** A paged list's configuration: page size, how far ahead to load, placeholders, first load size. */
public final class Dispatcher {
    public final int pageSize;
    public final int prefetchDistance;
    public final boolean placeholders;
    public final int initialLoadSize;

    public Dispatcher(int pageSize, int prefetchDistance, boolean placeholders, int initialLoadSize) {
        this.pageSize = pageSize;
        this.prefetchDistance = prefetchDistance;
        this.placeholders = placeholders;
        this.initialLoadSize = initialLoadSize;
    }
}
