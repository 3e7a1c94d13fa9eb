/*
 * Holds one constant, a buffer size of 64, and cannot be instantiated.
 */
package app.flow;

/** Flow buffering defaults. */
public final class FlowDefaults {
    public static final int bufferSize = 64;

    private FlowDefaults() {
    }
}
