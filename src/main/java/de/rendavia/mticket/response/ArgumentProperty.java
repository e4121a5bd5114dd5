/*
 * Read-write property delegate giving a V for a KProperty on receiver T.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.KProperty;

public interface ArgumentProperty<T, V> {
    V getValue(T t, KProperty<?> property);

    void setValue(T t, KProperty<?> property, V v);
}
