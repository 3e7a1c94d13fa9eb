/*
 * Defines the constant NONE as zero and runs one string decode when the class loads.
 */
package app.coroutines;

public abstract class CoroutineFlags {
    public static final int NONE;

    static {
        NONE = 0;
        app.text.StringDecoder.decode(-1552558042006940L);
    }
}
