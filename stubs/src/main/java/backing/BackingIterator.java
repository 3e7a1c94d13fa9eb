// Stand-in for the collections library's backing-list iterator; remove writes through to the list.
package backing;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class BackingIterator implements Iterator {
    private final BackingList list;
    private int index;
    private int last = -1;

    /** kind 1 iterates the values (the only kind built). */
    public BackingIterator(BackingList list, int kind) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size;
    }

    @Override
    public Object next() {
        if (index >= list.size) {
            throw new NoSuchElementException();
        }
        last = index;
        return list.get(index++);
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        list.removeAt(last);
        index = last;
        last = -1;
    }
}
