/*
 * Wraps a provider so its value is computed on first use and then shared, using double-checked
 * locking. get reads the volatile instance field without a lock, and only while it still holds the
 * UNINITIALIZED sentinel does it lock, re-check and call the delegate.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DoubleCheck<T> implements Provider<T>, Supplier<T> {

    private static final Object UNINITIALIZED = new Object();

    private volatile Provider<T> delegate;

    private volatile Object instance = UNINITIALIZED;

    private DoubleCheck(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <P extends Provider<T>, T> Supplier<T> asSingleton(P delegate) {
        if (delegate instanceof Supplier) {
            return (Supplier<T>) delegate;
        }

        return new DoubleCheck<T>(Preconditions.checkNotNull(delegate));
    }

    public static <P extends Provider<T>, T> Provider<T> asLazy(P delegate) {
        Preconditions.checkNotNull(delegate);
        if (delegate instanceof DoubleCheck) {
            // Avoid DoubleCheck<DoubleCheck<T>>
            return delegate;
        }

        return new DoubleCheck<T>(delegate);
    }

    public static Object checkReentrantResult(Object currentInstance, Object key) {
        boolean isReentrant = currentInstance != UNINITIALIZED;
        // A recursive call from inside delegate.get on the same thread re-enters the monitor and
        // may store a value first; the outer result is then accepted only if it is that same
        // object. Example: the inner call stores A and the outer call returns B, so this throws;
        // an outer A passes.
        if (isReentrant && currentInstance != key) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + currentInstance
                            + " & "
                            + key
                            + ". This is likely due to a circular dependency.");
        }
        return key;
    }

    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();

                    instance = checkReentrantResult(instance, result);

                    // Dropping the delegate after success lets it be collected; later calls never
                    // reach it because instance no longer holds the sentinel.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
