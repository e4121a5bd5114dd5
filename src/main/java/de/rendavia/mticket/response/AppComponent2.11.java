/*
 * Builds and fills in app objects from a graph of providers. AppComponent2 holds application-level
 * Provider fields, and nested builder classes create short-lived subcomponents. When a
 * subcomponent's inject method is called, it reads values from those providers and passes them to
 * static MembersInjector helpers, which set them on the target. AppComponentFactory creates the
 * root from an App, and FragmentComponentBuilder creates a MainActivitySubcomponent for each
 * MainActivity, whose nested subcomponents inject single fragments and modals. Firebase messaging
 * and Bugsnag setup have their own subcomponents. Providers are read only when inject runs, so a
 * provider field that is still null at that moment throws NullPointerException.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Region;
import com.vallato.monitoring.bugsnag.BugsnagInitializer;
import com.vallato.notification.FirebaseMessagingService;
import com.vallato.ondemand.AboutProviderFragment;
import com.vallato.ondemand.account.LinkAccountWebFragment;
import com.vallato.ondemand.account.LinkProviderAccountFragment;
import com.vallato.ondemand.account.RegisterProviderAccountFragment;
import com.vallato.ondemand.account.details.LoginDetailsFragment;
import com.vallato.ondemand.account.relogin.ProviderAuthDataHeadlessFragment;
import com.vallato.ondemand.account.steps.FinishRegistrationStepsFragment;
import com.vallato.ondemand.camera.OnDemandCameraFragment;
import com.vallato.ondemand.camera.PhotoConfirmationFragment;
import com.vallato.ondemand.modal.BookingInfoModal;
import com.vallato.ondemand.modal.EnableLocationModal;
import com.vallato.ondemand.rental.booking.summary.RentalBookingSummaryFragment;
import com.vallato.ondemand.rental.modal.RentalStationInfoModal;
import com.vallato.pt.stopdepartures.StopDepartureListFragment;
import com.vallato.ridehailing.options.RideHailingDropoffFragment;
import com.vallato.ridehailing.options.RideHailingOptionsFragment;
import com.vallato.ridehailing.options.RideHailingProductDetailsFragment;
import com.vallato.ridehailing.pickup.RideHailingPickupFragment;
import com.vallato.tickets.TicketInfoFragment;
import com.vallato.tickets.property.TicketProductPropertyHeadlessFragment;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;

import j$.time.Clock;
import java.util.Set;

/**
 * Root of the object graph for one App. Every nested subcomponent is an inner class and reads
 * these provider fields directly at inject time instead of keeping its own references, so a value
 * set on one of these fields reaches every later inject call.
 */
public final class AppComponent2 implements AppComponent {
  private Provider<FeatureFlags> featureFlagsProvider;

  /**
   * Main ExecutionContext binding, given to RideHailingOptionsFragment. It is a separate field
   * from secondaryExecutionContextProvider, and swapping the two would give that fragment the
   * context that the camera and photo screens receive.
   */
  private Provider<ExecutionContext> executionContextProvider;

  private Provider<Clock> clockProvider;

  /**
   * Supplies a FragmentComponent.FragmentComponentBuilder, the interface that
   * FragmentComponentBuilder below implements to turn a MainActivity into a
   * MainActivitySubcomponent.
   */
  private Provider<FragmentComponent.FragmentComponentBuilder> fragmentComponentBuilderProvider;

  /**
   * Among the subcomponents here, only RentalBookingSummaryFragment injection reads this field, so
   * that screen formats prices with the application-level formatter.
   */
  private Provider<PriceFormatter> priceFormatterProvider;

  /**
   * Supplies a MessagingServiceCallbacks.Factory, the interface that
   * FirebaseMessagingSubcomponentBuilder implements for FirebaseMessagingService.
   */
  private Provider<MessagingServiceCallbacks.Factory> messagingServiceCallbacksFactoryProvider;

  private Provider<App> applicationProvider;

  private Provider<Context> contextProvider;

  /**
   * Given to FirebaseMessagingService together with the push handler set and the push token
   * handler.
   */
  private Provider<NotificationPresenter> notificationPresenterProvider;

  private Provider<com.squareup.moshi.k> moshiProvider;

  private Provider<String> stringValueProvider;

  private Provider<BackendFacade> backendFacadeProvider;

