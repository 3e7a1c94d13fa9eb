package app.diff;

/** Compares the items of an old and a new list by position. */
public abstract class DiffCallback {
    public abstract int oldSize();

    public abstract int newSize();

    public abstract boolean areItemsSame(int oldPos, int newPos);

    public abstract boolean areContentsSame(int oldPos, int newPos);

    public abstract Object changePayload(int oldPos, int newPos);
}
