/*
 * Suspendable lambda that takes a pooled connection, unwraps its raw connection and hands it to a
 * Listener, returning the listener's result. invoke copies the lambda with create, which stores
 * the connection in result, then runs invokeSuspend on the copy with Unit as the outcome. Both
 * kind values follow the same path and differ only in the null-check message.
 */
package app.scheduler.model;

import app.unit.UnitValue;

import core.RawConnectionAccessor;

import app.context.Resumable;
import app.func.Listener;
import app.functions.BinaryFunction;
import app.intrinsics.Suspension;
import app.lambda.BaseLambda;
import app.results.Results;

import app.text.StringDecoder;

public final class Invocation extends BaseLambda implements BinaryFunction {
    /**
     * Set by create; holds the connection that invokeSuspend reads.
     */
    public Object result;
    /**
     * 0 selects the first branch and any other value selects the second; create turns every
     * non-zero kind into 1.
     */
    public final int kind;
    public final Listener target;

    public Invocation(Resumable continuation, Listener target, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Resumable create(Resumable continuation, Object value) {
        // Returns a fresh copy with the same kind and target, holding value as the result it will
        // later work on.
        switch (this.kind) {
            case 0:
                Invocation kind0Copy = new Invocation(continuation, this.target, 0);
                kind0Copy.result = value;
                return kind0Copy;
            default:
                Invocation kind1Copy = new Invocation(continuation, this.target, 1);
                kind1Copy.result = value;
                return kind1Copy;
        }
    }

    @Override // app.functions.BinaryFunction
    public final Object invoke(Object connectionArg, Object continuationArg) {
        // The first argument must be a PooledConnection and the second a Resumable, or the casts
        // throw ClassCastException.
        core.PooledConnection current = (core.PooledConnection) connectionArg;
        Resumable continuation = (Resumable) continuationArg;
        switch (this.kind) {
            case 0:
                // Work happens on a fresh copy, so this instance's own result field is never
                // changed by invoke.
                return ((Invocation) create(continuation, current)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((Invocation) create(continuation, current)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Listener transform = this.target;
        switch (this.kind) {
            case 0: {
                Object suspended = Suspension.SUSPENDED;
                // A failed outcome is rethrown here, before the connection is read.
                Results.throwOnFailure(outcome);
                // result must also implement RawConnectionAccessor, or the cast below throws
                // ClassCastException.
                core.PooledConnection current = (core.PooledConnection) this.result;
                kotlin.jvm.internal.Intrinsics.checkNotNull(current, StringDecoder.decode(-124176473408924L));
                return transform.accept(((RawConnectionAccessor) current).getRawConnection());
            }
            default: {
                Object suspended = Suspension.SUSPENDED;
                Results.throwOnFailure(outcome);
                core.PooledConnection current = (core.PooledConnection) this.result;
                kotlin.jvm.internal.Intrinsics.checkNotNull(current, StringDecoder.decode(-127165770646940L));
                return transform.accept(((RawConnectionAccessor) current).getRawConnection());
            }
        }
    }
}
