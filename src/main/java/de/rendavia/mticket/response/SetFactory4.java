/*
 * Supplies a MarkerRenderer built from the injected set of MapIconDelegate values. get takes the
 * set from the provider and hands it to provideSet, which calls
 * MapComponentFactory.INSTANCE.createModel and passes the result through Dagger's
 * checkNotNullFromProvides.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.Set;

public final class SetFactory4 implements TrackableResult<MarkerRenderer<Object>> {
    private final Provider<Set<MapIconDelegate<?>>> setProvider;

    public SetFactory4(Provider<Set<MapIconDelegate<?>>> provider3) {
        this.setProvider = provider3;
    }

    public static SetFactory4 create(Provider<Set<MapIconDelegate<?>>> provider3) {
        return new SetFactory4(provider3);
    }

    public static MarkerRenderer<Object> provideSet(Set<MapIconDelegate<?>> set) {
        // createModel runs on every get; a null result throws a NullPointerException instead of
        // being returned.
        return Preconditions.checkNotNullFromProvides(MapComponentFactory.INSTANCE.createModel(set));
    }

    @Override
    public MarkerRenderer<Object> get() {
        return provideSet(this.setProvider.get());
    }
}
