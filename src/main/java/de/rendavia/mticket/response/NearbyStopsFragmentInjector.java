/*
 * Static setters that write an image loader, a location source, a network monitor and a
 * nearby-stops service straight into fields of a NearbyStopsFragment. Each writes one field and
 * nothing else, so they must run before the fragment reads those dependencies.
 */
package de.rendavia.mticket.response;

import com.vallato.pt.nearbystops.NearbyStopsFragment;

public final class NearbyStopsFragmentInjector {
    public static void injectAppImageLoader(NearbyStopsFragment component, AppImageLoader appImageLoader) {
        component.appImageLoader = appImageLoader;
    }

    public static void injectLocationProvider(NearbyStopsFragment component, LocationSource locationProvider) {
        component.locationProvider = locationProvider;
    }

    public static void injectNetworkStateReceiver(NearbyStopsFragment component, NetworkMonitor networkStateReceiver) {
        component.networkStateReceiver = networkStateReceiver;
    }

    public static void injectService(NearbyStopsFragment component, NearbyStopsService service) {
        component.service = service;
    }
}
