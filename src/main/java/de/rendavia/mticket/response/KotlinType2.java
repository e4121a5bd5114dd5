/*
 * Factory contract for caches and lazily computed values. Callers pass Kotlin Function0 or
 * Function1 providers that produce values on demand and receive map, lazy or deferred holders
 * whose types are defined in this package. getOrCompute alone returns a value directly instead of
 * a holder.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface KotlinType2 {
    <K, V> KeyValueCache<K, V> createMap();

    <K, V> LoadingMap<K, V> createLoadingMap(Function1<? super K, ? extends V> valueProvider);

    <T> ReadyCallback<T> createLazyWithDefault(Function0<? extends T> valueProvider, T defaultValue);

    <K, V> NullableKeyValueCache<K, V> createMutableMap();

    <T> ReadyCallback<T> createLazy(Function0<? extends T> initializer);

    <K, V> FilterFunction<K, V> createFilteringMap(Function1<? super K, ? extends V> valueProvider);

    <T> T getOrCompute(Function0<? extends T> initializer);

    <T> DeferredValue<T> createDeferred(Function0<? extends T> initializer);

    <T> ReadyCallback<T> createLazyWithFallback(Function0<? extends T> initializer, Function1<? super Boolean, ? extends T> fallback, Function1<? super T, Unit> onReleasedCallback);
}
