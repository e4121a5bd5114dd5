/*
 * Dagger factory that builds a new ContextScopedService from the provider's Context on each get,
 * with no caching. create wraps a provider, and newInstance builds from a Context directly.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextScopedFactory implements Factory<ContextScopedService> {

    private final Provider<Context> contextProvider;

    public ContextScopedFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ContextScopedService get() {
        return newInstance(contextProvider.get());
    }

    public static ContextScopedFactory create(Provider<Context> contextProvider) {
        return new ContextScopedFactory(contextProvider);
    }

    public static ContextScopedService newInstance(Context context) {
        return new ContextScopedService(context);
    }
}
