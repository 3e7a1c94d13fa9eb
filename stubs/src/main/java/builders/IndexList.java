// Stand-in for the collections library's set builder; frozen once built.
package builders;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class IndexList extends AbstractSet {
    private final LinkedHashSet items = new LinkedHashSet();
    public boolean frozen;

    @Override
    public boolean add(Object item) {
        if (frozen) {
            throw new UnsupportedOperationException();
        }
        return items.add(item);
    }

    @Override
    public Iterator iterator() {
        // Removal through this iterator, and so through remove or clear, ignores frozen, unlike
        // the library's frozen set builder, which throws.
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
