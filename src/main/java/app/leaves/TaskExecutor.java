/*
 * Forwards each command to the pool field, which must be assigned before execute is first called
 * or a NullPointerException follows.
 */
package app.leaves;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Runs the log writes on the writer's pool. */
public final class TaskExecutor implements Executor {
    public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
    public ThreadPoolExecutor pool;

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
