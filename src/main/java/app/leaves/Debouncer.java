package app.leaves;

import android.os.Handler;
import android.os.Looper;

/** A main-thread Handler of its own, the callback to run and the delay to wait. */
public final class Debouncer {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Object callback;
    public final int delayMs;

    public Debouncer(int delayMs, Object callback) {
        this.delayMs = delayMs;
        this.callback = callback;
    }
}
