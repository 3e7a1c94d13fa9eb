package app.diff;

/** The parameters a data source loads with. */
public final class RequestKey {
    public final RequestType mode;
    public final Object holder;
    public final int loadSize;
    public final boolean placeholders;
    public final int pageSize;

    public RequestKey(RequestType mode, Object holder, int loadSize, boolean placeholders, int pageSize) {
        this.mode = mode;
        this.holder = holder;
        this.loadSize = loadSize;
        this.placeholders = placeholders;
        this.pageSize = pageSize;
    }
}
