package app.diff;

/** How a data source keys its pages: by position, by page key (the initial source), or by item. */
public enum Mode {
    POSITIONAL,
    INITIAL,
    ITEM_KEYED
}
