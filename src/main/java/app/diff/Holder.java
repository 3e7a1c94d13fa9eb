/*
 * Holds a single Source in a final field that the constructor sets once.
 */
package app.diff;

public final class Holder {
    public final Source source;

    public Holder(Source source) {
        app.text.StringDecoder.decode(-261606836946332L);
        this.source = source;
    }
}
