package app.diff;

/** The configuration a refresh-key query carries. */
public final class Token {
    public Token(int pageSize, int prefetchDistance, boolean placeholders, int initialLoadSize) {
    }
}
