/*
 * Builds a DispatchingInjector from two provider maps, one keyed by class and one keyed by string.
 */
package de.rendavia.mticket.response;

import java.util.Map;
import dagger.android.AndroidInjector;

public final class MapProviderFactory<T> implements TrackableResult<DispatchingInjector<T>> {
    /**
     * The maps are handed straight to the injector's constructor; nothing is copied or checked
     * here.
     */
    public static <T> DispatchingInjector<T> create(Map<Class<?>, Provider3<AndroidInjector.Factory<?>>> map, Map<String, Provider3<AndroidInjector.Factory<?>>> map2) {
        return new DispatchingInjector<>(map, map2);
    }
}
