/*
 * Property-delegate getters that ignore thisRef and return whatever the given provider or callback
 * yields. Nothing is cached, so every property read calls invoke again.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class DelegatesKt {
    public static final <T> T getValueFromProvider(Function0<? extends T> valueProvider, Object thisRef, KProperty<?> property) {
        Intrinsics.f(valueProvider, "<this>");
        Intrinsics.f(property, "p");
        return valueProvider.invoke();
    }

    public static final <T> T getValueFromThunk(ReadyCallback<? extends T> readyCallback, Object thisRef, KProperty<?> property) {
        Intrinsics.f(readyCallback, "<this>");
        Intrinsics.f(property, "p");
        return readyCallback.invoke();
    }
}
