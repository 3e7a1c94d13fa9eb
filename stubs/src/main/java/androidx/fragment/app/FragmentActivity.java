// Stand-in for androidx.fragment.app.FragmentActivity: hosts fragments in a container view and forwards the options menu to them.
package androidx.fragment.app;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;

/**
 * This extends Activity, whereas FragmentActivity extends ComponentActivity.
 */
public class FragmentActivity extends Activity implements ViewModelStoreOwner {
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ViewModelStore viewModelStore = new ViewModelStore();

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /** Attaches the fragment, creates it, puts its view into container and creates the view's lifecycle. */
    public void attachFragment(Fragment fragment, ViewGroup container) {
        fragment.mHost = new FragmentHostCallback(this);
        fragments.add(fragment);
        fragment.onCreate(null);
        fragment.mViewLifecycleOwner = new FragmentViewLifecycleOwner();
        View view = fragment.onCreateView(getLayoutInflater(), container);
        if (view == null) {
            fragment.mViewLifecycleOwner = null;
            return;
        }
        container.addView(view);
        fragment.onViewCreated();
        fragment.mViewLifecycleOwner.initialize();
        // Only ON_CREATE reaches the view lifecycle here. In a real FragmentActivity, a fragment's
        // view lifecycle also moves on to started and resumed along with the fragment.
        fragment.mViewLifecycleOwner.mLifecycleRegistry.handleLifecycleEvent(LifecycleRegistry.Event.ON_CREATE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean show = super.onCreateOptionsMenu(menu);
        for (Fragment fragment : fragments) {
            if (fragment.mHasMenu && !fragment.mHidden) {
                fragment.onCreateOptionsMenu(menu, getMenuInflater());
                show = true;
            }
        }
        return show;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (super.onOptionsItemSelected(item)) {
            return true;
        }
        for (Fragment fragment : fragments) {
            if (fragment.mHasMenu && !fragment.mHidden && fragment.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        for (Fragment fragment : fragments) {
            FragmentViewLifecycleOwner owner = fragment.mViewLifecycleOwner;
            if (owner != null) {
                owner.initialize();
                owner.mLifecycleRegistry.handleLifecycleEvent(LifecycleRegistry.Event.ON_DESTROY);
            }
            fragment.mViewLifecycleOwner = null;
            fragment.mHost = null;
        }
        fragments.clear();
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }
}
