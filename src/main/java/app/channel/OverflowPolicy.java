package app.channel;

/** What a full buffer does with a new value: wait for room, or drop the oldest value. */
public enum OverflowPolicy {
    SUSPEND, DROP_OLDEST
}
