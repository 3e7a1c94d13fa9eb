/*
 * Builds, on each call, a CompletionSignal that completes its observer when the provider's
 * lifecycle emits the provider's end event.
 */
package app.dispose;

import java.util.concurrent.Callable;

import androidx.lifecycle.LifecycleRegistry;

import app.reactive.CompletionSignal;

/** Resolves, at subscribe time, the signal that completes when the lifecycle reaches the matching end event. */
public final class LifecycleScope implements Callable<CompletionSignal> {
    private final com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider provider;

    public LifecycleScope(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider provider) {
        this.provider = provider;
    }

    @Override
    public CompletionSignal call() {
        LifecycleRegistry lifecycle = provider.lifecycle;
        LifecycleRegistry.Event end = provider.endEvent();
        return new CompletionSignal() {
            @Override
            public void subscribe(Observer observer) {
                LifecycleRegistry.Observer watcher = new LifecycleRegistry.Observer() {
                    @Override
                    public void onStateChanged(LifecycleRegistry.Event event) {
                        // The watcher removes itself before completing, so this observer is
                        // completed once.
                        if (event == end) {
                            lifecycle.removeObserver(this);
                            observer.onComplete();
                        }
                    }
                };
                // The observer receives its disposer before the watcher is registered, so it can
                // cancel before any event arrives. Disposing only removes the watcher, and the
                // observer then never completes.
                observer.onSubscribe(() -> lifecycle.removeObserver(watcher));
                lifecycle.addObserver(watcher);
            }
        };
    }
}
