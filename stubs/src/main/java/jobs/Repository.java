// Stand-in for the coroutine library's global scope: coroutines launched in it start from an empty context.
package jobs;

import app.context.ContextChain;
import app.context.EmptyContext;
import app.scope.Scope;

public final class Repository implements Scope {
    public static final Repository INSTANCE = new Repository();

    @Override
    public ContextChain getContext() {
        return EmptyContext.INSTANCE;
    }
}
