/*
 * Supplies leaf rows to a list view from whichever PatchQueue the ServiceBinding currently holds.
 * The constructor links the binding to this adapter, adds a PatchListener that forwards to an
 * AdapterCallback, and registers a ListChangeObserver. The item count and each bind read the
 * pending queue first and fall back to the active one. Binding fills the title, date, body and id,
 * colors the title by status, highlights query matches in the body, and attaches a listener that
 * opens the leaf's details.
 */
package app.leaves;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.automator.R;
import com.tonytangandroid.wood.LeavesCollectionFragment;

import itemlist.ItemAdapter;
import itemlist.ItemHolder;

import diffutil.ItemCallback;

import app.diff.AdapterCallback;
import app.diff.PatchListener;
import app.diff.PatchQueue;
import app.diff.ServiceBinding;
import app.shell.ErrorHandler;
import app.collect.DbUtil;

import app.text.StringDecoder;

import java.util.ArrayList;

public final class LeafListAdapter extends ItemAdapter {
  public final Context context;
  public final LayoutInflater inflater;
  public final LeavesCollectionFragment fragment;
  public final ServiceBinding binding;
  /**
   * Holds the search text for body highlighting; a blank value, as judged by DbUtil.isBlank, turns
   * highlighting off. It is read at bind time, so rows show a change only once they are bound
   * again.
   */
  public String query;

  public LeafListAdapter(Context context, ItemCallback queue, LeavesCollectionFragment fragment) {
    AdapterCallback callback = new AdapterCallback(0, this);
    binding = new ServiceBinding(this, queue);
    binding.listeners.add(new PatchListener(callback));
    this.context = context;
    this.fragment = fragment;
    inflater = LayoutInflater.from(context);
    ListChangeObserver observer = new ListChangeObserver(0, this);
    observable.registerObserver(observer);
  }

  @Override
  public final int getItemCount() {
    ServiceBinding binding = this.binding;
    PatchQueue current = binding.pendingQueue;
    if (current == null) {
      current = binding.activeQueue;
    }
    // With neither queue present, the list reports zero rows.
    return current != null ? current.sections.size() : 0;
  }

  @Override
  public final ItemHolder onCreateViewHolder(ViewGroup parent) {
    View root = inflater.inflate(R.layout.wood_list_item_leaf, parent, false);
    return new LeafHolder(root, context, this, fragment);
  }

  @Override
  public final void onBindViewHolder(ItemHolder untypedHolder, int position) {
    LeafHolder holder = (LeafHolder) untypedHolder;
    ServiceBinding binding = this.binding;
    PatchQueue current = binding.pendingQueue;
    PatchQueue fallback = binding.activeQueue;
    Object item;
    if (current != null) {
      item = current.sections.get(position);
    } else if (fallback != null) {
      // Only the fallback queue is asked to load the position before it is read; the pending queue
      // is read directly.
      fallback.ensureLoaded(position);
      item = fallback.sections.get(position);
    } else {
      throw new IndexOutOfBoundsException(StringDecoder.decode(-262706348574108L));
    }
    Leaf leaf = (Leaf) item;
    // A null leaf (a placeholder) clears the holder, so a recycled row shows and opens nothing.
    if (leaf != null) {
      holder.titleView.setText(leaf.title);
      holder.dateView.setText(ErrorHandler.format(leaf.updated));
      TextView bodyView = holder.bodyView;
      String rawBody = String.valueOf(leaf.note);
      String query = holder.adapter.query;
      CharSequence body;
      if (DbUtil.isBlank(rawBody) || DbUtil.isBlank(query)) {
        body = rawBody;
      } else {
        // Each match index found in the raw body is highlighted across query.length() characters
        // on a SpannableString copy of the text.
        ArrayList indexes = ErrorHandler.findMatches(rawBody, query);
        SpannableString highlighted = new SpannableString(rawBody);
        ErrorHandler.applyHighlight(highlighted, indexes, query.length());
        body = highlighted;
      }
      bodyView.setText(body);
      holder.idView.setText(String.valueOf(leaf.id));
      holder.titleView.setTextColor(ColorPalette.getInstance(holder.context).colorFor(leaf.status));
      // A new listener is attached on every bind, so a recycled holder always opens the leaf it
      // currently shows.
      holder.root.setOnClickListener(new LeafClickListener(holder, leaf));
    } else {
      holder.titleView.setText(null);
      holder.dateView.setText(null);
      holder.bodyView.setText(null);
      holder.idView.setText(null);
      holder.root.setOnClickListener(null);
    }
  }
}
