// Stand-in for RecyclerView's BatchingListUpdateCallback: merges adjacent edits of one kind before passing them on.
package diff;

import spans.SpanEditor;

public final class ListEditor {
    private static final int NONE = 0, INSERT = 1, REMOVE = 2, CHANGE = 3;
    private final SpanEditor target;
    private int type = NONE;
    private int start = -1;
    private int count = -1;
    private Object payload;

    public ListEditor(SpanEditor target) {
        this.target = target;
    }

    /** Sends the edit held back so far. */
    public void flush() {
        if (type == INSERT) {
            target.insert(start, count);
        } else if (type == REMOVE) {
            target.remove(start, count);
        } else if (type == CHANGE) {
            target.change(start, count, payload);
        }
        payload = null;
        type = NONE;
    }

    public void insert(int position, int itemCount) {
        if (type == INSERT && position >= start && position <= start + count) {
            count += itemCount;
            start = Math.min(position, start);
            return;
        }
        flush();
        start = position;
        count = itemCount;
        type = INSERT;
    }

    public void remove(int position, int itemCount) {
        if (type == REMOVE && start >= position && start <= position + itemCount) {
            count += itemCount;
            start = position;
            return;
        }
        flush();
        start = position;
        count = itemCount;
        type = REMOVE;
    }

    public void move(int from, int to) {
        flush();
        target.move(from, to);
    }

    public void change(int position, int itemCount, Object changePayload) {
        if (type == CHANGE && !(position > start + count || position + itemCount < start || payload != changePayload)) {
            int end = start + count;
            start = Math.min(position, start);
            count = Math.max(end, position + itemCount) - start;
            return;
        }
        flush();
        start = position;
        count = itemCount;
        payload = changePayload;
        type = CHANGE;
    }
}
