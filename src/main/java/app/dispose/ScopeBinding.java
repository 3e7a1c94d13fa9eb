package app.dispose;

import app.disposables.Disposable;
import app.func.Listener;
import app.reactive.CompletionSignal;
import app.reactive.PullStream;
import app.reactive.Subscriber;
import app.reactive.Subscription;
import app.reactive.hooks.StreamHooks;

/** Binds streams to a scope: a subscription ends when the scope completes, and the scope is released when the stream ends. */
public final class ScopeBinding {
    private final CompletionSignal scope;

    public ScopeBinding(CompletionSignal scope) {
        this.scope = scope;
    }

    public Bound bind(PullStream stream) {
        return new Bound(stream);
    }

    /** A stream bound to the scope. */
    public final class Bound {
        private final PullStream stream;

        Bound(PullStream stream) {
            this.stream = stream;
        }

        /** Requests every item for consumer; an error has no handler and goes to the stream hooks. */
        public void subscribe(Listener consumer) {
            new ScopedSubscriber(consumer).start(stream);
        }
    }

    final class ScopedSubscriber implements Subscriber, CompletionSignal.Observer {
        private final Listener consumer;
        private volatile Subscription upstream;
        private volatile Disposable scopeLink;
        private volatile boolean disposed;

        ScopedSubscriber(Listener consumer) {
            this.consumer = consumer;
        }

        void start(PullStream stream) {
            scope.subscribe(this);
            stream.subscribe(this);
        }

        private void dispose() {
            disposed = true;
            Subscription s = upstream;
            if (s != null) {
                s.cancel();
            }
            releaseScope();
        }

        private void releaseScope() {
            Disposable link = scopeLink;
            if (link != null) {
                link.dispose();
            }
        }

        /** From the scope. */
        @Override
        public void onSubscribe(Disposable disposable) {
            scopeLink = disposable;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            upstream = subscription;
            if (disposed) {
                subscription.cancel();
            } else {
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object value) {
            if (disposed) {
                return;
            }
            try {
                consumer.accept(value);
            } catch (Throwable t) {
                dispose();
                StreamHooks.onError(t);
            }
        }

        /** The stream failed, or the scope could not be resolved: there is no error consumer. */
        @Override
        public void onError(Throwable error) {
            if (!disposed) {
                dispose();
                StreamHooks.onError(new RuntimeException("The exception was not handled due to missing onError handler in the subscribe() method call.", error));
            }
        }

        /** The stream ended, or the scope completed: either way the other side is released. */
        @Override
        public void onComplete() {
            if (!disposed) {
                dispose();
            }
        }
    }
}
