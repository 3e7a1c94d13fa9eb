package app.scheduler.model;


import builders.NameComparator;

import java.util.AbstractSet;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.text.StringDecoder;

public final class ResourceGroup {
    public final String name;
    public final Object columns;
    public final Set foreignKeys;
    public final Set indices;

    public ResourceGroup(String name, Map columns, AbstractSet foreignKeys, AbstractSet indices) {
        StringDecoder.decode(-137091440067996L);
        StringDecoder.decode(-137112914904476L);
        // Only the foreign-key set is checked for null. Name and columns must still be non-null, because
        // hashCode and toString dereference them.
        Intrinsics.checkNotNullParameter(foreignKeys, StringDecoder.decode(-137147274642844L));
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    @Override
    public final boolean equals(Object obj) {
        StringDecoder.decode(-137306188432796L);
        if (this == obj) {
            return true;
        }
        if (obj instanceof ResourceGroup) {
            ResourceGroup other = (ResourceGroup) obj;
            if (Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.columns, other.columns) && Intrinsics.areEqual(this.foreignKeys, other.foreignKeys)) {
                // If either side has no index set, the indices are ignored and the groups compare
                // equal on name, columns and foreign keys alone.
                if (this.indices == null || other.indices == null) {
                    return true;
                }
                return this.indices.equals(other.indices);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        StringDecoder.decode(-137336253203868L);
        // Indices are left out of the hash so that groups equal under the null-indices rule still
        // hash alike.
        int nameHash = this.name.hashCode() * 31;
        int columnsHash = (this.columns.hashCode() + nameHash) * 31;
        return this.foreignKeys.hashCode() + columnsHash;
    }

    @Override
    public final String toString() {
        StringDecoder.decode(-137366317974940L);
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(-137396382746012L));
        androidx.activity.result.StringBuilderOutlines.appendWithSuffix(builder, this.name, -137619721045404L);
        // Map is stored as Object but always comes from the Map parameter, so this cast holds.
        StringBuilder withKeys = builder.append(builders.TableInfoFormat.joinElements(CollectionsKt.sortedWith(((Map) this.columns).values(), new NameComparator(4))))
                .append(StringDecoder.decode(-137757159998876L))
                .append(builders.TableInfoFormat.joinElements(this.foreignKeys))
                .append(StringDecoder.decode(-137903188886940L));
        // A null index set is printed as an empty list.
        return StringsKt.trimMargin(withKeys.append(builders.TableInfoFormat.joinElements(this.indices != null
                ? CollectionsKt.sortedWith(this.indices, new NameComparator(5)) : CollectionsKt.emptyList()))
                .append(StringDecoder.decode(-138032037905820L)).toString(), "|");
    }
}
