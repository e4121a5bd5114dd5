/*
 * Dagger factory that turns an injected Context provider into a LocationSource through
 * ProviderFactory4.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the LocationSource that ProviderFactory4.createProvider provides; each get() asks
 * the module again.
 */
public final class LocationSourceFactory implements Factory<LocationSource> {
    private final Provider<Context> contextProvider;

    public LocationSourceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LocationSource get() {
        // The Context is read on each get() call, not when the factory is built.
        return provideLocationSource(contextProvider.get());
    }

    public static LocationSourceFactory create(Provider<Context> contextProvider) {
        return new LocationSourceFactory(contextProvider);
    }

    public static LocationSource provideLocationSource(Context context) {
        // checkNotNullFromProvides throws if createProvider returns null, so a null never reaches
        // an injection site.
        return Preconditions.checkNotNullFromProvides(ProviderFactory4.INSTANCE.createProvider(context));
    }
}
