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
    public final Object map;
    public final Set keys;
    public final Set values;

    public ResourceGroup(String str, Map map, AbstractSet abstractSet, AbstractSet abstractSet2) {
        StringDecoder.decode(-137091440067996L);
        StringDecoder.decode(-137112914904476L);
        // Only the keys set is checked for null. Name and map must still be non-null, because
        // hashCode and toString dereference them.
        Intrinsics.checkNotNullParameter(abstractSet, StringDecoder.decode(-137147274642844L));
        this.name = str;
        this.map = map;
        this.keys = abstractSet;
        this.values = abstractSet2;
    }

    @Override
    public final boolean equals(Object obj) {
        StringDecoder.decode(-137306188432796L);
        if (this == obj) {
            return true;
        }
        if (obj instanceof ResourceGroup) {
            ResourceGroup resourceGroup = (ResourceGroup) obj;
            if (Intrinsics.areEqual(this.name, resourceGroup.name) && Intrinsics.areEqual(this.map, resourceGroup.map) && Intrinsics.areEqual(this.keys, resourceGroup.keys)) {
                Set set = this.values;
                // If either side has no values set, the values are ignored and the groups compare
                // equal on name, map and keys alone.
                if (set == null || resourceGroup.values == null) {
                    return true;
                }
                return set.equals(resourceGroup.values);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        StringDecoder.decode(-137336253203868L);
        // Values is left out of the hash so that groups equal under the null-values rule still
        // hash alike.
        int i = this.name.hashCode() * 31;
        int i2 = (this.map.hashCode() + i) * 31;
        return this.keys.hashCode() + i2;
    }

    @Override
    public final String toString() {
        StringDecoder.decode(-137366317974940L);
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(-137396382746012L));
        androidx.activity.result.StringBuilderOutlines.appendWithSuffix(builder, this.name, -137619721045404L);
        // Map is stored as Object but always comes from the Map parameter, so this cast holds.
        StringBuilder builder2 = builder.append(builders.TableInfoFormat.joinElements(CollectionsKt.sortedWith(((Map) this.map).values(), new NameComparator(4))))
                .append(StringDecoder.decode(-137757159998876L))
                .append(builders.TableInfoFormat.joinElements(this.keys))
                .append(StringDecoder.decode(-137903188886940L));
        Set set = this.values;
        // A null values set is printed as an empty list.
        return StringsKt.trimMargin(builder2.append(builders.TableInfoFormat.joinElements(set != null
                ? CollectionsKt.sortedWith(set, new NameComparator(5)) : CollectionsKt.emptyList()))
                .append(StringDecoder.decode(-138032037905820L)).toString(), "|");
    }
}
