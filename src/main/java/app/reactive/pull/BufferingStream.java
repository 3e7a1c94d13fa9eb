package app.reactive.pull;

import app.reactive.PullStream;

/** Overflow operator that buffers every item until it is requested; capacity is the initial size. */
public final class BufferingStream extends OverflowStream {
    public BufferingStream(PullStream source, int capacity) {
        super(source, BUFFER, capacity);
    }
}
