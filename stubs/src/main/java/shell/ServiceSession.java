// Stand-in for the database library's trigger-based table tracker state read by the open callback.
package shell;

public final class ServiceSession {
    /** Whether the tracking table is made as a TEMP table. */
    public boolean useTempTable = true;
    public final Link link = new Link();

    /** The observed tables' state. */
    public static final class Link {
        public volatile boolean needSync;

        /** Forces the next sync of the tracked tables. */
        public void requestSync() {
            needSync = true;
        }
    }
}
