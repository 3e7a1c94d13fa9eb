package app.diff;

/** A prepend load before the page with this key. */
public final class LazyRequest extends Request {
    public final Object key;

    public LazyRequest(Object key, int pageSize, boolean placeholders) {
        super(pageSize, placeholders);
        this.key = key;
    }

    @Override
    public Object getKey() {
        return key;
    }
}
