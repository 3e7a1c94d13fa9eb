// Stand-in for androidx.fragment.app.FragmentHostCallback: the activity a fragment is attached to.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

public class FragmentHostCallback {
    public final Activity mActivity;
    public final Context mContext;

    public FragmentHostCallback(Activity activity) {
        this.mActivity = activity;
        this.mContext = activity;
    }
}
