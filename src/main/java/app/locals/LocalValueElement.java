package app.locals;

import app.context.ContextChain;
import app.context.ContextElement;
import app.context.JobKey;

/** A context element for the value that local holds while the coroutine runs; nothing reads them back, so neither is kept. */
public final class LocalValueElement implements ContextElement {
    public static final JobKey KEY = new JobKey();

    public LocalValueElement(ContextChain value, ThreadLocal local) {
    }

    @Override
    public JobKey getKey() {
        return KEY;
    }
}
