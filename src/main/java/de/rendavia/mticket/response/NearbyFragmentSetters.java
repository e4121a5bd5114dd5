/*
 * Static methods for member injection into NearbyFragment, built with Dagger types such as Lazy.
 * Each method writes one argument straight into one field of the given fragment and returns
 * nothing. The methods share no state and can be called in any order. Calling one again overwrites
 * the earlier value, and a null argument is stored as it is. Because the fields are assigned
 * directly from another package, they must stay public on NearbyFragment, and their declared types
 * must accept the parameter types used here.
 */
package de.rendavia.mticket.response;

import com.vallato.home.NearbyFragment;
import com.vallato.remoteconfig.flag.ChristmasIcons;

import dagger.Lazy;

import java.util.Set;

public final class NearbyFragmentSetters {
   /**
    * The field must accept an AnnotationManager whose type argument is Object.
    */
   public static void injectAnnotationManager(NearbyFragment fragment, AnnotationManager<Object> annotationManager) {
      fragment.annotationManager = annotationManager;
   }

   public static void injectAppImageLoader(NearbyFragment fragment, AppImageLoader appImageLoader) {
      fragment.appImageLoader = appImageLoader;
   }

   /**
    * The field bearingAnnotationBinding receives a BearingTracker, so its declared type must
    * accept that type.
    */
   public static void injectBearingAnnotationBinding(NearbyFragment fragment, BearingTracker bearingAnnotationBinding) {
      fragment.bearingAnnotationBinding = bearingAnnotationBinding;
   }

   public static void injectBookingCounter(NearbyFragment fragment, ServiceSet bookingCounter) {
      fragment.bookingCounter = bookingCounter;
   }

   public static void injectChristmasIcons(NearbyFragment fragment, ChristmasIcons christmasIcons) {
      fragment.christmasIcons = christmasIcons;
   }

   public static void injectCityManager(NearbyFragment fragment, CityManager cityManager) {
      fragment.cityManager = cityManager;
   }

   public static void injectFeedbackStore(NearbyFragment fragment, AppFeedbackStore feedbackStore) {
      fragment.feedbackStore = feedbackStore;
   }

   public static void injectInAppNotificationPresenter(NearbyFragment fragment, MessageToaster inAppNotificationPresenter) {
      fragment.inAppNotificationPresenter = inAppNotificationPresenter;
   }

   /**
    * Stores the Lazy wrapper, not the handler set. The set is produced only when the fragment
    * calls get on it.
    */
   public static void injectIntentHandlers(NearbyFragment fragment, Lazy<Set<DeepLinkHandler2>> intentHandlers) {
      fragment.intentHandlers = intentHandlers;
   }

   public static void injectAnalyticsTracker(NearbyFragment fragment, LocaleProvider2 analyticsTracker) {
      fragment.analyticsTracker = analyticsTracker;
   }

   public static void injectLocationProvider(NearbyFragment fragment, LocationSource locationProvider) {
      fragment.locationProvider = locationProvider;
   }

   /**
    * As with the annotation manager, the type argument is Object.
    */
   public static void injectMapBinding(NearbyFragment fragment, MapController<Object> mapBinding) {
      fragment.mapBinding = mapBinding;
   }

   public static void injectMigrationLogoutListener(NearbyFragment fragment, MigrationLogoutListener migrationLogoutListener) {
      fragment.migrationLogoutListener = migrationLogoutListener;
   }

   public static void injectMyPlaceStore(NearbyFragment fragment, CacheRepository myPlaceStore) {
      fragment.myPlaceStore = myPlaceStore;
   }

   public static void injectNetworkStateReceiver(NearbyFragment fragment, NetworkMonitor networkStateReceiver) {
      fragment.networkStateReceiver = networkStateReceiver;
   }

   public static void injectNewIntegrationsController(NearbyFragment fragment, NewIntegrationsController newIntegrationsController) {
      fragment.newIntegrationsController = newIntegrationsController;
   }

   public static void injectNotificationsStore(NearbyFragment fragment, NotificationStore notificationsStore) {
      fragment.notificationsStore = notificationsStore;
   }

   public static void injectNotificationsUpdater(NearbyFragment fragment, NotificationsPresenter notificationsUpdater) {
      fragment.notificationsUpdater = notificationsUpdater;
   }

   public static void injectNpsNotificationBannerLauncher(NearbyFragment fragment, NpsFeedbackBanner npsNotificationBannerLauncher) {
      fragment.npsNotificationBannerLauncher = npsNotificationBannerLauncher;
   }

   /**
    * The field permissionLauncher receives a TicketStore.
    */
   public static void injectPermissionLauncher(NearbyFragment fragment, TicketStore permissionLauncher) {
      fragment.permissionLauncher = permissionLauncher;
   }

   public static void injectRouter(NearbyFragment fragment, ActionRegistry router) {
      fragment.router = router;
   }

   public static void injectService(NearbyFragment fragment, HomeApi service) {
      fragment.service = service;
   }

   public static void injectUserStore(NearbyFragment fragment, UserSession userStore) {
      fragment.userStore = userStore;
   }
}
