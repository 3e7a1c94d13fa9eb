package app.diff;

/** What a load is for: PRIMARY refreshes, SECONDARY appends, TERTIARY prepends. */
public enum RequestType {
    PRIMARY,
    SECONDARY,
    TERTIARY
}
