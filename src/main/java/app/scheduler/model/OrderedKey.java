package app.scheduler.model;

import kotlin.jvm.internal.Intrinsics;

import app.text.StringDecoder;

public final class OrderedKey implements Comparable {
    public final int rank;
    public final int order;
    public final String name;
    public final String tag;

    public OrderedKey(int i, int i2, String str, String str2) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(-129317549262236L));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(-129339024098716L));
        this.rank = i;
        this.order = i2;
        this.name = str;
        this.tag = str2;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        OrderedKey orderedKey = (OrderedKey) obj;
        Intrinsics.checkNotNullParameter(orderedKey, StringDecoder.decode(-129351909000604L));
        int iF = this.rank - orderedKey.rank;
        return iF == 0 ? this.order - orderedKey.order : iF;
    }
}
