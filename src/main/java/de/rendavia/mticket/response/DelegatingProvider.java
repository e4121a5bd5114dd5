/*
 * Placeholder provider whose real provider is attached later, once, through setDelegate; get
 * forwards to it and throws IllegalStateException if nothing is attached yet.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DelegatingProvider<T> implements TrackableResult<T> {
    private Provider<T> delegate;

    /**
     * The first argument must be a DelegatingProvider; a null delegate or a second attachment
     * throws.
     */
    public static <T> void setDelegate(Provider<T> delegatingProvider, Provider<T> delegate) {
        Preconditions.checkNotNull(delegate);
        DelegatingProvider<T> dp =  (DelegatingProvider) delegatingProvider;
        if (dp.delegate == null) {
            dp.delegate = delegate;
            return;
        }
        throw new IllegalStateException();
    }

    @Override
    public T get() {
        if (this.delegate != null) {
            return this.delegate.get();
        }
        throw new IllegalStateException();
    }
}
