package app.diff;

import app.reactive.PullStream;
import app.reactive.Subscriber;

/** Subscribes a subscriber to a stream when run, on whatever thread runs it. */
public final class ScheduledTask implements Runnable {
    public final PullStream source;
    public final Subscriber target;

    public ScheduledTask(PullStream source, Subscriber target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public void run() {
        source.subscribe(target);
    }
}
