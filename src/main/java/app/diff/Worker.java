/*
 * Drives loading at both ends of a paged list. trySchedule starts a load only when that side's
 * state is INCOMPLETE. schedule marks the side LOADING and launches a block on fetchContext that
 * holds this worker, the request and the type. onLoadSuccess and onLoadError record outcomes, and
 * setState passes each changed state to the queue. After onLoadInvalid sets stopped, later
 * outcomes are ignored.
 */
package app.diff;

import java.util.concurrent.atomic.AtomicBoolean;

import app.context.ContextChain;
import app.scope.Scope;
import app.shell.ErrorHandler;

/**
 * Loads the pages before and after a list's loaded ones: on the fetch context, then delivered on
 * the notify context (context). It keeps the refresh, append and prepend load states.
 */
public final class Worker {
    public final Scope scope;
    public final ContextChain context;
    public final ContextChain fetchContext;
    public final Dispatcher config;
    public final LiveDataHost source;
    public final PatchQueue queue;
    public final AtomicBoolean stopped = new AtomicBoolean();
    /** Load state per RequestType ordinal. */
    public final Response[] states = {Response.INCOMPLETE, Response.INCOMPLETE, Response.INCOMPLETE};

    public Worker(Scope scope, ContextChain context, ContextChain fetchContext, Dispatcher config, LiveDataHost source,
            PatchQueue queue) {
        this.scope = scope;
        this.context = context;
        this.fetchContext = fetchContext;
        this.config = config;
        this.source = source;
        this.queue = queue;
    }

    public void setState(RequestType type, Response state) {
        // Responses are compared by identity, so a repeated shared constant is dispatched once,
        // while every new error Response is dispatched.
        if (states[type.ordinal()] != state) {
            states[type.ordinal()] = state;
            queue.dispatchState(type, state);
        }
    }

    /** Loads on the side of type unless that side is loading, failed or complete. */
    public void trySchedule(RequestType type) {
        if (states[type.ordinal()] == Response.INCOMPLETE) {
            schedule(type);
        }
    }

    void schedule(RequestType type) {
        boolean append = type == RequestType.SECONDARY;
        // SECONDARY takes the key after the loaded pages, and any other type, PRIMARY included,
        // takes the key before them.
        Object key = append ? queue.sections.nextKey() : queue.sections.prevKey();
        // No key means nothing more on that side, so an empty page is handled as a success without
        // any fetch.
        if (key == null) {
            onLoadSuccess(type, Page.EMPTY);
            return;
        }
        setState(type, Response.LOADING);
        Request request = append ? new ValueHolder(key, config.pageSize, config.placeholders)
                : new LazyRequest(key, config.pageSize, config.placeholders);
        ErrorHandler.launch(scope, fetchContext, new LogShareSuspendLambda(this, request, type, null, 0), 2);
    }

    public void onLoadSuccess(RequestType type, Page page) {
        if (stopped.get()) {
            return;
        }
        // When onPageResult returns true, the next load starts at once and bypasses trySchedule's
        // state check; otherwise an empty page makes the side COMPLETE.
        if (queue.onPageResult(type, page)) {
            schedule(type);
        } else {
            setState(type, page.items.isEmpty() ? Response.COMPLETE : Response.INCOMPLETE);
        }
    }

    public void onLoadError(RequestType type, Throwable error) {
        if (!stopped.get()) {
            setState(type, new Response(3, error));
        }
    }

    /**
     * The source is invalidated before stopped is set; from then on onLoadSuccess and onLoadError
     * do nothing.
     */
    public void onLoadInvalid() {
        source.invalidate();
        stopped.set(true);
    }
}
