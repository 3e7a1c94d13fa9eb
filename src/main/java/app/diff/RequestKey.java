/*
 * Carries one load's parameters as final fields set once by the constructor: what the load is for,
 * the key to load from, and the sizes and placeholder flag.
 */
package app.diff;

/** The parameters a data source loads with. */
public final class RequestKey {
    public final RequestType type;
    public final Object loadKey;
    public final int loadSize;
    public final boolean placeholders;
    public final int pageSize;

    public RequestKey(RequestType type, Object loadKey, int loadSize, boolean placeholders, int pageSize) {
        this.type = type;
        this.loadKey = loadKey;
        this.loadSize = loadSize;
        this.placeholders = placeholders;
        this.pageSize = pageSize;
    }
}
