package app.diff;

/** Change payloads of placeholder edits: item to placeholder, placeholder to item, placeholder moved. */
public enum Match {
    leftDefault,
    rightDefault,
    placeholderDefault
}
