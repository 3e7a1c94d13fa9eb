package app.diff;

/** The configuration a refresh-key query carries. */
public final class Token {
    public final int pageSize;
    public final int prefetchDistance;
    public final boolean placeholders;
    public final int initialLoadSize;

    public Token(int pageSize, int prefetchDistance, boolean placeholders, int initialLoadSize) {
        this.pageSize = pageSize;
        this.prefetchDistance = prefetchDistance;
        this.placeholders = placeholders;
        this.initialLoadSize = initialLoadSize;
    }
}
