// Stand-in for the compat delegate that owns a context; its auto-mode manager registers receivers on it.
package broadcast;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
