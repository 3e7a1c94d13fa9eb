package app.leaves;

/** Receives a search query once typing has paused. */
public interface QueryCallback {
    void onQuery(String query);
}
