package de.rendavia.mticket.response;

import com.vallato.map.MapFragment;

public final class MapFragmentInjector {

    /**
     * These setters write the fragment fields directly with no null check; a later call overwrites
     * an earlier value.
     */
    public static void injectLoader(MapFragment instance, MapController<Object> loader) {
        instance.loader = loader;
    }

    public static void injectNavigator(MapFragment instance, LocationTracker navigator) {
        instance.navigator = navigator;
    }

    public static void injectMapRenderer(MapFragment instance, PermissionListeners mapRenderer) {
        instance.mapRenderer = mapRenderer;
    }

}
