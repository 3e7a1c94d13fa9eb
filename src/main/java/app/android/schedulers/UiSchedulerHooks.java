package app.android.schedulers;

import app.reactive.TaskScheduler;

/** The main-thread scheduler plugin point; no hook is installed. */
public final class UiSchedulerHooks {
    private UiSchedulerHooks() {
    }

    public static TaskScheduler prepare(TaskScheduler scheduler) {
        return scheduler;
    }
}
