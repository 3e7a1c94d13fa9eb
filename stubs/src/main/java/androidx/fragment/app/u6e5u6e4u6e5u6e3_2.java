// Stand-in for a shrinker-merged Runnable of the fragment library; kind 2 (the only one used) hands a query to its callback.
package androidx.fragment.app;

import app.leaves.QueryCallback;

public final class u6e5u6e4u6e5u6e3_2 implements Runnable {
    private final Object a;
    private final int kind;
    private final Object b;

    public u6e5u6e4u6e5u6e3_2(Object a, int kind, Object b) {
        this.a = a;
        this.kind = kind;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((QueryCallback) b).onQuery((String) a);
        }
    }
}
