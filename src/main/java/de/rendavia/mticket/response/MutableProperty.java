/*
 * Read-write property contract that joins Kotlin's ReadOnlyProperty with WritableProperty.
 * setValue takes the owning object, and toSetter exposes the write as a two-argument function.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.properties.ReadOnlyProperty;

public interface MutableProperty<T, V> extends ReadOnlyProperty<T, V>, WritableProperty<V> {

    interface Setter<T, V> extends WritableProperty.WritableSetter<V>, Function2<T, V, Unit> {
    }

    void setValue(@NonNull T thisRef, V value);

    @NonNull
    Setter<T, V> toSetter();
}
