package app.coroutines;

/**
 * Collectable source with two variants: kind 0 hands the collector, wrapped in a
 * {@link ResumeTask}, to an upstream {@code app.flow.DataFlow}; any other kind runs a {@code app.scheduler.model.Scheduler}
 * with a collector bound to the caller's context.
 */
public final class SuspendBridge implements app.flow.DataFlow {

    public final int kind;

    /** For kind 0 a {@code app.flow.DataFlow}, otherwise a {@code app.scheduler.model.Scheduler}. */
    public final Object target;

    public SuspendBridge(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object run(Collector collector, app.context.Resumable continuation) {
        try {
            switch (kind) {
                case 0: {
                    Object result = ((app.flow.DataFlow) target).run(new ResumeTask(0, collector), continuation);
                    // Any non-suspended result becomes Unit, so the block's own return value never
                    // reaches the caller.
                    return result != app.intrinsics.Suspension.SUSPENDED ? app.unit.UnitValue.INSTANCE : result;
                }
                default: {
                    // Reuse the state object when this call is a resumption; the high bit of the label marks it.
                    CoroutineState coroutineState = null;
                    if (continuation instanceof CoroutineState) {
                        CoroutineState existing = (CoroutineState) continuation;
                        int label = existing.label;
                        if ((label & Integer.MIN_VALUE) != 0) {
                            // Subtracting Integer.MIN_VALUE wraps and clears only the high bit,
                            // e.g. 0x80000001 becomes 1.
                            existing.label = label - Integer.MIN_VALUE;
                            coroutineState = existing;
                        }
                    }
                    if (coroutineState == null) {
                        coroutineState = new CoroutineState(this, continuation);
                    }
                    Object result = coroutineState.result;
                    Object suspended = app.intrinsics.Suspension.SUSPENDED;
                    int label = coroutineState.label;
                    app.unit.UnitValue unit = app.unit.UnitValue.INSTANCE;
                    jobs.ContinuationImpl scope;
                    if (label != 0) {
                        // Only label 0 (first entry) and label 1 (resumed after schedule
                        // suspended) are valid.
                        if (label != 1) {
                            throw new IllegalStateException(app.text.StringDecoder.decode(-1550359018751388L));
                        }
                        scope = coroutineState.scope;
                        try {
                            app.results.Results.throwOnFailure(result);
                        } catch (Throwable e) {
                            // If throwOnFailure throws, the scope stored before suspending is still
                            // released before the throwable propagates.
                            scope.release();
                            throw e;
                        }
                    } else {
                        app.results.Results.throwOnFailure(result);
                        app.context.ContextChain context = coroutineState.context;
                        checks.Preconditions.checkNotNull(context);
                        jobs.ScopedCollector scopedCollector = new jobs.ScopedCollector(collector, context);
                        Object outcome;
                        try {
                            // Stored before scheduling so a resumption finds label 1 and the scope
                            // it must release.
                            coroutineState.scope = scopedCollector;
                            coroutineState.label = 1;
                            Object scheduled = ((app.scheduler.model.Scheduler) target).schedule(scopedCollector, coroutineState);
                            outcome = scheduled != suspended ? unit : scheduled;
                        } catch (Throwable e) {
                            scopedCollector.release();
                            throw e;
                        }
                        // The scope stays open while suspended; the resumed call releases it.
                        if (outcome == suspended) {
                            return suspended;
                        }
                        scope = scopedCollector;
                    }
                    // Both the direct and the resumed path release the scope once on normal
                    // completion.
                    scope.release();
                    return unit;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
