package app.reactive;

/** A stream whose subscriber asks for items through its {@link Subscription}. */
public abstract class PullStream {
    public static int bufferSize = 128;

    public abstract void subscribe(Subscriber subscriber);
}
