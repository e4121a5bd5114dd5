/*
 * Assembles the object graph for the app and its main activity. The outer AppComponent2 holds
 * providers of app-wide services. The nested MainActivitySubcomponent layers activity-level
 * repositories, data sources, plugins, menu entries, deep link handlers and API clients on top of
 * them, and injectMainActivity hands the finished pieces to the activity. Nearly every binding is
 * a factory wrapped in DoubleCheck.provider, and related bindings are gathered into sets with
 * ProviderSetFactory builders. initBindings has to run before initLateBindings, which reads the
 * region provider that initBindings assigns, and before injectMainActivity, which calls get() on
 * providers that initBindings assigns.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import com.vallato.account.user.forbidden.ForbiddenUserHandler;
import com.vallato.core.model.AppInfo;
import com.vallato.map.bearing.BearingSensor;
import de.rendavia.mticket.response.ReloginHandler;
import com.vallato.remoteconfig.flag.AB_NewJelbiOnboarding;
import com.vallato.remoteconfig.flag.No_PostRideFeedback;
import com.vallato.remoteconfig.flag.No_SideMenuFeedback;
import com.vallato.remoteconfig.value.AppUpdate;
import com.vallato.remoteconfig.value.KillSwitch;
import com.vallato.tickets.mvg.TicketShopConfigFactory;
import com.vallato.whitelabel.MainActivity;

import j$.time.Clock;
import java.util.Set;

/**
 * Holds the app-wide Provider3 fields. The nested subcomponent reads them through
 * AppComponent2.this instead of keeping its own copies, so an activity graph is built on these
 * same app-level providers.
 */
public final class AppComponent2 implements AppComponent3 {
  /**
   * Read only by the ticket shop data source in the subcomponent, which pairs it with the
   * app-level ticket shop repository provider.
   */
  private Provider3<TicketShopApi> ticketShopApiProvider;

  /**
   * Handed to both the ticket order repository and the ticket order data source, so both receive
   * the same provider.
   */
  private Provider3<TicketOrderService> ticketOrderServiceProvider;

  /**
   * Handed to both the pass order repository and the pass order data source, in the same pattern
   * as the ticket order service.
   */
  private Provider3<PassOrderService> passOrderServiceProvider;

  /**
   * Shared by the config menu entry and the remote config loader, which also takes the remote
   * config source.
   */
  private Provider3<ConfigStore> configStoreProvider;

  /**
   * Added as the first member of the activity plugin set, so this app-level plugin sits in the
   * same set as the activity-level plugins.
   */
  private Provider3<de.rendavia.mticket.response.ActivityPlugin> appActivityPluginProvider;

  private Provider3<LocationClient> locationClientProvider;

  /**
   * The ride order store, the ride order data source and the ride order sync all receive this one
   * provider.
   */
  private Provider3<RideOrderService> rideOrderServiceProvider;

  private Provider3<AB_NewJelbiOnboarding> newOnboardingFlagProvider;

  private Provider3<PermissionChecker> permissionCheckerProvider;

  /**
   * Read only by the remote config loader in initLateBindings, together with the config store.
   */
  private Provider3<RemoteConfigSource> remoteConfigSourceProvider;

  /**
   * Shared by the account plugin, the account menu entry, the station plugin and wallet sync.
   */
  private Provider3<AccountManager> accountManagerProvider;

  /**
   * Needed by both the ride order store and the ticket order repository.
   */
  private Provider3<PaymentService> paymentServiceProvider;

  private Provider3<TicketOrderStore> ticketOrderStoreProvider;

  /**
   * Besides feeding the pass order repository, this provider is added as the last member of the
   * activity observer set.
   */
  private Provider3<PassOrderStore> passOrderStoreProvider;

  /**
   * Read by the kill switch plugin, the app update plugin, the permission requester and the remote
   * config reader.
   */
  private Provider3<RemoteConfig> remoteConfigProvider;

  /**
   * Passed to the map plugin, the station plugin, the compass controller and the error reporter.
   */
  private Provider3<EventLogger> eventLoggerProvider;

  private Provider3<No_SideMenuFeedback> noSideMenuFeedbackFlagProvider;

  /**
   * Passed to the screen router, the favorites plugin, the startup tracker, the analytics
   * scheduler and the home navigator.
   */
  private Provider3<Analytics> analyticsProvider;

  private Provider3<Clock> clockProvider;

  private Provider3<FragmentComponent.Factory> fragmentComponentFactoryProvider;

  private Provider3<TicketShopRepository> ticketShopRepositoryProvider;

  private Provider3<ServiceComponent.Factory> serviceComponentFactoryProvider;

  private Provider3<No_PostRideFeedback> noPostRideFeedbackFlagProvider;

  private Provider3<FeedbackStore> feedbackStoreProvider;

  /**
   * Dispatchers for the ride order store, the ticket and pass order repositories, and the sync,
   * analytics and billing schedulers built in initLateBindings.
   */
  private Provider3<CoroutineDispatchers> dispatchersProvider;

  private Provider3<RideHistoryStore> rideHistoryStoreProvider;

  private Provider3<PriceFormatter> priceFormatterProvider;

  /**
   * Passed together with the context provider to the factories for station preferences, the
   * favorites store, sharing preferences and the sharing cache.
   */
  private Provider3<com.squareup.moshi.k> jsonProvider;

  /**
   * Every ...ApiFactory.create call in the subcomponent takes this provider as its only argument,
   * so all API clients of the activity graph come from one service factory.
   */
  private Provider3<ApiServiceFactory> apiServiceFactoryProvider;

  /**
   * One of four ActivityObserver providers that differ only by field name. All four join the
   * activity observer set in session, connectivity, location, lifecycle order.
   */
  private Provider3<ActivityObserver> sessionObserverProvider;

  /**
   * Feeds the screen router, the region binding and the startup tracker.
   */
  private Provider3<de.rendavia.mticket.response.AppSettings> appSettingsProvider;

  private Provider3<ActivityObserver> connectivityObserverProvider;

