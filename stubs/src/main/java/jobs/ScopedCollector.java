// Stand-in for the flow library's SafeCollector: the collector a flow{} body emits into, bound to the collecting context.
package jobs;

import app.context.ContextChain;
import app.context.Resumable;
import app.coroutines.Collector;
import app.intrinsics.Suspension;

public final class ScopedCollector extends ContinuationImpl implements Collector {
    public final Collector collector;
    private Resumable caller;

    public ScopedCollector(Collector collector, ContextChain context) {
        super(null, context);
        this.collector = collector;
    }

    /** Emits downstream with this frame as continuation; a suspended emit later resumes the caller. */
    @Override
    public Object emit(Object value, Resumable continuation) {
        caller = continuation;
        Object result = collector.emit(value, this);
        if (result != Suspension.SUSPENDED) {
            caller = null;
        }
        return result;
    }

    @Override
    public Object invokeSuspend(Object result) {
        Resumable resumed = caller;
        caller = null;
        resumed.resumeWith(result);
        return Suspension.SUSPENDED;
    }
}
