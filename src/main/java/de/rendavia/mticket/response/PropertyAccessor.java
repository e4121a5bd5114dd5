/*
 * Views a Kotlin property as a one-argument function: given a receiver T it yields a value V, and
 * it also exposes its delegate and getter.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface PropertyAccessor<T, V> extends KProperty<V>, Function1<T, V> {
    interface Getter<T, V> extends KProperty.Getter<V>, Function1<T, V> {
    }
    V get(T t);
    Object getDelegate(T t);
    Getter<T, V> getGetter();
}
