// Stand-in for RecyclerView's AdapterListUpdateCallback: list edits become the adapter's notifications.
package itemlist;

import spans.SpanEditor;

public final class AdapterUpdates implements SpanEditor {
    private final ItemAdapter adapter;

    public AdapterUpdates(ItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void insert(int position, int count) {
        adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void remove(int position, int count) {
        adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void move(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void change(int position, int count, Object payload) {
        adapter.notifyItemRangeChanged(position, count, payload);
    }
}
