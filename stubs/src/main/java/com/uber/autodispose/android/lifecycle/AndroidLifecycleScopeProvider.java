// Stand-in for AutoDispose's AndroidLifecycleScopeProvider: a lifecycle and the event that ends a scope started now.
package com.uber.autodispose.android.lifecycle;

import androidx.lifecycle.LifecycleRegistry;

public final class AndroidLifecycleScopeProvider {
    public final LifecycleRegistry lifecycle;

    public AndroidLifecycleScopeProvider(LifecycleRegistry lifecycle) {
        this.lifecycle = lifecycle;
    }

    /** The end event for the current state; a destroyed lifecycle has none. */
    public LifecycleRegistry.Event endEvent() {
        switch (lifecycle.getCurrentState()) {
            case INITIALIZED: return LifecycleRegistry.Event.ON_DESTROY;
            case CREATED: return LifecycleRegistry.Event.ON_STOP;
            case STARTED: case RESUMED: return LifecycleRegistry.Event.ON_PAUSE;
            default: throw new IllegalStateException("Lifecycle has ended! Last event was ON_DESTROY");
        }
    }
}
