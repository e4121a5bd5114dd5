/*
 * Writes dependencies straight into the fields of a VehicleGroupFragment, one field per static
 * method. The method names do not match the fields they fill, so callers have to go by the
 * parameter type. No value is checked, so whatever is passed, null included, replaces the field.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.sharing.group.VehicleGroupFragment;

public final class VehicleGroupFragmentInjector {
    /**
     * Stores the AccountService in vehicleGroupTracker, whatever the method name suggests.
     */
    public static void setNavigator(VehicleGroupFragment fragment, AccountService vehicleGroupTracker) {
        fragment.vehicleGroupTracker = vehicleGroupTracker;
    }

    public static void setCallback(VehicleGroupFragment fragment, AnnotationManager<Object> annotationManager) {
        fragment.annotationManager = annotationManager;
    }

    /**
     * The image loader goes in through setPresenter, not through setImageLoader.
     */
    public static void setPresenter(VehicleGroupFragment fragment, AppImageLoader appImageLoader) {
        fragment.appImageLoader = appImageLoader;
    }

    public static void setRepository(VehicleGroupFragment fragment, BearingTracker bearingAnnotationBinding) {
        fragment.bearingAnnotationBinding = bearingAnnotationBinding;
    }

    public static void setDispatcher(VehicleGroupFragment fragment, LocationSource locationProvider) {
        fragment.locationProvider = locationProvider;
    }

    public static void setObserver(VehicleGroupFragment fragment, MapController<Object> mapBinding) {
        fragment.mapBinding = mapBinding;
    }

    /**
     * setLogger fills the network monitor field; no logger is involved.
     */
    public static void setLogger(VehicleGroupFragment fragment, NetworkMonitor networkStateReceiver) {
        fragment.networkStateReceiver = networkStateReceiver;
    }

    /**
     * setImageLoader fills the integrations controller field, not an image loader.
     */
    public static void setImageLoader(VehicleGroupFragment fragment, NewIntegrationsController newIntegrationsController) {
        fragment.newIntegrationsController = newIntegrationsController;
    }

    public static void setViewBinder(VehicleGroupFragment fragment, SharingApi service) {
        fragment.service = service;
    }

}
