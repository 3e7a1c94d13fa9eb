// Stand-in for androidx.lifecycle.ViewModelStore: the view models of one owner, by key.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    public final HashMap<String, Object> map = new HashMap<>();

    public void clear() {
        map.clear();
    }
}
