/*
 * Computes a value once, on first request, and caches it. Double-checked locking lets concurrent
 * callers run the initializer at most once. The sentinel SingletonHolder.INSTANCE marks the
 * uncomputed state, so null can be cached as a real result.
 */
package de.rendavia.mticket.response;

import java.io.Serializable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class SynchronizedLazy<T> implements ValueHolder3<T>, Serializable {
    private final Object lock;

    private Function0<? extends T> initializer;

    /**
     * volatile, so a thread that reads the value outside the lock also sees it fully built.
     */
    private volatile Object value;

    public SynchronizedLazy(Function0<? extends T> initializer, Object lock) {
        super();
        Intrinsics.checkParameterNotNull(initializer, "initializer");
        this.initializer = initializer;
        this.value = SingletonHolder.INSTANCE;
        // Without a lock argument the instance itself serves as the monitor.
        this.lock = lock == null ? (Object) this : lock;
    }

    public boolean isInitialized() {
        return value != (Object) SingletonHolder.INSTANCE;
    }

    @Override
    public T getValue() {
        Object _v1 = value;
        // Fast path with no locking once the value is set.
        if (_v1 != (Object) SingletonHolder.INSTANCE) {
            return (T) _v1;
        }

        Object _v2;
        synchronized (lock) {
            _v2 = value;
            // Checked again under the lock because another thread may have filled it in meanwhile.
            if (_v2 == (Object) SingletonHolder.INSTANCE) {
                {
                    NullChecks.checkNotNull(initializer);
                    Function0<? extends T> init = initializer;
                    _v2 = init.invoke();
                    value = _v2;
                    // The initializer is dropped after use, so whatever it references can be
                    // collected. If invoke throws, value stays unset and the initializer is kept
                    // for a retry on the next call.
                    initializer = null;
                }
            }
        }
        return (T) _v2;
    }

    @Override
    public String toString() {
        // isInitialized is checked first, so toString never triggers the computation.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    // Default-argument form: bit 2 of the mask means no lock was passed
    public SynchronizedLazy(Function0 initializer, Object lock, int mask, DefaultConstructorMarker marker) {
        this(initializer, (mask & 2) != 0 ? null : lock);
    }
}
