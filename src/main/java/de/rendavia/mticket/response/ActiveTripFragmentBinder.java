/*
 * Sets the dependencies of an ActiveTripFragment from outside, one static method per field, so an
 * injection step can fill them without a constructor. Each method only assigns the given value to
 * the matching field of the given fragment. None of them checks for null, returns anything or
 * touches another field, and calling one twice overwrites the earlier value.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.ActiveTripTracking;
import com.vallato.routesearch.navigation.ui.ActiveTripFragment;

public final class ActiveTripFragmentBinder {
    public static void injectActiveTripStore(ActiveTripFragment instance, ActiveTripStore activeTripStore) {
        instance.activeTripStore = activeTripStore;
    }

    public static void injectActiveTripTracking(ActiveTripFragment instance, ActiveTripTracking activeTripTracking) {
        instance.activeTripTracking = activeTripTracking;
    }

    /**
     * AnnotationManager and MapController are taken with Object as type argument, so any element
     * type is accepted here.
     */
    public static void injectAnnotationManager(ActiveTripFragment instance, AnnotationManager<Object> annotationManager) {
        instance.annotationManager = annotationManager;
    }

    public static void injectAppImageLoader(ActiveTripFragment instance, AppImageLoader appImageLoader) {
        instance.appImageLoader = appImageLoader;
    }

    /**
     * Parameter types do not always match field names: a BearingTracker goes into
     * bearingAnnotationBinding, and a MessageToaster goes into inAppNotificationPresenter.
     */
    public static void injectBearingAnnotationBinding(ActiveTripFragment instance, BearingTracker bearingAnnotationBinding) {
        instance.bearingAnnotationBinding = bearingAnnotationBinding;
    }

    public static void injectInAppNotificationPresenter(ActiveTripFragment instance, MessageToaster inAppNotificationPresenter) {
        instance.inAppNotificationPresenter = inAppNotificationPresenter;
    }

    public static void injectLocationProvider(ActiveTripFragment instance, LocationSource locationProvider) {
        instance.locationProvider = locationProvider;
    }

    public static void injectMapBinding(ActiveTripFragment instance, MapController<Object> mapBinding) {
        instance.mapBinding = mapBinding;
    }

    public static void injectNetworkStateReceiver(ActiveTripFragment instance, NetworkMonitor networkStateReceiver) {
        instance.networkStateReceiver = networkStateReceiver;
    }

    /**
     * The fragment must already exist and its fields must be visible from this package for these
     * assignments to compile.
     */
    public static void injectRouteSearchService(ActiveTripFragment instance, TransitApi routeSearchService) {
        instance.routeSearchService = routeSearchService;
    }

    public static void injectRouter(ActiveTripFragment instance, ActionRegistry router) {
        instance.router = router;
    }

    public static void injectService(ActiveTripFragment instance, ActiveTripService service) {
        instance.service = service;
    }


}
