/*
 * Creates lazily computed values, with the implementation chosen by the thread-safety mode.
 */
package de.rendavia.mticket.response;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

class LazyFactory2 {
    /**
     * With no mode given, the synchronized implementation is used, the same as SYNCHRONIZED in
     * lazyWithMode.
     */
    public static <T> ValueHolder3<T> lazy(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return (ValueHolder3)(new SynchronizedLazy(initializer, (Object)null, 2, (DefaultConstructorMarker)null));
    }

    public static <T> ValueHolder3<T> lazyWithMode(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        ValueHolder3 lazyValue;
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // SYNCHRONIZED maps to SynchronizedLazy, PUBLICATION to LazyValue and NONE to UnsafeLazy.
        // The default branch throws NoWhenBranchMatchedException for any other constant.
        switch(mode) {
            case SYNCHRONIZED:
                lazyValue = (ValueHolder3)(new SynchronizedLazy(initializer, (Object)null, 2, (DefaultConstructorMarker)null));
                break;
            case PUBLICATION:
                lazyValue = (ValueHolder3)(new LazyValue(initializer));
                break;
            case NONE:
                lazyValue = (ValueHolder3)(new UnsafeLazy(initializer));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return lazyValue;
    }
}