  private Provider<LocalStorage> localStorageProvider;

  /**
   * The most widely read field. Bugsnag setup and every fragment and modal injection below take
   * AppInfo from it, except RideHailingDropoffFragment and ProviderAuthDataHeadlessFragment, which
   * receive only a view-model factory.
   */
  private Provider<AppInfo> appInfoProvider;

  /**
   * Second ExecutionContext binding, read by PhotoConfirmationFragment and OnDemandCameraFragment
   * injection only.
   */
  private Provider<ExecutionContext> secondaryExecutionContextProvider;

  /**
   * Injects one FirebaseMessagingService. It keeps no state of its own; each value comes from a
   * provider when inject is called, so a service that is injected twice gets whatever the
   * providers return at each call.
   */
  private final class FirebaseMessagingSubcomponent implements MessagingServiceCallbacks {
    /**
     * Sets members in a fixed order: the push handler set first, then the notification presenter,
     * then the push token handler. Each provider is read once per injection, and the same service
     * instance is returned.
     */
    private FirebaseMessagingService injectFirebaseMessagingService(FirebaseMessagingService service) {
      FirebaseMessagingServiceMembersInjector.injectPushMessageHandlers(service, pushMessageHandlers());
      FirebaseMessagingServiceMembersInjector.injectNotificationPresenter(service, notificationPresenterProvider.get());
      FirebaseMessagingServiceMembersInjector.injectPushTokenHandler(service, pushTokenHandlerProvider.get());
      return service;
    }

    /**
     * Gathers the five handlers into a set sized for exactly five entries. The builder is created
     * on every call, so each injection gets a newly assembled set instead of a cached one. Adding
     * a handler means raising the size and adding a line together.
     */
    private Set<PushMessageHandler> pushMessageHandlers() {
      return PresizedSetBuilder.<PushMessageHandler>newSetBuilder(5)
          .add(firstPushMessageHandlerProvider.get())
          .add(secondPushMessageHandlerProvider.get())
          .add(thirdPushMessageHandlerProvider.get())
          .add(fourthPushMessageHandlerProvider.get())
          .add((PushMessageHandler) defaultPushMessageHandlerProvider.get())
          .build();
    }

    /**
     * Entry point the service calls. It delegates to the private helper and discards the returned
     * instance.
     */
    @Override
    public void inject(FirebaseMessagingService service) {
      injectFirebaseMessagingService(service);
    }

    private FirebaseMessagingSubcomponent(FirebaseMessagingService service) {}
  }

  /**
   * Creates a new FirebaseMessagingSubcomponent for each service passed to create. Nothing is
   * cached between calls.
   */
  private final class FirebaseMessagingSubcomponentBuilder implements MessagingServiceCallbacks.Factory {
    @Override
    public MessagingServiceCallbacks create(FirebaseMessagingService service) {
      // The service goes through Checks.checkNotNull before construction, so that helper decides
      // how a null service is reported.
      Checks.checkNotNull(service);
      return new FirebaseMessagingSubcomponent(service);
    }
  }

  /**
   * Turns a MainActivity into a new MainActivitySubcomponent. Each call builds a separate instance
   * with its own activity-level provider fields.
   */
  private final class FragmentComponentBuilder implements FragmentComponent.FragmentComponentBuilder {
    @Override
    public FragmentComponent create(MainActivity activity) {
      // The activity goes through Checks.checkNotNull before the subcomponent exists.
      Checks.checkNotNull(activity);
      return new MainActivitySubcomponent(activity);
    }
  }

  /**
   * Injects a BugsnagInitializer with AppInfo only; no other value from the graph reaches it
   * through this subcomponent.
   */
  private final class BugsnagSubcomponent implements BugsnagInitializerFactory {
    private BugsnagInitializer injectBugsnagInitializer(BugsnagInitializer initializer) {
      BugsnagInitializerMembersInjector.injectAppInfo(initializer, appInfoProvider.get());
      return initializer;
    }

    @Override
    public void inject(BugsnagInitializer initializer) {
      injectBugsnagInitializer(initializer);
    }

    private BugsnagSubcomponent(BugsnagInitializer initializer) {}
  }

