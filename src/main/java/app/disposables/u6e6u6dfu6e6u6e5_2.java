package app.disposables;

/** A resource or piece of work that can be cancelled; the shrinker's name for dispose is kept. */
public interface u6e6u6dfu6e6u6e5_2 {
    void ۦ۟ۦۥ();
}
