package app.diff;

/** Reloads a session's list. */
public final class Refresher implements Runnable {
    public final SessionViewModel model;

    public Refresher(int kind, SessionViewModel model) {
        this.model = model;
    }

    @Override
    public void run() {
        model.load(true);
    }
}
