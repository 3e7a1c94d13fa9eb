/*
 * Holds one shared scheduler that runs its tasks on the main thread by posting them to the main
 * looper.
 */
package app.android.main;

import android.os.Handler;
import android.os.Looper;

import app.reactive.TaskScheduler;
import app.scheduler.android.HandlerScheduler;

/** The scheduler of the main thread. */
public final class MainSchedulerHolder {
    /**
     * Built once, when the class is first loaded.
     */
    public static final TaskScheduler MAIN = new HandlerScheduler(new Handler(Looper.getMainLooper()));

    private MainSchedulerHolder() {
    }
}
