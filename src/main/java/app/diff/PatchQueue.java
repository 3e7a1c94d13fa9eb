package app.diff;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.collect.Lists;
import app.context.ContextChain;
import app.functions.BinaryFunction;
import app.scope.Scope;
import app.shell.ErrorHandler;
import app.unit.UnitValue;

/**
 * A paged list: the loaded pages in sections, loading more around the position read and telling
 * its PatchLists what changed. A snapshot is an unchanging copy that loads nothing (no worker).
 */
public class PatchQueue {
    public final LiveDataHost source;
    public final SectionList sections;
    public final Scope scope;
    public final ContextChain context;
    public final Dispatcher config;
    public final Object initialKey;
    public final Worker worker;
    /** Weak references to PatchLists. */
    public final ArrayList callbacks = new ArrayList();
    /** Weak references to load-state listeners, called with (RequestType, Response). */
    public final ArrayList listeners = new ArrayList();
    public int prependRequested;
    public int appendRequested;

    public PatchQueue(LiveDataHost source, Scope scope, ContextChain context, ContextChain fetchContext,
            Dispatcher config, Page page, Object initialKey) {
        this.source = source;
        this.scope = scope;
        this.context = context;
        this.config = config;
        this.initialKey = initialKey;
        this.sections = new SectionList();
        boolean counted = config.placeholders && page.before != Integer.MIN_VALUE && page.after != Integer.MIN_VALUE;
        sections.init(counted ? page.before : 0, page, counted ? page.after : 0, counted);
        this.worker = new Worker(scope, context, fetchContext, config, source, this);
    }

    PatchQueue(PatchQueue queue) {
        this.source = queue.source;
        this.scope = queue.scope;
        this.context = queue.context;
        this.config = queue.config;
        this.initialKey = queue.initialKey;
        this.sections = new SectionList(queue.sections);
        this.worker = null;
    }

    public static PatchQueue create(LiveDataHost source, Page page, Scope scope, ContextChain context,
            ContextChain fetchContext, Dispatcher config, Object initialKey) {
        return new PatchQueue(source, scope, context, fetchContext, config, page, initialKey);
    }

    /** The key to reload from: the source's key for the last position read, else the first key. */
    public Object lastKey() {
        QueryKey info = sections.getRefreshKeyInfo(config);
        Object key = info != null ? source.resolve(info) : null;
        return key != null ? key : initialKey;
    }

    public void setInitialLoadState(RequestType type, Response state) {
        worker.setState(type, state);
    }

    /** Adds a weak load-state listener and tells it the current states. */
    public void setListener(BinaryFunction listener) {
        Lists.removeAll(listeners, CacheAction.ACTION_2);
        listeners.add(new WeakReference(listener));
        if (worker != null) {
            for (RequestType type : RequestType.values()) {
                listener.invoke(type, worker.states[type.ordinal()]);
            }
        }
    }

    public void removeListener(BinaryFunction listener) {
        Lists.removeAll(listeners, new WeakRefPredicate(1, listener));
    }

    /** Adds a weak PatchList callback. */
    public void addCallback(PatchList callback) {
        Lists.removeAll(callbacks, CacheAction.ACTION_1);
        callbacks.add(new WeakReference(callback));
    }

    public void detach(PatchList callback) {
        Lists.removeAll(callbacks, new WeakRefPredicate(0, callback));
    }

    public boolean isEmpty() {
        return sections.total() == 0;
    }

    public PatchQueue snapshot() {
        return new PatchQueue(this);
    }

    /** Marks index as read and loads pages before or after the loaded ones when it is near their ends. */
    public void ensureLoaded(int index) {
        if (index < 0 || index >= sections.total()) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        sections.caretOffset = Math.max(0, Math.min(index - sections.start, sections.length - 1));
        if (worker == null) {
            return;
        }
        prependRequested = Math.max(config.prefetchDistance - (index - sections.start), prependRequested);
        if (prependRequested > 0) {
            worker.trySchedule(RequestType.TERTIARY);
        }
        appendRequested = Math.max(index + config.prefetchDistance + 1 - (sections.start + sections.length),
                appendRequested);
        if (appendRequested > 0) {
            worker.trySchedule(RequestType.SECONDARY);
        }
    }

    /** Stores a loaded page; true when more should be loaded on its side. */
    boolean onPageResult(RequestType type, Page page) {
        int count = page.items.size();
        if (type == RequestType.SECONDARY) {
            sections.appendPage(page, this);
            appendRequested -= count;
            return appendRequested > 0 && count != 0;
        }
        sections.prependPage(page, this);
        prependRequested -= count;
        return prependRequested > 0 && count != 0;
    }

    /** Tells the callbacks, last added first, that count items at position changed or were inserted. */
    void notifyRange(boolean inserted, int position, int count) {
        if (count == 0) {
            return;
        }
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            PatchList callback = (PatchList) ((WeakReference) callbacks.get(i)).get();
            if (callback != null && inserted) {
                callback.insert(position, count);
            } else if (callback != null) {
                callback.change(position, count);
            }
        }
    }

    /** Calls the load-state listeners on the notify context. */
    void dispatchState(RequestType type, Response state) {
        ErrorHandler.launch(scope, context, (scope, cont) -> {
            Lists.removeAll(listeners, CacheAction.ACTION_3);
            for (Object ref : new ArrayList(listeners)) {
                BinaryFunction listener = (BinaryFunction) ((WeakReference) ref).get();
                if (listener != null) {
                    listener.invoke(type, state);
                }
            }
            return UnitValue.INSTANCE;
        }, 2);
    }
}
