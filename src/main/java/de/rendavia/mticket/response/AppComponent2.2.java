/*
 * Wires the app's object graph. AppComponent2 holds application-wide Provider3 fields for stores,
 * caches, repositories, feature flags, config values and push message handlers, and its
 * constructor passes the App to initialize and then to initializeContinued. Nested factory classes
 * reject a null argument and return a new subcomponent on each call. The messaging-service
 * subcomponent stores no state of its own: at injection time it reads the outer providers through
 * AppComponent2.this and sets the handler set, application scope and push-token store on the
 * service. MainActivitySubcomponent keeps its own activity-level providers for screen factories,
 * caches, startup tasks and map markers, and builds a map-backed provider from
 * getInjectorFactoryMap.
 */
package de.rendavia.mticket.response;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.vallato.account.profile.fields.Field;
import com.vallato.core.model.DocumentVerificationSupport;
import com.vallato.core.model.Region;
import com.vallato.core.model.SmsRetrieverHash;
import com.vallato.map.bearing.BearingSensor;
import com.vallato.monitoring.bugsnag.BugsnagInitializer;
import com.vallato.notification.FirebaseMessagingService;
import com.vallato.remoteconfig.flag.AB_ActiveTrip;
import com.vallato.remoteconfig.flag.AB_NewJelbiOnboarding;
import com.vallato.remoteconfig.flag.AB_SkipOnboardingAuth;
import com.vallato.remoteconfig.flag.ActiveTripTracking;
import com.vallato.remoteconfig.flag.ChristmasIcons;
import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.MoreTicketsFooter;
import com.vallato.remoteconfig.flag.No_MigrationLogoutSkipButton;
import com.vallato.remoteconfig.flag.No_MobilityBudgets;
import com.vallato.remoteconfig.flag.No_NpsFeedback;
import com.vallato.remoteconfig.flag.No_RecentTickets;
import com.vallato.remoteconfig.flag.No_TicketMemory;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every dependency is held as a Provider3 and fetched with get() only when something is injected,
 * not when the field is declared. The nested classes are inner classes, not static ones. Each
 * subcomponent therefore keeps a reference to its enclosing AppComponent2, which stays reachable
 * while any subcomponent is alive. Because the constructor is private, instances can only be
 * created by code inside this class.
 */