  private Provider3<ActivityObserver> locationObserverProvider;

  /**
   * Used by bindings that need a context but not the activity itself, such as preferences, stores,
   * wallet sync and the compass state stream. Activity-bound pieces take appCompatActivityProvider
   * or mainActivityProvider instead.
   */
  private Provider3<Context> contextProvider;

  private Provider3<ActivityObserver> lifecycleObserverProvider;

  private Provider3<DeviceInfo> deviceInfoProvider;

  /**
   * Passed to several deep link handlers, the region switcher and the startup tracker, and
   * injected directly into the activity.
   */
  private Provider3<AppInfo> appInfoProvider;

  /**
   * Combined with the forbidden user dialog to build the forbidden user plugin.
   */
  private Provider3<ForbiddenUserHandler> forbiddenUserHandlerProvider;

  /**
   * Combined with the login prompt to build the relogin plugin.
   */
  private Provider3<ReloginHandler> reloginHandlerProvider;

  /**
   * App-level scope. It is distinct from the subcomponent's activityScopeProvider and goes to the
   * router, stores, repositories, the wallet plugin and several late bindings.
   */
  private Provider3<AppScope> appScopeProvider;

  /**
   * Read by the kill switch plugin together with the remote config.
   */
  private Provider3<KillSwitch> killSwitchProvider;

  /**
   * Read by the app update plugin together with the remote config.
   */
  private Provider3<AppUpdate> appUpdateProvider;

  /**
   * Builds and injects the graph for one MainActivity. Its fields are filled by initBindings and
   * initLateBindings, and injectMainActivity then pulls from them. The wrapped providers are
   * created fresh in each subcomponent object, so every subcomponent holds its own instances.
   */
  private final class MainActivitySubcomponent implements FragmentComponent {
    /**
     * Used both as a dependency of the ticket shop data source and as a member of the activity
     * plugin set. Because it is wrapped once, both uses share one instance.
     */
    private Provider3<WalletSync> walletSyncProvider;

    private Provider3<StartupTracker> startupTrackerProvider;

    /**
     * Typed as DataSource<?> so it can be the fourth member of the data source set.
     */
    private Provider3<DataSource<?>> ticketShopDataSourceProvider;

    private Provider3<StatusBarController> statusBarControllerProvider;

    private Provider3<TicketListComponent.Factory> ticketListFactoryProvider;

    /**
     * Holds the ride order, ticket order, pass order and ticket shop data sources. It is read by
     * the wallet service, the wallet plugin, the wallet menu entry and the data source plugin.
     */
    private Provider3<Set<DataSource<?>>> dataSourcesProvider;

    private Provider3<RouteApi> routeApiProvider;

    private Provider3<TicketDetailComponent.Factory> ticketDetailFactoryProvider;

    private Provider3<MapStyle> mapStyleProvider;

    private Provider3<LoginPrompt> loginPromptProvider;

    /**
     * Combines context, location client, map style, map camera and compass settings into one
     * stream, which the compass controller consumes.
     */
    private Provider3<de.rendavia.mticket.response.ValueStream<CompassState>> compassStateStreamProvider;

    private Provider3<TicketPurchaseComponent.Factory> ticketPurchaseFactoryProvider;

    private Provider3<MapCamera> mapCameraProvider;

    /**
     * Holds only the login prompt, which is also shared with the relogin plugin.
     */
    private Provider3<Set<ActivityResultHandler>> activityResultHandlersProvider;

    private Provider3<BearingSensor> bearingSensorProvider;

    private Provider3<CompassSettings> compassSettingsProvider;

    /**
     * One of several ActivityPlugin fields that differ only by name. Each of them is a member of
     * the activity plugin set.
     */
    private Provider3<de.rendavia.mticket.response.ActivityPlugin> walletPluginProvider;

    private Provider3<CompassController> compassControllerProvider;

    private Provider3<de.rendavia.mticket.response.ActivityPlugin> mapPluginProvider;

    private Provider3<DepartureApi> departureApiProvider;

    private Provider3<TicketValidationComponent.Factory> ticketValidationFactoryProvider;

    /**
     * One of four menu entries. The menu set adds them in account, wallet, station, config order.
     */
    private Provider3<MenuEntry> accountMenuEntryProvider;

    private Provider3<VehicleApi> vehicleApiProvider;

    private Provider3<MenuEntry> walletMenuEntryProvider;

    private Provider3<DiscountApi> discountApiProvider;

    private Provider3<de.rendavia.mticket.response.StationPreferences> stationPreferencesProvider;

    private Provider3<ReservationApi> reservationApiProvider;

    private Provider3<LocationPermissionPlugin> locationPermissionPluginProvider;

    private Provider3<MenuEntry> stationMenuEntryProvider;

    private Provider3<ParkingApi> parkingApiProvider;

    /**
     * Shared by the event plugin and the event dispatcher, so both work on the same bus.
     */
    private Provider3<EventBus<Object>> eventBusProvider;

    private Provider3<MenuEntry> configMenuEntryProvider;

    private Provider3<OperatorApi> operatorApiProvider;

    /**
     * One of the Repository fields gathered into the fifteen-member repository set that the screen
     * router receives.
     */
    private Provider3<Repository> ticketRepositoryProvider;

    private Provider3<Set<MenuEntry>> menuEntriesProvider;

    private Provider3<Repository> rideRepositoryProvider;

    private Provider3<de.rendavia.mticket.response.ActivityPlugin> menuPluginProvider;

    private Provider3<AccountComponent.Factory> accountFactoryProvider;

    private Provider3<Repository> mapRepositoryProvider;

    /**
     * Built without dependencies and handed only to the back navigation plugin.
     */
    private Provider3<BackStack> backStackProvider;

    private Provider3<AccountEditComponent.Factory> accountEditFactoryProvider;

    private Provider3<Repository> accountRepositoryProvider;

    private Provider3<de.rendavia.mticket.response.ActivityPlugin> backNavigationPluginProvider;

    private Provider3<AccountDeleteComponent.Factory> accountDeleteFactoryProvider;

