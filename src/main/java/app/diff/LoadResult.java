package app.diff;

/** What a page load gives: a Page, an ExceptionHolder (failed) or a Placeholder (source invalid). */
public abstract class LoadResult {
}
