/*
 * TaskQueue buffers submitted items until a one-time flush and then passes them to the listener.
 * After the flush, each new submit goes straight to the listener. The flushed flag, once set,
 * never resets, and pending is only changed while the lock is held. The Condition, when present,
 * is checked on every submit and can start the flush.
 */
package app.diff;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;
import app.collect.Lists;
import app.func.Condition;
import app.func.Listener;
import app.lang.Subject;

public final class TaskQueue {
    public final Subject listener;
    public final Condition condition;
    public final ReentrantLock lock;
    public final ArrayList pending;
    public boolean flushed;

    public TaskQueue(Listener listener, Task task) {
        app.text.StringDecoder.decode(-174672403907996L);
        // The listener must be both a Listener and a Subject, or this cast throws
        // ClassCastException.
        this.listener = (Subject) listener;
        this.condition = task;
        this.lock = new ReentrantLock();
        this.pending = new ArrayList();
    }

    public final boolean flush() {
        Iterable snapshot;
        // The flag is checked once without the lock as a quick exit and again under it. This way
        // only one caller sets flushed and returns true, and later calls return false.
        if (this.flushed) {
            return false;
        }
        try {
            this.lock.lock();
            if (this.flushed) {
                return false;
            }
            this.flushed = true;
            // The snapshot is taken and pending cleared under the lock. The listener is then
            // called outside the lock, so a callback that submits or removes does not block on it.
            snapshot = Lists.snapshot(this.pending);
            this.pending.clear();
        } finally {
            this.lock.unlock();
        }
        // Pending items are delivered after the lock is released
        Iterator it = snapshot.iterator();
        while (it.hasNext()) {
            ((Listener) this.listener).accept(it.next());
        }
        return true;
    }

    public final void remove(Object item) {
        try {
            this.lock.lock();
            this.pending.remove(item);
        } finally {
            this.lock.unlock();
        }
    }

    public final void submit(Object item) {
        boolean deliverNow = true;
        // The condition is consulted before the flushed check. If check() returns true on the
        // first submit, the queue flushes first and this item is delivered at once rather than
        // queued.
        if (this.condition != null && ((Boolean) this.condition.check()).booleanValue()) {
            flush();
        }
        if (this.flushed) {
            ((Listener) this.listener).accept(item);
            return;
        }
        try {
            this.lock.lock();
            // A flush can finish between the unlocked check and taking the lock. In that case the
            // item is not queued, because pending would never be drained again, and deliverNow
            // stays true.
            if (!this.flushed) {
                this.pending.add(item);
                deliverNow = false;
            }
        } finally {
            this.lock.unlock();
        }
        // Flushed while waiting for the lock: deliver directly
        if (deliverNow) {
            ((Listener) this.listener).accept(item);
        }
    }
}
