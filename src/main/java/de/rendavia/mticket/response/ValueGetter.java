/*
 * Typed property accessor that is both a Kotlin property and a no-argument function returning its
 * value.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public interface ValueGetter<V> extends KProperty<V>, Function0<V> {
    ValueGetter.Getter<V> getGetter();

    V get();

    public static interface Getter<V> extends KProperty.Getter<V>, Function0<V>{
    }
}
