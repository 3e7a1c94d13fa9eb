// Stand-in for RecyclerView.ViewHolder: one row view.
package itemlist;

import android.view.View;

public class ItemHolder {
    public final View itemView;
    /** Set when the row must be bound again. */
    boolean stale = true;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }
}
