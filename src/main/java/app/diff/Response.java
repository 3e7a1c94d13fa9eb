package app.diff;

/** A load state: loading, not loading (more may come), complete, or failed with error. */
public final class Response {
    public static final Response LOADING = new Response(0, null);
    public static final Response INCOMPLETE = new Response(1, null);
    public static final Response COMPLETE = new Response(2, null);
    public final int kind;
    public final Throwable error;

    public Response(int kind, Throwable error) {
        this.kind = kind;
        this.error = error;
    }
}
