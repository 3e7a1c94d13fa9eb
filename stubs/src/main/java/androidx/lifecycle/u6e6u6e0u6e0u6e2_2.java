// Stand-in for the lifecycle library's lookup of an owner's saved-state handles holder.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.WeakHashMap;

public final class u6e6u6e0u6e0u6e2_2 {
    private static final WeakHashMap<a_2, HashMap> HOLDERS = new WeakHashMap<>();

    private u6e6u6e0u6e0u6e2_2() {
    }

    /** The handles map of owner, one per owner, made on first use. */
    public static synchronized Object ۥۥۤۡ(a_2 owner) {
        return HOLDERS.computeIfAbsent(owner, o -> new HashMap());
    }
}
