package app.diff;

/**
 * A result and a flag: a diff result and whether the two lists overlap, or a schema-check message and whether the
 * schema is valid.
 */
public final class Snapshot {
    public final Object result;
    public final boolean reversed;

    public Snapshot(Object result, boolean reversed) {
        this.result = result;
        this.reversed = reversed;
    }
}
