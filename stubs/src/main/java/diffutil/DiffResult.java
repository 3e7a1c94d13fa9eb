// Stand-in for DiffUtil.DiffResult: per-position statuses (partner << 4 | flag) of both lists, with moves detected.
package diffutil;

import app.diff.DiffCallback;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class DiffResult {
    /** Flags of the low nibble: same place unchanged / changed, moved changed / unchanged. */
    private static final int SAME = 1, CHANGED = 2, MOVED_CHANGED = 4, MOVED = 8;
    public final DiffCallback callback;
    public final ArrayList segments;
    public final int[] oldStatuses;
    public final int[] newStatuses;
    public final int oldSize;
    public final int newSize;

    /** The status arrays are reused search arrays, long enough for both lists. */
    public DiffResult(DiffCallback callback, ArrayList hunks, int[] oldStatuses, int[] newStatuses) {
        this.callback = callback;
        this.segments = hunks;
        this.oldStatuses = oldStatuses;
        this.newStatuses = newStatuses;
        Arrays.fill(oldStatuses, 0);
        Arrays.fill(newStatuses, 0);
        oldSize = callback.oldSize();
        newSize = callback.newSize();
        Hunk first = hunks.isEmpty() ? null : (Hunk) hunks.get(0);
        if (first == null || first.oldStart != 0 || first.newStart != 0) {
            hunks.add(0, new Hunk(0, 0, 0));
        }
        hunks.add(new Hunk(oldSize, newSize, 0));
        for (Object o : hunks) {
            Hunk hunk = (Hunk) o;
            for (int i = 0; i < hunk.size; i++) {
                int x = hunk.oldStart + i;
                int y = hunk.newStart + i;
                mark(x, y, callback.areContentsSame(x, y) ? SAME : CHANGED);
            }
        }
        int x = 0;
        for (Object o : hunks) {
            Hunk hunk = (Hunk) o;
            for (; x < hunk.oldStart; x++) {
                if (oldStatuses[x] == 0) {
                    findMove(x);
                }
            }
            x = hunk.oldStart + hunk.size;
        }
    }

    private void mark(int x, int y, int flag) {
        oldStatuses[x] = y << 4 | flag;
        newStatuses[y] = x << 4 | flag;
    }

    /** Looks in the inserted runs of the new list for the first unmatched item that is the old item x. */
    private void findMove(int x) {
        int y = 0;
        for (Object o : segments) {
            Hunk hunk = (Hunk) o;
            for (; y < hunk.newStart; y++) {
                if (newStatuses[y] == 0 && callback.areItemsSame(x, y)) {
                    mark(x, y, callback.areContentsSame(x, y) ? MOVED : MOVED_CHANGED);
                    return;
                }
            }
            y = hunk.newStart + hunk.size;
        }
    }

    /** The new position of an old item, or -1 when it was removed. */
    public int mapOldPosition(int oldPos) {
        if (oldPos < 0 || oldPos >= oldSize) {
            throw new IndexOutOfBoundsException("Index out of bounds - passed position = " + oldPos + ", old list size = " + oldSize);
        }
        int status = oldStatuses[oldPos];
        return (status & 0xf) == 0 ? -1 : status >> 4;
    }

    /** Takes the postponed update of ownerPos and side, shifting the entries queued after it; null when none. */
    public static diff.Hunk takePostponed(ArrayDeque queue, int ownerPos, boolean removal) {
        diff.Hunk found = null;
        Iterator it = queue.iterator();
        while (it.hasNext()) {
            diff.Hunk hunk = (diff.Hunk) it.next();
            if (hunk.ownerPosition == ownerPos && hunk.removal == removal) {
                found = hunk;
                it.remove();
                break;
            }
        }
        while (it.hasNext()) {
            diff.Hunk hunk = (diff.Hunk) it.next();
            if (removal) {
                hunk.position--;
            } else {
                hunk.position++;
            }
        }
        return found;
    }
}
