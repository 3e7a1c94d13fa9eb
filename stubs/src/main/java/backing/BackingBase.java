// Stand-in for the collections library's list-backed storage base: indexed reads and removals with a live size.
package backing;

public abstract class BackingBase {
    public int size;

    public abstract Object get(int index);

    public abstract void removeAt(int index);

    public int indexOf(Object element) {
        for (int i = 0; i < size; i++) {
            if (element == null ? get(i) == null : element.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }
}
