// Stand-in for the fragment manager's per-fragment set of pending subscribers (exit-animation signals).
package androidx.fragment.app;

import java.util.HashSet;

public abstract class u6e5u6e8u6e5u6e6_2 {
    public final HashSet ۥۣۢۨ = new HashSet();

    /** Runs once the last subscriber has left the set. */
    public abstract void ۦ۟ۦۥ();
}
