package app.collect;

/** Joins items to text. */
public final class Joiner {
    private Joiner() {
    }

    /** The items' texts between prefix and postfix, separated by separator; a null prefix or postfix is empty. */
    public static String join(Iterable items, String separator, Object prefix, Object postfix, Object transform,
            int mask) {
        StringBuilder sb = new StringBuilder(prefix != null ? prefix.toString() : "");
        int count = 0;
        for (Object item : items) {
            if (count++ > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.append(postfix != null ? postfix : "").toString();
    }
}
