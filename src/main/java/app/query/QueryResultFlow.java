package app.query;

import app.context.Resumable;
import app.coroutines.Collector;
import app.flow.DataFlow;
import app.func.Listener;
import app.shell.ConnectionHolder;

/** Runs the query on the database for every upstream value and emits its result (null included). */
public final class QueryResultFlow implements DataFlow {
    private final DataFlow upstream;
    private final ConnectionHolder database;
    private final Listener query;

    public QueryResultFlow(DataFlow upstream, ConnectionHolder database, Listener query) {
        this.upstream = upstream;
        this.database = database;
        this.query = query;
    }

    @Override
    public Object run(Collector collector, Resumable continuation) {
        return upstream.run((tables, cont) -> collector.emit(database.read(query), cont), continuation);
    }
}
