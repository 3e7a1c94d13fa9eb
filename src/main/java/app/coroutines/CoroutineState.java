package app.coroutines;

import app.context.Resumable;

/** Suspended state of a {@link SuspendBridge} collection (kind other than 0); resuming re-enters run. */
public final class CoroutineState extends jobs.ContinuationImpl {
    public final SuspendBridge owner;
    public Object result;
    public int label;
    public jobs.ContinuationImpl scope;

    public CoroutineState(SuspendBridge owner, Resumable completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.run(null, this);
    }
}
