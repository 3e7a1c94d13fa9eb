package app.reactive;

/** Receives the signals of a {@link PullStream}. */
public interface Subscriber {
    void onSubscribe(Subscription subscription);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
