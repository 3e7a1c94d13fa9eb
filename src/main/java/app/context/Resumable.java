package app.context;

/** A continuation: where a suspended computation goes on once its result is known. */
public interface Resumable {
    ContextChain getContext();

    /** The result is a value or a {@link app.results.Results.Failure}. */
    void resumeWith(Object result);
}
