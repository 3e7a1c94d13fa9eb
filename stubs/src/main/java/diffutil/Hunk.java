// Stand-in for DiffUtil's Diagonal: size items matching from oldStart in the old list and newStart in the new one.
package diffutil;

public final class Hunk {
    public final int oldStart;
    public final int newStart;
    public final int size;

    public Hunk(int oldStart, int newStart, int size) {
        this.oldStart = oldStart;
        this.newStart = newStart;
        this.size = size;
    }
}
