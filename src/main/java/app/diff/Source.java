package app.diff;

/** What a Holder wraps. */
public interface Source {
}
