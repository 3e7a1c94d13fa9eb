// Stand-in for the coroutine runtime's ContinuationImpl: a suspend-function frame that carries its context.
package jobs;

import app.context.ContextChain;
import app.context.Resumable;
import app.lambda.BaseLambda;

public abstract class ContinuationImpl extends BaseLambda {
    public final ContextChain context;

    public ContinuationImpl(Resumable completion, ContextChain context) {
        super(0, completion);
        this.context = context;
    }

    public ContinuationImpl(Resumable completion) {
        this(completion, completion.getContext());
    }

    @Override
    public ContextChain getContext() {
        return context;
    }

    /** Releases the intercepted continuation; frames here cache none, so nothing is held. */
    public void release() {
    }
}
