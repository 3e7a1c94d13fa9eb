package app.scheduler.model;

import app.context.Resumable;
import app.coroutines.Collector;

/** The body of a flow built by {@code new SuspendBridge(kind, body)}: emits its values into the collector. */
public interface Scheduler {
    Object schedule(Collector collector, Resumable continuation);
}
