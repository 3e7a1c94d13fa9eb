// Stand-in for the collections library's first() and last() of a list.
package util;

import java.util.List;
import java.util.NoSuchElementException;

public final class ListUtil {
    private ListUtil() {
    }

    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException();
        }
        return list.get(0);
    }

    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException();
        }
        return list.get(list.size() - 1);
    }
}
