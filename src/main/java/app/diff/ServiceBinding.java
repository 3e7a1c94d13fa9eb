package app.diff;

import diffutil.ItemCallback;
import app.context.DispatchContext;
import app.functions.BinaryFunction;
import app.unit.UnitValue;
import executors.TaskExecutor;
import holders.Holder;
import itemlist.AdapterUpdates;
import itemlist.ItemAdapter;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import spans.SpanEditor;

/**
 * Shows paged lists in an adapter: a newly submitted list is diffed against the shown one on a background thread
 * (DiffTask) and committed on the main thread (PatchApplier). While a diff runs, pendingQueue is a snapshot of the
 * shown list and activeQueue is null. The fields bound, context, connection, request and link are the
 * multi-instance service binding WoodOpenHelper reads; they are never set.
 */
public final class ServiceBinding {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public PatchQueue pendingQueue;
    public PatchQueue activeQueue;
    /** Generation of the last submitted list. */
    public int state;
    public final Object patchList = new PatchList(1, this);
    /** Load-state listener; nothing here subscribes to load states. */
    public final Object listener = (BinaryFunction) (type, loadState) -> UnitValue.INSTANCE;
    public final Object provider;
    public final Object executor = new TaskExecutor();
    public Object bound;
    public Object context;
    public Object connection;
    public Object request;
    public Object link;
    private final SpanEditor updates;

    public ServiceBinding(ItemAdapter adapter, ItemCallback itemCallback) {
        updates = new AdapterUpdates(adapter);
        provider = new Holder(itemCallback, DispatchContext.BACKGROUND);
    }

    public SpanEditor getUpdates() {
        return updates;
    }

    public void replaceQueue(PatchQueue previous, PatchQueue current) {
        for (Object each : listeners) {
            ((PatchListener) each).onChanged(previous, current);
        }
    }

    /** Shows queue: at once when nothing is shown, otherwise after a diff against the shown list. */
    public void submitList(PatchQueue queue) {
        int generation = ++state;
        if (queue == activeQueue) {
            return;
        }
        PatchQueue previous = pendingQueue != null ? pendingQueue : activeQueue;
        if (queue == null) {
            int count = previous == null ? 0 : previous.sections.total();
            release();
            pendingQueue = null;
            updates.remove(0, count);
            replaceQueue(previous, null);
            return;
        }
        if (previous == null) {
            activeQueue = queue;
            queue.setListener((BinaryFunction) listener);
            queue.addCallback((PatchList) patchList);
            updates.insert(0, queue.sections.total());
            replaceQueue(null, queue);
            return;
        }
        if (activeQueue != null) {
            pendingQueue = activeQueue.snapshot();
            release();
        }
        PatchQueue newSnapshot = queue.snapshot();
        PatchList recording = new PatchList(0, new ArrayList());
        queue.addCallback(recording);
        ((Holder) provider).executor.execute(new DiffTask(pendingQueue, newSnapshot, this, generation, queue, recording));
    }

    /** Takes the callback and the listener off the live list and forgets it. */
    private void release() {
        if (activeQueue != null) {
            activeQueue.detach((PatchList) patchList);
            activeQueue.removeListener((BinaryFunction) listener);
            activeQueue = null;
        }
    }
}
