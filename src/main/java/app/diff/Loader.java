/*
 * Two suspend state machines share this class. kind decides how first, second and third are read,
 * and label records the step to resume at. Kind 0 asks the resolver's receiver for a
 * SequenceWindow and wraps it in a Page. Kind 1 swaps the session's source and sets the refresh
 * state to loading on the model's context. It then fetches a first page around the reload key, and
 * either publishes a new PatchQueue or records an error or incomplete state on the current one.
 */
package app.diff;

import app.context.Resumable;
import app.functions.BinaryFunction;
import app.intrinsics.Suspension;
import app.lambda.BaseLambda;
import app.results.Results;
import app.shell.ErrorHandler;
import app.unit.UnitValue;

/**
 * Suspend blocks of the paged list. Kind 0 loads one page from a resolver's data source; kind 1
 * replaces a session's list: a new source, the first page around the last key, the list posted.
 */
public final class Loader extends BaseLambda implements BinaryFunction {
    /**
     * Kind 1 keeps the new source here across suspensions; create first stores the scope value
     * here.
     */
    public Object result;
    /**
     * The reload key of kind 1, kept so that the new PatchQueue is built with the same key that
     * was fetched.
     */
    public Object lastKey;
    public int label;
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public Loader(PageIndexResolver resolver, RequestKey key, Request request, Resumable completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.first = resolver;
        this.second = key;
        this.third = request;
    }

    public Loader(SessionViewModel model, Resumable completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.first = model;
        this.second = null;
        this.third = null;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        // Copies keep the kind and the inputs but start again at label 0.
        Loader loader = kind == 0
                ? new Loader((PageIndexResolver) first, (RequestKey) second, (Request) third, completion, 0)
                : new Loader((SessionViewModel) first, completion, 1);
        loader.result = value;
        return loader;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((Loader) create((Resumable) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object suspended = Suspension.SUSPENDED;
        if (kind == 0) {
            Results.throwOnFailure(outcome);
            if (label == 0) {
                // label is set before the call, so a resume after a suspension skips the request
                // and goes straight to the window.
                label = 1;
                outcome = ((PageIndexResolver) first).receiver.createAction((RequestKey) second, this);
                if (outcome == suspended) {
                    return suspended;
                }
            }
            SequenceWindow window = (SequenceWindow) outcome;
            // An empty prepend or append has no page beyond it on that side.
            boolean empty = window.items.isEmpty();
            // An empty LazyRequest load drops its previous key, and an empty ValueHolder load
            // drops its next key, so no further load is asked for on that side.
            return new Page(window.items, empty && third instanceof LazyRequest ? null : window.startKey,
                    empty && third instanceof ValueHolder ? null : window.endKey, window.startOffset, window.endOffset);
        }
        SessionViewModel model = (SessionViewModel) first;
        switch (label) {
            case 0: {
                Results.throwOnFailure(outcome);
                // The model's task is moved from the observers of the current list's source to
                // those of the new source.
                model.patchQueue.source.observers.remove(model.task);
                LiveDataHost source = model.owner.create();
                source.observers.submit(model.task);
                if (source instanceof PageIndexResolver) {
                    ((PageIndexResolver) source).chunkSize = model.dispatcher.pageSize;
                }
                result = source;
                label = 1;
                // The loading state is set through ErrorHandler.execute on the model's context. If
                // that call suspends, the resume enters case 1.
                outcome = ErrorHandler.execute(model.context, (scope, cont) -> {
                    model.patchQueue.setInitialLoadState(RequestType.PRIMARY, Response.LOADING);
                    return UnitValue.INSTANCE;
                }, this);
                if (outcome == suspended) {
                    return suspended;
                }
            }
            // fall through
            case 1: {
                Results.throwOnFailure(outcome);
                Dispatcher config = model.dispatcher;
                // The key is read from the list still shown, before it is replaced.
                lastKey = model.patchQueue.lastKey();
                label = 2;
                // The first page asks for initialLoadSize items, not pageSize.
                outcome = ((LiveDataHost) result).fetch(new DirectRequest(lastKey, config.initialLoadSize, config.placeholders), this);
                if (outcome == suspended) {
                    return suspended;
                }
                break;
            }
            default:
                // Label 2 is the resume after a suspended fetch; only the failure check is left
                // before the outcome is handled.
                Results.throwOnFailure(outcome);
        }
        LiveDataHost source = (LiveDataHost) result;
        if (outcome instanceof Page) {
            PatchQueue list = PatchQueue.create(source, (Page) outcome, model.repository, model.context,
                    model.fallbackContext, model.dispatcher, lastKey);
            // The model's list is replaced before it is posted, so later reloads read their key
            // from the new list.
            model.patchQueue = list;
            model.postValue(list);
        } else if (outcome instanceof ExceptionHolder) {
            // A failed load leaves the old list in place and gives it an error Response carrying
            // the exception.
            model.patchQueue.setInitialLoadState(RequestType.PRIMARY, new Response(3, ((ExceptionHolder) outcome).exception));
        } else {
            // Any other outcome marks the refresh incomplete on the old list and invalidates the
            // new source.
            model.patchQueue.setInitialLoadState(RequestType.PRIMARY, Response.INCOMPLETE);
            source.invalidate();
        }
        return UnitValue.INSTANCE;
    }
}
