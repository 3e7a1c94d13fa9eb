package app.scheduler.model;

import kotlin.jvm.internal.Intrinsics;

import app.text.StringDecoder;

public final class OrderedKey implements Comparable {
    public final int rank;
    public final int order;
    public final String name;
    public final String tag;

    public OrderedKey(int id, int sequence, String from, String to) {
        Intrinsics.checkNotNullParameter(from, StringDecoder.decode(-129317549262236L));
        Intrinsics.checkNotNullParameter(to, StringDecoder.decode(-129339024098716L));
        this.rank = id;
        this.order = sequence;
        this.name = from;
        this.tag = to;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        OrderedKey other = (OrderedKey) obj;
        Intrinsics.checkNotNullParameter(other, StringDecoder.decode(-129351909000604L));
        int byId = this.rank - other.rank;
        return byId == 0 ? this.order - other.order : byId;
    }
}