  /**
   * Wraps the initializer in a new BugsnagSubcomponent after Checks.checkNotNull, with one
   * subcomponent per create call.
   */
  private final class BugsnagSubcomponentBuilder implements BugsnagInitializerFactory.Builder {
    @Override
    public BugsnagInitializerFactory create(BugsnagInitializer initializer) {
      Checks.checkNotNull(initializer);
      return new BugsnagSubcomponent(initializer);
    }
  }

  /**
   * This is the only static builder, so it can exist before any AppComponent2 does. It is what
   * creates the root component from the App.
   */
  private static final class AppComponentFactory implements AppComponent.Factory {
    @Override
    public AppComponent create(App app) {
      // The App goes through Checks.checkNotNull before the root graph is constructed.
      Checks.checkNotNull(app);
      return new AppComponent2(app);
    }
  }

  /**
   * Activity-level graph. Its provider fields hold bindings for one MainActivity, and its nested
   * subcomponents also read the outer AppComponent2 fields. One fragment injection can therefore
   * mix activity-level values such as regionProvider with application-level ones such as
   * appInfoProvider.
   */
  private final class MainActivitySubcomponent implements FragmentComponent {
    /**
     * Read by every fragment that is injected through BaseFragmentMembersInjector, right after the
     * dagger.android.support.a.a call.
     */
    private Provider<ScreenTracker> screenTrackerProvider;
    private Provider<AccountComponent.Factory> accountComponentFactoryProvider;
    private Provider<AccountSettingsComponent.Factory> accountSettingsComponentFactoryProvider;
    private Provider<AppSettingsComponent.Factory> appSettingsComponentFactoryProvider;
    private Provider<LanguageSettingsComponent.Factory> languageSettingsComponentFactoryProvider;
    private Provider<AppUpdateComponent.Factory> appUpdateComponentFactoryProvider;
    private Provider<RideHailingPickupFragmentComponent.Factory> rideHailingPickupFragmentComponentFactoryProvider;
    private Provider<TripPlannerComponent.Factory> tripPlannerComponentFactoryProvider;
    private Provider<RideHailingOptionsFragmentComponent.Factory> rideHailingOptionsFragmentComponentFactoryProvider;
    private Provider<NearbyStopsComponent.Factory> nearbyStopsComponentFactoryProvider;
    private Provider<StopDepartureListFragmentComponent.Factory> stopDepartureListFragmentComponentFactoryProvider;
    private Provider<StopDetailsComponent.Factory> stopDetailsComponentFactoryProvider;
    private Provider<LineScheduleComponent.Factory> lineScheduleComponentFactoryProvider;
    private Provider<LineDetailsComponent.Factory> lineDetailsComponentFactoryProvider;
    private Provider<TransitAlertsComponent.Factory> transitAlertsComponentFactoryProvider;
    /**
     * Among the subcomponents shown, only RideHailingPickupFragment injection reads this field.
     */
    private Provider<Region> regionProvider;
    private Provider<RouteSearchComponent.Factory> routeSearchComponentFactoryProvider;
    private Provider<RouteDetailsComponent.Factory> routeDetailsComponentFactoryProvider;
    private Provider<TicketListComponent.Factory> ticketListComponentFactoryProvider;
    private Provider<NewIntegrationsController> imageLoaderProvider;
    /**
     * This is a second NewIntegrationsController binding kept separate from the first; the two are not
     * interchangeable.
     */
    private Provider<NewIntegrationsController> secondaryImageLoaderProvider;
    private Provider<UserPreferences> userPreferencesProvider;
    private Provider<AccountManager> accountManagerProvider;

    /**
     * Shows the common fragment sequence that most subcomponents here follow. First
     * dagger.android.support.a.a runs with this activity's androidInjector(). Then
     * BaseFragmentMembersInjector sets the screen tracker, the view-model factory and AppInfo, in
     * that order. Members specific to a fragment, where there are any, come after these three.
     */
    private final class TicketInfoFragmentSubcomponent implements TicketInfoFragmentComponent {
      private TicketInfoFragment injectTicketInfoFragment(TicketInfoFragment fragment) {
        dagger.android.support.a.a(fragment, androidInjector());
        BaseFragmentMembersInjector.injectScreenTracker(fragment, screenTrackerProvider.get());
        // Every fragment injection in this class reads viewModelFactoryProvider, including the two
        // that skip the other base members. Modal injections never read it.
        BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        BaseFragmentMembersInjector.injectAppInfo(fragment, appInfoProvider.get());
        return fragment;
      }

