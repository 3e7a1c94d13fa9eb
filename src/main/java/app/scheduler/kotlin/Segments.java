package app.scheduler.kotlin;

/** Owner of the channel segment factory {@link ConstructorBridge}. */
public final class Segments {
    /** Cells per channel segment. */
    public static final int SEGMENT_SIZE = 32;

    private Segments() {
    }
}
