/*
 * Static setters, one per dependency, that each store their second argument directly in one field
 * of a RideHailingOptionsFragment. The field set by a method is named by what it stores, which can
 * differ from the method's name, so match a call by its parameter type and target field. No method
 * checks for null or depends on call order, and a call that is never made leaves that field as it
 * was.
 */
package de.rendavia.mticket.response;

import com.vallato.ridehailing.options.RideHailingOptionsFragment;
import kotlinx.coroutines.CoroutineDispatcher;

public final class RideHailingOptionsInjector {
    /**
     * Stores the AnnotationManager in the fragment's annotationManager field.
     */
    public static void injectEventBus(RideHailingOptionsFragment rideHailingOptionsFragment, AnnotationManager<Object> annotationManager) {
        rideHailingOptionsFragment.annotationManager = annotationManager;
    }

    /**
     * The BearingTracker goes into bearingAnnotationBinding.
     */
    public static void injectTripStore(RideHailingOptionsFragment rideHailingOptionsFragment, BearingTracker bearingTracker) {
        rideHailingOptionsFragment.bearingAnnotationBinding = bearingTracker;
    }

    /**
     * The argument is a CoroutineDispatcher and becomes the fragment's defaultDispatcher.
     */
    public static void injectPriceFormatter(RideHailingOptionsFragment rideHailingOptionsFragment, CoroutineDispatcher priceFormatter) {
        rideHailingOptionsFragment.defaultDispatcher = priceFormatter;
    }

    /**
     * The AppImageLoader goes into imageLoader.
     */
    public static void injectLocationProvider(RideHailingOptionsFragment rideHailingOptionsFragment, AppImageLoader appImageLoader) {
        rideHailingOptionsFragment.imageLoader = appImageLoader;
    }

    /**
     * The MapController goes into mapBinding.
     */
    public static void injectRequestSender(RideHailingOptionsFragment rideHailingOptionsFragment, MapController<Object> mapController) {
        rideHailingOptionsFragment.mapBinding = mapController;
    }

    public static void injectResourceProvider(RideHailingOptionsFragment rideHailingOptionsFragment, RequirementSummaryScreen requirementSummaryScreen) {
        rideHailingOptionsFragment.requirementController = requirementSummaryScreen;
    }

    public static void injectNavigator(RideHailingOptionsFragment rideHailingOptionsFragment, ActionRegistry actionRegistry) {
        rideHailingOptionsFragment.router = actionRegistry;
    }

    /**
     * The RideHailingApi goes into the service field.
     */
    public static void injectAnalytics(RideHailingOptionsFragment rideHailingOptionsFragment, RideHailingApi rideHailingApi) {
        rideHailingOptionsFragment.service = rideHailingApi;
    }

    public static void injectUserStore(RideHailingOptionsFragment rideHailingOptionsFragment, UserSession userSession) {
        rideHailingOptionsFragment.userStore = userSession;
    }
}
