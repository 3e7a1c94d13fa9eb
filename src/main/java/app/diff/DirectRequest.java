package app.diff;

/** A refresh load; its key may be null (start from the top). */
public final class DirectRequest extends Request {
    public final Object key;

    public DirectRequest(Object key, int pageSize, boolean placeholders) {
        super(pageSize, placeholders);
        this.key = key;
    }

    @Override
    public Object getKey() {
        return key;
    }
}
