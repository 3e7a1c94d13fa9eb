package app.diff;

import app.context.ContextChain;
import jobs.Repository;

/** The list a session holds before its first load: one page over the initial source. */
public final class SessionConfig extends PatchQueue {
    public SessionConfig(PageIndexResolver source, Repository scope, ContextChain context, ContextChain fetchContext,
            Dispatcher config, Page page, Object initialKey) {
        super(source, scope, context, fetchContext, config, page, initialKey);
    }
}
