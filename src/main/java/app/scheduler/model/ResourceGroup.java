package app.scheduler.model;

import app.collect.u6e5u6e8u6e5u6df_2;

import d.u6e6u6e1u6e2u6e3_2;

import java.util.AbstractSet;
import java.util.Map;
import java.util.Set;

import r2.u6e6u6e4u6e0u6e4;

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
        u6e6u6e4u6e0u6e4.ۥۣۢۨ(abstractSet, StringDecoder.decode(-137147274642844L));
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
            if (u6e6u6e4u6e0u6e4.ۥۣۤۢ(this.name, resourceGroup.name) && u6e6u6e4u6e0u6e4.ۥۣۤۢ(this.map, resourceGroup.map) && u6e6u6e4u6e0u6e4.ۥۣۤۢ(this.keys, resourceGroup.keys)) {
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
        androidx.activity.result.u6e5u6e4u6e3u6e2_2.ۥۥ(builder, this.name, -137619721045404L);
        // Map is stored as Object but always comes from the Map parameter, so this cast holds.
        StringBuilder builder2 = builder.append(u6e5u6e4u6e3u6e2.u6e6u6dfu6e6u6e5_2.ۦۣۡۢ(c2.u6e6u6e4u6e0u6e4.f(((Map) this.map).values(), new u6e6u6e1u6e2u6e3_2(4))))
                .append(StringDecoder.decode(-137757159998876L))
                .append(u6e5u6e4u6e3u6e2.u6e6u6dfu6e6u6e5_2.ۦۣۡۢ(this.keys))
                .append(StringDecoder.decode(-137903188886940L));
        Set set = this.values;
        // A null values set is printed using a shared fallback constant in place of the set.
        return x2.u6e5u6e3u6e2u6e8_2.f(builder2.append(u6e5u6e4u6e3u6e2.u6e6u6dfu6e6u6e5_2.ۦۣۡۢ(set != null
                ? c2.u6e6u6e4u6e0u6e4.f(set, new u6e6u6e1u6e2u6e3_2(5)) : u6e5u6e8u6e5u6df_2.ۦ۟ۦۥ))
                .append(StringDecoder.decode(-138032037905820L)).toString());
    }
}
