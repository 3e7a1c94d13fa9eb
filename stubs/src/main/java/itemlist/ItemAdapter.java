// Stand-in for RecyclerView.Adapter: item count, holder creation and binding, and the change notifications.
package itemlist;

import android.database.Observable;
import android.view.ViewGroup;

public abstract class ItemAdapter {
    public final Observers observable = new Observers();

    public abstract int getItemCount();

    /**
     * No view-type argument, unlike RecyclerView.Adapter.
     */
    public abstract ItemHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ItemHolder holder, int position);

    public final void notifyItemRangeInserted(int position, int count) {
        // Observers are called in registration order, while RecyclerView calls its adapter
        // observers from the last registered to the first.
        for (ItemObserver observer : observable.all()) {
            observer.onItemRangeInserted(position, count);
        }
    }

    public final void notifyItemRangeRemoved(int position, int count) {
        for (ItemObserver observer : observable.all()) {
            observer.onItemRangeRemoved(position, count);
        }
    }

    public final void notifyItemMoved(int fromPosition, int toPosition) {
        for (ItemObserver observer : observable.all()) {
            observer.onItemMoved(fromPosition, toPosition);
        }
    }

    public final void notifyItemRangeChanged(int position, int count, Object payload) {
        for (ItemObserver observer : observable.all()) {
            observer.onItemRangeChanged(position, count, payload);
        }
    }

    /** The registered observers. */
    public static final class Observers extends Observable<ItemObserver> {
        ItemObserver[] all() {
            synchronized (mObservers) {
                return mObservers.toArray(new ItemObserver[0]);
            }
        }
    }
}
