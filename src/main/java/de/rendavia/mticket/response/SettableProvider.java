/*
 * Provider whose delegate is set once after construction; get forwards to it and throws
 * IllegalStateException if it is not set yet.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettableProvider<T> implements Provider<T> {
    private Provider<T> delegate;

    public SettableProvider() {
    }

    @Override
    public final T get() {
        Provider<T> provider = this.delegate;
        if (provider != null) {
            return provider.get();
        }
        throw new IllegalStateException();
    }

    /**
     * The first argument must be a SettableProvider, or the cast throws ClassCastException; the
     * delegate must not be null, and a second call on the same provider throws
     * IllegalStateException.
     */
    public static <T> void setDelegate(Provider<T> provider, Provider<T> provider2) {
        Preconditions.checkNotNull(provider2);
        SettableProvider<T> settableProvider = (SettableProvider) provider;
        if (settableProvider.delegate == null) {
            settableProvider.delegate = provider2;
            return;
        }
        throw new IllegalStateException();
    }
}
