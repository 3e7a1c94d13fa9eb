package app.locals;

import app.context.ContextChain;
import app.context.ContextElement;
import app.context.JobKey;

/** A context element carrying the value that local holds while the coroutine runs. */
public final class LocalValueElement implements ContextElement {
    public static final JobKey KEY = new JobKey();
    public final ContextChain value;
    public final ThreadLocal local;

    public LocalValueElement(ContextChain value, ThreadLocal local) {
        this.value = value;
        this.local = local;
    }

    @Override
    public JobKey getKey() {
        return KEY;
    }
}
