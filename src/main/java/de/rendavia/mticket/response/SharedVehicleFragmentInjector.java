/*
 * Static setters that fill the dependency fields of a SharedVehicleFragment, one field per method.
 * Each method touches a distinct field, so they can be called in any order relative to each other.
 * The fields must be visible from this package for these assignments to compile.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.sharing.vehicle.SharedVehicleFragment;

public final class SharedVehicleFragmentInjector {
    /**
     * Assigns the reference directly, with no null check and no copy, so a null argument leaves
     * the field null and a later call overwrites an earlier value.
     */
    public static void injectAccountService(SharedVehicleFragment fragment, AccountService accountService) {
        fragment.accountService = accountService;
    }

    /**
     * The argument is typed AnnotationManager<Object>, so the fragment field must accept that
     * exact parameterization.
     */
    public static void injectAnnotationManager(SharedVehicleFragment fragment, AnnotationManager<Object> annotationManager) {
        fragment.annotationManager = annotationManager;
    }

    public static void injectAppImageLoader(SharedVehicleFragment fragment, AppImageLoader appImageLoader) {
        fragment.appImageLoader = appImageLoader;
    }

    /**
     * The field named bearingAnnotationBinding takes a BearingTracker.
     */
    public static void injectBearingAnnotationBinding(SharedVehicleFragment fragment, BearingTracker bearingAnnotationBinding) {
        fragment.bearingAnnotationBinding = bearingAnnotationBinding;
    }

    public static void injectBookingManager(SharedVehicleFragment fragment, SharingBookingController bookingManager) {
        fragment.bookingManager = bookingManager;
    }

    public static void injectBounceAnimationStore(SharedVehicleFragment fragment, BounceAnimationStore bounceAnimationStore) {
        fragment.bounceAnimationStore = bounceAnimationStore;
    }

    public static void injectDeviceDataCollector(SharedVehicleFragment fragment, DeviceDataCollector deviceDataCollector) {
        fragment.deviceDataCollector = deviceDataCollector;
    }

    public static void injectLocationProvider(SharedVehicleFragment fragment, LocationSource locationProvider) {
        fragment.locationProvider = locationProvider;
    }

    public static void injectManualStore(SharedVehicleFragment fragment, ProviderManualsStore manualStore) {
        fragment.manualStore = manualStore;
    }

    /**
     * Like the annotation manager, the map controller is passed parameterized with Object.
     */
    public static void injectMapBinding(SharedVehicleFragment fragment, MapController<Object> mapBinding) {
        fragment.mapBinding = mapBinding;
    }

    public static void injectNetworkStateReceiver(SharedVehicleFragment fragment, NetworkMonitor networkStateReceiver) {
        fragment.networkStateReceiver = networkStateReceiver;
    }

    public static void injectNewIntegrationsController(SharedVehicleFragment fragment, NewIntegrationsController newIntegrationsController) {
        fragment.newIntegrationsController = newIntegrationsController;
    }

    public static void injectPaymentsStore(SharedVehicleFragment fragment, PaymentsStore paymentsStore) {
        fragment.paymentsStore = paymentsStore;
    }

    public static void injectRequirementsController(SharedVehicleFragment fragment, RequirementSummaryScreen requirementsController) {
        fragment.requirementsController = requirementsController;
    }

    /**
     * The router field takes an ActionRegistry.
     */
    public static void injectRouter(SharedVehicleFragment fragment, ActionRegistry router) {
        fragment.router = router;
    }

    public static void injectService(SharedVehicleFragment fragment, SharingApi service) {
        fragment.service = service;
    }

    public static void injectSustainabilityStore(SharedVehicleFragment fragment, SustainabilityConfigStore sustainabilityStore) {
        fragment.sustainabilityStore = sustainabilityStore;
    }

    public static void injectUserStore(SharedVehicleFragment fragment, UserSession userStore) {
        fragment.userStore = userStore;
    }
}
