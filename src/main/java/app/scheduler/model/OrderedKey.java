/*
 * Sortable key holding an id, a sequence number and two non-null strings. Keys order by id, then
 * by sequence, and the strings take no part in the order.
 */
package app.scheduler.model;

import kotlin.jvm.internal.Intrinsics;

import app.text.StringDecoder;

public final class OrderedKey implements Comparable {
    public final int id;
    public final int sequence;
    public final String from;
    public final String to;

    public OrderedKey(int id, int sequence, String from, String to) {
        Intrinsics.checkNotNullParameter(from, StringDecoder.decode(-129317549262236L));
        Intrinsics.checkNotNullParameter(to, StringDecoder.decode(-129339024098716L));
        this.id = id;
        this.sequence = sequence;
        this.from = from;
        this.to = to;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        OrderedKey other = (OrderedKey) obj;
        Intrinsics.checkNotNullParameter(other, StringDecoder.decode(-129351909000604L));
        // The difference gives the sign: id 2 against 5 gives -3, so this key sorts first. Equal
        // ids fall through to sequence; for example, 4 against 1 gives 3.
        int byId = this.id - other.id;
        return byId == 0 ? this.sequence - other.sequence : byId;
    }
}
