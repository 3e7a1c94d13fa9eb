package app.results;

import app.context.ContextChain;
import app.context.ContextElement;

/** Result helpers of the coroutine runtime. */
public final class Results {
    private Results() {
    }

    /** A failed result, as passed to resumeWith. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    /** Throws the exception a failed result carries; a value passes. */
    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            throw Results.<RuntimeException>sneaky(((Failure) result).exception);
        }
    }

    public static ContextChain combine(ContextChain context, ContextElement element) {
        return context.plus(element);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Throwable> T sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
