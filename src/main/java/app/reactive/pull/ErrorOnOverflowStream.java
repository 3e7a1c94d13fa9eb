package app.reactive.pull;

import app.reactive.PullStream;

/** Overflow operator that signals an error when an item comes without a request. */
public final class ErrorOnOverflowStream extends OverflowStream {
    public ErrorOnOverflowStream(PullStream source) {
        super(source, ERROR, 1);
    }
}
