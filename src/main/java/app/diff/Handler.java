package app.diff;

/** Receives a load state. */
public interface Handler {
    void handle(Request request, Response response);
}
