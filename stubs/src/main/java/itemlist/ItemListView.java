// Stand-in for RecyclerView: one row per adapter position, kept in step with the notifications; rows are bound later on the main thread.
package itemlist;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import java.util.ArrayList;

public final class ItemListView extends LinearLayout {
    private final ArrayList<ItemHolder> rows = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable bindPass = this::bindRows;
    private ItemAdapter adapter;

    public ItemListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setAdapter(ItemAdapter itemAdapter) {
        // The previous adapter's observer is not unregistered, unlike in RecyclerView, so it keeps
        // editing these rows.
        adapter = itemAdapter;
        itemAdapter.observable.registerObserver(new Rows());
        insertRows(0, itemAdapter.getItemCount());
    }

    private void insertRows(int position, int count) {
        for (int i = 0; i < count; i++) {
            ItemHolder holder = adapter.onCreateViewHolder(this);
            rows.add(position + i, holder);
            addView(holder.itemView, position + i);
        }
        schedule();
    }

    private void schedule() {
        handler.removeCallbacks(bindPass);
        handler.post(bindPass);
    }

    /** Binds the stale rows at their final positions, as a layout pass does. */
    private void bindRows() {
        for (int i = 0; i < rows.size() && i < adapter.getItemCount(); i++) {
            ItemHolder holder = rows.get(i);
            if (holder.stale) {
                holder.stale = false;
                adapter.onBindViewHolder(holder, i);
            }
        }
    }

    private final class Rows extends ItemObserver {
        @Override
        public void onItemRangeInserted(int position, int count) {
            insertRows(position, count);
        }

        @Override
        public void onItemRangeRemoved(int position, int count) {
            for (int i = 0; i < count; i++) {
                rows.remove(position);
                removeViewAt(position);
            }
        }

        @Override
        public void onItemMoved(int fromPosition, int toPosition) {
            ItemHolder holder = rows.remove(fromPosition);
            removeViewAt(fromPosition);
            rows.add(toPosition, holder);
            addView(holder.itemView, toPosition);
        }

        @Override
        public void onItemRangeChanged(int position, int count, Object payload) {
            for (int i = 0; i < count; i++) {
                // The payload is ignored and the whole row binds again, whereas RecyclerView hands
                // payloads to onBindViewHolder.
                rows.get(position + i).stale = true;
            }
            schedule();
        }
    }
}
