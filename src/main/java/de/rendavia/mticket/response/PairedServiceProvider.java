/*
 * Dagger factory for StationStore: each get() pulls a CompositeNavigator and a CityManager from
 * the two providers and hands them to OnDemandModule.provideCityPickerRouter. Nothing is cached in
 * this class, so every call returns whatever the module builds from freshly provided inputs.
 * create and the constructor build the factory in the same way.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PairedServiceProvider implements Factory<StationStore> {
    private final Provider<CompositeNavigator> firstSource;
    private final Provider<CityManager> secondSource;

    public PairedServiceProvider(Provider<CompositeNavigator> firstSource, Provider<CityManager> secondSource) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    public static PairedServiceProvider create(Provider<CompositeNavigator> firstSource, Provider<CityManager> secondSource) {
        return new PairedServiceProvider(firstSource, secondSource);
    }

    public static StationStore provideService(CompositeNavigator navigator, CityManager cityManager) {
        // The result comes from provideCityPickerRouter and is passed through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(OnDemandModule.INSTANCE.provideCityPickerRouter(navigator, cityManager));
    }

    @Override
    public StationStore get() {
        // Both providers are queried on every call, the navigator first.
        return provideService(this.firstSource.get(), this.secondSource.get());
    }
}
