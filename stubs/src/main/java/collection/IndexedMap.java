// Stand-in for the collection library's SimpleArrayMap (key-to-value cache).
package collection;

import java.util.HashMap;

public final class IndexedMap extends HashMap {
    public IndexedMap(int capacity) {
        super(capacity);
    }
}
