/*
 * A type substitution backed by a map. A key finds its replacement by map lookup, and the
 * approximate flag is fixed at construction.
 */
package de.rendavia.mticket.response;

import java.util.Map;

public final class MapSubstitution extends TypeSubstitutor2 {
    final Map<ListItem2, TypeProjection> map;
    final boolean approximate;


    MapSubstitution(Map<ListItem2, ? extends TypeProjection> map, boolean approximate) {
        super();
        // The map is kept as given, not copied, and is only read through get and isEmpty.
        this.map = (Map<ListItem2, TypeProjection>) map;
        this.approximate = approximate;
    }

    @Override
    public boolean isApproximate() {
        return this.approximate;
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public TypeProjection getReplacement(ListItem2 key) {
        Intrinsics.f(key, "key");
        // A key missing from the map gives null.
        return map.get(key);
    }
}