      @Override
      public void inject(TicketInfoFragment fragment) {
        injectTicketInfoFragment(fragment);
      }

      private TicketInfoFragmentSubcomponent(TicketInfoFragment fragment) {}
    }

    /**
     * A factory, not an injector: create checks the fragment and returns a new
     * TicketProductPropertyHeadlessFragmentSubcomponent on each call.
     */
    private final class TicketProductPropertyHeadlessFragmentSubcomponentFactory implements TicketProductPropertyHeadlessFragmentComponent.Factory {
      @Override
      public TicketProductPropertyHeadlessFragmentComponent create(TicketProductPropertyHeadlessFragment fragment) {
        Checks.checkNotNull(fragment);
        return new TicketProductPropertyHeadlessFragmentSubcomponent(fragment);
      }
    }

    /**
     * Same pattern as the property factory: after Checks.checkNotNull, each call creates a new
     * StopDepartureListFragmentSubcomponent.
     */
    private final class StopDepartureListFragmentSubcomponentFactory implements StopDepartureListFragmentComponent.Factory {
      @Override
      public StopDepartureListFragmentComponent create(StopDepartureListFragment fragment) {
        Checks.checkNotNull(fragment);
        return new StopDepartureListFragmentSubcomponent(fragment);
      }
    }

    /**
     * The base sequence plus one extra member, the mobility provider repository, which is set
     * last.
     */
    private final class RideHailingProductDetailsFragmentSubcomponent implements RideHailingProductDetailsFragmentComponent {
      private RideHailingProductDetailsFragment injectRideHailingProductDetailsFragment(RideHailingProductDetailsFragment fragment) {
        dagger.android.support.a.a(fragment, androidInjector());
        BaseFragmentMembersInjector.injectScreenTracker(fragment, screenTrackerProvider.get());
        BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        BaseFragmentMembersInjector.injectAppInfo(fragment, appInfoProvider.get());
        RideHailingProductDetailsFragmentMembersInjector.injectMobilityProviderRepository(fragment, mobilityProviderRepositoryProvider.get());
        return fragment;
      }

      @Override
      public void inject(RideHailingProductDetailsFragment fragment) {
        injectRideHailingProductDetailsFragment(fragment);
      }

      private RideHailingProductDetailsFragmentSubcomponent(RideHailingProductDetailsFragment fragment) {}
    }

    /**
     * The base sequence followed by nine members for this fragment. The execution context comes
     * from the outer executionContextProvider, not from secondaryExecutionContextProvider, which
     * the camera and photo screens use.
     */
    private final class RideHailingOptionsFragmentSubcomponent implements RideHailingOptionsFragmentComponent {
      private RideHailingOptionsFragment injectRideHailingOptionsFragment(RideHailingOptionsFragment fragment) {
        dagger.android.support.a.a(fragment, androidInjector());
        BaseFragmentMembersInjector.injectScreenTracker(fragment, screenTrackerProvider.get());
        BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        BaseFragmentMembersInjector.injectAppInfo(fragment, appInfoProvider.get());
        RideHailingOptionsFragmentMembersInjector.injectStateStore(fragment, stateStoreProvider.get());
        RideHailingOptionsFragmentMembersInjector.injectRideHailingRepository(fragment, rideHailingRepositoryProvider.get());
        RideHailingOptionsFragmentMembersInjector.injectActionDispatcher(fragment, actionDispatcherProvider.get());
        RideHailingOptionsFragmentMembersInjector.injectMobilityProviderRepository(fragment, mobilityProviderRepositoryProvider.get());
        // The user account store is also given to the register, link-web and link-provider account
        // fragments.
        RideHailingOptionsFragmentMembersInjector.injectUserAccountStore(fragment, userAccountStoreProvider.get());
        RideHailingOptionsFragmentMembersInjector.injectRideHailingSession(fragment, rideHailingSessionProvider.get());
        RideHailingOptionsFragmentMembersInjector.injectErrorPresenter(fragment, errorPresenterProvider.get());
        RideHailingOptionsFragmentMembersInjector.injectPaymentMethodRepository(fragment, paymentMethodRepositoryProvider.get());
        RideHailingOptionsFragmentMembersInjector.injectExecutionContext(fragment, executionContextProvider.get());
        return fragment;
      }

