/*
 * Wraps a FlowSource as a push stream: each subscriber gets its own emitter, handed to the
 * observer first and then to the source. The emitter gates signals on a volatile disposed flag, so
 * items stop after a terminal signal or disposal, and a cancel handle the source registers is
 * disposed with it.
 */
package app.reactive.push;

import app.bridge.FlowSource;
import app.disposables.Disposable;
import app.reactive.PushStream;
import app.reactive.hooks.StreamHooks;

/** A push stream whose items come from a {@link FlowSource} through an {@link Emitter}. */
public final class SourceStream extends PushStream {
    private final FlowSource source;

    public SourceStream(FlowSource source) {
        this.source = source;
    }

    @Override
    public void subscribe(Observer observer) {
        Emitter emitter = new Emitter(observer);
        observer.onSubscribe(emitter);
        try {
            source.subscribe(emitter);
        } catch (Throwable t) {
            emitter.onError(t);
        }
    }

    /** Passes signals to the observer until it ends or is disposed; disposing also cancels the source. */
    public static final class Emitter implements Disposable {
        private final Observer observer;
        private volatile boolean disposed;
        private volatile Disposable cancel;

        Emitter(Observer observer) {
            this.observer = observer;
        }

        public void setCancel(Disposable cancel) {
            this.cancel = cancel;
            // If disposal came before the handle was set, the handle is disposed at once so the
            // source still stops.
            if (disposed) {
                cancel.dispose();
            }
        }

        public boolean isDisposed() {
            return disposed;
        }

        public void onNext(Object value) {
            if (!disposed) {
                observer.onNext(value);
            }
        }

        public void onError(Throwable error) {
            if (disposed) {
                // An error arriving after disposal has no observer left and goes to the stream
                // error hook.
                StreamHooks.onError(error);
                return;
            }
            try {
                observer.onError(error);
            } finally {
                // Disposes even if the observer throws, so the source is cancelled either way.
                dispose();
            }
        }

        public void onComplete() {
            if (!disposed) {
                try {
                    observer.onComplete();
                } finally {
                    dispose();
                }
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            Disposable c = cancel;
            if (c != null) {
                c.dispose();
            }
        }
    }
}
