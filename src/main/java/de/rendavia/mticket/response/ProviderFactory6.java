/*
 * Supplies a StationStore from a CompositeNavigator. get pulls a navigator from the provider on
 * each call and hands it to StationStoreModule.INSTANCE.provide. The static helpers allow the same
 * construction without a factory instance.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProviderFactory6 implements TrackableResult<StationStore> {
    private final Provider<CompositeNavigator> provider;

    public ProviderFactory6(Provider<CompositeNavigator> provider) {
        this.provider = provider;
    }

    public static ProviderFactory6 create(Provider<CompositeNavigator> provider) {
        return new ProviderFactory6(provider);
    }

    public static StationStore provideInstance(CompositeNavigator navigator) {
        // checkNotNullFromProvides rejects a null result from the module method instead of passing
        // it on.
        return Preconditions.checkNotNullFromProvides(StationStoreModule.INSTANCE.provide(navigator));
    }

    @Override
    public StationStore get() {
        return provideInstance(this.provider.get());
    }
}
