/*
 * Builds the leaf list screen in code: a search field above a scrolling list backed by
 * LeafListAdapter. After the view exists, a view model over the leaf database pushes each paged
 * list into the adapter's binding. QueryWatcher stores the typed text on the adapter and redraws
 * every row, so matches get highlighted.
 */
package com.tonytangandroid.wood;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import diffutil.ItemCallback;
import androidx.fragment.app.Fragment;

import com.example.automator.R;

import app.context.DispatchContext;
import app.diff.Owner;
import app.diff.PatchQueue;
import app.diff.SessionViewModel;
import app.leaves.Leaf;
import app.leaves.LeafListAdapter;
import app.unit.UnitValue;
import itemlist.ItemListView;

/** The stored leaves: a search field and the paged list of the leaf table, shown through LeafListAdapter. */
public final class LeavesCollectionFragment extends Fragment {
    public LeafListAdapter adapter;
    public SessionViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = requireContext();
        // The adapter must exist before the list and watcher use it.
        adapter = new LeafListAdapter(context, new LeafCallback(), this);
        EditText search = new EditText(context);
        search.setHint(R.string.search);
        search.setSingleLine(true);
        search.addTextChangedListener(new QueryWatcher());
        ItemListView list = new ItemListView(context);
        list.setAdapter(adapter);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(search);
        // A height of 0 with weight 1 lets the list fill all the space below the search field.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    /** Observes the paged leaves and hands each list to the adapter's binding. */
    @Override
    public void onViewCreated() {
        // Uses the shared database instance, which opens on its first query rather than here.
        Owner owner = new Owner(WoodDatabase.getInstance(requireContext()), DispatchContext.BACKGROUND);
        viewModel = new SessionViewModel(owner, DispatchContext.MAIN, DispatchContext.BACKGROUND);
        // Each new list replaces the adapter's contents; the callback must return UnitValue.
        viewModel.observeForever(list -> {
            adapter.binding.submitList((PatchQueue) list);
            return UnitValue.INSTANCE;
        });
    }

    /** Same leaf when the ids match, same contents when the leaves are equal. */
    public static final class LeafCallback extends ItemCallback {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Leaves are the same item when their ids are equal, whatever their other fields.
            return ((Leaf) oldItem).id == ((Leaf) newItem).id;
        }
    }

    /** Highlights the typed text in the rows' bodies. */
    final class QueryWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable text) {
            // Any row may gain or lose a match, so the whole range from 0 to the item count is
            // redrawn.
            adapter.query = text.toString();
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), null);
        }
    }
}
