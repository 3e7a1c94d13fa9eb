package app.disposables;

/** A resource or piece of work that can be cancelled; the shrinker's name for dispose is kept. */
public interface Disposable {
    void dispose();
}
