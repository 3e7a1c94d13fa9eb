/*
 * Provides one background scheduler whose workers each own a single-thread executor, so one
 * worker's tasks run in submission order while separate workers run in parallel. The time unit is
 * ignored and tasks run as soon as the thread is free.
 */
package app.reactive.schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import app.disposables.Disposable;
import app.reactive.TaskScheduler;

/** The background scheduler: each worker runs its tasks in order on a thread of its own. */
public final class WorkerSchedulers {
    public static final TaskScheduler BACKGROUND = new TaskScheduler() {
        @Override
        public scheduling.Worker createWorker() {
            return new ThreadWorker();
        }
    };

    private WorkerSchedulers() {
    }

    static final class ThreadWorker extends scheduling.Worker {
        private final ExecutorService thread = Executors.newSingleThreadExecutor();

        @Override
        public Disposable schedule(Runnable run, TimeUnit unit) {
            try {
                Future<?> future = thread.submit(run);
                // Disposing the returned handle cancels the task, interrupting it if already
                // running.
                return () -> future.cancel(true);
            } catch (RejectedExecutionException disposed) {
                return disposables.DisposableHelper.DISPOSED;
            }
        }

        @Override
        public void dispose() {
            thread.shutdownNow();
        }
    }
}
