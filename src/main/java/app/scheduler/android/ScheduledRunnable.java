package app.scheduler.android;

import android.os.Handler;

import app.disposables.u6e6u6dfu6e6u6e5_2;
import app.reactive.hooks.StreamHooks;

/** A task posted to a Handler; disposing removes it from the queue. */
public final class ScheduledRunnable implements Runnable, u6e6u6dfu6e6u6e5_2 {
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
    public void ۦ۟ۦۥ() {
        handler.removeCallbacks(this);
    }
}
