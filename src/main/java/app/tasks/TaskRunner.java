package app.tasks;

import java.util.concurrent.atomic.AtomicInteger;

import app.context.Resumable;
import app.intrinsics.Suspension;
import app.results.Results;

/**
 * A continuation a caller can wait on: a result that arrives before {@link #await} is returned by
 * it; one that arrives after is handed to the delegate.
 */
public final class TaskRunner {
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;

    public final Resumable delegate;
    private final AtomicInteger decision = new AtomicInteger(UNDECIDED);
    private volatile Object value;

    public TaskRunner(int mode, Resumable delegate) {
        this.delegate = delegate;
    }

    public void start() {
    }

    public void resume(Object result) {
        value = result;
        if (!decision.compareAndSet(UNDECIDED, RESUMED)) {
            delegate.resumeWith(result);
        }
    }

    public Object await() {
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) {
            return Suspension.SUSPENDED;
        }
        Results.throwOnFailure(value);
        return value;
    }
}
