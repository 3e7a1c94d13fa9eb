package app.debug;

/** Debug probe called when a continuation suspends; release builds record nothing. */
public final class Releaser {
    private Releaser() {
    }

    public static void release(Object continuation) {
    }
}
