// Stand-in for the collections library's backing list: a write-through view over a java.util.List.
package backing;

import java.util.List;

public final class BackingList extends BackingBase {
    public final List list;

    public BackingList(List list) {
        this.list = list;
        this.size = list.size();
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public void removeAt(int index) {
        list.remove(index);
        size = list.size();
    }

    public void clear() {
        list.clear();
        size = 0;
    }

    public boolean isEmpty() {
        return size == 0;
    }
}
