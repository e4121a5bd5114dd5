/*
 * Wires dependencies into app components: the Firebase messaging service, the Bugsnag initializer,
 * and the fragments shown under the main activity. A factory class checks its argument for null
 * and builds a small per-target subcomponent. That subcomponent's inject method hands off to a
 * private injectX method, which calls get() on provider fields and passes each result to a static
 * setter helper. The outer provider fields are shared by all inner classes, because non-static
 * inner classes read the enclosing instance's fields. MainActivitySubcomponent adds its own
 * provider fields, which only the fragment injectors nested in it can reach.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Region;
import com.vallato.monitoring.bugsnag.BugsnagInitializer;
import com.vallato.notification.FirebaseMessagingService;
import com.vallato.ondemand.sharing.group.VehicleGroupFragment;
import com.vallato.ondemand.sharing.list.VehicleSharingFragment;
import com.vallato.ondemand.sharing.mobility.MicroMobilityFragment;
import com.vallato.ondemand.sharing.quickunlock.VehicleNumberInputFragment;
import com.vallato.ondemand.sharing.quickunlock.VehicleScannerFragment;
import com.vallato.ondemand.sharing.vehicle.SharedVehicleFragment;
import com.vallato.pt.stopdepartures.StopDepartureListFragment;
import com.vallato.remoteconfig.flag.AB_ActiveTrip;
import com.vallato.remoteconfig.flag.ActiveTripTracking;
import com.vallato.remoteconfig.value.KillSwitch;
import com.vallato.routesearch.details.RouteDetailsFragment;
import com.vallato.routesearch.feedback.FeedbackCategoriesFragment;
import com.vallato.routesearch.feedback.FeedbackCommentFragment;
import com.vallato.routesearch.navigation.ui.ActiveTripFragment;
import com.vallato.tickets.TicketInfoFragment;
import com.vallato.tickets.property.TicketProductPropertyHeadlessFragment;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;

import j$.time.Clock;
import java.util.Set;

import javax.net.SocketFactory;

// Dagger component: holds the app-wide providers and injects the messaging service,
// the Bugsnag initializer, the main activity and its fragments.
public final class AppComponent2 implements AppComponent3 {
  /**
   * The inner classes read these provider fields at injection time through get(). A field that is
   * still null when an inject method runs throws NullPointerException at that get() call, not when
   * the component is built.
   */
  private Provider2<ContentStorage> contentStorageProvider;
  private Provider2<FeedbackPreferences> feedbackPreferencesProvider;
  private Provider2<NetworkMonitor> networkMonitorProvider;
  private Provider2<LocationSource> locationSourceProvider;
  private Provider2<Clock> clockProvider;
  private Provider2<MainActivityComponent.Factory> mainActivityComponentFactoryProvider;
  private Provider2<MessagingServiceCallbacks.Factory> messagingServiceCallbacksFactoryProvider;
  private Provider2<App> appProvider;
  private Provider2<Context> contextProvider;
  private Provider2<AccountService> accountServiceProvider;
  private Provider2<NotificationPoster> notificationPosterProvider;
  /**
   * Passed to nothing in the shown inject methods. Its element type is kept exactly as declared.
   */
  private Provider2<com.squareup.moshi.k> moshiProvider;
  /**
   * baseUrlProvider and userAgentProvider have the same type, Provider2<String>, so only the field
   * name tells them apart. Swapping them at a use site would still compile but would inject the
   * wrong string.
   */
  private Provider2<String> baseUrlProvider;
  private Provider2<ServiceConfig> serviceConfigProvider;
  private Provider2<HttpClientBuilder> httpClientBuilderProvider;
  /**
   * The set of interceptors and the single interceptor are separate bindings. Filling one does not
   * fill the other.
   */
  private Provider2<Set<RequestInterceptor>> requestInterceptorsProvider;
  private Provider2<RequestInterceptor> requestInterceptorProvider;
  private Provider2<AppInfo> appInfoProvider;
  private Provider2<SocketFactory> socketFactoryProvider;
  private Provider2<String> userAgentProvider;
  private Provider2<RequestHeaders> requestHeadersProvider;
  private Provider2<UserSession> userSessionProvider;
  /**
   * Typed NewIntegrationsController despite its name. This is the value the fragment injectors
   * pass to their injectImageLoader/setImageLoader methods, and it is separate from
   * appImageLoaderProvider, which feeds the AppImageLoader setters.
   */
  private Provider2<NewIntegrationsController> imageLoaderProvider;
  private Provider2<KillSwitch> killSwitchProvider;
  private Provider2<SustainabilityConfig> sustainabilityConfigProvider;
  private Provider2<PaymentsStore> paymentsStoreProvider;

  /**
   * Gives FirebaseMessagingService its fields through the outer component's providers. The
   * constructor ignores the service it receives; the service must be passed again to inject.
   */
  private final class FirebaseMessagingServiceSubcomponentImpl implements MessagingServiceCallbacks {
    private FirebaseMessagingServiceSubcomponentImpl(FirebaseMessagingService service) {}

    /**
     * Builds a new handler set on each call by calling get() on five providers. The argument 5
     * presizes the builder for exactly these five add calls. If a handler is added or removed,
     * change the number too so it keeps matching the adds.
     */
    private Set<MessageHandler> createDependencies() {
      // The last handler is cast to MessageHandler. If that provider returns an object of another
      // type, a ClassCastException is thrown while the set is built, and injection stops before
      // any field is set.
      return SetBuilder.<MessageHandler> newBuilder(5).add(firstMessageHandlerProvider.get()).add(secondMessageHandlerProvider.get()).add(thirdMessageHandlerProvider.get()).add(fourthMessageHandlerProvider.get()).add((MessageHandler) rideHailingNotificationHandlerProvider.get()).build();
    }

    /**
     * Sets the handler set first, then the notification poster, then the token store. Because
     * createDependencies runs first, a failing handler provider leaves the poster and token store
     * unset. The same instance is returned, and inject discards the return value.
     */
    private FirebaseMessagingService injectService(FirebaseMessagingService instance) {
      MessagingServiceInjector.injectHandlers(instance, createDependencies());
      MessagingServiceInjector.injectPoster(instance, notificationPosterProvider.get());
      MessagingServiceInjector.injectTokenStore(instance, firebaseTokenStoreProvider.get());
      return instance;
    }

    /**
     * Entry point for the messaging service. It injects in place and creates no new service.
     */
    @Override
    public void inject(FirebaseMessagingService service) {
      injectService(service);
    }
  }

  /**
   * Creates a new MainActivitySubcomponent on each create call. Each one has its own set of
   * provider fields, so fragments injected through different activity subcomponents do not share
   * those fields.
   */
  private final class MainActivitySubcomponentBuilder implements MainActivityComponent.Factory {
    @Override
    public MainActivityComponent create(MainActivity activity) {
      // A null activity is rejected here, before any subcomponent exists, instead of failing later
      // during injection.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponent(activity);
    }
  }

  /**
   * Factory for the messaging subcomponent. Each create returns a new
   * FirebaseMessagingServiceSubcomponentImpl.
   */
  private final class FirebaseMessagingSubcomponentBuilder implements MessagingServiceCallbacks.Factory {
    @Override
    public MessagingServiceCallbacks create(FirebaseMessagingService service) {
      // Rejects a null service at creation, even though the built subcomponent does not keep the
      // service.
      Preconditions.checkNotNull(service);
      return new FirebaseMessagingServiceSubcomponentImpl(service);
    }
  }

  /**
   * Builder for the Bugsnag injector. Like the other factories, it checks for null and then
   * constructs.
   */
  private final class BugsnagSubcomponentBuilder implements BugsnagInitializerFactory.Builder {
    @Override
    public BugsnagInitializerFactory create(BugsnagInitializer initializer) {
      // A null initializer is rejected before the injector is built.
      Preconditions.checkNotNull(initializer);
      return new BugsnagInitializerInjector(initializer);
    }
  }

  /**
   * Injects only one field into BugsnagInitializer: the AppInfo from the outer component. The
   * constructor argument is not kept.
   */
  private final class BugsnagInitializerInjector implements BugsnagInitializerFactory {
    private BugsnagInitializerInjector(BugsnagInitializer initializer) {}

    /**
     * Reads appInfoProvider at injection time, not at construction, so the value comes from
     * whatever that provider returns when inject is called.
     */
    private BugsnagInitializer injectBugsnagInitializer(BugsnagInitializer instance) {
      // The fragment injectors below use the same appInfoProvider, so a change to that binding
      // affects Bugsnag and all of those fragments together.
      BugsnagInitializerMembersInjector.injectAppInfo(instance, appInfoProvider.get());
      return instance;
    }

    /**
     * Injects in place. The return value of injectBugsnagInitializer is not used.
     */
    @Override
    public void inject(BugsnagInitializer target) {
      injectBugsnagInitializer(target);
    }
  }

  // Injects the main activity and creates the injectors of its fragments.
  private final class MainActivitySubcomponent implements MainActivityComponent {
    /**
     * Providers scoped to one MainActivitySubcomponent instance. Fragment injectors nested here
     * read these fields and also the outer component's fields, such as locationSourceProvider and
     * networkMonitorProvider.
     */
    private Provider2<SelectionListener> selectionListenerProvider;
    private Provider2<BearingTracker> bearingTrackerProvider;
    private Provider2<AnnotationManager<Object>> annotationManagerProvider;
    private Provider2<TicketStoreHolder> ticketStoreHolderProvider;
    private Provider2<MapController<Object>> mapControllerProvider;
    private Provider2<AccountProfileInjector.Factory> accountProfileInjectorFactoryProvider;
    private Provider2<AccountInjector.Factory> accountInjectorFactoryProvider;
    private Provider2<AccountSettingsInjector.Factory> accountSettingsInjectorFactoryProvider;
    private Provider2<MobilityStore> mobilityStoreProvider;
    private Provider2<RequirementSummary> requirementSummaryProvider;
    private Provider2<MobilitySettings> mobilitySettingsProvider;
    private Provider2<SharedVehicleConfig> sharedVehicleConfigProvider;
    private Provider2<PoiListInjector.Factory> poiListInjectorFactoryProvider;
    /**
     * Declared as Provider2<CompositeNavigator>. Every fragment injector below passes its value to
     * injectNavigator.
     */
    private Provider2<CompositeNavigator> navigatorProvider;
    private Provider2<TransitMapInjector.Factory> transitMapInjectorFactoryProvider;
    private Provider2<LineListInjector.Factory> lineListInjectorFactoryProvider;
    private Provider2<StopDepartureListContract.Factory> stopDepartureListFactoryProvider;
    private Provider2<StopDetailsInjector.Factory> stopDetailsInjectorFactoryProvider;
    private Provider2<PoiDetailsInjector.Factory> poiDetailsInjectorFactoryProvider;
    private Provider2<AppImageLoader> appImageLoaderProvider;
    private Provider2<StopListInjector.Factory> stopListInjectorFactoryProvider;
    private Provider2<StopMapInjector.Factory> stopMapInjectorFactoryProvider;
    private Provider2<ActionRegistry> actionRegistryProvider;
    private Provider2<TimetableInjector.Factory> timetableInjectorFactoryProvider;
    private Provider2<Region> regionProvider;
    private Provider2<StopArrivalsInjector.Factory> stopArrivalsInjectorFactoryProvider;
    private Provider2<LineScheduleInjector.Factory> lineScheduleInjectorFactoryProvider;
    private Provider2<NearbyStopsInjector.Factory> nearbyStopsInjectorFactoryProvider;
    private Provider2<ScheduleInjector.Factory> scheduleInjectorFactoryProvider;
    private Provider2<LineDetailsInjector.Factory> lineDetailsInjectorFactoryProvider;
    private Provider2<RouteSearchInjector.Factory> routeSearchInjectorFactoryProvider;
    private Provider2<RouteDetailsFragmentSubcomponent.Factory> routeDetailsFactoryProvider;
    private Provider2<FeedbackCategoriesCallback.Listener> feedbackCategoriesFactoryProvider;
    private Provider2<UserProfileInjector.Factory> userProfileInjectorFactoryProvider;
    private Provider2<FeedbackCommentFragmentSubcomponent.Factory> feedbackCommentFactoryProvider;
    private Provider2<UserSettingsInjector.Factory> userSettingsInjectorFactoryProvider;
    private Provider2<SharingApi> sharingApiProvider;
    private Provider2<SharingBookingController> sharingBookingControllerProvider;

    /**
     * The activity argument is discarded. Only the provider fields carry state into the nested
     * fragment injectors.
     */
    private MainActivitySubcomponent(MainActivity activity) {}

    /**
     * Injects TicketInfoFragment with only the four base fields that all fragment injectors in
     * this class share. It has no fragment-specific fields.
     */
    private final class TicketInfoFragmentSubcomponentImpl implements TicketInfoFragmentInjector {
      private TicketInfoFragmentSubcomponentImpl(TicketInfoFragment fragment) {}

      private TicketInfoFragment injectTicketInfoFragment(TicketInfoFragment instance) {
        // Each fragment inject method in this class starts with this call, taking a fresh
        // buildMapFactory() result, and then sets state source, navigator and app info. Only after
        // those does it set the fragment-specific fields.
        dagger.android.support.a.a(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        return instance;
      }

      /**
       * Injects in place through injectTicketInfoFragment.
       */
      @Override
      public void inject(TicketInfoFragment fragment) {
        injectTicketInfoFragment(fragment);
      }
    }

    /**
     * Returns a ProductPropertyHeadlessSubcomponent for the headless fragment, after rejecting
     * null.
     */
    private final class TicketProductPropertyFragmentSubcomponentBuilder implements TicketProductPropertyComponent.Builder {
      @Override
      public TicketProductPropertyComponent create(TicketProductPropertyHeadlessFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ProductPropertyHeadlessSubcomponent(fragment);
      }
    }

    /**
     * Injects SharedVehicleFragment with the four base fields plus eighteen fragment-specific
     * ones. These are taken from both the outer component's providers and this activity
     * subcomponent's providers.
     */
    private final class SharedVehicleFragmentSubcomponentImpl implements SharedVehicleFragmentSubcomponent {
      private SharedVehicleFragmentSubcomponentImpl(SharedVehicleFragment fragment) {}

      private SharedVehicleFragment injectSharedVehicleFragment(SharedVehicleFragment instance) {
        dagger.android.support.a.a(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        // locationSourceProvider and networkMonitorProvider here belong to the outer component,
        // not to MainActivitySubcomponent.
        SharedVehicleFragmentInjector.injectLocationSource(instance, locationSourceProvider.get());
        SharedVehicleFragmentInjector.injectNetworkMonitor(instance, networkMonitorProvider.get());
        SharedVehicleFragmentInjector.injectSharingApi(instance, sharingApiProvider.get());
        SharedVehicleFragmentInjector.injectMobilityStore(instance, mobilityStoreProvider.get());
        // Two different loaders are set: an AppImageLoader here, and the NewIntegrationsController
        // value from imageLoaderProvider further down.
        SharedVehicleFragmentInjector.injectAppImageLoader(instance, appImageLoaderProvider.get());
        SharedVehicleFragmentInjector.injectMapController(instance, mapControllerProvider.get());
        SharedVehicleFragmentInjector.injectBearingTracker(instance, bearingTrackerProvider.get());
        SharedVehicleFragmentInjector.injectAnnotationManager(instance, annotationManagerProvider.get());
        SharedVehicleFragmentInjector.injectUserSession(instance, userSessionProvider.get());
        SharedVehicleFragmentInjector.injectPaymentsStore(instance, paymentsStoreProvider.get());
        SharedVehicleFragmentInjector.injectSustainabilityConfig(instance, sustainabilityConfigProvider.get());
        SharedVehicleFragmentInjector.injectSharingBookingController(instance, sharingBookingControllerProvider.get());
        SharedVehicleFragmentInjector.injectRequirementSummary(instance, requirementSummaryProvider.get());
        SharedVehicleFragmentInjector.injectActionRegistry(instance, actionRegistryProvider.get());
        SharedVehicleFragmentInjector.injectSharedVehicleConfig(instance, sharedVehicleConfigProvider.get());
        SharedVehicleFragmentInjector.injectFeedbackPreferences(instance, feedbackPreferencesProvider.get());
        SharedVehicleFragmentInjector.injectImageLoader(instance, imageLoaderProvider.get());
        SharedVehicleFragmentInjector.injectMobilitySettings(instance, mobilitySettingsProvider.get());
        return instance;
      }

      /**
       * Delegates to injectSharedVehicleFragment and ignores the returned instance.
       */
      @Override
      public void inject(SharedVehicleFragment fragment) {
        injectSharedVehicleFragment(fragment);
      }
    }

    /**
     * Factory for the stop departure list. Each create checks for null and returns a new
     * StopDepartureListFragmentSubcomponentImpl.
     */
    private final class StopDepartureListFragmentSubcomponentBuilder implements StopDepartureListContract.Factory {
      @Override
      public StopDepartureListContract create(StopDepartureListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new StopDepartureListFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Injects VehicleNumberInputFragment with the base fields plus four binder fields: booking
     * controller, sharing API, location source and requirement summary.
     */
    private final class VehicleNumberInputFragmentSubcomponentImpl implements VehicleNumberInputCallbacks {
      private VehicleNumberInputFragmentSubcomponentImpl(VehicleNumberInputFragment fragment) {}

      private VehicleNumberInputFragment injectVehicleNumberInputFragment(VehicleNumberInputFragment instance) {
        dagger.android.support.a.a(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        // After the base fields, the binder setters run in the order written. Each one calls get()
        // on its provider anew for this fragment.
        VehicleNumberInputFragmentBinder.setSharingBookingController(instance, sharingBookingControllerProvider.get());
        VehicleNumberInputFragmentBinder.setSharingApi(instance, sharingApiProvider.get());
        VehicleNumberInputFragmentBinder.setLocationSource(instance, locationSourceProvider.get());
        VehicleNumberInputFragmentBinder.setRequirementSummary(instance, requirementSummaryProvider.get());
        return instance;
      }

      /**
       * Injects in place.
       */
      @Override
      public void inject(VehicleNumberInputFragment fragment) {
        injectVehicleNumberInputFragment(fragment);
      }
    }

    /**
     * Injects VehicleScannerFragment with the base fields plus fifteen binder fields. This is the
     * only shown injector that receives a TicketStore.
     */
    private final class VehicleScannerFragmentSubcomponentImpl implements VehicleScannerRouter {
      private VehicleScannerFragmentSubcomponentImpl(VehicleScannerFragment fragment) {}

      private VehicleScannerFragment injectVehicleScannerFragment(VehicleScannerFragment instance) {
        dagger.android.support.a.a(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        VehicleScannerFragmentBinder.setSharingBookingController(instance, sharingBookingControllerProvider.get());
        VehicleScannerFragmentBinder.setSharingApi(instance, sharingApiProvider.get());
        VehicleScannerFragmentBinder.setMobilityStore(instance, mobilityStoreProvider.get());
        VehicleScannerFragmentBinder.setLocationSource(instance, locationSourceProvider.get());
        VehicleScannerFragmentBinder.setFeedbackPreferences(instance, feedbackPreferencesProvider.get());
        VehicleScannerFragmentBinder.setActionRegistry(instance, actionRegistryProvider.get());
        VehicleScannerFragmentBinder.setRequirementSummary(instance, requirementSummaryProvider.get());
        VehicleScannerFragmentBinder.setImageLoader(instance, imageLoaderProvider.get());
        VehicleScannerFragmentBinder.setAppImageLoader(instance, appImageLoaderProvider.get());
        VehicleScannerFragmentBinder.setNetworkMonitor(instance, networkMonitorProvider.get());
        VehicleScannerFragmentBinder.setUserSession(instance, userSessionProvider.get());
        VehicleScannerFragmentBinder.setPaymentsStore(instance, paymentsStoreProvider.get());
        VehicleScannerFragmentBinder.setSustainabilityConfig(instance, sustainabilityConfigProvider.get());
        // ticketStoreHolderProvider is typed TicketStoreHolder, and its value is cast to
        // TicketStore. If the object is not a TicketStore, this throws ClassCastException, and the
        // fields after it stay unset.
        VehicleScannerFragmentBinder.setTicketStore(instance, (TicketStore) ticketStoreHolderProvider.get());
        VehicleScannerFragmentBinder.setMobilitySettings(instance, mobilitySettingsProvider.get());
        return instance;
      }

      /**
       * Entry point for the scanner fragment.
       */
      @Override
      public void inject(VehicleScannerFragment fragment) {
        injectVehicleScannerFragment(fragment);
      }
    }

    /**
     * Injects VehicleSharingFragment with the base fields plus twelve binder fields. Among the
     * shown injectors, only this one takes the AccountService from the outer component.
     */
    private final class VehicleSharingFragmentSubcomponentImpl implements VehicleSharingFragmentInjector {
      private VehicleSharingFragmentSubcomponentImpl(VehicleSharingFragment fragment) {}

      private VehicleSharingFragment injectVehicleSharingFragment(VehicleSharingFragment instance) {
        dagger.android.support.a.a(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        VehicleSharingFragmentBinder.setSharingApi(instance, sharingApiProvider.get());
        VehicleSharingFragmentBinder.setAccountService(instance, accountServiceProvider.get());
        VehicleSharingFragmentBinder.setNetworkMonitor(instance, networkMonitorProvider.get());
        VehicleSharingFragmentBinder.setAppImageLoader(instance, appImageLoaderProvider.get());
        VehicleSharingFragmentBinder.setLocationSource(instance, locationSourceProvider.get());
        VehicleSharingFragmentBinder.setMapController(instance, mapControllerProvider.get());
        VehicleSharingFragmentBinder.setBearingTracker(instance, bearingTrackerProvider.get());
        VehicleSharingFragmentBinder.setAnnotationManager(instance, annotationManagerProvider.get());
        // The value from cityManagerProvider is cast to CityManager. A provider that yields
        // another type throws ClassCastException here, and the following setters do not run.
        VehicleSharingFragmentBinder.setCityManager(instance, (CityManager) cityManagerProvider.get());
        VehicleSharingFragmentBinder.setUserSession(instance, userSessionProvider.get());
        VehicleSharingFragmentBinder.setActionRegistry(instance, actionRegistryProvider.get());
        VehicleSharingFragmentBinder.setImageLoader(instance, imageLoaderProvider.get());
        return instance;
      }

      /**
       * Injects in place.
       */
      @Override
      public void inject(VehicleSharingFragment fragment) {
        injectVehicleSharingFragment(fragment);
      }
    }

    /**
     * Injects MicroMobilityFragment with the base fields plus nineteen fields. These include a map
     * reticle controller and a message toaster, alongside the sharing and map dependencies.
     */
    private final class MicroMobilityFragmentSubcomponentImpl implements MicroMobilityFragmentSubcomponent {
      private MicroMobilityFragmentSubcomponentImpl(MicroMobilityFragment fragment) {}

      private MicroMobilityFragment injectMicroMobilityFragment(MicroMobilityFragment instance) {
        dagger.android.support.a.a(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        MicroMobilityFragmentInjector.injectMapController(instance, mapControllerProvider.get());
        MicroMobilityFragmentInjector.injectBearingTracker(instance, bearingTrackerProvider.get());
        MicroMobilityFragmentInjector.injectAnnotationManager(instance, annotationManagerProvider.get());
        MicroMobilityFragmentInjector.injectUserSession(instance, userSessionProvider.get());
        MicroMobilityFragmentInjector.injectPaymentsStore(instance, paymentsStoreProvider.get());
        MicroMobilityFragmentInjector.injectSustainabilityConfig(instance, sustainabilityConfigProvider.get());
        MicroMobilityFragmentInjector.injectNetworkMonitor(instance, networkMonitorProvider.get());
        MicroMobilityFragmentInjector.injectLocationSource(instance, locationSourceProvider.get());
        MicroMobilityFragmentInjector.injectSharingApi(instance, sharingApiProvider.get());
        MicroMobilityFragmentInjector.injectMobilityStore(instance, mobilityStoreProvider.get());
        MicroMobilityFragmentInjector.injectActionRegistry(instance, actionRegistryProvider.get());
        MicroMobilityFragmentInjector.injectRequirementSummary(instance, requirementSummaryProvider.get());
        MicroMobilityFragmentInjector.injectSharingBookingController(instance, sharingBookingControllerProvider.get());
        MicroMobilityFragmentInjector.injectFeedbackPreferences(instance, feedbackPreferencesProvider.get());
        MicroMobilityFragmentInjector.injectImageLoader(instance, imageLoaderProvider.get());
        MicroMobilityFragmentInjector.injectAppImageLoader(instance, appImageLoaderProvider.get());
        // mapReticleControllerProvider and messageToasterProvider are read at this point. The
        // toaster value is cast to MessageToaster on the next line, which throws
        // ClassCastException if it is another type.
        MicroMobilityFragmentInjector.injectMapReticleController(instance, mapReticleControllerProvider.get());
        MicroMobilityFragmentInjector.injectMessageToaster(instance, (MessageToaster) messageToasterProvider.get());
        MicroMobilityFragmentInjector.injectMobilitySettings(instance, mobilitySettingsProvider.get());
        return instance;
      }

      /**
       * Entry point for the micro mobility fragment.
       */
      @Override
      public void inject(MicroMobilityFragment fragment) {
        injectMicroMobilityFragment(fragment);
      }
    }

    /**
     * Injects ActiveTripFragment with the base fields plus twelve fields. These cover the map, the
     * active trip store, the transit API, the route state and the trip tracking flag.
     */
    private final class ActiveTripFragmentSubcomponentImpl implements ActiveTripFragmentSubcomponent {
      private ActiveTripFragmentSubcomponentImpl(ActiveTripFragment fragment) {}

      private ActiveTripFragment injectActiveTripFragment(ActiveTripFragment instance) {
        dagger.android.support.a.a(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        ActiveTripFragmentBinder.setAnnotationManager(instance, annotationManagerProvider.get());
        ActiveTripFragmentBinder.setAppImageLoader(instance, appImageLoaderProvider.get());
        ActiveTripFragmentBinder.setLocationSource(instance, locationSourceProvider.get());
        ActiveTripFragmentBinder.setMapController(instance, mapControllerProvider.get());
        ActiveTripFragmentBinder.setBearingTracker(instance, bearingTrackerProvider.get());
        ActiveTripFragmentBinder.setActionRegistry(instance, actionRegistryProvider.get());
        // ActiveTripFragment and RouteDetailsFragment receive the same provider-backed
        // activeTripStoreProvider and routeStateHolderProvider. Whether they share one object
        // depends on what those providers return from get().
        ActiveTripFragmentBinder.setActiveTripStore(instance, activeTripStoreProvider.get());
        ActiveTripFragmentBinder.setTransitApi(instance, transitApiProvider.get());
        ActiveTripFragmentBinder.setNetworkMonitor(instance, networkMonitorProvider.get());
        ActiveTripFragmentBinder.setRouteStateHolder(instance, routeStateHolderProvider.get());
        // The tracking value is cast to ActiveTripTracking. A mismatched type throws
        // ClassCastException before the message toaster is set.
        ActiveTripFragmentBinder.setActiveTripTracking(instance, (ActiveTripTracking) activeTripTrackingProvider.get());
        ActiveTripFragmentBinder.setMessageToaster(instance, (MessageToaster) messageToasterProvider.get());
        return instance;
      }

      /**
       * Injects in place.
       */
      @Override
      public void inject(ActiveTripFragment fragment) {
        injectActiveTripFragment(fragment);
      }
    }

    /**
     * Injects FeedbackCommentFragment with the base fields and one listener from
     * feedbackListenerProvider.
     */
    private final class FeedbackCommentFragmentSubcomponentImpl implements FeedbackCommentFragmentSubcomponent {
      private FeedbackCommentFragmentSubcomponentImpl(FeedbackCommentFragment fragment) {}

      private FeedbackCommentFragment injectFeedbackCommentFragment(FeedbackCommentFragment instance) {
        dagger.android.support.a.a(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        // This is the only fragment-specific field. It is set after the base fields, like the
        // fragment fields in the other injectors.
        FeedbackCommentFragmentInjector.inject(instance, feedbackListenerProvider.get());
        return instance;
      }

      /**
       * Entry point for the feedback comment fragment.
       */
      @Override
      public void inject(FeedbackCommentFragment fragment) {
        injectFeedbackCommentFragment(fragment);
      }
    }

    /**
     * Injects RouteDetailsFragment with the base fields plus thirteen fields. Twelve come from
     * providers, and one is a RouteInfoFactory constructed right here.
     */
    private final class RouteDetailsFragmentSubcomponentImpl implements RouteDetailsFragmentSubcomponent {
      private RouteDetailsFragmentSubcomponentImpl(RouteDetailsFragment fragment) {}

      private RouteDetailsFragment injectRouteDetailsFragment(RouteDetailsFragment instance) {
        dagger.android.support.a.a(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        RouteDetailsFragmentBinder.setActionRegistry(instance, actionRegistryProvider.get());
        RouteDetailsFragmentBinder.setAppImageLoader(instance, appImageLoaderProvider.get());
        RouteDetailsFragmentBinder.setLocationSource(instance, locationSourceProvider.get());
        RouteDetailsFragmentBinder.setMapController(instance, mapControllerProvider.get());
        RouteDetailsFragmentBinder.setBearingTracker(instance, bearingTrackerProvider.get());
        RouteDetailsFragmentBinder.setAnnotationManager(instance, annotationManagerProvider.get());
        RouteDetailsFragmentBinder.setTransitApi(instance, transitApiProvider.get());
        RouteDetailsFragmentBinder.setRouteStateHolder(instance, routeStateHolderProvider.get());
        RouteDetailsFragmentBinder.setNetworkMonitor(instance, networkMonitorProvider.get());
        RouteDetailsFragmentBinder.setActiveTripStore(instance, activeTripStoreProvider.get());
        // The AB flag value is cast to AB_ActiveTrip. A mismatched type throws ClassCastException,
        // leaving the sustainability config and route info factory unset.
        RouteDetailsFragmentBinder.setAbTrip(instance, (AB_ActiveTrip) abActiveTripProvider.get());
        RouteDetailsFragmentBinder.setSustainabilityConfig(instance, sustainabilityConfigProvider.get());
        // RouteInfoFactory is built with new, not taken from a provider. Each injection gets its
        // own instance, and changing this binding means editing this line.
        RouteDetailsFragmentBinder.setRouteInfoFactory(instance, new RouteInfoFactory());
        return instance;
      }

      /**
       * Injects in place. The returned instance is not used.
       */
      @Override
      public void inject(RouteDetailsFragment fragment) {
        injectRouteDetailsFragment(fragment);
      }
    }
  }
}
