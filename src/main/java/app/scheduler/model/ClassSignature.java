package app.scheduler.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import app.text.StringDecoder;

public final class ClassSignature {
    public final boolean unique;
    public final List columns;
    public final String name;
    public List orders;

    static {
        StringDecoder.decode(-137061375296924L);
    }

    public ClassSignature(String name, boolean unique, List columns, List orders) {
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(-136885281637788L));
        StringDecoder.decode(-136906756474268L);
        StringDecoder.decode(-136941116212636L);
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
        // An empty orders list is replaced by one default string per column, so orders always has the
        // same size as columns. The list passed in is then left unused.
        if (orders.isEmpty()) {
            int size = columns.size();
            ArrayList defaultOrders = new ArrayList<>(size);
            orders = defaultOrders;
            for (int i = 0; i < size; i++) {
                defaultOrders.add(StringDecoder.decode(-136971180983708L));
            }
        }
        this.orders = orders;
    }

    @Override
    public final boolean equals(Object obj) {
        StringDecoder.decode(-140484464231836L);
        if (this == obj) {
            return true;
        }
        if (obj instanceof ClassSignature) {
            ClassSignature other = (ClassSignature) obj;
            String otherName = other.name;
            boolean otherUnique = other.unique;
            // Unique flag, columns and orders must all match before names are compared.
            if (this.unique == otherUnique && Intrinsics.areEqual(this.columns, other.columns) && Intrinsics.areEqual(this.orders, other.orders)) {
                String prefix = StringDecoder.decode(-140514529002908L);
                // One particular name counts as equal only to a second particular name, not to
                // itself. Every other name uses plain string equality.
                if (StringsKt.startsWith(this.name, prefix, false)) {
                    return StringsKt.startsWith(otherName, StringDecoder.decode(-140544593773980L), false);
                }
                return this.name.equals(otherName);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        StringDecoder.decode(-140574658545052L);
        String prefix = StringDecoder.decode(-140604723316124L);
        // The special name hashes as the name it is treated as equal to, so equal objects get the
        // same hash. The layout is name, then unique flag, then columns, then orders, each step multiplied
        // by 31.
        int nameAndFlagHash = ((StringsKt.startsWith(this.name, prefix, false) ? StringDecoder.decode(-140634788087196L).hashCode() : this.name.hashCode()) * 31 + (this.unique ? 1 : 0)) * 31;
        int columnsHash = (this.columns.hashCode() + nameAndFlagHash) * 31;
        return this.orders.hashCode() + columnsHash;
    }

    @Override
    public final String toString() {
        StringDecoder.decode(-140664852858268L);
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(-140694917629340L));
        androidx.activity.result.StringBuilderOutlines.appendWithSuffix(builder, this.name, -140896781092252L);
        return StringsKt.prependIndent(StringsKt.trimMargin(builder.append(this.unique)
                .append(StringDecoder.decode(-141025630111132L))
                .append(builders.TableInfoFormat.joinColumns(this.columns))
                .append(StringDecoder.decode(-141158774097308L))
                .append(builders.TableInfoFormat.joinOrders(this.orders))
                .append(StringDecoder.decode(-141279033181596L)).toString(), "|"), "    ");
    }
}
