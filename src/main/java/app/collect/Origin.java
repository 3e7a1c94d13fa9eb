/*
 * An unchangeable empty-list singleton: size is always zero and every get throws.
 */
package app.collect;

import java.util.AbstractList;

/** The empty list. */
public final class Origin extends AbstractList {
    public static final Origin DEFAULT = new Origin();

    private Origin() {
    }

    @Override
    public Object get(int index) {
        // Every index is out of range, including 0.
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }

    @Override
    public int size() {
        return 0;
    }
}
