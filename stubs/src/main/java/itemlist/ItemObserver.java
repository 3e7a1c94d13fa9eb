// Stand-in for RecyclerView.AdapterDataObserver: told of every range change of an adapter.
package itemlist;

public abstract class ItemObserver {
    public void onItemRangeInserted(int position, int count) {
    }

    public void onItemRangeRemoved(int position, int count) {
    }

    public void onItemMoved(int fromPosition, int toPosition) {
    }

    public void onItemRangeChanged(int position, int count, Object payload) {
    }
}
