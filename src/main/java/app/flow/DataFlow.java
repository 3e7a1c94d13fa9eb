package app.flow;

import app.context.Resumable;
import app.coroutines.Collector;

/** A cold stream: run feeds each value to the collector; it returns when the stream ends, or SUSPENDED. */
public interface DataFlow {
    Object run(Collector collector, Resumable continuation);
}
