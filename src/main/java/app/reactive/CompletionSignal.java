package app.reactive;

import app.disposables.u6e6u6dfu6e6u6e5_2;

/** A source that only completes or fails. */
public abstract class CompletionSignal {
    public abstract void subscribe(Observer observer);

    /** Receives the end of a completion signal. */
    public interface Observer {
        void onSubscribe(u6e6u6dfu6e6u6e5_2 disposable);

        void onComplete();

        void onError(Throwable error);
    }
}
