/*
 * Bridges a Runnable to an Android Handler: dispose removes pending postings of this instance, so
 * this object rather than the delegate must be posted, and run sends any throwable to the stream
 * error hook instead of letting it leave the handler's dispatch.
 */
package app.scheduler.android;

import android.os.Handler;

import app.disposables.Disposable;
import app.reactive.hooks.StreamHooks;

/** A task posted to a Handler; disposing removes it from the queue. */
public final class ScheduledRunnable implements Runnable, Disposable {
    private final Handler handler;
    private final Runnable delegate;

    public ScheduledRunnable(Handler handler, Runnable delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        try {
            delegate.run();
        } catch (Throwable t) {
            StreamHooks.onError(t);
        }
    }

    @Override
    public void dispose() {
        handler.removeCallbacks(this);
    }
}
