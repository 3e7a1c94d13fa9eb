// Stand-in for the stream library's Scheduler.Worker: runs tasks in order; dispose (ۦ۟ۦۥ) drops the pending ones.
package h1;

import java.util.concurrent.TimeUnit;

import app.disposables.u6e6u6dfu6e6u6e5_2;

public abstract class u6e6u6e4u6e0u6e4 implements u6e6u6dfu6e6u6e5_2 {
    /** schedule(run, 0, unit). */
    public abstract u6e6u6dfu6e6u6e5_2 ۥۣۤۢ(Runnable run, TimeUnit unit);
}
