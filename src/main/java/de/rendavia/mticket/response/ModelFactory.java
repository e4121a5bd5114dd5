/*
 * Injection factory for ActivityCallbacks. get fetches a MapScrimController, and createModel asks
 * BindingFactory for the scrim binding.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ModelFactory implements TrackableResult<ActivityCallbacks> {
    private final Provider<MapScrimController> provider;

    public ModelFactory(Provider<MapScrimController> provider) {
        this.provider = provider;
    }

    public static ModelFactory create(Provider<MapScrimController> provider) {
        return new ModelFactory(provider);
    }

    public static ActivityCallbacks createModel(MapScrimController mapScrimController) {
        // checkNotNullFromProvides throws a NullPointerException if the binding comes back null,
        // so callers never receive null from here.
        return Preconditions.checkNotNullFromProvides(BindingFactory.INSTANCE.createScrimBinding(mapScrimController));
    }

    @Override
    public ActivityCallbacks get() {
        return createModel(provider.get());
    }
}
