package app.reactive;

import app.disposables.Disposable;

/** A stream that pushes items to its observer without being asked. */
public abstract class PushStream {
    public abstract void subscribe(Observer observer);

    /** Receives the signals of a push stream. */
    public interface Observer {
        void onSubscribe(Disposable disposable);

        void onNext(Object value);

        void onError(Throwable error);

        void onComplete();
    }
}
