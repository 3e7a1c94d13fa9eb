package app.diff;

import java.util.ArrayList;
import spans.SpanEditor;

/**
 * Receives the edits of a paged list. Kind 0 records them in data (an ArrayList) as triples (action, position,
 * count), 0 = change, 1 = insert; kind 1 passes them to the adapter of data (a ServiceBinding).
 */
public final class PatchList {
    public final int kind;
    public final Object data;

    public PatchList(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    public void change(int position, int count) {
        edit(0, position, count);
    }

    public void insert(int position, int count) {
        edit(1, position, count);
    }

    private void edit(int action, int position, int count) {
        if (kind == 0) {
            ArrayList list = (ArrayList) data;
            list.add(action);
            list.add(position);
            list.add(count);
            return;
        }
        SpanEditor editor = ((ServiceBinding) data).getUpdates();
        if (action == 0) {
            editor.change(position, count, null);
        } else {
            editor.insert(position, count);
        }
    }
}
