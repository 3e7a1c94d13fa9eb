package app.diff;

/** A session's reload; the session builds one and keeps none. */
public final class Refresher {

    public Refresher(int kind, SessionViewModel model) {
    }
}
