package app.launch;

import app.context.ContextElement;
import app.context.JobElement;
import app.context.JobKey;

/** Marks a context as inside a database transaction, run on dispatcher. */
public final class ParentJob implements ContextElement {
    public static final JobKey KEY = new JobKey();
    public ParentJob(JobElement dispatcher) {
    }

    @Override
    public JobKey getKey() {
        return KEY;
    }
}
