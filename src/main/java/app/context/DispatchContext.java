/*
 * A dispatcher element that runs each command on its executor. Through JobElement it is stored
 * under JobKey.KEY.
 */
package app.context;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** A dispatcher over an executor: the main thread, or background threads. */
public final class DispatchContext implements JobElement {
    /**
     * Posts each command to the main looper's queue through a Handler.
     */
    public static final DispatchContext MAIN =
            new DispatchContext(new Handler(Looper.getMainLooper())::post);
    /**
     * A cached pool: it creates threads on demand and reuses idle ones.
     */
    public static final DispatchContext BACKGROUND = new DispatchContext(Executors.newCachedThreadPool());

    public final Executor executor;

    public DispatchContext(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
