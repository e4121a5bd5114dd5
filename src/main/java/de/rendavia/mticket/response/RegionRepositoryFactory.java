/*
 * get() reads the idle counter set from its provider and hands it to
 * AppModule.provideIdleCounterStore, so each call returns whatever that module method builds.
 */
package de.rendavia.mticket.response;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;
import javax.inject.Provider;

/**
 * Provides the main-thread executor that the test idle counters watch.
 */
public final class RegionRepositoryFactory implements Factory<RegionRepository> {
    private final Provider<Set<ToggleListener>> testIdleCountersProvider;

    public RegionRepositoryFactory(Provider<Set<ToggleListener>> testIdleCountersProvider) {
        this.testIdleCountersProvider = testIdleCountersProvider;
    }

    public static RegionRepositoryFactory create(Provider<Set<ToggleListener>> testIdleCountersProvider) {
        return new RegionRepositoryFactory(testIdleCountersProvider);
    }

    @Override
    public RegionRepository get() {
        // A null from the module method fails here instead of being injected.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIdleCounterStore(testIdleCountersProvider.get()));
    }
}
