package app.reactive.schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import app.disposables.u6e6u6dfu6e6u6e5_2;
import app.reactive.TaskScheduler;

/** The background scheduler: each worker runs its tasks in order on a thread of its own. */
public final class WorkerSchedulers {
    public static final TaskScheduler BACKGROUND = new TaskScheduler() {
        @Override
        public h1.u6e6u6e4u6e0u6e4 ۥۣۤۢ() {
            return new ThreadWorker();
        }
    };

    private WorkerSchedulers() {
    }

    static final class ThreadWorker extends h1.u6e6u6e4u6e0u6e4 {
        private final ExecutorService thread = Executors.newSingleThreadExecutor();

        @Override
        public u6e6u6dfu6e6u6e5_2 ۥۣۤۢ(Runnable run, TimeUnit unit) {
            try {
                Future<?> future = thread.submit(run);
                return () -> future.cancel(true);
            } catch (RejectedExecutionException disposed) {
                return n1.u6e5u6e4u6e5u6e3_2.ۦ۟ۦۥ;
            }
        }

        @Override
        public void ۦ۟ۦۥ() {
            thread.shutdownNow();
        }
    }
}
