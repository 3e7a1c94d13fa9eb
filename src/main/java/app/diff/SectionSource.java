package app.diff;

/** A source of loaded pages. */
public interface SectionSource {
}
