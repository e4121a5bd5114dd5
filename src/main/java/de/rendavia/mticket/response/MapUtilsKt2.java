/*
 * Looks up a key, using ReadOnlyMapDelegate.lookup when the map is one; otherwise returns the
 * stored value, a stored null included, and throws NoSuchElementException for an absent key.
 */
package de.rendavia.mticket.response;

import java.util.Map;
import java.util.NoSuchElementException;

class MapUtilsKt2 {
    public static final <K, V> V getOrImplicitDefault(Map<K, ? extends V> map, K k) {
        Intrinsics.checkNotNullParameter(map, "$this$getOrImplicitDefault");
        if (map instanceof ReadOnlyMapDelegate) {
            return (V) ((ReadOnlyMapDelegate) map).lookup(k);
        }
        V v = map.get(k);
        // containsKey is consulted only for a null result, telling a key mapped to null apart from
        // a missing one.
        if (v != null || map.containsKey(k)) {
            return v;
        }
        throw new NoSuchElementException("Key " + ((Object) k) + " is missing in the map.");
    }
}
