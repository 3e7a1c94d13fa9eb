package app.coroutines;

import app.context.Resumable;
import app.unit.UnitValue;

/** Collector stage of a {@link SuspendBridge}; kind 0 (the only one built) drops null values. */
public final class ResumeTask implements Collector {
    public final Collector downstream;

    public ResumeTask(int kind, Collector downstream) {
        this.downstream = downstream;
    }

    @Override
    public final Object emit(Object value, Resumable continuation) {
        return value == null ? UnitValue.INSTANCE : downstream.emit(value, continuation);
    }
}