public final class AppComponent2 implements de.rendavia.mticket.response.AppComponent3 {
  /**
   * Wildcard flag entry. It has the same FeatureFlag<?> type as every other *FlagEntryProvider
   * field and as the element type of featureFlagSetProvider. Since many fields share exactly this
   * type, the compiler will not catch a value assigned to the wrong one.
   */
  private Provider3<FeatureFlag<?>> flagEntryProvider;
  private Provider3<LocaleStore> localeStoreProvider;
  private Provider3<MigrationStore> migrationStoreProvider;
  /**
   * Typed counterpart of npsFeedbackFlagEntryProvider. This field keeps the No_NpsFeedback type
   * argument, while the entry field is wildcard-typed. They are separate fields, and nothing here
   * ties them to the same instance.
   */
  private Provider3<FeatureFlag<No_NpsFeedback>> npsFeedbackFlagProvider;
  private Provider3<MapCameraStore> mapCameraStoreProvider;
  private Provider3<TermsStore> termsStoreProvider;
  private Provider3<FeatureFlag<?>> npsFeedbackFlagEntryProvider;
  private Provider3<TicketPreferences> ticketPreferencesProvider;
  /**
   * Supplies the bare MoreTicketsFooter value, while moreTicketsFooterFlagProvider supplies it
   * wrapped as a FeatureFlag. The same bare/wrapped split appears for No_RecentTickets,
   * No_TicketMemory, No_MobilityBudgets and No_MigrationLogoutSkipButton.
   */
  private Provider3<MoreTicketsFooter> moreTicketsFooterProvider;
  /**
   * Typed No_TicketMemory flag. It is paired with ticketMemoryFlagEntryProvider (wildcard) and
   * with ticketMemoryProvider, which supplies the bare value.
   */
  private Provider3<FeatureFlag<No_TicketMemory>> ticketMemoryFlagProvider;
  private Provider3<UserStore> userStoreProvider;
  private Provider3<No_RecentTickets> recentTicketsProvider;
  private Provider3<FeatureFlag<?>> ticketMemoryFlagEntryProvider;
  private Provider3<SessionStore> sessionStoreProvider;
  private Provider3<No_TicketMemory> ticketMemoryProvider;
  private Provider3<FeatureFlag<No_RecentTickets>> recentTicketsFlagProvider;
  private Provider3<StopsCache> stopsCacheProvider;
  private Provider3<SmsRetrieverHash> smsRetrieverHashProvider;
  private Provider3<FeatureFlag<?>> recentTicketsFlagEntryProvider;
  private Provider3<LocationHistoryStore> locationHistoryStoreProvider;
  /**
   * A List, unlike the Set-typed providers in this class, so it can keep element order and hold
   * duplicates.
   */
  private Provider3<List<ClientInfo>> clientInfoListProvider;
  private Provider3<FeatureFlag<AB_ActiveTrip>> activeTripFlagProvider;
  private Provider3<ChecklistRepository> checklistRepositoryProvider;
  private Provider3<No_MobilityBudgets> mobilityBudgetsProvider;
  private Provider3<FeatureFlag<?>> activeTripFlagEntryProvider;
  private Provider3<de.rendavia.mticket.response.RequestFactory> requestFactoryProvider;
  private Provider3<No_MigrationLogoutSkipButton> migrationLogoutSkipButtonProvider;
  private Provider3<FeatureFlag<ActiveTripTracking>> activeTripTrackingFlagProvider;
  /**
   * Single wildcard config value. Its type matches the element type of configValueSetProvider.
   */
  private Provider3<ConfigValue<?>> configValueProvider;
  private Provider3<AuthenticationManager> authenticationManagerProvider;
  private Provider3<FeatureFlag<?>> activeTripTrackingFlagEntryProvider;
  private Provider3<Set<ConfigValue<?>>> configValueSetProvider;
  private Provider3<SupportConfig> supportConfigProvider;
  private Provider3<FeatureFlag<AB_SkipOnboardingAuth>> skipOnboardingAuthFlagProvider;
  private Provider3<BackgroundWorkerFactory> backgroundWorkerFactoryProvider;
  /**
   * One of two fields typed Set<StartupListener>; lateStartupListenerSetProvider is the other.
   * Only the field name tells them apart, so take care when wiring or reading them.
   */
  private Provider3<Set<StartupListener>> startupListenerSetProvider;
  private Provider3<FeatureFlag<?>> skipOnboardingAuthFlagEntryProvider;
  private Provider3<DeviceInfoSource> deviceInfoSourceProvider;
  private Provider3<Set<StartupListener>> lateStartupListenerSetProvider;
  private Provider3<FeatureFlag<ChristmasIcons>> christmasIconsFlagProvider;
  private Provider3<DeviceIdStore> deviceIdStoreProvider;
  private Provider3<LogoutHandler> logoutHandlerProvider;
  private Provider3<FeatureFlag<?>> christmasIconsFlagEntryProvider;
  /**
   * Application-level StartupTask. MainActivitySubcomponent declares many more fields of this same
   * type, plus a Set of them.
   */
  private Provider3<de.rendavia.mticket.response.StartupTask> startupTaskProvider;
  private Provider3<AuthStore> authStoreProvider;
  private Provider3<FeatureFlag<No_MobilityBudgets>> mobilityBudgetsFlagProvider;
  /**
   * Same AppLifecycleObserver type as activityLifecycleObserverProvider in
   * MainActivitySubcomponent. They are distinct fields, and nothing shown says they yield the same
   * observer.
   */
  private Provider3<AppLifecycleObserver> appLifecycleObserverProvider;
  private Provider3<FeatureFlag<?>> mobilityBudgetsFlagEntryProvider;
  private Provider3<LoginStateStore> loginStateStoreProvider;
  private Provider3<FeatureFlag<No_MigrationLogoutSkipButton>> migrationLogoutSkipButtonFlagProvider;
  private Provider3<PartnerRepository> partnerRepositoryProvider;
  private Provider3<FeatureFlag<?>> migrationLogoutSkipButtonFlagEntryProvider;
  private Provider3<PlacesCache> placesCacheProvider;
  private Provider3<ChecklistStore> checklistStoreProvider;
  private Provider3<FeatureFlag<MoreTicketsFooter>> moreTicketsFooterFlagProvider;
  private Provider3<LineCache> lineCacheProvider;
  private Provider3<OnboardingRepository> onboardingRepositoryProvider;
  private Provider3<FeatureFlag<?>> moreTicketsFooterFlagEntryProvider;
  private Provider3<PushTokenStore> pushTokenStoreProvider;
  private Provider3<ColorScheme> colorSchemeProvider;
  private Provider3<FeatureFlag<AB_NewJelbiOnboarding>> newJelbiOnboardingFlagProvider;
  private Provider3<TicketStorage> ticketStorageProvider;
  private Provider3<CityConfig> cityConfigProvider;
  private Provider3<FeatureFlag<?>> newJelbiOnboardingFlagEntryProvider;
  /**
   * Typed as SuspensionMessageHandler rather than MessageHandler. getMessageHandlers casts its
   * value and adds it as the last of the five entries in the push handler set.
   */
  private Provider3<SuspensionMessageHandler> suspensionMessageHandlerProvider;
  private Provider3<ClientConfig> clientConfigProvider;
  /**
   * Set of wildcard flags. Its element type is FeatureFlag<?>, the same type held by
   * flagEntryProvider and the *FlagEntryProvider fields.
   */
  private Provider3<Set<FeatureFlag<?>>> featureFlagSetProvider;
  private Provider3<SearchHistoryRepository> searchHistoryRepositoryProvider;
  /**
   * Light and dark map styles share the MapStyle type. Swapping lightMapStyleProvider and
   * darkMapStyleProvider would still compile.
   */
  private Provider3<MapStyle> lightMapStyleProvider;
  private Provider3<FeatureFlagRepository> featureFlagRepositoryProvider;
  private Provider3<SchedulePreferences> schedulePreferencesProvider;
  private Provider3<MapStyle> darkMapStyleProvider;
  /**
   * Factory type for MainActivityComponent, which MainActivitySubcomponent below implements.
   */
  private Provider3<MainActivityComponent.Factory> provideMainActivityInjectorFactoryProvider;
  /**
   * Factory type for FirebaseMessagingServiceComponent. FirebaseMessagingSubcomponentFactory below
   * implements this interface.
   */
  private Provider3<FirebaseMessagingServiceComponent.Factory> firebaseMessagingServiceComponentFactoryProvider;
  /**
   * Supplies the App; the constructor receives an App of the same type and passes it to both
   * initialization methods.
   */
  private Provider3<App> appProvider;
  /**
   * Read by FirebaseMessagingServiceSubcomponentImpl on every inject call. It must be assigned
   * before any messaging service is injected, or get() is called on null.
   */
  private Provider3<ApplicationScope> applicationScopeProvider;
  /**
   * appNameProvider and packageNameProvider are both Provider3<String>. Only the field name
   * separates them, and type checking will not catch a mix-up.
   */
  private Provider3<String> appNameProvider;
  /**
   * First of four fields typed Provider3<MessageHandler> (ticket, trip, account, wallet).
   * getMessageHandlers reads each one once per call. Like the other handler fields, it must be set
   * before a messaging service is injected.
   */
  private Provider3<MessageHandler> ticketMessageHandlerProvider;
  private Provider3<de.rendavia.mticket.response.RequestInterceptor> requestInterceptorProvider;
  private Provider3<MessageHandler> tripMessageHandlerProvider;
  private Provider3<MessageHandler> accountMessageHandlerProvider;
  private Provider3<MessageHandler> walletMessageHandlerProvider;
  private Provider3<String> packageNameProvider;

