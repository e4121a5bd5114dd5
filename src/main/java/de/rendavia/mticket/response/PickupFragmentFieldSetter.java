/*
 * Static setters that each write one dependency straight into a RideHailingPickupFragment field,
 * with no checks, so null is stored as given. Method names do not match the fields: setCallback
 * sets annotationManager, setDispatcher bearingAnnotationBinding, setNavigator geocodeService,
 * setLoader locationProvider, setObserver mapBinding and setViewModel service.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Region;
import com.vallato.ridehailing.pickup.RideHailingPickupFragment;

public final class PickupFragmentFieldSetter {
    public static void setCallback(RideHailingPickupFragment rideHailingPickupFragment, AnnotationManager<Object> annotationManager) {
        rideHailingPickupFragment.annotationManager = annotationManager;
    }

    public static void setDispatcher(RideHailingPickupFragment rideHailingPickupFragment, BearingTracker bearingAnnotationBinding) {
        rideHailingPickupFragment.bearingAnnotationBinding = bearingAnnotationBinding;
    }

    public static void setNavigator(RideHailingPickupFragment rideHailingPickupFragment, ConfigSource geocodeService) {
        rideHailingPickupFragment.geocodeService = geocodeService;
    }

    public static void setLoader(RideHailingPickupFragment rideHailingPickupFragment, LocationSource locationProvider) {
        rideHailingPickupFragment.locationProvider = locationProvider;
    }

    public static void setObserver(RideHailingPickupFragment rideHailingPickupFragment, MapController<Object> mapBinding) {
        rideHailingPickupFragment.mapBinding = mapBinding;
    }

    public static void setRegion(RideHailingPickupFragment rideHailingPickupFragment, Region region) {
        rideHailingPickupFragment.region = region;
    }

    public static void setViewModel(RideHailingPickupFragment rideHailingPickupFragment, RideHailingApi service) {
        rideHailingPickupFragment.service = service;
    }
}
