// Stand-in for androidx.fragment.app.Fragment.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public FragmentHostCallback mHost;
    public boolean mHasMenu;
    public boolean mHidden;
    public FragmentViewLifecycleOwner mViewLifecycleOwner;
    private Bundle mArguments;

    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * This checks only for a host, whereas Fragment also requires its added flag.
     */
    public final boolean isAdded() {
        return mHost != null;
    }

    public final boolean isHidden() {
        return mHidden;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    /** Null while detached. */
    public final Context getContext() {
        return mHost == null ? null : mHost.mContext;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final FragmentActivity requireActivity() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (FragmentActivity) mHost.mActivity;
    }

    /**
     * Both onCreateView and onViewCreated lack the savedInstanceState argument that Fragment
     * passes, and onViewCreated also lacks the view.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated() {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
}
