// Stand-in for the collections library's map builder; frozen once built.
package builders;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Set;

public final class ColumnMap extends AbstractMap {
    public static final ColumnMap EMPTY = new ColumnMap();
    private final LinkedHashMap entries = new LinkedHashMap();
    public boolean frozen;
    public int size;

    static {
        EMPTY.frozen = true;
    }

    @Override
    public Object put(Object key, Object value) {
        if (frozen) {
            throw new UnsupportedOperationException();
        }
        Object old = entries.put(key, value);
        size = entries.size();
        return old;
    }

    /** Trims the storage; the LinkedHashMap has none to trim. */
    public void compact() {
    }

    @Override
    public Set entrySet() {
        return java.util.Collections.unmodifiableMap(entries).entrySet();
    }
}
