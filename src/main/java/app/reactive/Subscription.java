package app.reactive;

/** The link a subscriber uses to ask for items or to stop them. */
public interface Subscription {
    void request(long n);

    void cancel();
}
