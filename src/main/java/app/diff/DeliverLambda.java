/*
 * A suspend block that, when run, passes a LoadResult to the Worker according to its type: a Page
 * goes to onLoadSuccess, an ExceptionHolder goes to onLoadError and a Placeholder goes to
 * onLoadInvalid.
 */
package app.diff;

import app.context.Resumable;
import app.functions.BinaryFunction;
import app.lambda.BaseLambda;
import app.results.Results;
import app.unit.UnitValue;

/** Hands a page load's result to its fetcher on the notify thread. */
public final class DeliverLambda extends BaseLambda implements BinaryFunction {
    public final LoadResult loadResult;
    public final Worker worker;
    public final RequestType type;

    public DeliverLambda(LoadResult loadResult, Worker worker, RequestType type, Resumable completion) {
        super(2, completion);
        this.loadResult = loadResult;
        this.worker = worker;
        this.type = type;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        // Makes a new copy bound to the new completion; the value argument is not kept.
        return new DeliverLambda(loadResult, worker, type, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call runs on its own copy, started with Unit as its first outcome.
        return ((DeliverLambda) create((Resumable) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // A failed outcome is rethrown before anything is delivered.
        Results.throwOnFailure(outcome);
        if (loadResult instanceof Page) {
            worker.onLoadSuccess(type, (Page) loadResult);
        } else if (loadResult instanceof ExceptionHolder) {
            worker.onLoadError(type, ((ExceptionHolder) loadResult).exception);
        } else if (loadResult instanceof Placeholder) {
            // Other LoadResult types are ignored; the block still returns Unit without suspending.
            worker.onLoadInvalid();
        }
        return UnitValue.INSTANCE;
    }
}
