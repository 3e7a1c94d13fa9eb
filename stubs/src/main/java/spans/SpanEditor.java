// Stand-in for RecyclerView's ListUpdateCallback: the insert / remove / move / change events of a list.
package spans;

public interface SpanEditor {
    void insert(int position, int count);

    void remove(int position, int count);

    void move(int fromPosition, int toPosition);

    void change(int position, int count, Object payload);
}
