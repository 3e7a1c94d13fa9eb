package app.reactive;

import app.disposables.u6e6u6dfu6e6u6e5_2;

/** A stream that pushes items to its observer without being asked. */
public abstract class PushStream {
    public abstract void subscribe(Observer observer);

    /** Receives the signals of a push stream. */
    public interface Observer {
        void onSubscribe(u6e6u6dfu6e6u6e5_2 disposable);

        void onNext(Object value);

        void onError(Throwable error);

        void onComplete();
    }
}
