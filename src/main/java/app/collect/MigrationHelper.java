package app.collect;

/** Leftover of an inlined empty-map call. */
public final class MigrationHelper {
    private MigrationHelper() {
    }

    /** Does nothing: the empty map it stood for is EmptyTables.EMPTY. */
    public static void reset() {
    }
}
