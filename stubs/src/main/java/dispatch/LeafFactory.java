// Stand-in for the list screen's paged-list configuration constant (pages of 20, placeholders on).
package dispatch;

import app.diff.Dispatcher;

public final class LeafFactory {
    /** Page size 20; the library defaults for the rest: prefetch one page, placeholders, three pages first. */
    public static final Dispatcher DEFAULT = new Dispatcher(20, 20, true, 60);

    private LeafFactory() {
    }
}