      @Override
      public void inject(RideHailingOptionsFragment fragment) {
        injectRideHailingOptionsFragment(fragment);
      }

      private RideHailingOptionsFragmentSubcomponent(RideHailingOptionsFragment fragment) {}
    }

    /**
     * Skips BaseFragmentMembersInjector entirely. After dagger.android.support.a.a, only the
     * view-model factory is set, through ViewModelFragmentMembersInjector, so this fragment gets
     * no screen tracker or AppInfo here.
     */
    private final class RideHailingDropoffFragmentSubcomponent implements RideHailingDropoffFragmentComponent {
      private RideHailingDropoffFragment injectRideHailingDropoffFragment(RideHailingDropoffFragment fragment) {
        dagger.android.support.a.a(fragment, androidInjector());
        ViewModelFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        return fragment;
      }

      @Override
      public void inject(RideHailingDropoffFragment fragment) {
        injectRideHailingDropoffFragment(fragment);
      }

      private RideHailingDropoffFragmentSubcomponent(RideHailingDropoffFragment fragment) {}
    }

    /**
     * The base sequence, then seven ride-hailing members. It shares the state store, action
     * dispatcher and ride-hailing session providers with the options fragment, and adds the
     * activity-level region.
     */
    private final class RideHailingPickupFragmentSubcomponent implements RideHailingPickupFragmentComponent {
      private RideHailingPickupFragment injectRideHailingPickupFragment(RideHailingPickupFragment fragment) {
        dagger.android.support.a.a(fragment, androidInjector());
        BaseFragmentMembersInjector.injectScreenTracker(fragment, screenTrackerProvider.get());
        BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        BaseFragmentMembersInjector.injectAppInfo(fragment, appInfoProvider.get());
        RideHailingPickupFragmentMembersInjector.injectStateStore(fragment, stateStoreProvider.get());
        RideHailingPickupFragmentMembersInjector.injectRideHailingRepository(fragment, rideHailingRepositoryProvider.get());
        RideHailingPickupFragmentMembersInjector.injectActionDispatcher(fragment, actionDispatcherProvider.get());
        RideHailingPickupFragmentMembersInjector.injectUserLocationSource(fragment, userLocationSourceProvider.get());
        RideHailingPickupFragmentMembersInjector.injectRegion(fragment, regionProvider.get());
        RideHailingPickupFragmentMembersInjector.injectRideHailingSession(fragment, rideHailingSessionProvider.get());
        RideHailingPickupFragmentMembersInjector.injectPickupLocationRepository(fragment, pickupLocationRepositoryProvider.get());
        return fragment;
      }

      @Override
      public void inject(RideHailingPickupFragment fragment) {
        injectRideHailingPickupFragment(fragment);
      }

      private RideHailingPickupFragmentSubcomponent(RideHailingPickupFragment fragment) {}
    }

    /**
     * The base sequence plus a photo uploader and the secondary execution context, the same
     * context the camera fragment receives.
     */
    private final class PhotoConfirmationFragmentSubcomponent implements PhotoConfirmationFragmentComponent {
      private PhotoConfirmationFragment injectPhotoConfirmationFragment(PhotoConfirmationFragment fragment) {
        dagger.android.support.a.a(fragment, androidInjector());
        BaseFragmentMembersInjector.injectScreenTracker(fragment, screenTrackerProvider.get());
        BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        BaseFragmentMembersInjector.injectAppInfo(fragment, appInfoProvider.get());
        PhotoConfirmationFragmentMembersInjector.injectPhotoUploader(fragment, photoUploaderProvider.get());
        // Reads secondaryExecutionContextProvider, not executionContextProvider; the two are
        // distinct fields and can hold different contexts.
        PhotoConfirmationFragmentMembersInjector.injectExecutionContext(fragment, secondaryExecutionContextProvider.get());
        return fragment;
      }

      @Override
      public void inject(PhotoConfirmationFragment fragment) {
        injectPhotoConfirmationFragment(fragment);
      }

      private PhotoConfirmationFragmentSubcomponent(PhotoConfirmationFragment fragment) {}
    }

