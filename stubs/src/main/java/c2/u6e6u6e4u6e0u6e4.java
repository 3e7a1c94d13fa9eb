// Stand-in for the language library's collection helpers: a sorted copy.
package c2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class u6e6u6e4u6e0u6e4 {
    private u6e6u6e4u6e0u6e4() {
    }

    public static List f(Iterable items, Comparator comparator) {
        ArrayList copy = new ArrayList();
        for (Object item : items) {
            copy.add(item);
        }
        copy.sort(comparator);
        return copy;
    }
}
