/*
 * Puts one leaf between two leading placeholders and one trailing placeholder into a PatchQueue
 * and shows it through LeafListAdapter in an ItemListView. The adapter and the list must both
 * report four rows. When the main looper runs, binding must stop with a LinkageError thrown from
 * onBindViewHolder. The rows checked afterwards show an empty title for a placeholder, and the
 * leaf's title and body at its position.
 */
package app.leaves;

import static org.junit.Assert.*;

import android.content.Context;
import android.widget.TextView;
import app.context.DispatchContext;
import app.diff.Dispatcher;
import app.diff.Page;
import app.diff.PatchQueue;
import com.example.automator.R;
import com.tonytangandroid.wood.LeavesCollectionFragment;
import itemlist.ItemListView;
import java.util.Arrays;
import jobs.Repository;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LeafListAdapterTest {
    @Test
    public void rowsFollowTheListAndBindingStopsAtColorPalette() {
        Context context = RuntimeEnvironment.getApplication();
        LeafListAdapter adapter = new LeafListAdapter(context, new LeavesCollectionFragment.LeafCallback(), null);
        ItemListView list = new ItemListView(context);
        list.setAdapter(adapter);
        Page page = new Page(Arrays.asList(new Leaf(7, 1, "title", 0, "body")), null, null, 2, 1);
        adapter.binding.submitList(PatchQueue.create(null, page, Repository.INSTANCE, DispatchContext.MAIN,
                DispatchContext.BACKGROUND, new Dispatcher(10, 2, true, 10), null));
        // 2 placeholders, 1 leaf and 1 trailing placeholder make 4 rows, and the list already has
        // a child view for each.
        assertEquals(4, adapter.getItemCount());
        assertEquals(4, list.getChildCount());
        // Idling the main looper must throw a LinkageError whose top frame is onBindViewHolder.
        LinkageError stop = assertThrows(LinkageError.class, ShadowLooper::idleMainLooper);
        assertEquals("onBindViewHolder", stop.getStackTrace()[0].getMethodName());
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.wood_leaf_title)).getText().toString());
        // Row 2 holds the leaf, after the two leading placeholders.
        assertEquals("title", ((TextView) list.getChildAt(2).findViewById(R.id.wood_leaf_title)).getText().toString());
        assertEquals("body", ((TextView) list.getChildAt(2).findViewById(R.id.wood_leaf_body)).getText().toString());
    }
}
