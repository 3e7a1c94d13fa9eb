// Stand-in for the fragment manager's per-fragment set of pending subscribers (exit-animation signals).
package androidx.fragment.app;

import java.util.HashSet;

public abstract class PendingSubscribers {
    public final HashSet subscribers = new HashSet();

    /** Runs once the last subscriber has left the set. */
    public abstract void onEmpty();
}
