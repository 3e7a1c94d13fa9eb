package app.diff;

/** A load asked of a paging source: its key, how many items, and whether placeholders are used. */
public abstract class Request {
    public final int pageSize;
    public final boolean placeholders;

    public Request(int pageSize, boolean placeholders) {
        this.pageSize = pageSize;
        this.placeholders = placeholders;
    }

    public abstract Object getKey();
}