    /**
     * The base sequence, then four members: device permissions, the secondary execution context, a
     * permission requester and an error presenter.
     */
    private final class OnDemandCameraFragmentSubcomponent implements OnDemandCameraFragmentComponent {
      private OnDemandCameraFragment injectOnDemandCameraFragment(OnDemandCameraFragment fragment) {
        dagger.android.support.a.a(fragment, androidInjector());
        BaseFragmentMembersInjector.injectScreenTracker(fragment, screenTrackerProvider.get());
        BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        BaseFragmentMembersInjector.injectAppInfo(fragment, appInfoProvider.get());
        // The value from devicePermissionsProvider is cast to DevicePermissions here, and again in
        // EnableLocationModal injection. A provider that yields another type fails with
        // ClassCastException when the fragment is injected.
        OnDemandCameraFragmentMembersInjector.injectDevicePermissions(fragment, (DevicePermissions) devicePermissionsProvider.get());
        OnDemandCameraFragmentMembersInjector.injectExecutionContext(fragment, secondaryExecutionContextProvider.get());
        OnDemandCameraFragmentMembersInjector.injectPermissionRequester(fragment, permissionRequesterProvider.get());
        OnDemandCameraFragmentMembersInjector.injectErrorPresenter(fragment, errorPresenterProvider.get());
        return fragment;
      }

      @Override
      public void inject(OnDemandCameraFragment fragment) {
        injectOnDemandCameraFragment(fragment);
      }

      private OnDemandCameraFragmentSubcomponent(OnDemandCameraFragment fragment) {}
    }

    /**
     * The base sequence with no extra members. TicketInfo, FinishRegistrationSteps and
     * LoginDetails injections are the same apart from the target type.
     */
    private final class AboutProviderFragmentSubcomponent implements AboutProviderFragmentComponent {
      private AboutProviderFragment injectAboutProviderFragment(AboutProviderFragment fragment) {
        dagger.android.support.a.a(fragment, androidInjector());
        BaseFragmentMembersInjector.injectScreenTracker(fragment, screenTrackerProvider.get());
        BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        BaseFragmentMembersInjector.injectAppInfo(fragment, appInfoProvider.get());
        return fragment;
      }

      @Override
      public void inject(AboutProviderFragment fragment) {
        injectAboutProviderFragment(fragment);
      }

      private AboutProviderFragmentSubcomponent(AboutProviderFragment fragment) {}
    }

    /**
     * Modal sequence: InjectableModalMembersInjector sets the activity's androidInjector(), then
     * BaseModalMembersInjector sets AppInfo. Modals get no screen tracker or view-model factory.
     * Device permissions are added last, through a cast.
     */
    private final class EnableLocationModalSubcomponent implements EnableLocationModalComponent {
      private EnableLocationModal injectEnableLocationModal(EnableLocationModal modal) {
        InjectableModalMembersInjector.injectAndroidInjector(modal, androidInjector());
        BaseModalMembersInjector.injectAppInfo(modal, appInfoProvider.get());
        EnableLocationModalMembersInjector.injectDevicePermissions(modal, (DevicePermissions) devicePermissionsProvider.get());
        return modal;
      }

      @Override
      public void inject(EnableLocationModal modal) {
        injectEnableLocationModal(modal);
      }

      private EnableLocationModalSubcomponent(EnableLocationModal modal) {}
    }

    /**
     * The modal sequence plus the mobility provider repository, the same extra member that
     * RentalStationInfoModal receives.
     */
    private final class BookingInfoModalSubcomponent implements BookingInfoModalComponent {
      private BookingInfoModal injectBookingInfoModal(BookingInfoModal modal) {
        InjectableModalMembersInjector.injectAndroidInjector(modal, androidInjector());
        BaseModalMembersInjector.injectAppInfo(modal, appInfoProvider.get());
        BookingInfoModalMembersInjector.injectMobilityProviderRepository(modal, mobilityProviderRepositoryProvider.get());
        return modal;
      }

      @Override
      public void inject(BookingInfoModal modal) {
        injectBookingInfoModal(modal);
      }

      private BookingInfoModalSubcomponent(BookingInfoModal modal) {}
    }

    /**
     * The base sequence only, with nothing set after AppInfo.
     */
    private final class FinishRegistrationStepsFragmentSubcomponent implements FinishRegistrationStepsFragmentComponent {
      private FinishRegistrationStepsFragment injectFinishRegistrationStepsFragment(FinishRegistrationStepsFragment fragment) {
        dagger.android.support.a.a(fragment, androidInjector());
        BaseFragmentMembersInjector.injectScreenTracker(fragment, screenTrackerProvider.get());
        BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        BaseFragmentMembersInjector.injectAppInfo(fragment, appInfoProvider.get());
        return fragment;
      }

