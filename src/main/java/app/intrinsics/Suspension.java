package app.intrinsics;

/** The marker a suspending call returns when its result will arrive later through resumeWith. */
public final class Suspension {
    public static final Object SUSPENDED = new Object();

    private Suspension() {
    }
}
