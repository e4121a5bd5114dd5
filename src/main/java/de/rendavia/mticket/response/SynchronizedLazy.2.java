/*
 * Lazily computes a property value with an optional listener for sets. The first getValue runs the
 * initializer under a lock and caches the result, and later reads return the cache from a volatile
 * field without locking. setValue overwrites the cache under the same lock and then notifies the
 * listener. A sentinel object marks a value that has not been computed yet, so null can be cached
 * like any other value.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class SynchronizedLazy<T> implements PropertyDelegate<T> {

    private final Function1<T, Unit> onSetListener;

    private Function0<? extends T> initializer;

    /**
     * Volatile so a value written inside the lock is visible to the unlocked fast path in
     * getValue.
     */
    private volatile Object cachedValue;

    private final Object lock;

    public boolean isInitialized() {
        return this.cachedValue != UninitializedValue.INSTANCE;
    }

    @Override
    public T getValue() {
        Object _v = this.cachedValue;
        if (_v != UninitializedValue.INSTANCE) {
            return (T) _v;
        } else {
            // Double-checked: the field is read again inside the lock because another thread may
            // have finished initializing while this one waited, so the initializer runs at most
            // once.
            synchronized (this.lock) {
                _v = this.cachedValue;
                if (_v == UninitializedValue.INSTANCE) {
                    Function0<? extends T> provider = this.initializer;
                    Intrinsics.checkNotNull(provider);

                    _v = provider.invoke();
                    this.cachedValue = _v;
                    // Dropping the initializer lets it be garbage-collected once the value is
                    // cached.
                    this.initializer = null;
                }
            }

            return (T) _v;
        }
    }

    @Override
    public void setValue(T value) {
        synchronized (this.lock) {
            // A set before the first get skips the initializer entirely.
            this.cachedValue = value;
            Unit unit = Unit.INSTANCE;
        }

        Function1<T, Unit> listener = this.onSetListener;
        if (listener != null) {
            // The listener is called after the lock is released, so other threads can read the
            // value while it runs.
            listener.invoke(value);
        }
    }

    @Override
    public String toString() {
        // Checks isInitialized first so that printing never triggers the initializer.
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    public SynchronizedLazy(Function0<? extends T> initializer,
                            Function1<? super T, Unit> onSetListener,
                            Object lock) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.onSetListener = (Function1<T, Unit>) onSetListener;
        this.initializer = initializer;
        this.cachedValue = UninitializedValue.INSTANCE;
        // With no lock supplied, the instance itself serves as the monitor.
        this.lock = lock == null ? this : lock;
    }

    public SynchronizedLazy(Function0 initializer, Function1 onSetListener, Object lock, int mask, DefaultConstructorMarker marker) {
        // Bit 2 drops the listener and bit 4 drops the lock; mask 6 drops both, which makes the
        // instance its own lock with no listener.
        this(initializer, (mask & 2) != 0 ? null : onSetListener, (mask & 4) != 0 ? null : lock);
    }

}
