package app.collect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.func.Listener;

/** List helpers. */
public final class Lists {
    private Lists() {
    }

    /** A new list with the items of iterable. */
    public static List snapshot(Iterable iterable) {
        ArrayList copy = new ArrayList();
        for (Object item : iterable) {
            copy.add(item);
        }
        return copy;
    }

    /** Removes every item for which predicate gives true; true when any was removed. */
    public static boolean removeAll(List list, Listener predicate) {
        boolean removed = false;
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            if ((Boolean) predicate.accept(it.next())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }
}
