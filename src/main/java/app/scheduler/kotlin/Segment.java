package app.scheduler.kotlin;

/** One segment of a channel's linked list of cells: its id, the segment before it, and its pointer count. */
public final class Segment {
    public final long id;
    public final Segment prev;
    public final int pointers;

    public Segment(long id, Segment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }
}
