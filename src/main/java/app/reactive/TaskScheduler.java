package app.reactive;

import java.util.concurrent.TimeUnit;

import app.diff.ScheduledTask;
import app.disposables.u6e6u6dfu6e6u6e5_2;

/** Where stream work runs: workers that run tasks in order. */
public abstract class TaskScheduler {
    /** createWorker. */
    public abstract h1.u6e6u6e4u6e0u6e4 ۥۣۤۢ();

    /** scheduleDirect: runs the task once on a fresh worker, then disposes the worker. */
    public u6e6u6dfu6e6u6e5_2 ۦ۟ۦۥ(ScheduledTask task) {
        h1.u6e6u6e4u6e0u6e4 worker = ۥۣۤۢ();
        worker.ۥۣۤۢ(() -> {
            try {
                task.run();
            } finally {
                worker.ۦ۟ۦۥ();
            }
        }, TimeUnit.NANOSECONDS);
        return worker;
    }
}
