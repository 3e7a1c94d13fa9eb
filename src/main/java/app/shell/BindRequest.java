/*
 * Keeps a set of bound ServiceLink observers and passes each set of changed tables to all of them.
 * createFlow turns this into a flow: each time the flow is collected, it binds its own link,
 * filters changes down to the requested tables, queues them and emits them in order. The link is
 * unbound when collection ends.
 */
package app.shell;

import android.content.Intent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import app.diff.ServiceBinding;
import app.flow.DataFlow;
import shell.ServiceSession;

/** The database's invalidation tracker: tells bound links which tables a write changed. */
public final class BindRequest {
    public final ServiceSession session = new ServiceSession();
    public final Object lock = new Object();
    /** The multi-instance client and its service intent; never set, multi-instance is off. */
    public ServiceBinding binding;
    public Intent intent;
    /**
     * Copy-on-write lets notifyChanged iterate while flows bind or unbind on other threads.
     */
    private final CopyOnWriteArrayList<ServiceLink> links = new CopyOnWriteArrayList<>();

    public void bind(ServiceLink link) {
        links.add(link);
    }

    public void unbind(ServiceLink link) {
        links.remove(link);
    }

    /**
     * Called by ConnectionHolder.write after each write, on the writing thread.
     */
    void notifyChanged(Set tables) {
        for (ServiceLink link : links) {
            link.onInvalidated(tables);
        }
    }

    /** Emits the changed tables among tables (all of them first if asked) until the collector is cancelled. */
    public DataFlow createFlow(String[] tables, boolean emitInitialState) {
        // The body runs once per collection, so each collector gets its own link and queue.
        return (collector, cont) -> {
            Set names = new HashSet(Arrays.asList(tables));
            LinkedBlockingQueue<Set> changes = new LinkedBlockingQueue<>();
            ServiceLink link = new ServiceLink() {
                @Override
                public void onInvalidated(Set changed) {
                    // Copied because retainAll changes its receiver. For example, changed {a, b}
                    // with names {b, c} queues {b}, and changed {a} queues nothing.
                    HashSet hit = new HashSet(changed);
                    hit.retainAll(names);
                    if (!hit.isEmpty()) {
                        changes.add(hit);
                    }
                }
            };
            bind(link);
            try {
                if (emitInitialState) {
                    collector.emit(names, cont);
                }
                while (true) {
                    // take blocks until a change arrives. An interrupt ends the loop as a
                    // CancellationException.
                    collector.emit(changes.take(), cont);
                }
            } catch (InterruptedException e) {
                throw new CancellationException();
            } finally {
                // Unbinding in finally removes the link whatever way collection ends.
                unbind(link);
            }
        };
    }
}