  /**
   * Builds a Bugsnag initializer component around the initializer it is given.
   */
  private final class BugsnagInitializerInjector implements BugsnagInitializerComponent.Factory {
    @Override
    public BugsnagInitializerComponent create(BugsnagInitializer initializer) {
      // Throws NullPointerException on a null initializer, so the failure happens here instead of
      // inside the new component.
      Preconditions.checkNotNull(initializer);
      // No caching: every create call returns a new BugsnagInitializerComponentImpl bound to the
      // given initializer.
      return new BugsnagInitializerComponentImpl(initializer);
    }
  }

  /**
   * Runs initialize first and initializeContinued second, both with the same App. Code in the
   * second call can see whatever the first one set up.
   */
  private AppComponent2(App app) {
    initialize(app);
    initializeContinued(app);
  }

  /**
   * Its constructor drops the service argument, so an instance holds nothing per service. Every
   * dependency comes from the enclosing component's providers when inject runs.
   */
  private final class FirebaseMessagingServiceSubcomponentImpl implements FirebaseMessagingServiceComponent {
    /**
     * Sets three members on the service in order: the message handler set, the application scope
     * and the push-token store. Each get() runs during this call, so the values reflect the
     * providers at injection time. The same service object is returned.
     */
    private FirebaseMessagingService injectFirebaseMessagingService(FirebaseMessagingService service) {
      // getMessageHandlers builds a new Set on each call, so two injected services do not share
      // one set object. They can still receive the same handler instances if the providers return
      // them.
      FirebaseMessagingServiceMembersInjector.injectMessageHandlers(service, getMessageHandlers());
      // The explicit cast turns the provider's get() result into the ApplicationScope parameter
      // type expected by the injector method.
      FirebaseMessagingServiceMembersInjector.injectApplicationScope(service, (ApplicationScope) AppComponent2.this.applicationScopeProvider.get());
      // The push-token store comes from the outer pushTokenStoreProvider. The activity
      // subcomponent has no field of this type.
      FirebaseMessagingServiceMembersInjector.injectPushTokenStore(service, (PushTokenStore) AppComponent2.this.pushTokenStoreProvider.get());
      return service;
    }

    // Handlers that receive incoming push messages
    private Set<MessageHandler> getMessageHandlers() {
      // The builder is sized for 5, one slot per add call (ticket, trip, account, wallet,
      // suspension); keep the two in step when adding or removing a handler. Because the result is
      // a Set, two providers returning equal objects would leave fewer than five entries. Each
      // call triggers five get() calls.
      return SetBuilder.<MessageHandler>newSetBuilder(5).add((MessageHandler) AppComponent2.this.ticketMessageHandlerProvider.get()).add((MessageHandler) AppComponent2.this.tripMessageHandlerProvider.get()).add((MessageHandler) AppComponent2.this.accountMessageHandlerProvider.get())
          .add((MessageHandler) AppComponent2.this.walletMessageHandlerProvider.get()).add((MessageHandler) AppComponent2.this.suspensionMessageHandlerProvider.get()).build();
    }

    /**
     * Entry point of FirebaseMessagingServiceComponent. It ignores the service returned by the
     * injector method, since the argument itself is modified.
     */
    @Override
    public void inject(FirebaseMessagingService service) {
      injectFirebaseMessagingService(service);
    }

    /**
     * Accepts the service only to match the factory's call; nothing is stored.
     */
    private FirebaseMessagingServiceSubcomponentImpl(FirebaseMessagingService service) {}
  }

  /**
   * The factory that yields the messaging-service subcomponent. Its type matches
   * firebaseMessagingServiceComponentFactoryProvider.
   */
  private final class FirebaseMessagingSubcomponentFactory implements FirebaseMessagingServiceComponent.Factory {
    @Override
    public FirebaseMessagingServiceComponent create(FirebaseMessagingService service) {
      // A null service throws NullPointerException before any subcomponent is created.
      Preconditions.checkNotNull(service);
      // Each create call returns a new subcomponent. Because it holds no state, two instances
      // behave the same apart from the outer providers' own results.
      return new FirebaseMessagingServiceSubcomponentImpl(service);
    }
  }

