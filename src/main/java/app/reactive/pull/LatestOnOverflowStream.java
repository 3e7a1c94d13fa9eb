package app.reactive.pull;

import app.reactive.PullStream;

/** Overflow operator that keeps only the latest item that came without a request. */
public final class LatestOnOverflowStream extends OverflowStream {
    public LatestOnOverflowStream(PullStream source) {
        super(source, LATEST, 1);
    }
}
