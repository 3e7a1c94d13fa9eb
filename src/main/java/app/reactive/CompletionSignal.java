package app.reactive;

import app.disposables.Disposable;

/** A source that only completes or fails. */
public abstract class CompletionSignal {
    public abstract void subscribe(Observer observer);

    /** Receives the end of a completion signal. */
    public interface Observer {
        void onSubscribe(Disposable disposable);

        void onComplete();

        void onError(Throwable error);
    }
}
