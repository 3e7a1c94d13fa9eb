package app.leaves;

import java.util.concurrent.ThreadFactory;

/** Threads of the log writer's pool; variant 0 is the log-writer worker. */
public final class WorkerThreadFactory implements ThreadFactory {
    public int variant;

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
