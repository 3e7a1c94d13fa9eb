// Stand-in for a shrinker-merged Runnable of the fragment library; only kind 2 is built; it hands a query to its callback.
package androidx.fragment.app;

import app.leaves.QueryCallback;

public final class u6e5u6e4u6e5u6e3_2 implements Runnable {
    private final Object a;
    private final Object b;

    public u6e5u6e4u6e5u6e3_2(Object a, int kind, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        ((QueryCallback) b).onQuery((String) a);
    }
}
