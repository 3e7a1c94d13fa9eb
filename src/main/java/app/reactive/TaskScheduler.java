package app.reactive;

import java.util.concurrent.TimeUnit;

import app.diff.ScheduledTask;
import app.disposables.Disposable;

/** Where stream work runs: workers that run tasks in order. */
public abstract class TaskScheduler {
    /** createWorker. */
    public abstract scheduling.Worker createWorker();

    /** scheduleDirect: runs the task once on a fresh worker, then disposes the worker. */
    public Disposable scheduleDirect(ScheduledTask task) {
        scheduling.Worker worker = createWorker();
        worker.schedule(() -> {
            try {
                task.run();
            } finally {
                worker.dispose();
            }
        }, TimeUnit.NANOSECONDS);
        return worker;
    }
}
