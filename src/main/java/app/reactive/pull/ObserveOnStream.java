/*
 * Moves delivery of a pull stream onto a scheduler worker: the relay subscribes upstream on the
 * caller's thread, requests prefetch items, stores arrivals in a bounded queue and drains them
 * downstream on the worker. A work-in-progress counter keeps a single drain running at a time;
 * signals arriving mid-drain raise the counter so the running drain loops again instead of a
 * second run being scheduled. Each subscriber gets its own worker, disposed on cancel or
 * termination.
 */
package app.reactive.pull;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.reactive.PullStream;
import app.reactive.Subscriber;
import app.reactive.Subscription;
import app.reactive.TaskScheduler;

/** Delivers the source's signals on a worker of the scheduler, through a queue of prefetch items. */
public final class ObserveOnStream extends PullStream {
    private final PullStream source;
    private final TaskScheduler scheduler;
    private final int prefetch;

    public ObserveOnStream(PullStream source, TaskScheduler scheduler, int prefetch) {
        this.source = source;
        this.scheduler = scheduler;
        this.prefetch = prefetch;
    }

    @Override
    public void subscribe(Subscriber subscriber) {
        source.subscribe(new Relay(subscriber, scheduler.createWorker(), prefetch));
    }

    static final class Relay implements Subscriber, Subscription, Runnable {
        private final Subscriber downstream;
        private final scheduling.Worker worker;
        private final int prefetch;
        private final int limit;
        private final ArrayBlockingQueue<Object> queue;
        private final AtomicLong requested = new AtomicLong();
        private final AtomicInteger wip = new AtomicInteger();
        private Subscription upstream;
        private volatile boolean done;
        private volatile boolean cancelled;
        private Throwable error;
        private int consumed;

        Relay(Subscriber downstream, scheduling.Worker worker, int prefetch) {
            this.downstream = downstream;
            this.worker = worker;
            this.prefetch = prefetch;
            // Replenish threshold is three quarters of prefetch: with 128, 128 - 32 = 96, so after
            // 96 deliveries another 96 are requested, keeping outstanding demand at 128 and within
            // the queue's capacity while upstream honours it.
            this.limit = prefetch - (prefetch >> 2);
            this.queue = new ArrayBlockingQueue<>(prefetch);
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            upstream = subscription;
            downstream.onSubscribe(this);
            // The downstream is handed this relay before the upstream request, so it holds its
            // subscription before any item can reach the queue.
            subscription.request(prefetch);
        }

        @Override
        public void onNext(Object value) {
            if (done) {
                return;
            }
            // A rejected offer means more items arrived than were requested; upstream is cancelled
            // and the error goes out through the normal drain path.
            if (!queue.offer(value)) {
                upstream.cancel();
                error = new IllegalStateException("Queue is full?!");
                done = true;
            }
            schedule();
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done = true;
            schedule();
        }

        @Override
        public void onComplete() {
            done = true;
            schedule();
        }

        @Override
        public void request(long n) {
            long current;
            do {
                current = requested.get();
            } while (!requested.compareAndSet(current, current + n < 0 ? Long.MAX_VALUE : current + n));
            schedule();
        }

        @Override
        public void cancel() {
            if (!cancelled) {
                cancelled = true;
                upstream.cancel();
                worker.dispose();
                // If no drain is running the queue is cleared here; otherwise the running drain
                // sees cancelled and clears it. The increment also keeps later schedule calls from
                // starting a drain.
                if (wip.getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        private void schedule() {
            if (wip.getAndIncrement() == 0) {
                worker.schedule(this, TimeUnit.NANOSECONDS);
            }
        }

        /** Drains the queue on the worker while there is demand; an error is passed on at once. */
        @Override
        public void run() {
            // missed counts the schedule signals this pass covers; subtracting it from wip and
            // looping on a non-zero result picks up signals that arrived during the pass.
            int missed = 1;
            while (true) {
                long demand = requested.get();
                long emitted = 0;
                while (emitted != demand) {
                    // done is read before polling so a completion racing with the last offer is
                    // not taken for a finished, empty queue.
                    boolean wasDone = done;
                    Object value = queue.poll();
                    if (terminated(wasDone, value == null)) {
                        return;
                    }
                    if (value == null) {
                        break;
                    }
                    downstream.onNext(value);
                    emitted++;
                    if (++consumed == limit) {
                        consumed = 0;
                        upstream.request(limit);
                    }
                }
                // Even with demand used up, completion is checked so an empty finished stream
                // terminates without waiting for another request.
                if (emitted == demand && terminated(done, queue.isEmpty())) {
                    return;
                }
                // Unbounded demand is never decremented.
                if (emitted != 0 && demand != Long.MAX_VALUE) {
                    requested.addAndGet(-emitted);
                }
                missed = wip.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        private boolean terminated(boolean wasDone, boolean empty) {
            if (cancelled) {
                queue.clear();
                return true;
            }
            if (wasDone && (error != null || empty)) {
                // Setting cancelled stops any later drain from signalling a second terminal event
                // and turns later cancel calls into no-ops.
                cancelled = true;
                queue.clear();
                if (error != null) {
                    downstream.onError(error);
                } else {
                    downstream.onComplete();
                }
                worker.dispose();
                return true;
            }
            return false;
        }
    }
}