  /**
   * Activity-level graph. As an inner class it can read the application-level providers through
   * AppComponent2.this, alongside its own fields below.
   */
  private final class MainActivitySubcomponent implements MainActivityComponent {
    /**
     * First of many Factory-typed providers here. Each one supplies a component factory for one
     * screen or feature rather than the feature object itself.
     */
    private Provider3<TicketListComponent.Factory> ticketListFactoryProvider;
    private Provider3<WalletComponent.Factory> walletFactoryProvider;
    private Provider3<ChecklistComponent.Factory> checklistFactoryProvider;
    /**
     * One of many fields typed Provider3<CacheEntry<?>> (ticket, trip, user, region, payment,
     * wallet, budget, voucher, station, stop, route, vehicle, bike, scooter, parking, zone,
     * operator, journey, booking, receipt). This type is also the element type of
     * cacheEntrySetProvider.
     */
    private Provider3<de.rendavia.mticket.response.CacheEntry<?>> ticketCacheEntryProvider;
    private Provider3<LinkResolver> linkResolverProvider;
    private Provider3<LocationTracker> locationTrackerProvider;
    private Provider3<DateFormatter> dateFormatterProvider;
    private Provider3<TicketDetailsComponent.Factory> ticketDetailsFactoryProvider;
    private Provider3<WalletTopUpComponent.Factory> walletTopUpFactoryProvider;
    private Provider3<ChecklistItemComponent.Factory> checklistItemFactoryProvider;
    /**
     * Set whose element type is CacheEntry<?>, the same type held by the individual
     * *CacheEntryProvider fields.
     */
    private Provider3<Set<de.rendavia.mticket.response.CacheEntry<?>>> cacheEntrySetProvider;
    /**
     * NavigationRoute<?> is shared by the ticket, trip, account and map route fields.
     * navigationRouteSetProvider holds a Set of this type.
     */
    private Provider3<NavigationRoute<?>> ticketNavigationRouteProvider;
    private Provider3<SearchHistoryStore> searchHistoryStoreProvider;
    private Provider3<QrCodeGenerator> qrCodeGeneratorProvider;
    private Provider3<TicketPurchaseComponent.Factory> ticketPurchaseFactoryProvider;
    private Provider3<MobilityBudgetComponent.Factory> mobilityBudgetFactoryProvider;
    private Provider3<ChecklistSummaryComponent.Factory> checklistSummaryFactoryProvider;
    /**
     * cacheRegistryProvider, cacheFactoryProvider, valueStoreProvider, eventBusProvider and
     * liveDataBridgeProvider are all parameterized with Object. They carry no element type for the
     * compiler to check.
     */
    private Provider3<de.rendavia.mticket.response.CacheRegistry<Object>> cacheRegistryProvider;
    private Provider3<Set<NavigationRoute<?>>> navigationRouteSetProvider;
    private Provider3<RideNotifier> rideNotifierProvider;
    private Provider3<ShareIntentBuilder> shareIntentBuilderProvider;
    private Provider3<TripPlannerComponent.Factory> tripPlannerFactoryProvider;
    private Provider3<BudgetDetailsComponent.Factory> budgetDetailsFactoryProvider;
    private Provider3<ChecklistIntroComponent.Factory> checklistIntroFactoryProvider;
    private Provider3<PermissionChecker> permissionCheckerProvider;
    /**
     * Type-specific ValueStore for BearingState. It sits beside the Object-typed
     * valueStoreProvider and the RecentSearches-typed recentSearchesValueStoreProvider, and each
     * of the three is a separate field.
     */
    private Provider3<de.rendavia.mticket.response.ValueStore<BearingState>> bearingValueStoreProvider;
    private Provider3<ColorResolver> colorResolverProvider;
    private Provider3<RouteSearchComponent.Factory> routeSearchFactoryProvider;
    private Provider3<BudgetListComponent.Factory> budgetListFactoryProvider;
    private Provider3<NotificationsComponent.Factory> notificationsFactoryProvider;
    private Provider3<LocationSettingsChecker> locationSettingsCheckerProvider;
    private Provider3<Set<DeepLinkHandler>> deepLinkHandlerSetProvider;
    private Provider3<BearingSensor> bearingSensorProvider;
    private Provider3<RouteResultsComponent.Factory> routeResultsFactoryProvider;
    private Provider3<VoucherComponent.Factory> voucherFactoryProvider;
    private Provider3<NotificationDetailsComponent.Factory> notificationDetailsFactoryProvider;
    private Provider3<ClipboardHelper> clipboardHelperProvider;
    /**
     * The logging task is one of many Provider3<StartupTask> fields (analytics, crash, config,
     * push, theme, migration, region, cache, location, notification, session, database).
     * startupTaskSetProvider holds a Set of the same type.
     */
    private Provider3<de.rendavia.mticket.response.StartupTask> loggingStartupTaskProvider;
    private Provider3<BearingRepository> bearingRepositoryProvider;
    private Provider3<ResourceResolver> resourceResolverProvider;
    private Provider3<RouteDetailsComponent.Factory> routeDetailsFactoryProvider;
    private Provider3<VoucherRedeemComponent.Factory> voucherRedeemFactoryProvider;
    private Provider3<NotificationInboxComponent.Factory> notificationInboxFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheFactory<Object>> cacheFactoryProvider;
    private Provider3<de.rendavia.mticket.response.StartupTask> analyticsStartupTaskProvider;
    private Provider3<DistanceFormatter> distanceFormatterProvider;
    private Provider3<PlaceRepository> placeRepositoryProvider;
    private Provider3<RouteMapComponent.Factory> routeMapFactoryProvider;
    private Provider3<SubscriptionComponent.Factory> subscriptionFactoryProvider;
    private Provider3<MessagesComponent.Factory> messagesFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheCoordinator> cacheCoordinatorProvider;
    /**
     * First of four Provider3<SessionListener> fields (analytics, push, cache, ticket).
     * sessionListenerSetProvider holds a Set of SessionListener.
     */
    private Provider3<SessionListener> analyticsSessionListenerProvider;
    private Provider3<TimetableRepository> timetableRepositoryProvider;
    private Provider3<DurationFormatter> durationFormatterProvider;
    private Provider3<DeparturesComponent.Factory> departuresFactoryProvider;
    private Provider3<SubscriptionDetailsComponent.Factory> subscriptionDetailsFactoryProvider;
    private Provider3<MessageDetailsComponent.Factory> messageDetailsFactoryProvider;
    private Provider3<de.rendavia.mticket.response.ValueStore<Object>> valueStoreProvider;
    private Provider3<SessionListener> pushSessionListenerProvider;
    private Provider3<DepartureRepository> departureRepositoryProvider;
    private Provider3<AnalyticsTracker> analyticsTrackerProvider;
    private Provider3<StopDetailsComponent.Factory> stopDetailsFactoryProvider;
    private Provider3<DiscountComponent.Factory> discountFactoryProvider;
    private Provider3<MessageComposeComponent.Factory> messageComposeFactoryProvider;
    private Provider3<EventBus<Object>> eventBusProvider;
    private Provider3<de.rendavia.mticket.response.ActivityTracker> activityTrackerProvider;
    private Provider3<RouteRepository> routeRepositoryProvider;
    private Provider3<LineDetailsComponent.Factory> lineDetailsFactoryProvider;
    private Provider3<ActiveTripComponent.Factory> activeTripFactoryProvider;
    private Provider3<CountrySelectionComponent.Factory> countrySelectionFactoryProvider;
    private Provider3<SessionListener> cacheSessionListenerProvider;
    private Provider3<LineRepository> lineRepositoryProvider;
    private Provider3<StopRepository> stopRepositoryProvider;
    private Provider3<NearbyStopsComponent.Factory> nearbyStopsFactoryProvider;
    private Provider3<TripActivationComponent.Factory> tripActivationFactoryProvider;
    private Provider3<CitySelectionComponent.Factory> citySelectionFactoryProvider;
    private Provider3<LiveDataBridge<Object>> liveDataBridgeProvider;
    private Provider3<SessionListener> ticketSessionListenerProvider;
    private Provider3<NearbyRepository> nearbyRepositoryProvider;
    private Provider3<LocaleFormatter> localeFormatterProvider;
    private Provider3<FavouritePlacesComponent.Factory> favouritePlacesFactoryProvider;
    private Provider3<TripDeactivationComponent.Factory> tripDeactivationFactoryProvider;
    private Provider3<OperatorSelectionComponent.Factory> operatorSelectionFactoryProvider;
    /**
     * One of many Provider3<AnalyticsScreen> fields. Their shared type matches
     * analyticsScreenSetProvider's element type, and analyticsScreenRegistryProvider is typed
     * separately.
     */
    private Provider3<AnalyticsScreen> ticketAnalyticsScreenProvider;
    private Provider3<Set<SessionListener>> sessionListenerSetProvider;
    private Provider3<de.rendavia.mticket.response.ValueStore<RecentSearches>> recentSearchesValueStoreProvider;
    private Provider3<NotificationChannelManager> notificationChannelManagerProvider;
    private Provider3<PlaceSearchComponent.Factory> placeSearchFactoryProvider;
    private Provider3<TripStatusComponent.Factory> tripStatusFactoryProvider;
    private Provider3<LocaleSelectionComponent.Factory> localeSelectionFactoryProvider;
    private Provider3<AnalyticsScreen> tripAnalyticsScreenProvider;
    private Provider3<de.rendavia.mticket.response.StartupTask> crashStartupTaskProvider;
    private Provider3<RecentSearchesRepository> recentSearchesRepositoryProvider;
    private Provider3<BikeSharingComponent.Factory> bikeSharingFactoryProvider;
    private Provider3<TripTimerComponent.Factory> tripTimerFactoryProvider;
    private Provider3<PushNotificationsComponent.Factory> pushNotificationsFactoryProvider;
    private Provider3<AnalyticsScreen> mapAnalyticsScreenProvider;
    private Provider3<CrashReporter> crashReporterProvider;
    private Provider3<TicketSyncService> ticketSyncServiceProvider;
    private Provider3<BikeUnlockComponent.Factory> bikeUnlockFactoryProvider;
    private Provider3<TripReceiptComponent.Factory> tripReceiptFactoryProvider;
    private Provider3<OnboardingRegionComponent.Factory> onboardingRegionFactoryProvider;
    private Provider3<AnalyticsScreen> accountAnalyticsScreenProvider;
    private Provider3<de.rendavia.mticket.response.StartupTask> configStartupTaskProvider;
    private Provider3<PaymentRepository> paymentRepositoryProvider;
    private Provider3<ScooterRentalComponent.Factory> scooterRentalFactoryProvider;
    private Provider3<TripCancelComponent.Factory> tripCancelFactoryProvider;
    private Provider3<OnboardingLocationComponent.Factory> onboardingLocationFactoryProvider;
    private Provider3<AnalyticsScreen> profileAnalyticsScreenProvider;
    private Provider3<PushTokenSync> pushTokenSyncProvider;
    private Provider3<ReceiptRepository> receiptRepositoryProvider;
    private Provider3<ScooterUnlockComponent.Factory> scooterUnlockFactoryProvider;
    private Provider3<TripExtendComponent.Factory> tripExtendFactoryProvider;
    /**
     * The activity is reachable both as MainActivity and, through appCompatActivityProvider, as
     * AppCompatActivity. Nothing shown states that the two give the same object.
     */
    private Provider3<MainActivity> mainActivityProvider;
    /**
     * activityCallbackSetProvider and startupActivityCallbackSetProvider are both
     * Provider3<Set<ActivityCallback>>, so only the name tells them apart.
     */
    private Provider3<Set<ActivityCallback>> activityCallbackSetProvider;
    private Provider3<de.rendavia.mticket.response.StartupTask> pushStartupTaskProvider;
    private Provider3<SearchRepository> searchRepositoryProvider;
    private Provider3<RideSummaryComponent.Factory> rideSummaryFactoryProvider;
    private Provider3<TripIssueComponent.Factory> tripIssueFactoryProvider;
    private Provider3<AppCompatActivity> appCompatActivityProvider;
    private Provider3<Set<ActivityCallback>> startupActivityCallbackSetProvider;
    private Provider3<HealthCheckStore> healthCheckStoreProvider;
    private Provider3<PaymentMethodStore> paymentMethodStoreProvider;
    private Provider3<VehicleDetailsComponent.Factory> vehicleDetailsFactoryProvider;
    private Provider3<TripRatingComponent.Factory> tripRatingFactoryProvider;
    /**
     * Map, tickets, account, trips and more each have a ScreenFactory<Fragment> provider.
     * screenFactoryMapProvider offers these by Integer key, and the keys are not defined in these
     * fields.
     */
    private Provider3<ScreenFactory<Fragment>> mapScreenFactoryProvider;
    private Provider3<AnalyticsScreen> walletAnalyticsScreenProvider;
    private Provider3<de.rendavia.mticket.response.StartupTask> themeStartupTaskProvider;
    private Provider3<VehicleRepository> vehicleRepositoryProvider;
    private Provider3<OnboardingComponent.Factory> onboardingFactoryProvider;
    private Provider3<TripPhotoComponent.Factory> tripPhotoFactoryProvider;
    private Provider3<ScreenFactory<Fragment>> ticketsScreenFactoryProvider;
    private Provider3<AnalyticsScreen> settingsAnalyticsScreenProvider;
    private Provider3<CountryRepository> countryRepositoryProvider;
    private Provider3<OnboardingPermissionsComponent.Factory> onboardingPermissionsFactoryProvider;
    private Provider3<TripEndComponent.Factory> tripEndFactoryProvider;
    private Provider3<ScreenFactory<Fragment>> accountScreenFactoryProvider;
    private Provider3<AnalyticsScreen> searchAnalyticsScreenProvider;
    private Provider3<de.rendavia.mticket.response.StartupTask> migrationStartupTaskProvider;
    private Provider3<ProfileRepository> profileRepositoryProvider;
    private Provider3<OnboardingWelcomeComponent.Factory> onboardingWelcomeFactoryProvider;
    private Provider3<TripParkingComponent.Factory> tripParkingFactoryProvider;
    private Provider3<ScreenFactory<Fragment>> tripsScreenFactoryProvider;
    private Provider3<AnalyticsScreen> routeAnalyticsScreenProvider;
    private Provider3<de.rendavia.mticket.response.ActivityResultHandler> activityResultHandlerProvider;
    private Provider3<DocumentRepository> documentRepositoryProvider;
    private Provider3<ParkingZonesComponent.Factory> parkingZonesFactoryProvider;
    private Provider3<TripPauseComponent.Factory> tripPauseFactoryProvider;
    private Provider3<ScreenFactory<Fragment>> moreScreenFactoryProvider;
    private Provider3<AnalyticsScreen> stopAnalyticsScreenProvider;
    private Provider3<de.rendavia.mticket.response.StartupTask> regionStartupTaskProvider;
    private Provider3<BookingRepository> bookingRepositoryProvider;
    private Provider3<RideHistoryComponent.Factory> rideHistoryFactoryProvider;
    private Provider3<TripResumeComponent.Factory> tripResumeFactoryProvider;
    /**
     * Integer keys allow at most one ScreenFactory per key. A lookup with an absent key yields
     * null under the Map contract.
     */
    private Provider3<Map<Integer, ScreenFactory<Fragment>>> screenFactoryMapProvider;
    private Provider3<AnalyticsScreen> journeyAnalyticsScreenProvider;
    private Provider3<RatingStore> ratingStoreProvider;
    private Provider3<RideRepository> rideRepositoryProvider;
    private Provider3<SettingsComponent.Factory> settingsFactoryProvider;
    private Provider3<TripStartComponent.Factory> tripStartFactoryProvider;
    private Provider3<AnalyticsScreen> paymentAnalyticsScreenProvider;
    private Provider3<RatingRepository> ratingRepositoryProvider;
    private Provider3<SettingsRepository> settingsRepositoryProvider;
    /**
     * Not the same type as accountScreenFactoryProvider, despite the similar name. This field
     * holds an AccountScreenComponent.Factory, while the other holds a ScreenFactory<Fragment>.
     */
    private Provider3<AccountScreenComponent.Factory> accountScreenFactoryProviderForAccount;
    private Provider3<LanguageSettingsComponent.Factory> languageSettingsFactoryProvider;
    private Provider3<TripReservationComponent.Factory> tripReservationFactoryProvider;
    private Provider3<PushRouter> pushRouterProvider;
    /**
     * uiPluginSetProvider and mapUiPluginSetProvider share the type Set<UiPlugin> and differ only
     * in name.
     */
    private Provider3<Set<UiPlugin>> uiPluginSetProvider;
    private Provider3<NearbyVehiclesStore> nearbyVehiclesStoreProvider;
    private Provider3<CurrencyFormatter> currencyFormatterProvider;
    private Provider3<ProfileScreenComponent.Factory> profileScreenFactoryProvider;
    private Provider3<NotificationSettingsComponent.Factory> notificationSettingsFactoryProvider;
    private Provider3<TripDamageReportComponent.Factory> tripDamageReportFactoryProvider;
    private Provider3<CalendarHelper> calendarHelperProvider;
    private Provider3<Set<UiPlugin>> mapUiPluginSetProvider;
    private Provider3<de.rendavia.mticket.response.FeatureToggleStore> featureToggleStoreProvider;
    private Provider3<ServiceAreaRepository> serviceAreaRepositoryProvider;
    private Provider3<ProfileEditComponent.Factory> profileEditFactoryProvider;
    private Provider3<PrivacySettingsComponent.Factory> privacySettingsFactoryProvider;
    private Provider3<TripSupportComponent.Factory> tripSupportFactoryProvider;
    private Provider3<CalendarRepository> calendarRepositoryProvider;
    private Provider3<AnalyticsScreen> onboardingAnalyticsScreenProvider;
    private Provider3<de.rendavia.mticket.response.SessionManager> sessionManagerProvider;
    private Provider3<ScheduleRepository> scheduleRepositoryProvider;
    private Provider3<ProfileFieldsComponent.Factory> profileFieldsFactoryProvider;
    private Provider3<RegionSettingsComponent.Factory> regionSettingsFactoryProvider;
    private Provider3<TripRouteComponent.Factory> tripRouteFactoryProvider;
    private Provider3<CalendarSync> calendarSyncProvider;
    private Provider3<AnalyticsScreen> supportAnalyticsScreenProvider;
    private Provider3<ZoneRepository> zoneRepositoryProvider;
    private Provider3<ScheduleFormatter> scheduleFormatterProvider;
    private Provider3<PersonalDetailsComponent.Factory> personalDetailsFactoryProvider;
    private Provider3<AboutComponent.Factory> aboutFactoryProvider;
    private Provider3<AuthComponent.Factory> authFactoryProvider;
    private Provider3<de.rendavia.mticket.response.NetworkStatusStore> networkStatusStoreProvider;
    private Provider3<VehicleFilterStore> vehicleFilterStoreProvider;
    private Provider3<PushTokenRegistrar> pushTokenRegistrarProvider;
    /**
     * Activity-level AppLifecycleObserver provider, separate from the outer
     * appLifecycleObserverProvider of the same type.
     */
    private Provider3<AppLifecycleObserver> activityLifecycleObserverProvider;
    private Provider3<EmailChangeComponent.Factory> emailChangeFactoryProvider;
    private Provider3<LicensesComponent.Factory> licensesFactoryProvider;
    private Provider3<AuthEmailComponent.Factory> authEmailFactoryProvider;
    private Provider3<SearchIndex> searchIndexProvider;
    private Provider3<Set<AnalyticsScreen>> analyticsScreenSetProvider;
    private Provider3<NotificationRouter> notificationRouterProvider;
    /**
     * List of profile Field.Type values. Being a List, it keeps order and can hold duplicates, as
     * does customCellTypeListProvider.
     */
    private Provider3<List<Field.Type>> fieldTypeListProvider;
    private Provider3<PhoneChangeComponent.Factory> phoneChangeFactoryProvider;
    private Provider3<FeedbackComponent.Factory> feedbackFactoryProvider;
    private Provider3<AuthCodeComponent.Factory> authCodeFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheEntry<?>> tripCacheEntryProvider;
    private Provider3<AnalyticsScreenRegistry> analyticsScreenRegistryProvider;
    private Provider3<Set<de.rendavia.mticket.response.StartupTask>> startupTaskSetProvider;
    private Provider3<List<com.vallato.account.profile.customcells.CustomCell.Type>> customCellTypeListProvider;
    private Provider3<PasswordChangeComponent.Factory> passwordChangeFactoryProvider;
    private Provider3<HelpComponent.Factory> helpFactoryProvider;
    private Provider3<DocumentVerificationComponent.Factory> documentVerificationFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheEntry<?>> userCacheEntryProvider;
    /**
     * First of many Provider3<MapMarkerSource> fields, one per marker kind (bike, scooter, car,
     * taxi, stop, station, parking, zone, charging, rental, moped, train, bus, ferry).
     * markerSourceSetProvider holds a Set of this type.
     */
    private Provider3<MapMarkerSource> bikeMarkerSourceProvider;
    private Provider3<ProfileFieldValidator> profileFieldValidatorProvider;
    private Provider3<DeleteAccountComponent.Factory> deleteAccountFactoryProvider;
    private Provider3<MapComponent.Factory> mapFactoryProvider;
    private Provider3<DocumentScanComponent.Factory> documentScanFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheEntry<?>> regionCacheEntryProvider;
    private Provider3<de.rendavia.mticket.response.StartupTask> cacheStartupTaskProvider;
    private Provider3<MapMarkerSource> scooterMarkerSourceProvider;
    /**
     * phoneInputFormatterProvider and cardInputFormatterProvider are both InputFormatter, so only
     * the name tells them apart.
     */
    private Provider3<InputFormatter> phoneInputFormatterProvider;
    private Provider3<LogoutComponent.Factory> logoutFactoryProvider;
    private Provider3<MapFilterComponent.Factory> mapFilterFactoryProvider;
    private Provider3<SelfieComponent.Factory> selfieFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheEntry<?>> paymentCacheEntryProvider;
    private Provider3<SearchSuggestionsRepository> searchSuggestionsRepositoryProvider;
    private Provider3<MapMarkerSource> carMarkerSourceProvider;
    private Provider3<InputFormatter> cardInputFormatterProvider;
    private Provider3<LoginComponent.Factory> loginFactoryProvider;
    private Provider3<MapSearchComponent.Factory> mapSearchFactoryProvider;
    private Provider3<DocumentTypeComponent.Factory> documentTypeFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheEntry<?>> walletCacheEntryProvider;
    private Provider3<de.rendavia.mticket.response.StartupTask> locationStartupTaskProvider;
    private Provider3<MapMarkerSource> taxiMarkerSourceProvider;
    private Provider3<de.rendavia.mticket.response.TicketController> ticketControllerProvider;
    private Provider3<SignUpComponent.Factory> signUpFactoryProvider;
    private Provider3<MapLayersComponent.Factory> mapLayersFactoryProvider;
    private Provider3<DocumentResultComponent.Factory> documentResultFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheEntry<?>> budgetCacheEntryProvider;
    private Provider3<de.rendavia.mticket.response.StartupTask> notificationStartupTaskProvider;
    private Provider3<MapMarkerSource> stopMarkerSourceProvider;
    private Provider3<PhoneNumberFormatter> phoneNumberFormatterProvider;
    private Provider3<PasswordResetComponent.Factory> passwordResetFactoryProvider;
    private Provider3<MapPinDetailsComponent.Factory> mapPinDetailsFactoryProvider;
    private Provider3<DriverLicenseComponent.Factory> driverLicenseFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheCleaner> cacheCleanerProvider;
    private Provider3<de.rendavia.mticket.response.StartupTask> sessionStartupTaskProvider;
    private Provider3<MapMarkerSource> stationMarkerSourceProvider;
    private Provider3<CountryCodeRepository> countryCodeRepositoryProvider;
    private Provider3<VerificationCodeComponent.Factory> verificationCodeFactoryProvider;
    private Provider3<MapLegendComponent.Factory> mapLegendFactoryProvider;
    private Provider3<IdentityCardComponent.Factory> identityCardFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheEntry<?>> voucherCacheEntryProvider;
    private Provider3<de.rendavia.mticket.response.StartupTask> databaseStartupTaskProvider;
    private Provider3<MapMarkerSource> parkingMarkerSourceProvider;
    private Provider3<TermsRepository> termsRepositoryProvider;
    private Provider3<PaymentMethodsComponent.Factory> paymentMethodsFactoryProvider;
    private Provider3<JourneyComponent.Factory> journeyFactoryProvider;
    private Provider3<NpsSurveyComponent.Factory> npsSurveyFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheEntry<?>> stationCacheEntryProvider;
    private Provider3<LinkPreviewLoader> linkPreviewLoaderProvider;
    private Provider3<MapMarkerSource> zoneMarkerSourceProvider;
    private Provider3<MigrationRepository> migrationRepositoryProvider;
    private Provider3<AddPaymentMethodComponent.Factory> addPaymentMethodFactoryProvider;
    private Provider3<JourneyStepsComponent.Factory> journeyStepsFactoryProvider;
    private Provider3<MigrationComponent.Factory> migrationFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheEntry<?>> stopCacheEntryProvider;
    private Provider3<RatingPromptStore> ratingPromptStoreProvider;
    private Provider3<MapMarkerSource> chargingMarkerSourceProvider;
    private Provider3<OnboardingStore> onboardingStoreProvider;
    private Provider3<PaymentCardComponent.Factory> paymentCardFactoryProvider;
    private Provider3<JourneyAlertsComponent.Factory> journeyAlertsFactoryProvider;
    private Provider3<RatingPromptComponent.Factory> ratingPromptFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheEntry<?>> routeCacheEntryProvider;
    private Provider3<LinkRouter> linkRouterProvider;
    private Provider3<MapMarkerSource> rentalMarkerSourceProvider;
    private Provider3<RegionRepository> regionRepositoryProvider;
    private Provider3<PaymentHistoryComponent.Factory> paymentHistoryFactoryProvider;
    private Provider3<JourneyStartComponent.Factory> journeyStartFactoryProvider;
    private Provider3<ReviewComponent.Factory> reviewFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheEntry<?>> vehicleCacheEntryProvider;
    private Provider3<PlaceFormatter> placeFormatterProvider;
    private Provider3<MapMarkerSource> mopedMarkerSourceProvider;
    private Provider3<ServiceAlertRepository> serviceAlertRepositoryProvider;
    private Provider3<ReceiptComponent.Factory> receiptFactoryProvider;
    private Provider3<JourneyEndComponent.Factory> journeyEndFactoryProvider;
    private Provider3<WhatsNewComponent.Factory> whatsNewFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheEntry<?>> bikeCacheEntryProvider;
    private Provider3<NavigationRoute<?>> tripNavigationRouteProvider;
    private Provider3<MapMarkerSource> trainMarkerSourceProvider;
    private Provider3<TicketOfferRepository> ticketOfferRepositoryProvider;
    private Provider3<TicketTypeComponent.Factory> ticketTypeFactoryProvider;
    private Provider3<JourneyShareComponent.Factory> journeyShareFactoryProvider;
    private Provider3<MigrationLoginComponent.Factory> migrationLoginFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheEntry<?>> scooterCacheEntryProvider;
    private Provider3<VehicleReservationStore> vehicleReservationStoreProvider;
    private Provider3<MapMarkerSource> busMarkerSourceProvider;
    private Provider3<StopFavouritesStore> stopFavouritesStoreProvider;
    private Provider3<TicketZoneComponent.Factory> ticketZoneFactoryProvider;
    private Provider3<ReferralComponent.Factory> referralFactoryProvider;
    private Provider3<MigrationSplashComponent.Factory> migrationSplashFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheEntry<?>> parkingCacheEntryProvider;
    private Provider3<TicketSettingsStore> ticketSettingsStoreProvider;
    private Provider3<MapMarkerSource> ferryMarkerSourceProvider;
    private Provider3<AccountManager> accountManagerProvider;
    private Provider3<TicketValidationComponent.Factory> ticketValidationFactoryProvider;
    private Provider3<InvoiceComponent.Factory> invoiceFactoryProvider;
    private Provider3<SurveyComponent.Factory> surveyFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheEntry<?>> zoneCacheEntryProvider;
    private Provider3<NavigationRoute<?>> accountNavigationRouteProvider;
    private Provider3<NotificationBuilder> notificationBuilderProvider;
    private Provider3<SupportRepository> supportRepositoryProvider;
    private Provider3<TicketActivationComponent.Factory> ticketActivationFactoryProvider;
    private Provider3<CompanyProfileComponent.Factory> companyProfileFactoryProvider;
    private Provider3<OnboardingNotificationsComponent.Factory> onboardingNotificationsFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheEntry<?>> operatorCacheEntryProvider;
    private Provider3<SettingsStore> settingsStoreProvider;
    private Provider3<UserConsentStore> userConsentStoreProvider;
    private Provider3<de.rendavia.mticket.response.ResponseHandler> responseHandlerProvider;
    private Provider3<TicketQrCodeComponent.Factory> ticketQrCodeFactoryProvider;
    private Provider3<BillingAddressComponent.Factory> billingAddressFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheEntry<?>> journeyCacheEntryProvider;
    private Provider3<SettingsNavigator> settingsNavigatorProvider;
    /**
     * Set of map marker sources. Its element type matches the individual *MarkerSourceProvider
     * fields, and mapMarkerManagerProvider is typed separately.
     */
    private Provider3<Set<MapMarkerSource>> markerSourceSetProvider;
    private Provider3<SupportChatClient> supportChatClientProvider;
    private Provider3<TicketHistoryComponent.Factory> ticketHistoryFactoryProvider;
    private Provider3<PromoCodeComponent.Factory> promoCodeFactoryProvider;
    /**
     * Not the same type as walletFactoryProvider. This field holds the
     * TicketWalletComponent.Factory from this package, the other a WalletComponent.Factory.
     */
    private Provider3<de.rendavia.mticket.response.TicketWalletComponent.Factory> ticketWalletFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheEntry<?>> bookingCacheEntryProvider;
    private Provider3<NavigationRoute<?>> mapNavigationRouteProvider;
    /**
     * Activity-scoped Set<MessageHandler>. It is a separate field from the set that
     * getMessageHandlers builds for the messaging service.
     */
    private Provider3<Set<MessageHandler>> messageHandlerSetProvider;
    private Provider3<SupportTicketRepository> supportTicketRepositoryProvider;
    private Provider3<TicketShopComponent.Factory> ticketShopFactoryProvider;
    private Provider3<CreditsComponent.Factory> creditsFactoryProvider;
    private Provider3<ChecklistDoneComponent.Factory> checklistDoneFactoryProvider;
    private Provider3<de.rendavia.mticket.response.CacheEntry<?>> receiptCacheEntryProvider;
    private Provider3<MapStyleRepository> mapStyleRepositoryProvider;
    private Provider3<MapMarkerManager> mapMarkerManagerProvider;
    private Provider3<MessageRepository> messageRepositoryProvider;

    /**
     * Returns a ComponentProvider2 built from getInjectorFactoryMap. A new one is created on each
     * call.
     */
    private ComponentProvider2<Object> buildMapFactory() {
      // The second argument is always an empty map, so only getInjectorFactoryMap's entries are
      // supplied to the factory.
      return MapProviderFactory.create(getInjectorFactoryMap(), Collections.emptyMap());
    }
  }
}
