package app.context;

import java.util.concurrent.Executor;

/** The dispatcher element: the executor a coroutine's steps run on. */
public interface JobElement extends ContextElement, Executor {
    @Override
    default JobKey getKey() {
        return JobKey.KEY;
    }
}
