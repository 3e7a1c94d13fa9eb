package app.diff;

/** A load state: loading, not loading (more may come), complete, or failed. */
public final class Response {
    public static final Response LOADING = new Response(0, null);
    public static final Response INCOMPLETE = new Response(1, null);
    public static final Response COMPLETE = new Response(2, null);

    public Response(int kind, Throwable error) {
    }
}