    private Provider3<Repository> walletRepositoryProvider;

    /**
     * Shared by the feedback plugin and the favorites plugin, so both see one store.
     */
    private Provider3<FavoritesStore> favoritesStoreProvider;

    private Provider3<AccountLoginComponent.Factory> accountLoginFactoryProvider;

    /**
     * Factories that need the concrete MainActivity take this provider, while factories that need
     * only a generic activity take appCompatActivityProvider.
     */
    private Provider3<MainActivity> mainActivityProvider;

    /**
     * Raw collection of membership tabs. The set provider below wraps it as a collection
     * contribution.
     */
    private Provider3<Set<MembershipTabProvider>> membershipTabsProvider;

    private Provider3<de.rendavia.mticket.response.ActivityPlugin> feedbackPluginProvider;

    private Provider3<AccountSignupComponent.Factory> accountSignupFactoryProvider;

    private Provider3<AppCompatActivity> appCompatActivityProvider;

    /**
     * Set form of the membership tabs, which the membership repository consumes.
     */
    private Provider3<Set<MembershipTabProvider>> membershipTabSetProvider;

    private Provider3<FullscreenController> fullscreenControllerProvider;

    private Provider3<AccountPaymentComponent.Factory> accountPaymentFactoryProvider;

    private Provider3<Repository> membershipRepositoryProvider;

    private Provider3<de.rendavia.mticket.response.ActivityPlugin> fullscreenPluginProvider;

    private Provider3<AccountPasswordComponent.Factory> accountPasswordFactoryProvider;

    private Provider3<Repository> permissionRepositoryProvider;

    /**
     * Dialog used only by the forbidden user plugin.
     */
    private Provider3<ForbiddenUserDialog> forbiddenUserDialogProvider;

    private Provider3<AccountVerifyComponent.Factory> accountVerifyFactoryProvider;

    private Provider3<Repository> onDemandRepositoryProvider;

    private Provider3<de.rendavia.mticket.response.ActivityPlugin> forbiddenUserPluginProvider;

    private Provider3<AccountConsentComponent.Factory> accountConsentFactoryProvider;

    private Provider3<Repository> stationRepositoryProvider;

    private Provider3<de.rendavia.mticket.response.StationInfoApi> stationInfoApiProvider;

    private Provider3<Repository> vehicleRepositoryProvider;

    private Provider3<de.rendavia.mticket.response.ActivityPlugin> stationPluginProvider;

    private Provider3<MapComponent.Factory> mapFactoryProvider;

    private Provider3<Repository> messageRepositoryProvider;

    /**
     * Sync built on the ride order API and the wallet service, consumed by the ride history
     * plugin.
     */
    private Provider3<RideOrderSync> rideOrderSyncProvider;

    private Provider3<RideComponent.Factory> rideFactoryProvider;

    /**
     * Injected into the activity and also handed to the feedback plugin.
     */
    private Provider3<SnackbarPresenter> snackbarPresenterProvider;

    private Provider3<Repository> notificationRepositoryProvider;

    private Provider3<RideHistoryPlugin> rideHistoryPluginProvider;

    private Provider3<RideSummaryComponent.Factory> rideSummaryFactoryProvider;

    /**
     * Activity-level scope passed to most repositories, data sources and deep link handlers.
     */
    private Provider3<ActivityScope> activityScopeProvider;

    /**
     * Raw collection of sharing operators, wrapped into a set before the sharing repository reads
     * it.
     */
    private Provider3<Set<SharingOperator>> sharingOperatorsProvider;

