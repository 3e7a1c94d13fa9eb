package app.leaves;

import itemlist.ItemObserver;

/** An observer of the adapter's changes (kind 0); it overrides no event. */
public final class ListChangeObserver extends ItemObserver {
    public ListChangeObserver(int kind, LeafListAdapter adapter) {
    }
}
