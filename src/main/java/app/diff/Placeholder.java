/*
 * A LoadResult subtype that adds nothing but a fixed string returned by toString.
 */
package app.diff;

public final class Placeholder extends LoadResult {
    @Override
    public final String toString() {
        return app.text.StringDecoder.decode(-238255099757980L);
    }
}