    /**
     * Assigns the bindings in dependency order. Each factory call receives a field's current
     * value, so a provider must be assigned before any line that passes it. For example, if the
     * screen router line ran before the repository set was built, the router factory would get
     * null for that dependency.
     */
    private void initBindings(MainActivity mainActivity) {
      // DoubleCheck.provider wraps each factory so the first get() builds the object and later
      // calls return the same one.
      membershipTabsProvider = DoubleCheck.provider(MembershipTabsFactory.create());
      // The builder's two counts are the number of single providers and collection providers that
      // follow, here 0 and 1 for the one addCollectionProvider call. Keep these counts in step
      // when editing any set in this method.
      membershipTabSetProvider = ProviderSetFactory.<MembershipTabProvider>builder(0, 1).addCollectionProvider(membershipTabsProvider).build();
      membershipRepositoryProvider = DoubleCheck.provider(MembershipRepositoryFactory.create(activityScopeProvider, membershipTabSetProvider));
      permissionRepositoryProvider = DoubleCheck.provider(PermissionRepositoryFactory.create(appCompatActivityProvider, activityScopeProvider));
      onDemandRepositoryProvider = DoubleCheck.provider(OnDemandRepositoryFactory.create(activityScopeProvider));
      stationRepositoryProvider = DoubleCheck.provider(StationRepositoryFactory.create(activityScopeProvider));
      vehicleRepositoryProvider = DoubleCheck.provider(VehicleRepositoryFactory.create(activityScopeProvider));
      messageRepositoryProvider = DoubleCheck.provider(MessageRepositoryFactory.create(activityScopeProvider));
      notificationRepositoryProvider = DoubleCheck.provider(NotificationRepositoryFactory.create(activityScopeProvider));
      sharingOperatorsProvider = DoubleCheck.provider(SharingOperatorsFactory.create());
      sharingOperatorSetProvider = ProviderSetFactory.<SharingOperator>builder(0, 1).addCollectionProvider(sharingOperatorsProvider).build();
      // The sharing repository follows the same collection-to-set pattern as the membership
      // repository.
      sharingRepositoryProvider = DoubleCheck.provider(SharingRepositoryFactory.create(activityScopeProvider, sharingOperatorSetProvider));
      mobilityRepositoryProvider = DoubleCheck.provider(MobilityRepositoryFactory.create(activityScopeProvider));
      parkingRepositoryProvider = DoubleCheck.provider(ParkingRepositoryFactory.create(activityScopeProvider));
      // builder(15, 0) matches the fifteen addProvider calls, and every repository provider listed
      // must already be assigned at this point.
      repositoriesProvider = ProviderSetFactory.<Repository>builder(15, 0).addProvider(ticketRepositoryProvider).addProvider(rideRepositoryProvider).addProvider(mapRepositoryProvider).addProvider(accountRepositoryProvider).addProvider(walletRepositoryProvider).addProvider(membershipRepositoryProvider).addProvider(permissionRepositoryProvider).addProvider(onDemandRepositoryProvider).addProvider(stationRepositoryProvider).addProvider(vehicleRepositoryProvider).addProvider(messageRepositoryProvider).addProvider(notificationRepositoryProvider).addProvider(sharingRepositoryProvider).addProvider(mobilityRepositoryProvider).addProvider(parkingRepositoryProvider).build();
      // The screen router takes the repository set plus app-level settings, analytics, screen
      // tracker, scope and permission checker. The event plugin and most deep link handlers
      // receive it, so it must precede them.
      screenRouterProvider = DoubleCheck.provider(de.rendavia.mticket.response.ScreenRouterFactory.create(mainActivityProvider, AppComponent2.this.appSettingsProvider, AppComponent2.this.analyticsProvider, AppComponent2.this.screenTrackerProvider, repositoriesProvider, AppComponent2.this.appScopeProvider, AppComponent2.this.permissionCheckerProvider));
      // Derived only from app settings. It is read by the event plugin, the pass and favorites
      // deep link handlers, and the region switcher in initLateBindings.
      regionProvider = DoubleCheck.provider(de.rendavia.mticket.response.RegionFactory.create(AppComponent2.this.appSettingsProvider));
      // The event plugin and the event dispatcher below both take eventBusProvider; the plugin
      // also takes the router and region.
      eventPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.EventPluginFactory.create(eventBusProvider, activityScopeProvider, screenRouterProvider, regionProvider));
      eventDispatcherProvider = DoubleCheck.provider(de.rendavia.mticket.response.EventDispatcherFactory.create(mainActivityProvider, activityScopeProvider, eventBusProvider));
      // Exposes the dispatcher to the plugin set by wrapping it in its own plugin.
      eventDispatcherPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.EventDispatcherPluginFactory.create(eventDispatcherProvider));
      startupPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.StartupPluginFactory.create(startupTaskProvider));
      killSwitchPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.KillSwitchPluginFactory.create(mainActivityProvider, AppComponent2.this.remoteConfigProvider, AppComponent2.this.killSwitchProvider));
      accountPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.AccountPluginFactory.create(AppComponent2.this.accountManagerProvider));
      // Used only by the wallet service that is wired later through the delegate.
      walletApiProvider = DoubleCheck.provider(WalletApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      // Shared by the ride order store and the ride order sync.
      rideOrderApiProvider = DoubleCheck.provider(RideOrderApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      // Placeholder for the wallet service. The ride order store, ticket order repository, ride
      // order sync and wallet plugin receive this delegate. The real wallet service is attached
      // only after the data source and result handler sets exist, because those sets reach back to
      // it: wallet service → data source set → ride order data source → ride order store → wallet
      // service.
      walletServiceProvider = new ProviderDelegate<>();
      // Receives the delegate rather than a wallet service, which cannot be built yet because it
      // needs the data sources that depend on this store.
      rideOrderStoreProvider = DoubleCheck.provider(RideOrderStoreFactory.create(rideOrderApiProvider, AppComponent2.this.rideOrderServiceProvider, walletServiceProvider, AppComponent2.this.paymentServiceProvider, AppComponent2.this.appScopeProvider, AppComponent2.this.dispatchersProvider));
      rideOrderDataSourceProvider = DoubleCheck.provider(RideOrderDataSourceFactory.create(rideOrderStoreProvider, AppComponent2.this.rideOrderServiceProvider));
      ticketOrderApiProvider = DoubleCheck.provider(TicketOrderApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      // Like the ride order store, this takes the wallet delegate together with payment, order
      // service and app-level order store.
      ticketOrderRepositoryProvider = DoubleCheck.provider(TicketOrderRepositoryFactory.create(ticketOrderApiProvider, AppComponent2.this.paymentServiceProvider, AppComponent2.this.ticketOrderServiceProvider, walletServiceProvider, AppComponent2.this.ticketOrderStoreProvider, AppComponent2.this.appScopeProvider, AppComponent2.this.dispatchersProvider));
      // Both order data sources take orderSettingsProvider and the activity scope, and each sits
      // on its own repository built just above it.
      ticketOrderDataSourceProvider = DoubleCheck.provider(TicketOrderDataSourceFactory.create(ticketOrderRepositoryProvider, AppComponent2.this.ticketOrderServiceProvider, orderSettingsProvider, activityScopeProvider));
      passOrderApiProvider = DoubleCheck.provider(PassOrderApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      passOrderRepositoryProvider = DoubleCheck.provider(PassOrderRepositoryFactory.create(passOrderApiProvider, AppComponent2.this.passOrderServiceProvider, AppComponent2.this.passOrderStoreProvider, AppComponent2.this.appScopeProvider, AppComponent2.this.dispatchersProvider));
      passOrderDataSourceProvider = DoubleCheck.provider(PassOrderDataSourceFactory.create(passOrderRepositoryProvider, AppComponent2.this.passOrderServiceProvider, orderSettingsProvider, activityScopeProvider));
      walletSyncApiProvider = DoubleCheck.provider(WalletSyncApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      // Needs its own sync API, so that API is built on the previous line.
      walletSyncProvider = DoubleCheck.provider(WalletSyncFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.accountManagerProvider, walletSyncApiProvider));
      // The ticket shop config is the only dependency here created inline with
      // TicketShopConfigFactory.create() rather than read from a field. Wallet sync must already
      // be assigned.
      ticketShopDataSourceProvider = DoubleCheck.provider(TicketShopDataSourceFactory.create(AppComponent2.this.ticketShopRepositoryProvider, AppComponent2.this.ticketShopApiProvider, orderSettingsProvider, activityScopeProvider, TicketShopConfigFactory.create(), walletSyncProvider));
      // builder(4, 0) matches the four data sources. This set is the one the wallet service
      // delegate gets filled with.
      dataSourcesProvider = ProviderSetFactory.<DataSource<?>>builder(4, 0).addProvider(rideOrderDataSourceProvider).addProvider(ticketOrderDataSourceProvider).addProvider(passOrderDataSourceProvider).addProvider(ticketShopDataSourceProvider).build();
      loginPromptProvider = DoubleCheck.provider(LoginPromptFactory.create(appCompatActivityProvider, activityScopeProvider));
      // Built before the wallet service because that service receives this one-member set.
      activityResultHandlersProvider = ProviderSetFactory.<ActivityResultHandler>builder(1, 0).addProvider(loginPromptProvider).build();
      // The wallet service depends on the data sources, which themselves need the wallet service.
      ProviderDelegate.setDelegate(walletServiceProvider, DoubleCheck.provider(WalletServiceFactory.create(walletApiProvider, dataSourcesProvider, activityResultHandlersProvider)));
      // Needs both the wallet delegate and the data source set, so it follows the delegate wiring
      // above.
      walletPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.WalletPluginFactory.create(AppComponent2.this.appScopeProvider, walletServiceProvider, dataSourcesProvider, activityScopeProvider));
      // Takes locationPermissionPluginProvider, which is also the last member of the activity
      // plugin set.
      mapPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.MapPluginFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.eventLoggerProvider, locationPermissionPluginProvider));
      accountMenuEntryProvider = DoubleCheck.provider(de.rendavia.mticket.response.AccountMenuEntryFactory.create(AppComponent2.this.accountManagerProvider));
      walletMenuEntryProvider = DoubleCheck.provider(WalletMenuEntryFactory.create(activityScopeProvider, dataSourcesProvider));
      // Shared by the station menu entry and the station plugin, so it precedes both.
      stationPreferencesProvider = DoubleCheck.provider(StationPreferencesFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.jsonProvider));
      stationMenuEntryProvider = DoubleCheck.provider(StationMenuEntryFactory.create(AppComponent2.this.contextProvider, activityScopeProvider, stationPreferencesProvider));
      configMenuEntryProvider = DoubleCheck.provider(ConfigMenuEntryFactory.create(appCompatActivityProvider, AppComponent2.this.configStoreProvider, AppComponent2.this.appScopeProvider));
      // builder(4, 0) matches the four entries, and all four must be assigned above.
      menuEntriesProvider = ProviderSetFactory.<MenuEntry>builder(4, 0).addProvider(accountMenuEntryProvider).addProvider(walletMenuEntryProvider).addProvider(stationMenuEntryProvider).addProvider(configMenuEntryProvider).build();
      // The menu plugin needs the concrete activity and the whole entry set.
      menuPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.MenuPluginFactory.create(mainActivityProvider, menuEntriesProvider, activityScopeProvider));
      backStackProvider = DoubleCheck.provider(BackStackFactory.create());
      // Takes the back stack built on the previous line.
      backNavigationPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.BackNavigationPluginFactory.create(mainActivityProvider, activityScopeProvider, backStackProvider));
      favoritesStoreProvider = DoubleCheck.provider(FavoritesStoreFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.jsonProvider));
      // Combines the activity-level favorites store with the app-level feedback store and the
      // snackbar presenter.
      feedbackPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.FeedbackPluginFactory.create(mainActivityProvider, activityScopeProvider, snackbarPresenterProvider, favoritesStoreProvider, AppComponent2.this.feedbackStoreProvider));
      fullscreenControllerProvider = DoubleCheck.provider(de.rendavia.mticket.response.FullscreenControllerFactory.create(mainActivityProvider));
      // The fullscreen plugin wraps the controller built from the concrete activity.
      fullscreenPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.FullscreenPluginFactory.create(fullscreenControllerProvider));
      forbiddenUserDialogProvider = DoubleCheck.provider(ForbiddenUserDialogFactory.create(appCompatActivityProvider, activityScopeProvider));
      // The forbidden user plugin pairs the activity dialog with the app-level handler.
      forbiddenUserPluginProvider = DoubleCheck.provider(ForbiddenUserPluginFactory.create(forbiddenUserDialogProvider, AppComponent2.this.forbiddenUserHandlerProvider));
      stationInfoApiProvider = DoubleCheck.provider(StationInfoApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      // Combines the account manager, station info API, station preferences and event logger.
      stationPluginProvider = DoubleCheck.provider(StationPluginFactory.create(AppComponent2.this.accountManagerProvider, stationInfoApiProvider, stationPreferencesProvider, AppComponent2.this.eventLoggerProvider));
      // Reuses the ride order API and the wallet delegate already given to the ride order store.
      rideOrderSyncProvider = DoubleCheck.provider(RideOrderSyncFactory.create(rideOrderApiProvider, activityScopeProvider, AppComponent2.this.rideOrderServiceProvider, walletServiceProvider));
      rideHistoryPluginProvider = DoubleCheck.provider(RideHistoryPluginFactory.create(rideOrderSyncProvider, AppComponent2.this.rideHistoryStoreProvider));
      // Reuses the login prompt that sits in the activity result handler set, so both draw the
      // same instance.
      reloginPluginProvider = DoubleCheck.provider(ReloginPluginFactory.create(loginPromptProvider, AppComponent2.this.reloginHandlerProvider));
      appUpdatePluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.AppUpdatePluginFactory.create(appCompatActivityProvider, AppComponent2.this.remoteConfigProvider, AppComponent2.this.remoteConfigProvider, AppComponent2.this.appUpdateProvider));
      // Exposes the four data sources as a plugin.
      dataSourcePluginProvider = DoubleCheck.provider(DataSourcePluginFactory.create(dataSourcesProvider));
      themePluginProvider = DoubleCheck.provider(ThemePluginFactory.create());
      favoritesApiProvider = DoubleCheck.provider(FavoritesApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      // The favorites plugin takes its own API, the shared favorites store and analytics.
      favoritesPluginProvider = DoubleCheck.provider(FavoritesPluginFactory.create(favoritesApiProvider, favoritesStoreProvider, AppComponent2.this.analyticsProvider));
      // builder(22, 0) matches the twenty-two addProvider calls. The set mixes the app-level
      // plugin, the plugins built above, wallet sync and the location permission plugin.
      activityPluginsProvider = ProviderSetFactory.<de.rendavia.mticket.response.ActivityPlugin>builder(22, 0).addProvider(AppComponent2.this.appActivityPluginProvider).addProvider(eventPluginProvider).addProvider(eventDispatcherPluginProvider).addProvider(startupPluginProvider).addProvider(killSwitchPluginProvider).addProvider(accountPluginProvider).addProvider(walletPluginProvider).addProvider(mapPluginProvider).addProvider(menuPluginProvider).addProvider(backNavigationPluginProvider).addProvider(feedbackPluginProvider).addProvider(fullscreenPluginProvider).addProvider(forbiddenUserPluginProvider).addProvider(stationPluginProvider).addProvider(rideHistoryPluginProvider).addProvider(reloginPluginProvider).addProvider(appUpdatePluginProvider).addProvider(dataSourcePluginProvider).addProvider(walletSyncProvider).addProvider(themePluginProvider).addProvider(favoritesPluginProvider).addProvider(locationPermissionPluginProvider).build();
      // Handlers that navigate inside the app receive the screen router. The others take app info,
      // the activity or the scope directly.
      rideDeepLinkHandlerProvider = DoubleCheck.provider(RideDeepLinkHandlerFactory.create(screenRouterProvider, activityScopeProvider));
      ticketOrderDeepLinkHandlerProvider = DoubleCheck.provider(TicketOrderDeepLinkHandlerFactory.create(activityScopeProvider, AppComponent2.this.appInfoProvider));
      ticketDeepLinkHandlerProvider = DoubleCheck.provider(TicketDeepLinkHandlerFactory.create(screenRouterProvider, activityScopeProvider));
      passOrderDeepLinkHandlerProvider = DoubleCheck.provider(PassOrderDeepLinkHandlerFactory.create(activityScopeProvider, AppComponent2.this.appInfoProvider));
      passDeepLinkHandlerProvider = DoubleCheck.provider(PassDeepLinkHandlerFactory.create(screenRouterProvider, regionProvider));
      validationDeepLinkHandlerProvider = DoubleCheck.provider(ValidationDeepLinkHandlerFactory.create(screenRouterProvider));
      accountDeepLinkHandlerProvider = DoubleCheck.provider(AccountDeepLinkHandlerFactory.create(activityScopeProvider, screenRouterProvider));
      forbiddenUserDeepLinkHandlerProvider = DoubleCheck.provider(ForbiddenUserDeepLinkHandlerFactory.create(appCompatActivityProvider, AppComponent2.this.appInfoProvider));
      permissionDeepLinkHandlerProvider = DoubleCheck.provider(PermissionDeepLinkHandlerFactory.create(activityScopeProvider, screenRouterProvider));
      sharingDeepLinkHandlerProvider = DoubleCheck.provider(SharingDeepLinkHandlerFactory.create(screenRouterProvider, activityScopeProvider));
      stationDeepLinkHandlerProvider = DoubleCheck.provider(StationDeepLinkHandlerFactory.create(screenRouterProvider, activityScopeProvider));
      insuranceDeepLinkHandlerProvider = DoubleCheck.provider(InsuranceDeepLinkHandlerFactory.create(screenRouterProvider, activityScopeProvider, AppComponent2.this.appInfoProvider));
      configDeepLinkHandlerProvider = DoubleCheck.provider(ConfigDeepLinkHandlerFactory.create(activityScopeProvider, AppComponent2.this.appInfoProvider));
      favoritesDeepLinkHandlerProvider = DoubleCheck.provider(FavoritesDeepLinkHandlerFactory.create(screenRouterProvider, activityScopeProvider, regionProvider));
      notificationDeepLinkHandlerProvider = DoubleCheck.provider(NotificationDeepLinkHandlerFactory.create(appCompatActivityProvider, AppComponent2.this.appInfoProvider, activityScopeProvider));
      themeDeepLinkHandlerProvider = DoubleCheck.provider(ThemeDeepLinkHandlerFactory.create(activityScopeProvider));
      // builder(16, 0) matches the sixteen deep link handlers added.
      deepLinkHandlersProvider = ProviderSetFactory.<DeepLinkHandler>builder(16, 0).addProvider(rideDeepLinkHandlerProvider).addProvider(ticketOrderDeepLinkHandlerProvider).addProvider(ticketDeepLinkHandlerProvider).addProvider(passOrderDeepLinkHandlerProvider).addProvider(passDeepLinkHandlerProvider).addProvider(validationDeepLinkHandlerProvider).addProvider(accountDeepLinkHandlerProvider).addProvider(forbiddenUserDeepLinkHandlerProvider).addProvider(permissionDeepLinkHandlerProvider).addProvider(sharingDeepLinkHandlerProvider).addProvider(stationDeepLinkHandlerProvider).addProvider(insuranceDeepLinkHandlerProvider).addProvider(configDeepLinkHandlerProvider).addProvider(favoritesDeepLinkHandlerProvider).addProvider(notificationDeepLinkHandlerProvider).addProvider(themeDeepLinkHandlerProvider).build();
      // builder(5, 0) matches the four app-level observers plus the pass order store.
      activityObserversProvider = ProviderSetFactory.<ActivityObserver>builder(5, 0).addProvider(AppComponent2.this.sessionObserverProvider).addProvider(AppComponent2.this.connectivityObserverProvider).addProvider(AppComponent2.this.locationObserverProvider).addProvider(AppComponent2.this.lifecycleObserverProvider).addProvider(AppComponent2.this.passOrderStoreProvider).build();
      insetsHandlerProvider = DoubleCheck.provider(InsetsHandlerFactory.create());
      // Gathers context, settings, app scope, device and app info, and analytics. It is injected
      // eagerly into the activity.
      startupTrackerProvider = DoubleCheck.provider(StartupTrackerFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.appSettingsProvider, AppComponent2.this.appScopeProvider, AppComponent2.this.deviceInfoProvider, AppComponent2.this.appInfoProvider, AppComponent2.this.analyticsProvider));
      statusBarControllerProvider = DoubleCheck.provider(de.rendavia.mticket.response.StatusBarControllerFactory.create(mainActivityProvider));
      routeApiProvider = DoubleCheck.provider(RouteApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      // The compass state stream reads mapStyleProvider, mapCameraProvider and
      // compassSettingsProvider as they stand when this line runs.
      compassStateStreamProvider = DoubleCheck.provider(CompassStateStreamFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.locationClientProvider, mapStyleProvider, mapCameraProvider, compassSettingsProvider));
      bearingSensorProvider = DoubleCheck.provider(BearingSensorFactory.create(appCompatActivityProvider));
      // Combines the compass state stream, the event logger and the bearing sensor built on the
      // previous line.
      compassControllerProvider = DoubleCheck.provider(CompassControllerFactory.create(compassStateStreamProvider, AppComponent2.this.eventLoggerProvider, bearingSensorProvider));
      // The remaining API clients each take only the shared API service factory.
      departureApiProvider = DoubleCheck.provider(DepartureApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      vehicleApiProvider = DoubleCheck.provider(VehicleApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      discountApiProvider = DoubleCheck.provider(DiscountApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      reservationApiProvider = DoubleCheck.provider(ReservationApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      parkingApiProvider = DoubleCheck.provider(ParkingApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      operatorApiProvider = DoubleCheck.provider(OperatorApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
    }

    /**
     * Second batch of bindings. It reads regionProvider and other providers from initBindings, so
     * it must run after it. Neither initBindings nor injectMainActivity reads the fields assigned
     * here.
     */
    private void initLateBindings(MainActivity mainActivity) {
      // Same inputs as the compass state stream except the context.
      locationStateStreamProvider = DoubleCheck.provider(LocationStateStreamFactory.create(AppComponent2.this.locationClientProvider, mapStyleProvider, mapCameraProvider, compassSettingsProvider));
      locationControllerProvider = DoubleCheck.provider(LocationControllerFactory.create(locationStateStreamProvider));
      tripApiProvider = DoubleCheck.provider(TripApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      zoneApiProvider = DoubleCheck.provider(ZoneApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      sharingApiProvider = DoubleCheck.provider(SharingApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      stationApiProvider = DoubleCheck.provider(StationApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      clipboardHelperProvider = DoubleCheck.provider(ClipboardHelperFactory.create(AppComponent2.this.contextProvider));
      messageApiProvider = DoubleCheck.provider(MessageApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      documentVerificationSupportProvider = DoubleCheck.provider(DocumentVerificationSupportFactory.create());
      // Depends on the verification support built on the line above.
      documentVerificationProvider = DoubleCheck.provider(DocumentVerificationFactory.create(activityScopeProvider, documentVerificationSupportProvider));
      documentScannerProvider = DoubleCheck.provider(DocumentScannerFactory.create());
      barcodeRendererProvider = DoubleCheck.provider(BarcodeRendererFactory.create(AppComponent2.this.contextProvider));
      notificationApiProvider = DoubleCheck.provider(NotificationApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      passApiProvider = DoubleCheck.provider(PassApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      documentApiProvider = DoubleCheck.provider(DocumentApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      // Combines the activity, both scopes, the region from initBindings and app info.
      regionSwitcherProvider = DoubleCheck.provider(RegionSwitcherFactory.create(appCompatActivityProvider, activityScopeProvider, regionProvider, AppComponent2.this.appInfoProvider, AppComponent2.this.appScopeProvider));
      validationApiProvider = DoubleCheck.provider(ValidationApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      // The validation repository sits on the validation API from the previous line.
      validationRepositoryProvider = DoubleCheck.provider(ValidationRepositoryFactory.create(validationApiProvider));
      validationFormatterProvider = DoubleCheck.provider(ValidationFormatterFactory.create());
      documentFormatterProvider = DoubleCheck.provider(DocumentFormatterFactory.create());
      documentParserProvider = DoubleCheck.provider(DocumentParserFactory.create());
      themeControllerProvider = DoubleCheck.provider(ThemeControllerFactory.create(activityScopeProvider));
      shareIntentProvider = DoubleCheck.provider(ShareIntentFactory.create(AppComponent2.this.contextProvider, activityScopeProvider));
      browserIntentProvider = DoubleCheck.provider(BrowserIntentFactory.create(AppComponent2.this.contextProvider, activityScopeProvider));
      // Built on the sharing API assigned earlier in this method.
      sharingControllerProvider = DoubleCheck.provider(de.rendavia.mticket.response.SharingControllerFactory.create(sharingApiProvider));
      sharingPreferencesProvider = DoubleCheck.provider(SharingPreferencesFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.jsonProvider));
      sharingCacheProvider = DoubleCheck.provider(SharingCacheFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.jsonProvider));
      insuranceApiProvider = DoubleCheck.provider(InsuranceApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      // Wraps the app-level event logger.
      errorReporterProvider = DoubleCheck.provider(ErrorReporterFactory.create(AppComponent2.this.eventLoggerProvider));
      documentValidatorProvider = DoubleCheck.provider(DocumentValidatorFactory.create());
      // The navigators below are built from app-level factory and settings providers. Only the
      // ticket shop navigator draws on a repository.
      ticketScreenNavigatorProvider = DoubleCheck.provider(TicketScreenNavigatorFactory.create(AppComponent2.this.ticketScreenFactoryProvider, AppComponent2.this.ticketScreenConfigProvider));
      ticketShopNavigatorProvider = DoubleCheck.provider(TicketShopNavigatorFactory.create(AppComponent2.this.ticketShopRepositoryProvider));
      purchaseNavigatorProvider = DoubleCheck.provider(PurchaseNavigatorFactory.create(AppComponent2.this.purchaseFlowFactoryProvider));
      syncSchedulerProvider = DoubleCheck.provider(SyncSchedulerFactory.create(AppComponent2.this.dispatchersProvider, AppComponent2.this.appScopeProvider));
      analyticsSchedulerProvider = DoubleCheck.provider(AnalyticsSchedulerFactory.create(AppComponent2.this.dispatchersProvider, AppComponent2.this.analyticsProvider));
      onboardingNavigatorProvider = DoubleCheck.provider(OnboardingNavigatorFactory.create(AppComponent2.this.onboardingFactoryProvider, AppComponent2.this.consentFactoryProvider));
      remoteConfigLoaderProvider = DoubleCheck.provider(de.rendavia.mticket.response.RemoteConfigLoaderFactory.create(AppComponent2.this.remoteConfigSourceProvider, AppComponent2.this.configStoreProvider));
      subscriptionApiProvider = DoubleCheck.provider(SubscriptionApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      // The subscription repository pairs its own API with app-level subscription settings.
      subscriptionRepositoryProvider = DoubleCheck.provider(SubscriptionRepositoryFactory.create(subscriptionApiProvider, AppComponent2.this.subscriptionSettingsProvider));
      profileNavigatorProvider = DoubleCheck.provider(ProfileNavigatorFactory.create(AppComponent2.this.profileFactoryProvider, AppComponent2.this.profileSettingsProvider));
      // The wallet navigator and the top-up navigator receive the same two factory providers.
      walletNavigatorProvider = DoubleCheck.provider(WalletNavigatorFactory.create(AppComponent2.this.walletFactoryProvider, AppComponent2.this.walletTopUpFactoryProvider));
      walletTopUpNavigatorProvider = DoubleCheck.provider(WalletTopUpNavigatorFactory.create(AppComponent2.this.walletFactoryProvider, AppComponent2.this.walletTopUpFactoryProvider));
      mapNavigatorProvider = DoubleCheck.provider(MapNavigatorFactory.create(AppComponent2.this.mapFragmentFactoryProvider, AppComponent2.this.screenTrackerProvider));
      // Needs analytics, home and menu fragment factories, app scope and home settings.
      homeNavigatorProvider = DoubleCheck.provider(HomeNavigatorFactory.create(AppComponent2.this.analyticsProvider, AppComponent2.this.homeFragmentFactoryProvider, AppComponent2.this.appScopeProvider, AppComponent2.this.homeSettingsProvider, AppComponent2.this.menuFragmentFactoryProvider));
      remoteConfigReaderProvider = DoubleCheck.provider(RemoteConfigReaderFactory.create(AppComponent2.this.remoteConfigProvider));
      ticketScreenLauncherProvider = DoubleCheck.provider(TicketScreenLauncherFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.ticketScreenFactoryProvider, AppComponent2.this.ticketScreenConfigProvider));
      permissionRequesterProvider = DoubleCheck.provider(PermissionRequesterFactory.create(AppComponent2.this.remoteConfigProvider, AppComponent2.this.permissionCheckerProvider, AppComponent2.this.contextProvider));
      supportLauncherProvider = DoubleCheck.provider(SupportLauncherFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.appScopeProvider, AppComponent2.this.supportSettingsProvider));
      billingControllerProvider = DoubleCheck.provider(BillingControllerFactory.create(AppComponent2.this.appScopeProvider, AppComponent2.this.billingSettingsProvider));
      inAppReviewProvider = DoubleCheck.provider(InAppReviewFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.appScopeProvider));
      // Shares the billing settings with the billing controller but also needs the dispatchers.
      billingSyncProvider = DoubleCheck.provider(BillingSyncFactory.create(AppComponent2.this.dispatchersProvider, AppComponent2.this.appScopeProvider, AppComponent2.this.billingSettingsProvider));
      documentMapperProvider = DoubleCheck.provider(DocumentMapperFactory.create());
      notificationPermissionProvider = DoubleCheck.provider(NotificationPermissionFactory.create(appCompatActivityProvider));
    }

    /**
     * Fills the activity's members. Single bindings are resolved now with get(), so their
     * providers must be assigned. The plugin, deep link handler and observer sets are passed as
     * DoubleCheck.lazy handles instead, so those sets and the graphs behind them are not built
     * during injection.
     */
    private MainActivity injectMainActivity(MainActivity mainActivity) {
      // Gives the activity the injector map for its child components before the other members are
      // set.
      BaseActivityInjector.injectAndroidInjector(mainActivity, buildInjectorMap());
      MainActivityInjector.injectIntentRouter(mainActivity, AppComponent2.this.intentRouterProvider.get());
      MainActivityInjector.injectActivityScope(mainActivity, activityScopeProvider.get());
      MainActivityInjector.injectSnackbarPresenter(mainActivity, snackbarPresenterProvider.get());
      // Lazy handle over the twenty-two-member plugin set built in initBindings.
      MainActivityInjector.injectActivityPlugins(mainActivity, DoubleCheck.lazy(activityPluginsProvider));
      MainActivityInjector.injectDeepLinkHandlers(mainActivity, DoubleCheck.lazy(deepLinkHandlersProvider));
      MainActivityInjector.injectActivityObservers(mainActivity, DoubleCheck.lazy(activityObserversProvider));
      MainActivityInjector.injectSessionState(mainActivity, AppComponent2.this.sessionStateProvider.get());
      MainActivityInjector.injectInsetsHandler(mainActivity, insetsHandlerProvider.get());
      MainActivityInjector.injectAppInfo(mainActivity, AppComponent2.this.appInfoProvider.get());
      MainActivityInjector.injectStartupTracker(mainActivity, startupTrackerProvider.get());
      // Returns the same activity instance that was passed in, now with its members set.
      return mainActivity;
    }
  }
}
