/*
 * Opens LeafDetailsActivity for one leaf when its row is tapped, passing the leaf's id and status
 * as intent extras.
 */
package app.leaves;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tonytangandroid.wood.LeafDetailsActivity;

import app.text.StringDecoder;

public final class LeafClickListener implements View.OnClickListener {

  public final LeafHolder holder;
  public final Leaf leaf;

  public LeafClickListener(LeafHolder holder, Leaf leaf) {
    this.holder = holder;
    this.leaf = leaf;
  }

  @Override
  public final void onClick(View ignored) {
    // requireContext throws IllegalStateException if the fragment is no longer attached when the
    // tap arrives.
    Context context = holder.fragment.requireContext();
    long id = leaf.id;
    int status = leaf.status;
    Intent intent = new Intent(context, LeafDetailsActivity.class);
    intent.putExtra(StringDecoder.decode(-4982541010332L), id);
    intent.putExtra(StringDecoder.decode(-5064145388956L), status);
    context.startActivity(intent);
  }
}
