// Stand-in for the lifecycle library's lookup of an owner's saved-state handles holder.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.WeakHashMap;

public final class SavedStateHandleSupport {
    private static final WeakHashMap<SavedStateRegistryOwner, HashMap> HOLDERS = new WeakHashMap<>();

    private SavedStateHandleSupport() {
    }

    /** The handles map of owner, one per owner, made on first use. */
    public static synchronized Object getSavedStateHandlesVM(SavedStateRegistryOwner owner) {
        return HOLDERS.computeIfAbsent(owner, o -> new HashMap());
    }
}
