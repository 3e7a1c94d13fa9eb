package app.disposables;

/** A resource or piece of work that can be cancelled. */
public interface Disposable {
    void dispose();
}
