package app.reactive.pull;

import app.reactive.PullStream;

/** Overflow operator that drops items that come without a request. */
public final class DropOnOverflowStream extends OverflowStream {
    public DropOnOverflowStream(PullStream source) {
        super(source, DROP, 1);
    }
}
