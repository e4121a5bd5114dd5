package de.rendavia.mticket.response;

/**
 * Provider that builds a StationStore from a navigator and a city manager, each taken from its own
 * provider.
 */
public final class PairedServiceProvider implements gu0<StationStore> {
    private final yu2<CompositeNavigator> firstSource;
    private final yu2<CityManager> secondSource;

    public PairedServiceProvider(yu2<CompositeNavigator> firstSource, yu2<CityManager> secondSource) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    public static PairedServiceProvider create(yu2<CompositeNavigator> firstSource, yu2<CityManager> secondSource) {
        return new PairedServiceProvider(firstSource, secondSource);
    }

    public static StationStore provideService(CompositeNavigator navigator, CityManager cityManager) {
        // The result comes from provideCityPickerRouter and is passed through zr2.d before it is
        // returned.
        return zr2.d(OnDemandModule.INSTANCE.provideCityPickerRouter(navigator, cityManager));
    }

    @Override
    public StationStore get() {
        // Both sources are read on every get(), so each call builds a new value.
        return provideService(this.firstSource.get(), this.secondSource.get());
    }
}
