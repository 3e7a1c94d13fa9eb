// Stand-in for the language runtime's IntProgression: start, the last element actually reached, and step.
package intervals;

import java.util.Iterator;
import ranges.IndexIterator;

public class Range implements Iterable<Integer> {
    public final int start;
    public final int end;
    public final int step;

    public Range(int start, int endInclusive, int step) {
        // Only a zero step is rejected here; the runtime's IntProgression also throws for a step
        // of Integer.MIN_VALUE.
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.start = start;
        this.step = step;
        if (step > 0) {
            this.end = start >= endInclusive ? endInclusive : endInclusive - mod(mod(endInclusive, step) - mod(start, step), step);
        } else {
            this.end = start <= endInclusive ? endInclusive : endInclusive + mod(mod(start, -step) - mod(endInclusive, -step), -step);
        }
    }

    private static int mod(int a, int b) {
        int r = a % b;
        return r >= 0 ? r : r + b;
    }

    public final boolean isEmpty() {
        return step > 0 ? start > end : start < end;
    }

    @Override
    public final Iterator<Integer> iterator() {
        return new IndexIterator(start, end, step);
    }
}
