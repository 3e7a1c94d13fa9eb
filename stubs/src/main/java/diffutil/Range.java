// Stand-in for DiffUtil's Range: the part [startA, endA) of the old list and [startB, endB) of the new one still to diff.
package diffutil;

public final class Range {
    public int startA;
    public int endA;
    public int startB;
    public int endB;

    public int lengthA() {
        return endA - startA;
    }

    public int lengthB() {
        return endB - startB;
    }
}
