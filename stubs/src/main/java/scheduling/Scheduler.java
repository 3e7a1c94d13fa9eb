// Stand-in for the coroutine library's launch of a suspend block in a scope with an added context.
package scheduling;

import app.context.ContextChain;
import app.func.Listener;
import app.scope.Scope;
import app.shell.ErrorHandler;

public final class Scheduler {
    private Scheduler() {
    }

    /** Starts block (a suspend block of one continuation argument) and returns its job. */
    public static Object schedule(Scope scope, Listener block, ContextChain context) {
        return ErrorHandler.launch(scope, context, (receiver, continuation) -> block.accept(continuation), 2);
    }
}
