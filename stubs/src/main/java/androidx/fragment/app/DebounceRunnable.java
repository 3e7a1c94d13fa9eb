// Stand-in for a shrinker-merged Runnable of the fragment library; only kind 2 is built; it hands a query to its callback.
package androidx.fragment.app;

import app.leaves.QueryCallback;

public final class DebounceRunnable implements Runnable {
    private final Object query;
    private final Object callback;

    public DebounceRunnable(Object query, int kind, Object callback) {
        this.query = query;
        this.callback = callback;
    }

    @Override
    public void run() {
        ((QueryCallback) callback).onQuery((String) query);
    }
}
