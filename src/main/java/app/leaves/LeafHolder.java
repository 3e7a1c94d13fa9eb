/*
 * Holds one row's root view, the adapter and fragment it belongs to, and four text views looked up
 * once in the constructor, so binding a row does not search the view tree again.
 */
package app.leaves;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.automator.R;
import com.tonytangandroid.wood.LeavesCollectionFragment;

import itemlist.ItemHolder;

/** The views of one leaf row. */
public final class LeafHolder extends ItemHolder {
    public final View root;
    public final Context context;
    public final LeafListAdapter adapter;
    public final LeavesCollectionFragment fragment;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView bodyView;
    public final TextView idView;

    public LeafHolder(View root, Context context, LeafListAdapter adapter, LeavesCollectionFragment fragment) {
        super(root);
        this.root = root;
        this.context = context;
        this.adapter = adapter;
        this.fragment = fragment;
        // findViewById returns null when the row layout has no view with that id, and the field
        // then stays null.
        titleView = root.findViewById(R.id.wood_leaf_title);
        dateView = root.findViewById(R.id.wood_leaf_date);
        bodyView = root.findViewById(R.id.wood_leaf_body);
        idView = root.findViewById(R.id.wood_leaf_id);
    }
}
