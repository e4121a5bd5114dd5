/*
 * Dagger factory for IdleCounterTracker. It builds the tracker from a set of ToggleListener
 * through AppModule.provideTestIdleCounters and fails on a null result.
 */
package de.rendavia.mticket.response;

import java.util.Set;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SetFactory2 implements Factory<IdleCounterTracker> {
    private final Provider<Set<ToggleListener>> providers;

    public SetFactory2(Provider<Set<ToggleListener>> provider2) {
        this.providers = provider2;
    }

    public static SetFactory2 create(Provider<Set<ToggleListener>> provider2) {
        return new SetFactory2(provider2);
    }

    public static IdleCounterTracker provide(Set<ToggleListener> set) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTestIdleCounters(set));
    }

    @Override
    public IdleCounterTracker get() {
        // The listener set is fetched from the provider again on every get call.
        return provide(this.providers.get());
    }
}
