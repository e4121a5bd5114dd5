/*
 * Static setters that write dependencies straight into the fields of a MicroMobilityFragment, one
 * method per field. Each setter assigns its argument as given, with no null check and no required
 * order. A caller must therefore invoke every setter it needs before the fragment reads those
 * fields. A second call for the same field replaces the earlier value.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.sharing.mobility.MicroMobilityFragment;

public final class MicroMobilityFragmentInjector {
    public static void injectAccountService(MicroMobilityFragment obj, AccountService accountService) {
        obj.accountService = accountService;
    }

    /**
     * Both the annotation manager and the map controller are typed with Object.
     */
    public static void injectAnnotationManager(MicroMobilityFragment obj, AnnotationManager<Object> manager) {
        obj.annotationManager = manager;
    }

    public static void injectAppImageLoader(MicroMobilityFragment obj, AppImageLoader appImageLoader) {
        obj.appImageLoader = appImageLoader;
    }

    /**
     * The bearing tracker is stored in the field named bearingAnnotationBinding.
     */
    public static void injectBearingAnnotationBinding(MicroMobilityFragment obj, BearingTracker bearingTracker) {
        obj.bearingAnnotationBinding = bearingTracker;
    }

    /**
     * The bookingManager field takes a SharingBookingController.
     */
    public static void injectBookingManager(MicroMobilityFragment obj, SharingBookingController sharingBookingController) {
        obj.bookingManager = sharingBookingController;
    }

    public static void injectDeviceDataCollector(MicroMobilityFragment obj, DeviceDataCollector deviceDataCollector) {
        obj.deviceDataCollector = deviceDataCollector;
    }

    /**
     * A MessageToaster fills the inAppNotificationPresenter field.
     */
    public static void injectInAppNotificationPresenter(MicroMobilityFragment obj, MessageToaster messageToaster) {
        obj.inAppNotificationPresenter = messageToaster;
    }

    /**
     * The field named locationProvider takes a NetworkClient.
     */
    public static void injectLocationProvider(MicroMobilityFragment obj, NetworkClient locationProvider) {
        obj.locationProvider = locationProvider;
    }

    public static void injectManualStore(MicroMobilityFragment obj, ProviderManualsStore providerManualsStore) {
        obj.manualStore = providerManualsStore;
    }

    public static void injectMapBinding(MicroMobilityFragment obj, MapController<Object> mapController) {
        obj.mapBinding = mapController;
    }

    /**
     * The networkStateReceiver field holds a NetworkMonitor.
     */
    public static void injectNetworkStateReceiver(MicroMobilityFragment obj, NetworkMonitor networkMonitor) {
        obj.networkStateReceiver = networkMonitor;
    }

    /**
     * The parameter is named imageLoader but is typed NewIntegrationsController, matching its
     * field.
     */
    public static void injectNewIntegrationsController(MicroMobilityFragment obj, NewIntegrationsController imageLoader) {
        obj.newIntegrationsController = imageLoader;
    }

    public static void injectPaymentsStore(MicroMobilityFragment obj, PaymentsStore paymentsStore) {
        obj.paymentsStore = paymentsStore;
    }

    /**
     * The requirementsController field holds a RequirementSummaryScreen.
     */
    public static void injectRequirementsController(MicroMobilityFragment obj, RequirementSummaryScreen requirementSummaryScreen) {
        obj.requirementsController = requirementSummaryScreen;
    }

    /**
     * The reticleBinding field takes a MapReticleController.
     */
    public static void injectReticleBinding(MicroMobilityFragment obj, MapReticleController mapReticleController) {
        obj.reticleBinding = mapReticleController;
    }

    /**
     * The router field receives the ActionRegistry.
     */
    public static void injectRouter(MicroMobilityFragment obj, ActionRegistry actionRegistry) {
        obj.router = actionRegistry;
    }

    public static void injectService(MicroMobilityFragment obj, SharingApi sharingApi) {
        obj.service = sharingApi;
    }

    public static void injectSustainabilityStore(MicroMobilityFragment obj, SustainabilityConfigStore sustainabilityConfigStore) {
        obj.sustainabilityStore = sustainabilityConfigStore;
    }

    /**
     * The userStore field is set to a UserSession.
     */
    public static void injectUserStore(MicroMobilityFragment obj, UserSession userSession) {
        obj.userStore = userSession;
    }
}
