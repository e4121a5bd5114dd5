/*
 * Wraps a Provider4 so its value is created once, on the first get, and reused afterwards; the
 * same object also serves as a Function0 for lazy access.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function0;

public final class SingletonProvider3<T> implements Provider4<T>, Function0<T> {

    private volatile Object instance;

    private volatile Provider4<T> delegate;

    public static <P extends Provider4<T>, T> Provider4<T> provider(P delegate) {

        Preconditions.checkNotNull(delegate);

        // An existing SingletonProvider3 is returned as is, so wrapping twice adds no second
        // layer.
        return delegate instanceof SingletonProvider3 ? (SingletonProvider3) delegate : new SingletonProvider3(delegate);
    }

    public static <P extends Provider4<T>, T> Function0<T> lazy(P delegate) {

        if (delegate instanceof Function0) {
            // A delegate that is already a Function0 is returned unwrapped, before the null check.
            return (Function0) delegate;
        }

        Preconditions.checkNotNull(delegate);

        return new SingletonProvider3(delegate);
    }

    private SingletonProvider3(Provider4<T> delegate) {

        this.instance = SingletonProvider3.UNINITIALIZED;

        this.delegate = delegate;
    }

    @Override
    public final T get() {

        Object result = this.instance;

        if (result == SingletonProvider3.UNINITIALIZED) {

            synchronized (this) {

                result = this.instance;

                if (result == SingletonProvider3.UNINITIALIZED) {

                    result = this.delegate.get();

                    Object currentInstance = this.instance;

                    // The lock is reentrant, so the delegate may call get on this provider on the
                    // same thread; if that stored a different value, the mismatch throws instead
                    // of being overwritten.
                    if ((currentInstance != SingletonProvider3.UNINITIALIZED) && (currentInstance != result)) {

                        throw new IllegalStateException(("Scoped provider was invoked recursively returning different results: " + currentInstance) + " & " + result + ". This is likely due to a circular dependency.");
                    }

                    this.instance = result;

                    // Dropping the delegate after success lets it be garbage collected, since it
                    // is never called again.
                    this.delegate = null;
                }
            }
        }

        return (T) result;
    }

    /**
     * Sentinel distinct from any delegate result, so even a null result counts as initialized.
     */
    private static final Object UNINITIALIZED = new Object();
}
