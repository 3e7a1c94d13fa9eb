// Stand-in for the language runtime's range helpers: until, coerceIn(range), coerceIn(min, max).
package ranges;

import intervals.Range;

public final class Ranges {
    private Ranges() {
    }

    /** from until to: from .. to - 1. */
    public static Range until(int from, int to) {
        return new Range(from, to - 1, 1);
    }

    /** value coerced into range, which must not be empty. */
    public static int clamp(int value, Range range) {
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range.start + ".." + range.end + ".");
        }
        return value < range.start ? range.start : Math.min(value, range.end);
    }

    /** value coerced into 0 .. max. */
    public static int clamp(int value, int max) {
        if (max < 0) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum 0.");
        }
        return value < 0 ? 0 : Math.min(value, max);
    }
}
