/*
 * Shifts subscribing onto a scheduler worker: the downstream receives the link synchronously, then
 * a ScheduledTask built from the source and the link is scheduled on the worker. Because the
 * downstream may request or cancel before an upstream subscription exists, the link keeps pending
 * demand and a cancel flag under its own lock and applies them when onSubscribe arrives. Terminal
 * signals and cancel dispose the worker.
 */
package app.reactive.pull;

import java.util.concurrent.TimeUnit;

import app.diff.ScheduledTask;
import app.reactive.PullStream;
import app.reactive.Subscriber;
import app.reactive.Subscription;
import app.reactive.TaskScheduler;

/** Subscribes to the source on a worker of the scheduler; requests made before that are passed on once subscribed. */
public final class SubscribeOnStream extends PullStream {
    private final PullStream source;
    private final TaskScheduler scheduler;

    public SubscribeOnStream(PullStream source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribe(Subscriber subscriber) {
        scheduling.Worker worker = scheduler.createWorker();
        Link link = new Link(subscriber, worker);
        // The downstream gets its subscription before the source is reached, so its first requests
        // land in pending.
        subscriber.onSubscribe(link);
        worker.schedule(new ScheduledTask(source, link), TimeUnit.NANOSECONDS);
    }

    static final class Link implements Subscriber, Subscription {
        private final Subscriber downstream;
        private final scheduling.Worker worker;
        private Subscription upstream;
        private long pending;
        private boolean cancelled;

        Link(Subscriber downstream, scheduling.Worker worker) {
            this.downstream = downstream;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            long n;
            // The lock pairs with request and cancel, so a request is either added to pending
            // before it is read here or forwarded straight to the stored subscription, never lost.
            synchronized (this) {
                if (cancelled) {
                    subscription.cancel();
                    return;
                }
                upstream = subscription;
                n = pending;
            }
            // Pending demand is forwarded outside the lock; zero means nothing was requested yet.
            if (n != 0) {
                subscription.request(n);
            }
        }

        @Override
        public void onNext(Object value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
            // The worker is disposed only after the downstream has been signalled.
            worker.dispose();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
            worker.dispose();
        }

        @Override
        public void request(long n) {
            Subscription s;
            synchronized (this) {
                s = upstream;
                if (s == null) {
                    // Overflowing sums clamp to Long.MAX_VALUE.
                    pending = pending + n < 0 ? Long.MAX_VALUE : pending + n;
                    return;
                }
            }
            s.request(n);
        }

        @Override
        public void cancel() {
            Subscription s;
            synchronized (this) {
                cancelled = true;
                s = upstream;
            }
            if (s != null) {
                s.cancel();
            }
            worker.dispose();
        }
    }
}
