package app.coroutines;

import app.context.Resumable;

/** Receives the values of a {@link app.flow.DataFlow}; emit returns Unit or SUSPENDED. */
public interface Collector {
    Object emit(Object value, Resumable continuation);
}
