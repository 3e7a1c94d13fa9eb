package app.diff;

/** A load asked of a paging source: its key, how many items, and whether placeholders are used. */
public abstract class Request {
    public final int pageSize;
    public final boolean options;

    public Request(int pageSize, boolean options) {
        this.pageSize = pageSize;
        this.options = options;
    }

    public abstract Object getKey();
}
