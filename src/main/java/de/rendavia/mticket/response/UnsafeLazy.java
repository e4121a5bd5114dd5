package de.rendavia.mticket.response;

import java.io.Serializable;
import kotlin.jvm.functions.Function0;

/**
 * Computes its value once on first read, without a lock: read from several threads at once, the
 * initializer may run more than once.
 */
final class UnsafeLazy<T> implements ValueHolder3<T>, Serializable {
    private Function0<? extends T> initializer;
    private Object value = SingletonHolder.INSTANCE;

    public UnsafeLazy(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
    }

    @Override
    public T getValue() {
        if (this.value == SingletonHolder.INSTANCE) {
            this.value = this.initializer.invoke();
            // Dropping the initializer after the first read releases whatever it captured.
            this.initializer = null;
        }
        return (T) this.value;
    }
}
