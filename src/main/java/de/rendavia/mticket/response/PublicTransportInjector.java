/*
 * Static setters that assign dependencies straight into fields of a PublicTransportFragment, one
 * setter per field: annotation manager, image loader, bearing tracker, Christmas icon flag, city
 * manager, locale and location sources, map binding, network monitor, filter store, transit
 * service and reticle controller. Each value is stored as given, with no null check and no copy,
 * and each call overwrites the field's previous value. Nothing ties the setters to one another, so
 * they can run in any order, but the fragment only sees a dependency after the matching setter has
 * run.
 */
package de.rendavia.mticket.response;

import com.vallato.pt.publictransport.PublicTransportFragment;
import com.vallato.remoteconfig.flag.ChristmasIcons;

public final class PublicTransportInjector {
    public static void injectAnnotationManager(PublicTransportFragment transportAvailabilityMapActivity,
            AnnotationManager<Object> annotationManager) {
        transportAvailabilityMapActivity.annotationManager = annotationManager;
    }

    public static void injectAppImageLoader(PublicTransportFragment transportAvailabilityMapActivity,
            AppImageLoader appImageLoader) {
        transportAvailabilityMapActivity.appImageLoader = appImageLoader;
    }

    public static void injectBearingAnnotationBinding(PublicTransportFragment transportAvailabilityMapActivity,
            BearingTracker bearingAnnotationBinding) {
        // The BearingTracker goes into the field named bearingAnnotationBinding.
        transportAvailabilityMapActivity.bearingAnnotationBinding = bearingAnnotationBinding;
    }

    public static void injectChristmasIcons(
            PublicTransportFragment transportAvailabilityMapActivity, ChristmasIcons christmasIcons) {
        // The ChristmasIcons flag object is stored as is; reading the flag is left to the
        // fragment.
        transportAvailabilityMapActivity.christmasIcons = christmasIcons;
    }

    public static void injectCityManager(PublicTransportFragment transportAvailabilityMapActivity,
            CityManager cityManager) {
        transportAvailabilityMapActivity.cityManager = cityManager;
    }

    public static void injectLocaleProvider(
            PublicTransportFragment transportAvailabilityMapActivity,
            LocaleProvider2 localeProvider) {
        // Stores the LocaleProvider2 under the field named localeProvider.
        transportAvailabilityMapActivity.localeProvider = localeProvider;
    }

    public static void injectLocationProvider(PublicTransportFragment transportAvailabilityMapActivity,
            LocationSource locationProvider) {
        // The LocationSource is stored in the field named locationProvider.
        transportAvailabilityMapActivity.locationProvider = locationProvider;
    }

    public static void injectMapBinding(PublicTransportFragment transportAvailabilityMapActivity,
            MapController<Object> mapBinding) {
        transportAvailabilityMapActivity.mapBinding = mapBinding;
    }

    public static void injectNetworkStateReceiver(PublicTransportFragment transportAvailabilityMapActivity,
            NetworkMonitor networkStateReceiver) {
        // Stores the NetworkMonitor in the field named networkStateReceiver.
        transportAvailabilityMapActivity.networkStateReceiver = networkStateReceiver;
    }

    public static void injectPtFilterStore(PublicTransportFragment transportAvailabilityMapActivity,
            FilterPreferenceStore ptFilterStore) {
        // The filter store is stored as given.
        transportAvailabilityMapActivity.ptFilterStore = ptFilterStore;
    }

    public static void injectPtService(PublicTransportFragment transportAvailabilityMapActivity,
            TransitApi2 ptService) {
        // Stores the TransitApi2 in the field named ptService.
        transportAvailabilityMapActivity.ptService = ptService;
    }

    public static void injectReticleBinding(PublicTransportFragment transportAvailabilityMapActivity,
            MapReticleController reticleBinding) {
        // Stores the MapReticleController in the field named reticleBinding.
        transportAvailabilityMapActivity.reticleBinding = reticleBinding;
    }
}
