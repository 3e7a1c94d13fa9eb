/*
 * Runs the upstream flow as a separate task (Producer) that fills a shared buffer, while run
 * drains that buffer into the collector on the calling thread. Both sides lock on the producer.
 * run waits while the buffer is empty and the producer is not done. Under SUSPEND, the producer
 * waits while the buffer is full. Each side notifies after changing the buffer. Once upstream
 * ends, run returns after draining the buffer, rethrowing any upstream failure; leaving run for
 * any reason disposes the producer.
 */
package app.flow.fusion;

import java.util.LinkedList;
import java.util.concurrent.CancellationException;

import app.channel.OverflowPolicy;
import app.context.ContextChain;
import app.context.Resumable;
import app.coroutines.Collector;
import app.flow.DataFlow;
import app.flow.InterruptibleTask;
import app.results.Results;
import app.unit.UnitValue;

/**
 * Collects the upstream concurrently into a buffer of capacity values (at least one) that the
 * collector drains; capacity 0 with DROP_OLDEST conflates: the collector gets the latest value not yet taken.
 */
public final class BufferedFlow implements DataFlow {
    private final DataFlow upstream;
    private final ContextChain context;
    private final int capacity;
    private final OverflowPolicy policy;

    public BufferedFlow(DataFlow upstream, ContextChain context, int capacity, OverflowPolicy policy, int kind) {
        this.upstream = upstream;
        this.context = context;
        this.capacity = capacity;
        this.policy = policy;
    }

    @Override
    public Object run(Collector collector, Resumable continuation) {
        Producer producer = new Producer(continuation);
        // The producer starts on the caller's context plus this flow's context, and its dispatcher
        // decides the thread.
        producer.start(continuation.getContext().plus(context));
        try {
            while (true) {
                Object value;
                synchronized (producer) {
                    while (producer.buffer.isEmpty() && !producer.done) {
                        producer.wait();
                    }
                    if (producer.buffer.isEmpty()) {
                        if (producer.error != null) {
                            // The failure is rethrown only after every buffered value has been
                            // delivered, so values emitted before it still reach the collector.
                            throw Results.<RuntimeException>sneaky(producer.error);
                        }
                        return UnitValue.INSTANCE;
                    }
                    value = producer.buffer.removeFirst();
                    // Wakes a producer that is waiting for room under SUSPEND.
                    producer.notifyAll();
                }
                collector.emit(value, continuation);
            }
        } catch (InterruptedException e) {
            // An interrupt while waiting for a value ends collection as a cancellation.
            throw new CancellationException();
        } finally {
            // Stops the producer, interrupting its thread if the work is still running, whether
            // the flow finished, failed or was cancelled.
            producer.dispose();
        }
    }

    final class Producer extends InterruptibleTask implements Collector {
        final LinkedList<Object> buffer = new LinkedList<>();
        private final Resumable continuation;
        boolean done;
        Throwable error;

        Producer(Resumable continuation) {
            this.continuation = continuation;
        }

        @Override
        protected void work() {
            Throwable failure = null;
            try {
                upstream.run(this, continuation);
            } catch (Throwable t) {
                failure = t;
            }
            synchronized (this) {
                // error and done are set together under the lock, so run sees a consistent pair
                // once it wakes.
                error = failure;
                done = true;
                notifyAll();
            }
        }

        @Override
        public synchronized Object emit(Object value, Resumable cont) {
            try {
                // Math.max(1, capacity) makes capacity 0 act as 1. Only SUSPEND waits: with
                // capacity 2, a third value waits until run removes one.
                while (policy == OverflowPolicy.SUSPEND && buffer.size() >= Math.max(1, capacity)) {
                    wait();
                }
            } catch (InterruptedException e) {
                throw new CancellationException();
            }
            // The buffer can still be full here only under another policy; the oldest value is
            // dropped, so capacity 0 keeps just the latest value.
            if (buffer.size() >= Math.max(1, capacity)) {
                buffer.removeFirst();
            }
            buffer.add(value);
            notifyAll();
            return UnitValue.INSTANCE;
        }
    }
}
