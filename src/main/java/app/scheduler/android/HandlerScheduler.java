/*
 * Runs scheduler tasks on an Android Handler. createWorker hands out a HandlerWorker bound to the
 * same handler. scheduleDirect passes a task through the schedule hook, wraps it and posts it as a
 * message with no delay.
 */
package app.scheduler.android;

import android.os.Handler;
import android.os.Message;

import app.diff.ScheduledTask;

import app.reactive.TaskScheduler;
import scheduling.Worker;

import java.util.concurrent.TimeUnit;

import app.disposables.Disposable;

import app.text.StringDecoder;

public final class HandlerScheduler extends TaskScheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override // app.reactive.TaskScheduler
    public final Worker createWorker() {
        return new HandlerWorker(this.handler);
    }

    @Override // app.reactive.TaskScheduler
    public final Disposable scheduleDirect(ScheduledTask scheduledTask) {
        TimeUnit delayUnit = TimeUnit.NANOSECONDS;
        if (delayUnit == null) {
            throw new NullPointerException(StringDecoder.decode(-2577521922426268L));
        }
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, app.reactive.hooks.StreamHooks.onSchedule(scheduledTask));
        // Nanoseconds toMillis(0L) is 0, so the message is queued at once; the ScheduledRunnable
        // is both the message callback and the returned Disposable.
        this.handler.sendMessageDelayed(Message.obtain(this.handler, scheduledRunnable), delayUnit.toMillis(0L));
        return scheduledRunnable;
    }
}
