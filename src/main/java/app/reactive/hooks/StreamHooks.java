package app.reactive.hooks;

import app.reactive.CompletionSignal;
import app.reactive.PullStream;
import app.reactive.PushStream;
import app.reactive.TaskScheduler;

/** The stream plugin points. No hook is installed, so streams, schedulers and tasks pass unchanged. */
public final class StreamHooks {
    private StreamHooks() {
    }

    public static PushStream wrapPush(PushStream stream) {
        return stream;
    }

    public static PullStream wrapPull(PullStream stream) {
        return stream;
    }

    public static TaskScheduler wrapScheduler(TaskScheduler scheduler) {
        return scheduler;
    }

    public static CompletionSignal wrapCompletion(CompletionSignal signal) {
        return signal;
    }

    /** onSchedule. */
    public static Runnable onSchedule(Runnable run) {
        return run;
    }

    /** An error no subscriber can take goes to the thread's uncaught-exception handler. */
    public static void onError(Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
