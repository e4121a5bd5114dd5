/*
 * Static setters that each assign one dependency directly to a TripFragment field: appImageLoader,
 * networkStateReceiver, region, router or tripService. The parameter type shows which field a
 * method fills; for example, setTripEventBus sets appImageLoader and setTripCoordinator sets
 * tripService.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Region;
import com.vallato.pt.trip.TripFragment;

public final class TripFragmentInjector {
    public static void setTripEventBus(TripFragment tripFragment, AppImageLoader appImageLoader) {
        tripFragment.appImageLoader = appImageLoader;
    }

    public static void setTripStore(TripFragment tripFragment, NetworkMonitor networkMonitor) {
        tripFragment.networkStateReceiver = networkMonitor;
    }

    public static void setTripRegion(TripFragment tripFragment, Region region) {
        tripFragment.region = region;
    }

    public static void setTripRouter(TripFragment tripFragment, ActionRegistry actionRegistry) {
        tripFragment.router = actionRegistry;
    }

    public static void setTripCoordinator(TripFragment tripFragment, TransitTripApi transitTripApi) {
        tripFragment.tripService = transitTripApi;
    }
}
