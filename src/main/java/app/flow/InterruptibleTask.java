package app.flow;

import app.context.ContextChain;
import app.context.DispatchContext;
import app.context.JobElement;
import app.context.JobKey;
import app.disposables.Disposable;

/** Work run on a context's dispatcher; disposing it interrupts the thread while the work runs. */
public abstract class InterruptibleTask implements Runnable, Disposable {
    private Thread thread;
    private boolean cancelled;

    protected abstract void work();

    /** Runs on the context's dispatcher, or on the background one when it names none. */
    public final void start(ContextChain context) {
        JobElement dispatcher = (JobElement) context.get(JobKey.KEY);
        (dispatcher != null ? dispatcher : DispatchContext.BACKGROUND).execute(this);
    }

    @Override
    public final void run() {
        synchronized (this) {
            if (cancelled) {
                return;
            }
            thread = Thread.currentThread();
        }
        try {
            work();
        } finally {
            synchronized (this) {
                thread = null;
                Thread.interrupted();
            }
        }
    }

    @Override
    public final synchronized void dispose() {
        cancelled = true;
        if (thread != null) {
            thread.interrupt();
        }
    }
}
