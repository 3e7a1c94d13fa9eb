/*
 * Worker that posts hooked tasks to an Android Handler with zero delay and tags each message with
 * itself, so dispose can drop all of its pending messages in one call. The volatile disposed flag
 * is read both before and after posting.
 */
package app.scheduler.android;

import android.os.Handler;
import android.os.Message;

import scheduling.Worker;

import java.util.concurrent.TimeUnit;

import app.disposables.Disposable;

import app.text.StringDecoder;

public final class HandlerWorker extends Worker {
    private volatile boolean disposed;
    public final Handler handler;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override // scheduling.Worker
    public final Disposable schedule(Runnable runnable, TimeUnit timeUnit) {
        TimeUnit delayUnit = TimeUnit.NANOSECONDS;
        if (delayUnit == null) {
            throw new NullPointerException(StringDecoder.decode(-2577414548243868L));
        }
        if (this.disposed) {
            return disposables.DisposableHelper.DISPOSED;
        }
        Runnable hookedRunnable = app.reactive.hooks.StreamHooks.onSchedule(runnable);
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, hookedRunnable);
        Message message = Message.obtain(this.handler, scheduledRunnable);
        // Tagging message.obj with this worker is what lets removeCallbacksAndMessages(this) in
        // dispose find this message.
        message.obj = this;
        this.handler.sendMessageDelayed(message, delayUnit.toMillis(0L));
        // A dispose that ran while the message was being posted is caught here: the just-posted
        // runnable is removed and DISPOSED is returned instead.
        if (!this.disposed) {
            return scheduledRunnable;
        }
        this.handler.removeCallbacks(scheduledRunnable);
        return disposables.DisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        // The flag is set before removal, so a concurrent schedule sees it at either its first
        // check or its recheck.
        this.disposed = true;
        this.handler.removeCallbacksAndMessages(this);
    }
}
