// Stand-in for androidx.fragment.app.FragmentViewLifecycleOwner: the lifecycle of a fragment's view.
package androidx.fragment.app;

import androidx.lifecycle.LifecycleRegistry;

public class FragmentViewLifecycleOwner {
    public LifecycleRegistry mLifecycleRegistry;

    public void initialize() {
        if (mLifecycleRegistry == null) {
            mLifecycleRegistry = new LifecycleRegistry();
        }
    }
}
