/*
 * Reads the leaf id from the launching intent, passes it to a details fragment as an argument and
 * shows that fragment in the content view.
 */
package com.tonytangandroid.wood;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.leaves.WoodDetailsFragment;
import app.text.StringDecoder;

/** Shows the details of the leaf whose id the intent carries. */
public final class LeafDetailsActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields id 0.
        long id = getIntent().getLongExtra(StringDecoder.decode(-4982541010332L), 0);
        WoodDetailsFragment fragment = new WoodDetailsFragment();
        Bundle args = new Bundle();
        args.putLong(StringDecoder.decode(-4488619771292L), id);
        fragment.setArguments(args);
        attachFragment(fragment, (ViewGroup) findViewById(android.R.id.content));
    }
}
