/*
 * resumeWith runs a chain of suspend blocks without recursion. Each block's result, or its thrown
 * error wrapped as a Failure, becomes the input of its completion when that completion is also a
 * block. The loop stops at the first suspension, or at a completion that is not a block; that
 * completion receives the final outcome.
 */
package app.lambda;

import app.context.ContextChain;
import app.context.Resumable;
import app.intrinsics.Suspension;
import app.results.Results;

/**
 * Base of every suspend block: resumeWith runs invokeSuspend and hands its result on to the
 * completion, looping up through completions that are blocks themselves.
 */
public abstract class BaseLambda implements Resumable {
    public final Resumable completion;

    public BaseLambda(int arity, Resumable completion) {
        this.completion = completion;
    }

    public Resumable create(Resumable completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public ContextChain getContext() {
        // The call delegates up the chain, so every block reports the context of the first
        // completion that is not a block.
        return completion.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        BaseLambda current = this;
        Object param = result;
        while (true) {
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                // SUSPENDED means this block will be resumed later, so nothing is passed up now.
                if (outcome == Suspension.SUSPENDED) {
                    return;
                }
            } catch (Throwable thrown) {
                outcome = new Results.Failure(thrown);
            }
            Resumable next = current.completion;
            if (next instanceof BaseLambda) {
                current = (BaseLambda) next;
                param = outcome;
            } else {
                next.resumeWith(outcome);
                return;
            }
        }
    }
}
