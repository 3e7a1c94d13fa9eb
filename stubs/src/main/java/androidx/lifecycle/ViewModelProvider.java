// Stand-in for androidx.lifecycle.ViewModelProvider: one instance per class and owner, made by its (Application) constructor from the owning Activity.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

public class ViewModelProvider {
    private final ViewModelStoreOwner owner;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this.owner = owner;
    }

    public <T> T get(Class<T> modelClass) {
        ViewModelStore store = owner.getViewModelStore();
        String key = modelClass.getCanonicalName();
        Object model = store.map.get(key);
        if (!modelClass.isInstance(model)) {
            try {
                // Only an (Application) constructor is tried here. ViewModelProvider's default
                // factories also accept a no-argument constructor.
                model = modelClass.getConstructor(Application.class).newInstance(((Activity) owner).getApplication());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            store.map.put(key, model);
        }
        return modelClass.cast(model);
    }
}
