/*
 * Drives the adapter's list binding from one PatchQueue to another. The background pool computes
 * the diff, the main looper commits it, and the adapter's notifications are replayed onto rows.
 * rows starts out holding the old items, and any insert or change puts STALE in its place. A row
 * that still holds an item after the commit was therefore kept without a rebind, and it must equal
 * the new list's item at that position. POOL's completed-task count tells when the diffs have
 * finished.
 */
package app.diff;

import static org.junit.Assert.*;

import app.context.DispatchContext;
import app.leaves.Leaf;
import app.leaves.LeafListAdapter;
import com.tonytangandroid.wood.LeavesCollectionFragment;
import itemlist.ItemObserver;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ThreadPoolExecutor;
import jobs.Repository;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ServiceBindingTest {
    static final Object STALE = "stale";
    static final ThreadPoolExecutor POOL = (ThreadPoolExecutor) DispatchContext.BACKGROUND.executor;
    final ArrayList<Object> rows = new ArrayList<>();
    LeafListAdapter adapter;

    /** A list of leaves with placeholders; a negative id is that leaf with changed contents. */
    static PatchQueue queue(int before, int after, long... ids) {
        ArrayList<Leaf> items = new ArrayList<>();
        for (long id : ids) {
            // Math.abs keeps the id positive, while the body changed gives the same id different
            // contents.
            items.add(new Leaf(Math.abs(id), 0, "t", 0, id < 0 ? "changed" : "n"));
        }
        // before and after are placeholder counts around the items; queue(2, 3, 1, 2, 3, 4, 5, 6)
        // has 2 + 6 + 3 = 11 rows.
        return PatchQueue.create(null, new Page(items, null, null, before, after), Repository.INSTANCE,
                DispatchContext.MAIN, DispatchContext.BACKGROUND, new Dispatcher(10, 2, true, 10), null);
    }

    /** Shows old in a new adapter whose notifications are replayed on rows; rebound rows become STALE. */
    long show(PatchQueue old) {
        adapter = new LeafListAdapter(RuntimeEnvironment.getApplication(),
                new LeavesCollectionFragment.LeafCallback(), null);
        adapter.observable.registerObserver(new ItemObserver() {
            public void onItemRangeInserted(int position, int count) {
                rows.addAll(position, Collections.nCopies(count, STALE));
            }

            public void onItemRangeRemoved(int position, int count) {
                rows.subList(position, position + count).clear();
            }

            public void onItemMoved(int from, int to) {
                rows.add(to, rows.remove(from));
            }

            public void onItemRangeChanged(int position, int count, Object payload) {
                for (int i = 0; i < count; i++) {
                    rows.set(position + i, STALE);
                }
            }
        });
        rows.clear();
        adapter.binding.submitList(old);
        // Showing the first list into an empty adapter must appear only as inserts covering every
        // row, placeholders included.
        assertEquals(Collections.nCopies(old.sections.total(), STALE), rows);
        rows.clear();
        // rows now holds the real old items, so a kept row can later be compared with the new
        // list.
        rows.addAll(old.sections);
        // The pool count is read after the first submit, so callers count their diffs from here.
        return POOL.getCompletedTaskCount();
    }

    /** Waits for the background diffs, runs their commits, and checks that the kept rows match next. */
    void await(long diffs, PatchQueue next) throws InterruptedException {
        // Polls every 2 ms for at most 10 s. The main looper is idled only once the pool has
        // finished the expected diffs, since their commits run there.
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(2)) {
            assertTrue(System.currentTimeMillis() < end);
            if (POOL.getCompletedTaskCount() >= diffs) {
                ShadowLooper.idleMainLooper();
                // If next is not active yet, polling goes on in case its commit is posted later.
                if (adapter.binding.activeQueue == next) {
                    break;
                }
            }
        }
        // After the commit no queue is pending, and rows, the adapter's count and the new total
        // all agree.
        assertNull(adapter.binding.pendingQueue);
        assertEquals(next.sections.total(), rows.size());
        assertEquals(rows.size(), adapter.getItemCount());
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) != STALE) {
                assertEquals(next.sections.get(i), rows.get(i));
            }
        }
    }

    /** Diffs old against next; keptRow (if not -1) must keep its row without a rebind. */
    void diff(PatchQueue old, PatchQueue next, int keptRow) throws Exception {
        long done = show(old);
        adapter.binding.submitList(next);
        // Until the diff is committed the adapter keeps reporting the old count.
        assertEquals(old.sections.total(), adapter.getItemCount());
        await(done + 1, next);
        if (keptRow >= 0) {
            assertNotSame(STALE, rows.get(keptRow));
        }
    }

    @Test
    public void changedListReachesTheAdapterAsEdits() throws Exception {
        // The new list has 5 placeholders, then items 3, 5, 4 (changed), 7, 6, 8, then 1
        // placeholder, 12 rows in all. Row 9 is 5 + 4, which is item 6. Item 6 is unchanged, so
        // its row must survive without a rebind.
        diff(queue(2, 3, 1, 2, 3, 4, 5, 6), queue(5, 1, -3, -5, -4, 7, 6, 8), 9);
        diff(queue(3, 1, 1, 2, 3, 4, 5), queue(1, 4, 0, -5, 1, 2, -3, 4), 3);
        diff(queue(0, 1, 1, 2, 3, 4), queue(0, 2, 0, 9, 1, 2, 3), 2);
        // Here no old item reappears in the new list, so -1 skips the kept-row check.
        diff(queue(1, 1, 1, 2), queue(2, 0, 8, 9, 10), -1);
        diff(queue(0, 3, 1, 2), queue(2, 0, 8), -1);
    }

    @Test
    public void overtakenSubmitIsDropped() throws Exception {
        long done = show(queue(0, 0, 1, 2));
        // This submit is overtaken by last before its result is shown. await waits for two pool
        // tasks, but only last may become active, and the final rows must match it.
        adapter.binding.submitList(queue(0, 0, 2, 3));
        PatchQueue last = queue(1, 0, 3, -1);
        adapter.binding.submitList(last);
        await(done + 2, last);
    }
}
