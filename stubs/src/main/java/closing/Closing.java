// Stand-in for the language runtime's closeFinally (use/closeable helper).
package closing;

import app.results.Results;

public final class Closing {
    private Closing() {
    }

    /** Closes resource; a close failure is added to cause, or thrown when there is no cause. */
    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Throwable thrown) {
            if (cause == null) {
                throw Results.<RuntimeException>sneaky(thrown);
            }
            cause.addSuppressed(thrown);
        }
    }
}
