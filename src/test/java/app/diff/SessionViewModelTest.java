/*
 * Follows SessionViewModel's load cycle using an inline main context and a fetch context that only
 * queues work in fetches, so each fetch is run by hand. The first observer starts a load job.
 * Submitting the model's task and flushing the source's queue replaces that job once. A second
 * flush and a later invalidate start nothing new. Of the two queued fetches, the first runs and
 * the second throws SQLiteException. After the main looper idles, the observer holds a single
 * SessionConfig and the model's patch queue is empty.
 */
package app.diff;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteException;
import app.context.DispatchContext;
import app.unit.UnitValue;
import com.tonytangandroid.wood.WoodDatabase;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import jobs.Job;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SessionViewModelTest {
    @Test
    public void firstObserverLoadsAndAnInvalidationReloadsOnceUpToTheDatabaseStop() {
        ArrayDeque<Runnable> fetches = new ArrayDeque<>();
        DispatchContext now = new DispatchContext(Runnable::run);
        Owner owner = new Owner(WoodDatabase.getInstance(RuntimeEnvironment.getApplication()), now);
        SessionViewModel model = new SessionViewModel(owner, now, new DispatchContext(fetches::add));
        List<Object> lists = new ArrayList<>();
        // The lambda returns the unit value because add on an ArrayList yields true.
        model.observeForever(list -> lists.add(list) ? UnitValue.INSTANCE : null);
        assertEquals(1, fetches.size());
        Job first = model.job;

        PageIndexResolver resolver = (PageIndexResolver) owner.create();
        LeafSource source = (LeafSource) resolver.receiver;
        resolver.observers.submit(model.task);
        assertTrue(((TaskQueue) source.holder).flush());
        assertTrue(resolver.observers.flushed);
        Job reload = model.job;
        assertNotSame(first, reload);
        // A second flush reports that nothing was left to run.
        assertFalse(((TaskQueue) source.holder).flush());
        resolver.invalidate();
        // Invalidating after the reload keeps the same job and queues no third fetch.
        assertSame(reload, model.job);
        assertEquals(2, fetches.size());

        fetches.poll().run();
        assertThrows(SQLiteException.class, fetches.poll()::run);
        ShadowLooper.idleMainLooper();
        assertEquals(1, lists.size());
        assertTrue(lists.get(0) instanceof SessionConfig);
        assertTrue(model.patchQueue.isEmpty());
    }
}
