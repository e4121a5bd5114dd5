package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.Set;

public final class SetFactory4 implements TrackableResult<MarkerRenderer<Object>> {
    private final Provider<Set<Holder2<?>>> setProvider;

    public SetFactory4(Provider<Set<Holder2<?>>> provider3) {
        this.setProvider = provider3;
    }

    public static SetFactory4 create(Provider<Set<Holder2<?>>> provider3) {
        return new SetFactory4(provider3);
    }

    /**
     * A null model from createModel fails inside checkNotNullProvided instead of being returned.
     */
    public static MarkerRenderer<Object> provideSet(Set<Holder2<?>> set) {
        return Preconditions.checkNotNullFromProvides(MapComponentFactory.INSTANCE.createModel(set));
    }

    @Override
    public MarkerRenderer<Object> get() {
        // Every get asks the provider for the set again; nothing is cached.
        return provideSet(this.setProvider.get());
    }
}
