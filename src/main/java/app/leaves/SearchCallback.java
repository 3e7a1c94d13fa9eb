package app.leaves;

import android.widget.TextView;

import java.util.ArrayList;

import app.func.Listener;
import app.shell.ErrorHandler;
import app.unit.UnitValue;

/** Searches the body off the main thread for a query, and shows each loaded leaf. */
public final class SearchCallback implements QueryCallback, Listener {
    private final WoodDetailsFragment fragment;

    public SearchCallback(WoodDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /** Finds the matches on the fragment's executor, then selects the first on the main thread. */
    @Override
    public void onQuery(String query) {
        String text = fragment.body.getText().toString();
        fragment.executor.execute(() -> {
            ArrayList found = ErrorHandler.findMatches(text, query);
            fragment.body.post(() -> {
                fragment.matches = found;
                fragment.searchQuery = query;
                fragment.selectMatch(query, 1);
            });
        });
    }

    /** Shows the leaf's text and keeps the leaf for sharing. */
    @Override
    public Object accept(Object item) {
        Leaf leaf = (Leaf) item;
        fragment.shareContent = leaf;
        fragment.body.setText(leaf.note, TextView.BufferType.SPANNABLE);
        return UnitValue.INSTANCE;
    }
}