      @Override
      public void inject(FinishRegistrationStepsFragment fragment) {
        injectFinishRegistrationStepsFragment(fragment);
      }

      private FinishRegistrationStepsFragmentSubcomponent(FinishRegistrationStepsFragment fragment) {}
    }

    private final class LoginDetailsFragmentSubcomponent implements LoginDetailsFragmentComponent {
      private LoginDetailsFragment injectLoginDetailsFragment(LoginDetailsFragment fragment) {
        dagger.android.support.a.a(fragment, androidInjector());
        BaseFragmentMembersInjector.injectScreenTracker(fragment, screenTrackerProvider.get());
        BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        BaseFragmentMembersInjector.injectAppInfo(fragment, appInfoProvider.get());
        return fragment;
      }

      @Override
      public void inject(LoginDetailsFragment fragment) {
        injectLoginDetailsFragment(fragment);
      }

      private LoginDetailsFragmentSubcomponent(LoginDetailsFragment fragment) {}
    }

    /**
     * Like RideHailingDropoffFragment, it gets only the view-model factory after
     * dagger.android.support.a.a.
     */
    private final class ProviderAuthDataHeadlessFragmentSubcomponent implements ProviderAuthDataHeadlessFragmentComponent {
      private ProviderAuthDataHeadlessFragment injectProviderAuthDataHeadlessFragment(ProviderAuthDataHeadlessFragment fragment) {
        dagger.android.support.a.a(fragment, androidInjector());
        ViewModelFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        return fragment;
      }

      @Override
      public void inject(ProviderAuthDataHeadlessFragment fragment) {
        injectProviderAuthDataHeadlessFragment(fragment);
      }

      private ProviderAuthDataHeadlessFragmentSubcomponent(ProviderAuthDataHeadlessFragment fragment) {}
    }

    /**
     * The base sequence, then the provider account repository and the user account store, in that
     * order. LinkAccountWeb and LinkProviderAccount injections start their extra members the same
     * way.
     */
    private final class RegisterProviderAccountFragmentSubcomponent implements RegisterProviderAccountFragmentComponent {
      private RegisterProviderAccountFragment injectRegisterProviderAccountFragment(RegisterProviderAccountFragment fragment) {
        dagger.android.support.a.a(fragment, androidInjector());
        BaseFragmentMembersInjector.injectScreenTracker(fragment, screenTrackerProvider.get());
        BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        BaseFragmentMembersInjector.injectAppInfo(fragment, appInfoProvider.get());
        RegisterProviderAccountFragmentMembersInjector.injectProviderAccountRepository(fragment, providerAccountRepositoryProvider.get());
        RegisterProviderAccountFragmentMembersInjector.injectUserAccountStore(fragment, userAccountStoreProvider.get());
        return fragment;
      }

      @Override
      public void inject(RegisterProviderAccountFragment fragment) {
        injectRegisterProviderAccountFragment(fragment);
      }

      private RegisterProviderAccountFragmentSubcomponent(RegisterProviderAccountFragment fragment) {}
    }

    /**
     * Adds the account linking web handler between the provider account repository and the user
     * account store.
     */
    private final class LinkAccountWebFragmentSubcomponent implements LinkAccountWebFragmentComponent {
      private LinkAccountWebFragment injectLinkAccountWebFragment(LinkAccountWebFragment fragment) {
        dagger.android.support.a.a(fragment, androidInjector());
        BaseFragmentMembersInjector.injectScreenTracker(fragment, screenTrackerProvider.get());
        BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        BaseFragmentMembersInjector.injectAppInfo(fragment, appInfoProvider.get());
        LinkAccountWebFragmentMembersInjector.injectProviderAccountRepository(fragment, providerAccountRepositoryProvider.get());
        LinkAccountWebFragmentMembersInjector.injectAccountLinkingWebHandler(fragment, accountLinkingWebHandlerProvider.get());
        LinkAccountWebFragmentMembersInjector.injectUserAccountStore(fragment, userAccountStoreProvider.get());
        return fragment;
      }

      @Override
      public void inject(LinkAccountWebFragment fragment) {
        injectLinkAccountWebFragment(fragment);
      }

