/*
 * A Map that also carries MapMarker and adds a lookup by key.
 */
package de.rendavia.mticket.response;

import java.util.Map;

interface ReadOnlyMapDelegate<K, V> extends Map<K, V>, MapMarker {
    V lookup(K k);
}
