/*
 * A Kotlin property type that exposes a Sink, which is both a property accessor and a
 * FunctionModifiers of Unit.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.reflect.KProperty;

public interface Writable<V> extends KProperty<V> {

    Sink<V> getSink();

    interface Sink<V> extends KProperty.Accessor<V>, FunctionModifiers<Unit> {
    }
}
