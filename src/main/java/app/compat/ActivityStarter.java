package app.compat;

/** Start mode of activities started from fragments; 0, nothing changes it. */
public final class ActivityStarter {
    public static int mode;

    private ActivityStarter() {
    }
}
