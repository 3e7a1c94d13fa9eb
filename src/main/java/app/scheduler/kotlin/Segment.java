package app.scheduler.kotlin;

/** One segment of a channel's linked list of cells, made from its id, the segment before it and its pointer count. */
public final class Segment {
    public Segment(long id, Segment prev, int pointers) {
    }
}
