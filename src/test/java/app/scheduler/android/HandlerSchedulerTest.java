/*
 * Checks the main scheduler's workers under Robolectric. Tasks scheduled from another thread must
 * run only when the main looper is idled, on the main looper, and in the order they were
 * scheduled. Disposing a worker must drop its pending tasks and make later schedule calls return
 * DISPOSED, while another worker's tasks still run. record logs each value and prefixes it with
 * off-main when it runs on another looper, so a wrong thread shows up in the log.
 */
package app.scheduler.android;

import android.os.Looper;

import app.android.main.MainSchedulerHolder;
import scheduling.Worker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HandlerSchedulerTest {
    private final List<Object> log = new ArrayList<>();

    private Runnable record(Object value) {
        return () -> log.add(Looper.myLooper() == Looper.getMainLooper() ? value : "off-main " + value);
    }

    /**
     * Shutting down and waiting up to 10 s ensures every schedule call has returned before the log
     * is checked.
     */
    private static void drain(ExecutorService pool) throws InterruptedException {
        pool.shutdown();
        assertTrue(pool.awaitTermination(10, TimeUnit.SECONDS));
    }

    @Test
    public void tasksFromBackgroundRunOnMainLooperInOrder() throws Exception {
        Worker worker = MainSchedulerHolder.MAIN.createWorker();
        ExecutorService pool = Executors.newSingleThreadExecutor();
        pool.execute(() -> {
            for (int i = 1; i <= 3; i++) worker.schedule(record(i), TimeUnit.NANOSECONDS);
        });
        drain(pool);
        // Nothing may run before the main looper is idled.
        assertEquals(List.of(), log);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(1, 2, 3), log);
    }

    @Test
    public void disposedWorkerRunsNothingOthersStillRun() {
        Worker worker = MainSchedulerHolder.MAIN.createWorker();
        Worker other = MainSchedulerHolder.MAIN.createWorker();
        worker.schedule(record("pending"), TimeUnit.NANOSECONDS);
        other.schedule(record("other"), TimeUnit.NANOSECONDS);
        worker.dispose();
        // After dispose, schedule must return the DISPOSED marker.
        assertSame(disposables.DisposableHelper.DISPOSED, worker.schedule(record("late"), TimeUnit.NANOSECONDS));
        ShadowLooper.idleMainLooper();
        // Only the other worker's task runs; the disposed worker's pending task never does.
        assertEquals(List.of("other"), log);
    }
}
