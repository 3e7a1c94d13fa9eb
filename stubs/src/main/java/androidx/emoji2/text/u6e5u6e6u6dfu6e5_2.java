// Stand-in for a shrinker-merged class: DiffUtil.ItemCallback, and a named marker built with (name, kind).
package androidx.emoji2.text;

import java.util.Objects;

public class u6e5u6e6u6dfu6e5_2 {
    public u6e5u6e6u6dfu6e5_2(String name, int kind) {
    }

    /** An item callback; subclasses say which items are the same. */
    protected u6e5u6e6u6dfu6e5_2() {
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