      private LinkAccountWebFragmentSubcomponent(LinkAccountWebFragment fragment) {}
    }

    /**
     * Adds the payment method repository, which RideHailingOptionsFragment also receives, and an
     * intent launcher.
     */
    private final class LinkProviderAccountFragmentSubcomponent implements LinkProviderAccountFragmentComponent {
      private LinkProviderAccountFragment injectLinkProviderAccountFragment(LinkProviderAccountFragment fragment) {
        dagger.android.support.a.a(fragment, androidInjector());
        BaseFragmentMembersInjector.injectScreenTracker(fragment, screenTrackerProvider.get());
        BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        BaseFragmentMembersInjector.injectAppInfo(fragment, appInfoProvider.get());
        LinkProviderAccountFragmentMembersInjector.injectProviderAccountRepository(fragment, providerAccountRepositoryProvider.get());
        LinkProviderAccountFragmentMembersInjector.injectUserAccountStore(fragment, userAccountStoreProvider.get());
        LinkProviderAccountFragmentMembersInjector.injectPaymentMethodRepository(fragment, paymentMethodRepositoryProvider.get());
        // The value from intentLauncherProvider is cast to IntentLauncher. A mismatch fails here
        // with ClassCastException during injection.
        LinkProviderAccountFragmentMembersInjector.injectIntentLauncher(fragment, (IntentLauncher) intentLauncherProvider.get());
        return fragment;
      }

      @Override
      public void inject(LinkProviderAccountFragment fragment) {
        injectLinkProviderAccountFragment(fragment);
      }

      private LinkProviderAccountFragmentSubcomponent(LinkProviderAccountFragment fragment) {}
    }

    /**
     * The modal sequence plus the mobility provider repository.
     */
    private final class RentalStationInfoModalSubcomponent implements RentalStationInfoModalComponent {
      private RentalStationInfoModal injectRentalStationInfoModal(RentalStationInfoModal modal) {
        InjectableModalMembersInjector.injectAndroidInjector(modal, androidInjector());
        BaseModalMembersInjector.injectAppInfo(modal, appInfoProvider.get());
        RentalStationInfoModalMembersInjector.injectMobilityProviderRepository(modal, mobilityProviderRepositoryProvider.get());
        return modal;
      }

      @Override
      public void inject(RentalStationInfoModal modal) {
        injectRentalStationInfoModal(modal);
      }

      private RentalStationInfoModalSubcomponent(RentalStationInfoModal modal) {}
    }

    /**
     * The base sequence, then six members. The price formatter is read from the outer
     * AppComponent2 field priceFormatterProvider.
     */
    private final class RentalBookingSummaryFragmentSubcomponent implements RentalBookingSummaryFragmentComponent {
      private RentalBookingSummaryFragment injectRentalBookingSummaryFragment(RentalBookingSummaryFragment fragment) {
        dagger.android.support.a.a(fragment, androidInjector());
        BaseFragmentMembersInjector.injectScreenTracker(fragment, screenTrackerProvider.get());
        BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        BaseFragmentMembersInjector.injectAppInfo(fragment, appInfoProvider.get());
        RentalBookingSummaryFragmentMembersInjector.injectRentalBookingRepository(fragment, rentalBookingRepositoryProvider.get());
        // Shares stateStoreProvider and actionDispatcherProvider with the ride-hailing pickup and
        // options fragments, and is injected before the permission requester and error presenter.
        RentalBookingSummaryFragmentMembersInjector.injectStateStore(fragment, stateStoreProvider.get());
        RentalBookingSummaryFragmentMembersInjector.injectActionDispatcher(fragment, actionDispatcherProvider.get());
        RentalBookingSummaryFragmentMembersInjector.injectPermissionRequester(fragment, permissionRequesterProvider.get());
        RentalBookingSummaryFragmentMembersInjector.injectErrorPresenter(fragment, errorPresenterProvider.get());
        RentalBookingSummaryFragmentMembersInjector.injectPriceFormatter(fragment, priceFormatterProvider.get());
        return fragment;
      }

      @Override
      public void inject(RentalBookingSummaryFragment fragment) {
        injectRentalBookingSummaryFragment(fragment);
      }

      private RentalBookingSummaryFragmentSubcomponent(RentalBookingSummaryFragment fragment) {}
    }

  }
}
