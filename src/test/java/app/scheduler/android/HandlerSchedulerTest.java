package app.scheduler.android;

import android.os.Looper;

import app.android.main.MainSchedulerHolder;
import h1.u6e6u6e4u6e0u6e4;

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

    private static void drain(ExecutorService pool) throws InterruptedException {
        pool.shutdown();
        assertTrue(pool.awaitTermination(10, TimeUnit.SECONDS));
    }

    @Test
    public void tasksFromBackgroundRunOnMainLooperInOrder() throws Exception {
        u6e6u6e4u6e0u6e4 worker = MainSchedulerHolder.MAIN.ۥۣۤۢ();
        ExecutorService pool = Executors.newSingleThreadExecutor();
        pool.execute(() -> {
            for (int i = 1; i <= 3; i++) worker.ۥۣۤۢ(record(i), TimeUnit.NANOSECONDS);
        });
        drain(pool);
        assertEquals(List.of(), log);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(1, 2, 3), log);
    }

    @Test
    public void disposedWorkerRunsNothingOthersStillRun() {
        u6e6u6e4u6e0u6e4 worker = MainSchedulerHolder.MAIN.ۥۣۤۢ();
        u6e6u6e4u6e0u6e4 other = MainSchedulerHolder.MAIN.ۥۣۤۢ();
        worker.ۥۣۤۢ(record("pending"), TimeUnit.NANOSECONDS);
        other.ۥۣۤۢ(record("other"), TimeUnit.NANOSECONDS);
        worker.ۦ۟ۦۥ();
        assertSame(n1.u6e5u6e4u6e5u6e3_2.ۦ۟ۦۥ, worker.ۥۣۤۢ(record("late"), TimeUnit.NANOSECONDS));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("other"), log);
    }
}
