/*
 * Holds one shared, unmodifiable empty map for callers to reuse.
 */
package app.collect;

import java.util.Collections;
import java.util.Map;

/** The shared empty map. */
public final class EmptyTables {
    public static final Map EMPTY = Collections.emptyMap();

    private EmptyTables() {
    }
}
