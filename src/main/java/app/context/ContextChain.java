package app.context;

/** The context a coroutine runs in: a set of elements looked up by key. */
public interface ContextChain {
    ContextElement get(JobKey key);

    ContextChain plus(ContextChain other);
}
