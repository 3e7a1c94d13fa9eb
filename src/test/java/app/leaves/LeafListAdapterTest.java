package app.leaves;

import static org.junit.Assert.*;

import android.content.Context;
import android.widget.TextView;
import androidx.emoji2.text.u6e5u6e6u6dfu6e5_2;
import app.context.DispatchContext;
import app.diff.Dispatcher;
import app.diff.Page;
import app.diff.PatchQueue;
import com.example.automator.R;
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
        LeafListAdapter adapter = new LeafListAdapter(context, new u6e5u6e6u6dfu6e5_2() {}, null);
        ItemListView list = new ItemListView(context);
        list.setAdapter(adapter);
        assertEquals(0, adapter.getItemCount());
        Page page = new Page(Arrays.asList(new Leaf(7, 1, "title", 0, "body")), null, null, 2, 1);
        adapter.binding.submitList(PatchQueue.create(null, page, Repository.INSTANCE, DispatchContext.MAIN,
                DispatchContext.BACKGROUND, new Dispatcher(10, 2, true, 10), null));
        assertEquals(4, adapter.getItemCount());
        assertEquals(4, list.getChildCount());
        LeafHolder holder = (LeafHolder) adapter.onCreateViewHolder(list);
        assertSame(adapter, holder.adapter);
        assertNotNull(holder.dateView);
        assertNotNull(holder.bodyView);
        assertNotNull(holder.idView);
        LinkageError stop = assertThrows(LinkageError.class, ShadowLooper::idleMainLooper);
        assertEquals("onBindViewHolder", stop.getStackTrace()[0].getMethodName());
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.wood_leaf_title)).getText().toString());
        assertEquals("title", ((TextView) list.getChildAt(2).findViewById(R.id.wood_leaf_title)).getText().toString());
        assertEquals("body", ((TextView) list.getChildAt(2).findViewById(R.id.wood_leaf_body)).getText().toString());
    }
}
