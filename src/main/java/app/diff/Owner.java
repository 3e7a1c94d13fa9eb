package app.diff;

import com.tonytangandroid.wood.WoodDatabase;

import app.context.ContextChain;

/** Makes a new paging source over the leaf table for every (re)load. */
public final class Owner {
    public final WoodDatabase database;
    public final ContextChain fetchContext;

    public Owner(WoodDatabase database, ContextChain fetchContext) {
        this.database = database;
        this.fetchContext = fetchContext;
    }

    public LiveDataHost create() {
        return new PageIndexResolver(fetchContext, new LeafSource(database));
    }
}
