package de.rendavia.mticket.response;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * The callers' name for the lazy holders of {@link LazyFactory2}: {@code lazy} is inherited,
 * {@code create} is the same with an optional thread-safety mode.
 */
public final class LazyFactory extends LazyFactory2 {
    private LazyFactory() {
    }

    public static <T> ValueHolder3<T> create(Function0<? extends T> initializer) {
        return lazy(initializer);
    }

    public static <T> ValueHolder3<T> create(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return lazyWithMode(mode, initializer);
    }
}
