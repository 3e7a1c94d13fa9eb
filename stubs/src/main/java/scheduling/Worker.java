// Stand-in for the stream library's Scheduler.Worker: runs tasks in order; dispose drops the pending ones.
package scheduling;

import java.util.concurrent.TimeUnit;

import app.disposables.Disposable;

public abstract class Worker implements Disposable {
    /** schedule(run, 0, unit). */
    public abstract Disposable schedule(Runnable run, TimeUnit unit);
}
