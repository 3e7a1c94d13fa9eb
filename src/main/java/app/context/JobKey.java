package app.context;

/** Key of a context element. {@link #KEY} finds the dispatcher ({@link JobElement}) a coroutine runs on. */
public final class JobKey {
    public static final JobKey KEY = new JobKey();
}
