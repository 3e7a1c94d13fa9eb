// Stand-in for DiffUtil's diagonal comparator.
package diffutil;

import java.util.Comparator;

public final class DiffUtils {
    /** Orders diagonals by their start in the old list. */
    public static final Comparator<Hunk> HUNK_ORDER = (a, b) -> a.oldStart - b.oldStart;

    private DiffUtils() {
    }
}
