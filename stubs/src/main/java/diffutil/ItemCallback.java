// Stand-in for a shrinker-merged class: DiffUtil.ItemCallback, and a named marker built with (name, kind).
package diffutil;

import java.util.Objects;

public class ItemCallback {
    public ItemCallback(String name, int kind) {
    }

    /** An item callback; subclasses say which items are the same. */
    protected ItemCallback() {
        this(null, 0);
    }

    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return Objects.equals(oldItem, newItem);
    }

    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Objects.equals(oldItem, newItem);
    }

    /** No payload: the whole row is bound again. */
    public Object getChangePayload(Object oldItem, Object newItem) {
        return null;
    }
}
