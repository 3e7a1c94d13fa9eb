/*
 * Decouples a source given unbounded demand from a downstream that requests items: arrivals go
 * into a deque, and drain hands them out while downstream demand lasts. The mode constants decide
 * the fate of an item arriving when every requested slot is already filled by queued items. All
 * signal methods synchronize on the holder, and the draining flag stops drain from re-entering
 * when the downstream calls request from inside onNext.
 */
package app.reactive.pull;

import java.util.ArrayDeque;

import app.reactive.PullStream;
import app.reactive.Subscriber;
import app.reactive.Subscription;

/** Requests everything upstream and holds items the subscriber has not asked for: error, drop, keep the latest or buffer. */
public abstract class OverflowStream extends PullStream {
    static final int ERROR = 0;
    static final int DROP = 1;
    static final int LATEST = 2;
    static final int BUFFER = 3;

    private final PullStream source;
    private final int mode;
    private final int capacity;

    OverflowStream(PullStream source, int mode, int capacity) {
        this.source = source;
        this.mode = mode;
        this.capacity = capacity;
    }

    @Override
    public void subscribe(Subscriber subscriber) {
        source.subscribe(new Holder(subscriber));
    }

    final class Holder implements Subscriber, Subscription {
        private final Subscriber downstream;
        private final ArrayDeque<Object> queue = new ArrayDeque<>(capacity);
        private Subscription upstream;
        private long requested;
        private boolean done;
        private boolean cancelled;
        private boolean draining;
        private Throwable error;

        Holder(Subscriber downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            upstream = subscription;
            downstream.onSubscribe(this);
            subscription.request(Long.MAX_VALUE);
        }

        @Override
        public synchronized void onNext(Object value) {
            if (done) {
                return;
            }
            // An item is queued while demand exceeds what is already queued: requested 2 with 1
            // queued admits it, requested 1 with 1 queued does not. BUFFER always queues; DROP
            // falls through and discards the item.
            if (requested > queue.size() || mode == BUFFER) {
                queue.add(value);
            } else if (mode == LATEST) {
                queue.clear();
                queue.add(value);
            } else if (mode == ERROR) {
                upstream.cancel();
                // Returns without draining here because onError marks the stream done and drains
                // itself, so the error follows any items already queued.
                onError(new IllegalStateException("could not emit value due to lack of requests"));
                return;
            }
            drain();
        }

        @Override
        public synchronized void onError(Throwable e) {
            error = e;
            onComplete();
        }

        @Override
        public synchronized void onComplete() {
            done = true;
            drain();
        }

        @Override
        public synchronized void request(long n) {
            // Overflowing sums clamp to Long.MAX_VALUE, which drain treats as unbounded and never
            // decrements.
            requested = requested + n < 0 ? Long.MAX_VALUE : requested + n;
            drain();
        }

        @Override
        public synchronized void cancel() {
            cancelled = true;
            queue.clear();
            upstream.cancel();
        }

        private void drain() {
            if (draining) {
                return;
            }
            draining = true;
            while (requested > 0 && !queue.isEmpty() && !cancelled) {
                if (requested != Long.MAX_VALUE) {
                    requested--;
                }
                downstream.onNext(queue.poll());
            }
            // The terminal signal waits until the queue is empty, so held items go out before an
            // error; setting cancelled prevents a second terminal call.
            if (done && queue.isEmpty() && !cancelled) {
                cancelled = true;
                if (error != null) {
                    downstream.onError(error);
                } else {
                    downstream.onComplete();
                }
            }
            draining = false;
        }
    }
}
