package app.scope;

import app.context.ContextChain;

/** Where coroutines are launched: supplies the context they start from. */
public interface Scope {
    ContextChain getContext();
}
