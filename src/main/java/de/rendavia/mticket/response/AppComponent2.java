package de.rendavia.mticket.response;

import android.content.Context;
import com.vallato.account.user.forbidden.ForbiddenInterceptor;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Config;
import com.vallato.core.model.Locale;
import com.vallato.core.model.SmsRetrieverHash;
import com.vallato.core.model.SupportedLocales;
import com.vallato.core.model.TimeFormats;
import com.vallato.monitoring.bugsnag.BugsnagInitializer;
import com.vallato.notification.FirebaseMessagingService;
import com.vallato.ondemand.account.relogin.ReloginInterceptor;
import com.vallato.remoteconfig.flag.AB_ActiveTrip;
import com.vallato.remoteconfig.flag.AB_NewJelbiOnboarding;
import com.vallato.remoteconfig.flag.AB_SkipOnboardingAuth;
import com.vallato.remoteconfig.flag.ActiveTripTracking;
import com.vallato.remoteconfig.flag.ChristmasIcons;
import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.MoreTicketsFooter;
import com.vallato.remoteconfig.flag.No_HappinessFeedback;
import com.vallato.remoteconfig.flag.No_MigrationLogoutSkipButton;
import com.vallato.remoteconfig.flag.No_MobilityBudgets;
import com.vallato.remoteconfig.flag.No_NpsFeedback;
import com.vallato.remoteconfig.flag.No_PostRideFeedback;
import com.vallato.remoteconfig.flag.No_RecentTickets;
import com.vallato.remoteconfig.flag.No_SideMenuFeedback;
import com.vallato.remoteconfig.flag.No_TicketMemory;
import com.vallato.remoteconfig.value.AppUpdate;
import com.vallato.remoteconfig.value.ConfigValue;
import com.vallato.remoteconfig.value.KillSwitch;
import com.vallato.remoteconfig.value.NewIntegrations;
import com.vallato.remoteconfig.value.TrafiForBusinessUrl;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;
import com.vallato.whitelabel.util.AnalyticsInterceptor;
import com.vallato.whitelabel.util.HeaderInterceptor;

import j$.time.Clock;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.SocketFactory;

public final class AppComponent2 implements AppComponent3 {

    private yu2<FeatureFlag<?>> featureFlagThree;
    private yu2<BikeSharingManager> bikeSharingProvider;
    private yu2<CacheRepository> cacheRepositoryProvider;
    private yu2<FeatureFlag<No_NpsFeedback>> npsFeedbackFlag;
    private yu2<ProviderCatalog> providerCatalogProvider;
    private yu2<AccountSettings> accountSettingsProvider;
    private yu2<FeatureFlag<?>> featureFlagFour;
    private yu2<TicketsStore> appSettings;
    private yu2<MoreTicketsFooter> moreTicketsFooterProvider;
    private yu2<FeatureFlag<No_TicketMemory>> ticketMemoryFlag;
    private yu2<StatusRepository> ticketInfoProvider;
    private yu2<No_RecentTickets> recentTicketsFlagProvider;
    private yu2<FeatureFlag<?>> featureFlagFive;
    private yu2<BookingStore> bookingStoreProvider;
    private yu2<No_TicketMemory> ticketMemoryProvider;
    private yu2<FeatureFlag<No_RecentTickets>> recentTicketsFlag;
    private yu2<UserPropertyTracker> userPropertyTrackerProvider;
    private yu2<SmsRetrieverHash> smsRetrieverHashProvider;
    private yu2<FeatureFlag<?>> featureFlagSix;
    private yu2<UserStoreAnalyticsListener> userStoreAnalyticsListenerProvider;
    private yu2<List<Country>> countryListProvider;
    private yu2<FeatureFlag<AB_ActiveTrip>> activeTripFlag;
    private yu2<AppHomePreferences> appHomePreferencesProvider;
    private yu2<No_MobilityBudgets> mobilityBudgetsProvider;
    private yu2<FeatureFlag<?>> featureFlagSeven;
    private yu2<Checkable> checkableProvider;
    private yu2<No_MigrationLogoutSkipButton> migrationLogoutSkipButtonProvider;
    private yu2<FeatureFlag<ActiveTripTracking>> activeTripTrackingFlag;
    private yu2<StartupAction<?>> startupActionProvider;
    private yu2<LocationService> locationServiceProvider;
    private yu2<FeatureFlag<?>> featureFlagEight;
    private yu2<Set<StartupAction<?>>> startupActionSetProvider;
    private yu2<SuggestedLocationsStore> suggestedLocationsStoreProvider;
    private yu2<FeatureFlag<AB_SkipOnboardingAuth>> skipOnboardingAuthFlag;
    private yu2<StartupActionRunner> startupActionRunnerProvider;
    private yu2<Set<Requirement>> requirementSetProvider;
    private yu2<FeatureFlag<?>> featureFlagNine;
    private yu2<FeedbackStore> feedbackStoreProvider;
    private yu2<Set<Requirement>> requirementsProvider;
    private yu2<FeatureFlag<ChristmasIcons>> christmasIconsFlag;
    private yu2<FeedbackApi> feedbackApiProvider;
    private yu2<RegionRepository> regionRepositoryProvider;
    private yu2<FeatureFlag<?>> featureFlagTen;
    private yu2<FeedbackManager> feedbackManagerProvider;
    private yu2<TokenRefresher> feedbackSetProvider;
    private yu2<FeatureFlag<No_MobilityBudgets>> mobilityBudgetsFlag;
    private yu2<AppConfigProvider2> primaryAppConfigProvider;
    private yu2<TicketResponseService> ticketResponseServiceProvider;
    private yu2<FeatureFlag<?>> eighthFeatureFlag2;
    private yu2<FeedbackPreferences> feedbackPreferencesProvider;
    private yu2<AB_SkipOnboardingAuth> abSkipOnboardingAuthProvider;
    private yu2<FeatureFlag<No_MigrationLogoutSkipButton>> migrationLogoutSkipButtonFlag;
    private yu2<CacheStore> cacheStoreProvider;
    private yu2<AB_NewJelbiOnboarding> abNewJelbiOnboardingProvider;
    private yu2<FeatureFlag<?>> featureFlagTwelve;
    private yu2<RemoteConfigVersionStore> remoteConfigVersionStoreProvider;
    private yu2<HomeApi> homeApiProvider;
    private yu2<FeatureFlag<MoreTicketsFooter>> moreTicketsFooterFlag;
    private yu2<NetworkMonitor> networkMonitorProvider;
    private yu2<FeedbackSettingsApi> feedbackFooterProvider;
    private yu2<FeatureFlag<?>> featureFlagThirteen;
    private yu2<FirebaseTokenStore> firebaseTokenStoreProvider;
    private yu2<ProviderRegistry> providerRegistryProvider;
    private yu2<FeatureFlag<AB_NewJelbiOnboarding>> newJelbiOnboardingFlag;
    private yu2<SharingBookingNotifier> sharingBookingNotifierProvider;
    private yu2<Analytics2> stackTicketsFragment;
    private yu2<FeatureFlag<?>> eleventhFeatureFlag;
    private yu2<BookingMessageHandler> bookingMessageHandlerProvider;
    private yu2<RequirementChecker> firebaseMessagingServiceProvider;
    private yu2<Set<FeatureFlag<?>>> featureFlagSet;
    private yu2<RideHailingSummary> forbiddenProvider;
    private yu2<StatusSource> statusSourceProvider;
    private yu2<FirebaseRemoteConfigProvider> remoteConfigProvider;
    private yu2<TicketsApi> accountPaymentProvider2;
    private yu2<StatusSource> fragmentStacksProvider;
    private yu2<NetworkClient> networkClientProvider;
    private yu2<TicketResourceProvider> accountActivationProvider;
    private yu2<No_SideMenuFeedback> noSideMenuFeedbackProvider;
    private yu2<BugsnagInitializerFactory.Builder> bugsnagInjectorFactoryProvider;
    private yu2<ConfigRepository> configRepositoryProvider;
    private yu2<TicketsApi> deleteAccountProvider3;
    private yu2<Clock> clockProvider;
    private yu2<FragmentComponent.Builder> mainActivityInjectorFactoryProvider;
    private yu2<CityManager> cityManagerProvider;
    private yu2<TicketsManager> countrySelectionModalProvider;
    private yu2<TimeFormats> timeFormatsProvider;
    private yu2<MessagingServiceCallbacks.Factory> messagingServiceInjectorFactoryProvider;
    private yu2<HeaderInterceptor> rideHailingDetailsProvider;
    private yu2<No_NpsFeedback> noNpsFeedbackProvider;
    private yu2<No_PostRideFeedback> noPostRideFeedbackProvider;
    private yu2<App> appProvider;
    private yu2<AuthStore> rideHailingConfirmProvider;
    private yu2<NpsFeedbackBanner> npsFeedbackBannerProvider;
    private yu2<No_HappinessFeedback> noHappinessFeedbackProvider;
    private yu2<Context> contextProvider;
    private yu2<AuthApi> authApiProvider;
    private yu2<AppHandler> appHandlerProvider;
    private yu2<NotificationPoster> notificationPosterProvider;
    private yu2<com.squareup.moshi.k> moshiProvider;
    private yu2<RideHailingSummary> rideHailingSummaryProvider;
    private yu2<PushNotifier> pushNotifierProvider;
    private yu2<String> stringProvider;
    private yu2<LegalTermsApi> legalTermsApiProvider;
    private yu2<MessageHandler> notificationMessageHandlerProvider;
    private yu2<AppSettings> appSettingsProvider;
    private yu2<ContextStore> ridePriceProvider;
    private yu2<MessageHandler> accountMessageHandlerProvider;
    private yu2<LocaleProvider2> localeStoreProvider;
    private yu2<TermsUpdater> termsUpdaterProvider;
    private yu2<MessageHandler> sharingBookingMessageHandlerProvider;
    private yu2<Context> appContextProvider;
    private yu2<CoroutineContextOwner> coroutineContextOwnerProvider;
    private yu2<MessageHandler> appMessageHandlerProvider;
    private yu2<Set<AnalyticsTracker2>> analyticsTrackerSetProvider;
    private yu2<SupportStore> supportStoreProvider;
    private yu2<VoucherPreferences> deepLinkProvider;
    private yu2<AnalyticsTracker2> analyticsTrackerProvider;
    private yu2<AccessTokenProvider> supportProvider;
    private yu2<SubscriptionStore> subscriptionStoreProvider;
    private yu2<AppInfo> appInfoProvider;
    private yu2<AuthorizationService> authorizationServiceProvider;
    private yu2<FilterPreferenceStore> filterPreferenceStoreProvider;
    private yu2<SocketFactory> socketFactoryProvider;
    private yu2<AuthorizationInterceptor> authorizationInterceptorProvider;
    private yu2<ChristmasIcons> christmasIconsProvider;
    private yu2<String> stringProvider2;
    private yu2<ForbiddenInterceptor> forbiddenInterceptorProvider;
    private yu2<ImageCacheStore> imageCacheStoreProvider;
    private yu2<DeviceIdentity> deviceIdentityProvider;
    private yu2<ReloginInterceptor> reloginInterceptorProvider;
    private yu2<NewIntegrations> newIntegrationsProvider;
    private yu2<UserSession> userSessionProvider;
    private yu2<AnalyticsDispatcher> analyticsDispatcherProvider;
    private yu2<ImageLoader> imageLoaderProvider;
    private yu2<KillSwitch> killSwitchProvider;
    private yu2<AnalyticsInterceptor> utilProvider;
    private yu2<SustainabilityConfigStore> sustainabilityConfigStoreProvider;
    private yu2<TrafiForBusinessUrl> trafiForBusinessUrlProvider;
    private yu2<Set<HttpInterceptor>> interceptorSetProvider;
    private yu2<AB_ActiveTrip> abTripProvider;
    private yu2<AppUpdate> appUpdateProvider;
    private yu2<Set<HttpInterceptor>> interceptorSetProvider2;
    private yu2<ActiveTripTracking> activeTripTrackingProvider;
    private yu2<Set<ConfigValue>> configValueSetProvider;
    private yu2<HttpClient> httpClientProvider;
    private yu2<PaymentsStore> paymentsStoreProvider;
    private yu2<FeatureFlag<No_SideMenuFeedback>> featureFlagProvider;
    private yu2<Set<ResponseAdapter.Factory>> setProvider;
    private yu2<AppConfigProvider2> secondaryAppConfigProvider;
    private yu2<FeatureFlag<?>> featureFlagAnyProvider;
    private yu2<Set<ResponseAdapter.Factory>> setProvider2;
    private yu2<Locale> localeProvider;
    private yu2<FeatureFlag<No_HappinessFeedback>> happinessFeedbackFlag2;
    private yu2<AnalyticsSettings> analyticsSettingsProvider;
    private yu2<SupportedLocales> supportedLocalesProvider;
    private yu2<FeatureFlag<?>> featureFlagTwo;
    private yu2<ProviderRepository> providerRepositoryProvider;
    private yu2<Config> configProvider;
    private yu2<FeatureFlag<No_PostRideFeedback>> postRideFeedbackFlag2;
    private yu2<Set<AnalyticsTracker2>> analyticsTrackersProvider;
    private yu2<TermGroupsStore> termGroupsStoreProvider;

    /**
     * The second argument is an empty map, so only the three class-keyed factories from
     * injectorFactoryMap are registered.
     */
    private ComponentProvider2<Object> buildInjectorMap() {
        return gj0.a(injectorFactoryMap(), Collections.emptyMap());
    }

    /**
     * Each call returns a new factory. Every component it creates builds its own graph of
     * bindings.
     */
    public static AppComponent3.Builder componentFactory() {
        return new AppComponentFactory();
    }

    /**
     * Bindings are assigned in dependency order. A field must be assigned before it is passed to a
     * factory, except for the holders created with new re0<>(), which are filled later in this
     * method.
     */
    private void initializeFirstBindings(App app) {
        // Subcomponent builders are plain anonymous providers rather than wrapped ones, so each
        // get() returns a new builder. Each is created before injectorFactoryMap reads these
        // fields.
        bugsnagInjectorFactoryProvider = new yu2<BugsnagInitializerFactory.Builder>() {

            @Override
            public BugsnagInitializerFactory.Builder get() {
                return new BugsnagSubcomponentBuilder();
            }
        };

        mainActivityInjectorFactoryProvider = new yu2<FragmentComponent.Builder>() {

            @Override
            public FragmentComponent.Builder get() {
                return new MainActivitySubcomponentBuilder();
            }
        };

        messagingServiceInjectorFactoryProvider = new yu2<MessagingServiceCallbacks.Factory>() {

            @Override
            public MessagingServiceCallbacks.Factory get() {
                return new FirebaseMessagingSubcomponentBuilder();
            }
        };

        // Every application-wide binding below ultimately derives from this App instance through
        // contextProvider.
        appProvider = ai1.a(app);
        contextProvider = jk0.b(ApplicationContextModule.create(appProvider));
        moshiProvider = jk0.b(MoshiProvider.getInstance());
        stringProvider = jk0.b(StringProviderFactory.create(contextProvider));
        appSettingsProvider = jk0.b(AppSettingsFactory.create(contextProvider, moshiProvider, stringProvider));
        localeStoreProvider = jk0.b(ContextProviderFactory2.create(appSettingsProvider, contextProvider));
        // appContextProvider wraps the raw context with the locale store. Most later stores take
        // this one rather than contextProvider.
        appContextProvider = jk0.b(ContextFactory.create(localeStoreProvider, contextProvider));
        analyticsTrackerSetProvider = jk0.b(OptionSetProvider.getInstance());
        analyticsTrackerProvider = jk0.b(AnalyticsTracker2Factory.create());
        appInfoProvider = jk0.b(AppInfoFactory.create(appContextProvider, appSettingsProvider));
        socketFactoryProvider = jk0.b(SocketFactoryProvider.create(appInfoProvider));
        stringProvider2 = jk0.b(LocaleStringFactory.create(localeStoreProvider));
        deviceIdentityProvider = jk0.b(ContextProviderFactory.create(appContextProvider));
        // Delegates break dependency cycles; their targets are set further down.
        userSessionProvider = new re0<>();
        killSwitchProvider = jk0.b(KillSwitchFactory.create(moshiProvider));
        trafiForBusinessUrlProvider = jk0.b(TrafiForBusinessUrlFactory.create(moshiProvider));
        appUpdateProvider = jk0.b(AppUpdateFactory.create(moshiProvider));
        // The capacity arguments give 3 individual providers and 0 collection providers. They must
        // match the number of addProvider and addCollectionProvider calls that follow.
        configValueSetProvider = SetBuilder2.builder(3, 0).addProvider(killSwitchProvider).addProvider(trafiForBusinessUrlProvider).addProvider(appUpdateProvider).build();
        featureFlagProvider = jk0.b(NoSideMenuFeedbackFlagInstanceFactory.create());
        // Each flag is bound twice: the typed instance first, then a FeatureFlag<?> wrapper that
        // takes the typed provider. The wrappers feed featureFlagSet, and the typed instances are
        // reused in initializeSecondBindings with remoteConfigProvider.
        featureFlagAnyProvider = jk0.b(SideMenuFeedbackFlagFactory.create(featureFlagProvider));
        happinessFeedbackFlag2 = jk0.b(NoHappinessFeedbackFlagInstanceFactory.create());
        featureFlagTwo = jk0.b(HappinessFeedbackFlagProvider2.create(happinessFeedbackFlag2));
        postRideFeedbackFlag2 = jk0.b(NoPostRideFeedbackFlagInstanceFactory.create());
        featureFlagThree = jk0.b(FeatureFlagFactory.create(postRideFeedbackFlag2));
        npsFeedbackFlag = jk0.b(NoNpsFeedbackFlagInstanceFactory.create());
        featureFlagFour = jk0.b(NpsFeedbackFeatureFlagFactory.create(npsFeedbackFlag));
        ticketMemoryFlag = jk0.b(NoTicketMemoryFlagInstanceFactory.create());
        featureFlagFive = jk0.b(NoTicketMemoryFlagProvider.create(ticketMemoryFlag));
        recentTicketsFlag = jk0.b(NoRecentTicketsFlagInstanceFactory.create());
        featureFlagSix = jk0.b(RecentTicketsFlagProvider2.create(recentTicketsFlag));
        activeTripFlag = jk0.b(ActiveTripFlagInstanceFactory.create());
        featureFlagSeven = jk0.b(ActiveTripFlagProvider2.create(activeTripFlag));
        activeTripTrackingFlag = jk0.b(ActiveTripTrackingFlagInstanceFactory.create());
        featureFlagEight = jk0.b(ActiveTripTrackingFlagFactory.create(activeTripTrackingFlag));
        skipOnboardingAuthFlag = jk0.b(SkipOnboardingAuthFlagInstanceFactory.create());
        featureFlagNine = jk0.b(SkipOnboardingAuthProvider.create(skipOnboardingAuthFlag));
        christmasIconsFlag = jk0.b(ChristmasIconsFlagInstanceFactory.create());
        featureFlagTen = jk0.b(ChristmasIconsFlagProvider2.create(christmasIconsFlag));
        mobilityBudgetsFlag = jk0.b(NoMobilityBudgetsFlagInstanceFactory.create());
        eighthFeatureFlag2 = jk0.b(FeatureFlagProvider3.create(mobilityBudgetsFlag));
        migrationLogoutSkipButtonFlag = jk0.b(NoMigrationLogoutSkipButtonFlagInstanceFactory.create());
        featureFlagTwelve = jk0.b(MigrationLogoutSkipButtonFlagProvider2.create(migrationLogoutSkipButtonFlag));
        moreTicketsFooterFlag = jk0.b(MoreTicketsFooterFlagInstanceFactory.create());
        featureFlagThirteen = jk0.b(MoreTicketsFooterFlagProvider.create(moreTicketsFooterFlag));
        newJelbiOnboardingFlag = jk0.b(NewJelbiOnboardingFlagInstanceFactory.create());
        eleventhFeatureFlag = jk0.b(NewJelbiOnboardingFlagFactory.create(newJelbiOnboardingFlag));
        // This holds 14 individual flag providers and no collections. Adding or removing a flag
        // means changing both the count and the chain, or the set build will not match.
        featureFlagSet = SetBuilder2.builder(14, 0).addProvider(featureFlagAnyProvider).addProvider(featureFlagTwo).addProvider(featureFlagThree).addProvider(featureFlagFour).addProvider(featureFlagFive).addProvider(featureFlagSix).addProvider(featureFlagSeven).addProvider(featureFlagEight).addProvider(featureFlagNine).addProvider(featureFlagTen).addProvider(eighthFeatureFlag2).addProvider(featureFlagTwelve).addProvider(featureFlagThirteen).addProvider(eleventhFeatureFlag).build();
        // Remote config needs the full value set and flag set already built. That is why every
        // flag pair at 265–292 comes before this line.
        remoteConfigProvider = jk0.b(RemoteConfigFactory.create(configValueSetProvider, featureFlagSet, appInfoProvider));
        networkClientProvider = jk0.b(NetworkClientFactory.create(appContextProvider));
        configRepositoryProvider = jk0.b(ContextMoshiAppInfoFactory.create(appContextProvider, moshiProvider, appInfoProvider));
        cityManagerProvider = jk0.b(CityManagerFactory.create(appContextProvider, moshiProvider, networkClientProvider, configRepositoryProvider));
        // userSessionProvider is still an unfilled holder at this point. RideHailingDetailsFactory
        // may keep the reference, but resolving it now would run before line 322 assigns its
        // target.
        rideHailingDetailsProvider = jk0.b(RideHailingDetailsFactory.create(stringProvider2, appSettingsProvider, appInfoProvider, deviceIdentityProvider, userSessionProvider, remoteConfigProvider, cityManagerProvider));
        rideHailingConfirmProvider = new re0<>();
        authApiProvider = new re0<>();
        rideHailingSummaryProvider = new re0<>();
        legalTermsApiProvider = jk0.b(LegalTermsApiFactory.create(rideHailingSummaryProvider));
        ridePriceProvider = jk0.b(ContextStoreFactory.create(appContextProvider));
        termsUpdaterProvider = jk0.b(ServiceFactory8.create(legalTermsApiProvider, deviceIdentityProvider, ridePriceProvider));
        coroutineContextOwnerProvider = jk0.b(CoroutineContextProviderFactory.create());
        supportStoreProvider = jk0.b(PostSignInActionsFactory.create(termsUpdaterProvider, legalTermsApiProvider, userSessionProvider, coroutineContextOwnerProvider));
        // Four of these five arguments are holders created at 260, 299 and 300 that are filled at
        // lines 319–322. This binding must therefore not resolve them until wiring ends.
        supportProvider = jk0.b(ResponseFactory3.create(userSessionProvider, rideHailingConfirmProvider, authApiProvider, supportStoreProvider, coroutineContextOwnerProvider));
        authorizationServiceProvider = jk0.b(AuthorizationServiceFactory.create(supportProvider));
        authorizationInterceptorProvider = jk0.b(ServiceProviderFactory2.create(authorizationServiceProvider));
        forbiddenInterceptorProvider = jk0.b(ForbiddenInterceptorFactory.create());
        reloginInterceptorProvider = jk0.b(ReloginInterceptorFactory.create());
        // The analytics dispatcher gets its own holder because utilProvider feeds the HTTP client,
        // while the dispatcher's trackers (via providerRepositoryProvider) depend on the user
        // session, which itself waits on the HTTP client.
        analyticsDispatcherProvider = new re0<>();
        utilProvider = jk0.b(UtilFactory.create(analyticsDispatcherProvider));
        interceptorSetProvider = jk0.b(InterceptorSetProvider.getInstance());
        // This wraps a single collection provider, so the arguments are (0, 1). The same pattern
        // is used at 318 and 395.
        interceptorSetProvider2 = SetBuilder2.builder(0, 1).addCollectionProvider(interceptorSetProvider).build();
        // All interceptors are passed as providers, so the client can be built while the session
        // and auth holders are still empty. Keep this line after 309–315 because each argument
        // must already be assigned.
        httpClientProvider = jk0.b(ClientFactory4.create(appProvider, appInfoProvider, socketFactoryProvider, rideHailingDetailsProvider, authorizationInterceptorProvider, forbiddenInterceptorProvider, reloginInterceptorProvider, utilProvider, interceptorSetProvider2));
        setProvider = jk0.b(SetProviderFactory.create());
        setProvider2 = SetBuilder2.builder(0, 1).addCollectionProvider(setProvider).build();
        // The shared holder created at 301 receives its target only here, after the HTTP client it
        // depends on exists. LegalTermsApiFactory, FeedbackProviderFactory and many later bindings
        // already hold this holder, so none of them may call get() during wiring.
        re0.a(rideHailingSummaryProvider, jk0.b(ServiceFactory6.create(httpClientProvider, moshiProvider, appSettingsProvider, setProvider2)));
        re0.a(authApiProvider, jk0.b(AuthApiFactory.create(rideHailingSummaryProvider)));
        re0.a(rideHailingConfirmProvider, jk0.b(StoreFactory.create(appContextProvider, moshiProvider, authApiProvider)));
        // The user-session target is set last in this group because it needs
        // rideHailingConfirmProvider, which needs authApiProvider, which needs
        // rideHailingSummaryProvider. Reordering lines 319–322 would hand a binding an unfilled
        // holder.
        re0.a(userSessionProvider, jk0.b(UserSessionFactory.create(appContextProvider, moshiProvider, rideHailingConfirmProvider)));
        analyticsSettingsProvider = jk0.b(AnalyticsTrackerFactory.create());
        providerRepositoryProvider = jk0.b(ProviderRepositoryFactory.of(appContextProvider, appInfoProvider, userSessionProvider, configRepositoryProvider, analyticsSettingsProvider));
        // This mixes 2 single trackers with 1 collection (analyticsTrackerSetProvider), so the
        // arguments read (2, 1).
        analyticsTrackersProvider = SetBuilder2.builder(2, 1).addCollectionProvider(analyticsTrackerSetProvider).addProvider(analyticsTrackerProvider).addProvider(providerRepositoryProvider).build();
        // This fills the holder from 312 only after analyticsTrackersProvider exists. Every use of
        // analyticsDispatcherProvider before this line passes the reference without resolving it.
        re0.a(analyticsDispatcherProvider, jk0.b(ContextSetFactory.create(appContextProvider, analyticsTrackersProvider)));
        bikeSharingProvider = jk0.b(SharedProvider.getInstance());
        providerCatalogProvider = jk0.b(ProviderFactory9.create(appContextProvider, analyticsDispatcherProvider, bikeSharingProvider, appInfoProvider));
        appSettings = jk0.b(TicketsStoreFactory.create(appContextProvider, moshiProvider, userSessionProvider));
        ticketInfoProvider = jk0.b(StatusRepositoryFactory.create(appContextProvider, moshiProvider, userSessionProvider));
        bookingStoreProvider = jk0.b(AdapterFactory.create(appContextProvider, moshiProvider, userSessionProvider));
        userPropertyTrackerProvider = jk0.b(GoServiceFactory.create(
                appContextProvider, bikeSharingProvider, analyticsDispatcherProvider, providerCatalogProvider, deviceIdentityProvider, userSessionProvider, configRepositoryProvider, appSettingsProvider, cityManagerProvider, remoteConfigProvider, appSettings, ticketInfoProvider, bookingStoreProvider));
        userStoreAnalyticsListenerProvider = jk0.b(UserStoreAnalyticsListenerFactory.create(userSessionProvider));
        appHomePreferencesProvider = jk0.b(AppHomePreferencesFactory.create(appContextProvider, moshiProvider));
        checkableProvider = jk0.b(CheckableFactory.create(bikeSharingProvider));
        startupActionProvider = jk0.b(ConfigValueSetFactory.create(userSessionProvider, appHomePreferencesProvider, checkableProvider));
        // There is exactly one startup action, so the count is (1, 0). A new action requires
        // raising the first argument.
        startupActionSetProvider = SetBuilder2.builder(1, 0).addProvider(startupActionProvider).build();
        startupActionRunnerProvider = jk0.b(InterceptorSetFactory.create(startupActionSetProvider));
        feedbackStoreProvider = jk0.b(StorageProviderFactory.create(appContextProvider, moshiProvider));
        feedbackApiProvider = jk0.b(FeedbackProviderFactory.create(rideHailingSummaryProvider));
        feedbackManagerProvider = jk0.b(MobilityProviderFactory.create(userSessionProvider, configRepositoryProvider, feedbackStoreProvider, feedbackApiProvider));
        // primaryAppConfigProvider here and secondaryAppConfigProvider at 378 share one type but
        // come from different sources, so they are separate fields.
        primaryAppConfigProvider = jk0.b(AppConfigProvider.getInstance());
        feedbackPreferencesProvider = jk0.b(FeedbackPreferencesFactory.create(appContextProvider, moshiProvider));
    }

    /**
     * This relies on fields assigned in initializeFirstBindings, such as appContextProvider,
     * moshiProvider, userSessionProvider, remoteConfigProvider and the typed flag providers. It
     * must run second.
     */
    private void initializeSecondBindings(App app) {
        cacheStoreProvider = jk0.b(CacheStoreFactory.create(appContextProvider, moshiProvider, userSessionProvider));
        remoteConfigVersionStoreProvider = jk0.b(RemoteConfigVersionStoreFactory.create(appContextProvider, appInfoProvider));
        networkMonitorProvider = jk0.b(NetworkMonitorFactory.create(appContextProvider));
        firebaseTokenStoreProvider = jk0.b(StorageProviderFactory2.create(appContextProvider));
        sharingBookingNotifierProvider = jk0.b(SharingBookingNotifierFactory.create(appContextProvider, ticketInfoProvider, appInfoProvider));
        bookingMessageHandlerProvider = jk0.b(ServiceProvider.create(appContextProvider, bookingStoreProvider, appInfoProvider));
        forbiddenProvider = jk0.b(AnnotationModelProvider.create(rideHailingSummaryProvider, httpClientProvider));
        accountPaymentProvider2 = jk0.b(TicketsApiFactory.create(forbiddenProvider));
        // This is the only binding in this method not passed through jk0.b, so it is kept as the
        // factory itself.
        accountActivationProvider = ContextFactory2.create(appContextProvider);
        deleteAccountProvider3 = jk0.b(TicketsApiFactory2.create(rideHailingSummaryProvider));
        countrySelectionModalProvider = jk0.b(TicketsManagerFactory.create(accountPaymentProvider2, accountActivationProvider, deleteAccountProvider3, appSettings, cityManagerProvider, userSessionProvider, authApiProvider));
        // Typed flag providers from initializeFirstBindings are combined here with
        // remoteConfigProvider. So this method must run after initializeFirstBindings, or these
        // fields are still null.
        noNpsFeedbackProvider = jk0.b(NoNpsFeedbackFactory.create(npsFeedbackFlag, remoteConfigProvider));
        npsFeedbackBannerProvider = jk0.b(ApplicationServiceFactory.create(appContextProvider, feedbackStoreProvider, noNpsFeedbackProvider, appInfoProvider));
        appHandlerProvider = jk0.b(AppHandlerFactory.create(appContextProvider, appInfoProvider));
        pushNotifierProvider = jk0.b(ServiceFactory7.create(appContextProvider, appInfoProvider));
        notificationMessageHandlerProvider = jk0.b(ProviderFactory7.create(pushNotifierProvider));
        accountMessageHandlerProvider = jk0.b(DependencyProvider.create(appContextProvider, authApiProvider, userSessionProvider, appInfoProvider));
        sharingBookingMessageHandlerProvider = jk0.b(MessageHandlerFactory.create(sharingBookingNotifierProvider));
        appMessageHandlerProvider = jk0.b(ApiServiceFactory.create(appHandlerProvider));
        deepLinkProvider = jk0.b(ContextMoshiFactory2.create(appContextProvider, moshiProvider));
        subscriptionStoreProvider = jk0.b(SubscriptionStoreFactory.create(appContextProvider, moshiProvider));
        filterPreferenceStoreProvider = jk0.b(FilterPreferenceStoreFactory.create(appContextProvider, moshiProvider));
        christmasIconsProvider = jk0.b(ChristmasIconsProviderFactory.create(christmasIconsFlag, remoteConfigProvider));
        imageCacheStoreProvider = jk0.b(ContextMoshiFactory.create(appContextProvider, moshiProvider));
        newIntegrationsProvider = jk0.b(NewIntegrationsFactory.create(moshiProvider));
        imageLoaderProvider = jk0.b(ImageLoaderFactory.create(imageCacheStoreProvider, providerCatalogProvider, remoteConfigProvider, newIntegrationsProvider));
        sustainabilityConfigStoreProvider = jk0.b(SustainabilityConfigStoreFactory.create(appContextProvider, moshiProvider));
        abTripProvider = jk0.b(ActiveTripFlagProvider.create(activeTripFlag, remoteConfigProvider));
        activeTripTrackingProvider = jk0.b(ActiveTripTrackingProvider.create(activeTripTrackingFlag, remoteConfigProvider));
        paymentsStoreProvider = jk0.b(PaymentsStoreFactory.create(appContextProvider, moshiProvider));
        secondaryAppConfigProvider = jk0.b(ConfigProvider.getInstance());
        localeProvider = jk0.b(LocaleProvider.create(localeStoreProvider));
        supportedLocalesProvider = jk0.b(SupportedLocalesFactory.create(localeStoreProvider));
        configProvider = jk0.b(ConfigFactory.create(configRepositoryProvider));
        termGroupsStoreProvider = jk0.b(TermGroupsStoreFactory.create(appContextProvider, moshiProvider));
        cacheRepositoryProvider = jk0.b(CacheRepositoryFactory.create(appContextProvider, moshiProvider));
        accountSettingsProvider = jk0.b(MoshiContextFactory.create(appContextProvider, moshiProvider));
        moreTicketsFooterProvider = jk0.b(MoreTicketsFooterFactory.create(moreTicketsFooterFlag, remoteConfigProvider));
        recentTicketsFlagProvider = jk0.b(RecentTicketsFlagFactory.create(recentTicketsFlag, remoteConfigProvider));
        ticketMemoryProvider = jk0.b(TicketMemoryFactory.create(ticketMemoryFlag, remoteConfigProvider));
        smsRetrieverHashProvider = jk0.b(SmsRetrieverHashFactory.create(appContextProvider));
        countryListProvider = jk0.b(CountryListFactory.create(localeStoreProvider));
        mobilityBudgetsProvider = jk0.b(NoMobilityBudgetsFactory.create(mobilityBudgetsFlag, remoteConfigProvider));
        migrationLogoutSkipButtonProvider = jk0.b(MigrationLogoutSkipButtonFactory.create(migrationLogoutSkipButtonFlag, remoteConfigProvider));
        locationServiceProvider = jk0.b(LocationServiceFactory.create(rideHailingSummaryProvider));
        suggestedLocationsStoreProvider = jk0.b(ContextMoshiProviderFactory.create(appContextProvider, moshiProvider));
        requirementSetProvider = jk0.b(RequirementSetProvider.create());
        requirementsProvider = SetBuilder2.builder(0, 1).addCollectionProvider(requirementSetProvider).build();
        regionRepositoryProvider = jk0.b(RegionRepositoryFactory.create(requirementsProvider));
        feedbackSetProvider = jk0.b(TokenRefresherFactory.create(supportProvider));
        ticketResponseServiceProvider = jk0.b(TicketResponseProvider.create(rideHailingSummaryProvider));
        abSkipOnboardingAuthProvider = jk0.b(SkipOnboardingAuthFactory.create(skipOnboardingAuthFlag, remoteConfigProvider));
        abNewJelbiOnboardingProvider = jk0.b(NewJelbiOnboardingProvider.create(newJelbiOnboardingFlag, remoteConfigProvider));
        homeApiProvider = jk0.b(HomeApiFactory.create(rideHailingSummaryProvider));
        feedbackFooterProvider = jk0.b(FeedbackSettingsFactory.create(rideHailingSummaryProvider));
        providerRegistryProvider = jk0.b(ProviderRegistryFactory.create(rideHailingSummaryProvider));
        stackTicketsFragment = jk0.b(Analytics2Factory.create(userSessionProvider, providerRegistryProvider, configRepositoryProvider, appSettingsProvider, remoteConfigProvider));
        firebaseMessagingServiceProvider = jk0.b(SetFactory2.create(requirementsProvider));
        statusSourceProvider = jk0.b(AdapterProviderFactory.create(appContextProvider, userSessionProvider));
        fragmentStacksProvider = jk0.b(ServiceFactory2.create(configRepositoryProvider, stackTicketsFragment, appSettingsProvider));
        noSideMenuFeedbackProvider = jk0.b(NoSideMenuFeedbackFactory.create(featureFlagProvider, remoteConfigProvider));
        clockProvider = jk0.b(ClockFactory.create());
        timeFormatsProvider = jk0.b(TimeFormatsProvider.create(appContextProvider));
        noPostRideFeedbackProvider = jk0.b(PostRideFeedbackFactory.create(postRideFeedbackFlag2, remoteConfigProvider));
        noHappinessFeedbackProvider = jk0.b(NoHappinessFeedbackFactory.create(happinessFeedbackFlag2, remoteConfigProvider));
        notificationPosterProvider = jk0.b(NotificationPosterFactory.create(appContextProvider));
    }

    /**
     * buildInjectorMap is called first so the App holds the subcomponent factories before its
     * other fields are set. Each get() here resolves the bindings from both initialize methods,
     * which must already have run.
     */
    private App injectApp(App app) {
        dagger.android.a.a(app, buildInjectorMap());
        // Resolving analyticsDispatcherProvider requires the holder at 312 to be filled, which
        // happens at line 326.
        AppDependencyInjector.setDependency10(app, analyticsDispatcherProvider.get());
        AppDependencyInjector.setDependency7(app, userPropertyTrackerProvider.get());
        AppDependencyInjector.setDependency8(app, providerCatalogProvider.get());
        AppDependencyInjector.setDependency9(app, userStoreAnalyticsListenerProvider.get());
        AppDependencyInjector.setDependency5(app, bikeSharingProvider.get());
        AppDependencyInjector.setDependency6(app, startupActionRunnerProvider.get());
        return app;
    }

    /**
     * The map has exactly three entries, matching the argument 3. The casts through Object are
     * needed because each field is typed to its own builder interface, not Fragment2.Factory.
     */
    private Map<Class<?>, yu2<Fragment2.Factory<?>>> injectorFactoryMap() {
        return m12.<Class<?>, yu2<Fragment2.Factory<?>>>b(3).c(BugsnagInitializer.class, (yu2<Fragment2.Factory<?>>) (Object) bugsnagInjectorFactoryProvider).c(MainActivity.class, (yu2<Fragment2.Factory<?>>) (Object) mainActivityInjectorFactoryProvider).c(FirebaseMessagingService.class, (yu2<Fragment2.Factory<?>>) (Object) messagingServiceInjectorFactoryProvider).a();
    }

    /**
     * This is the only way to obtain the component from outside. It rejects a null App before
     * construction.
     */
    private static final class AppComponentFactory implements AppComponent3.Builder {

        @Override
        public AppComponent3 create(App application) {
            // Failing here on null keeps the null from reaching ai1.a at line 246 during
            // construction.
            Preconditions2.checkNotNull(application);
            return new AppComponent2(application);
        }
    }

    private final class BugsnagInitializerInjector implements BugsnagInitializerFactory {

        private BugsnagInitializerInjector(BugsnagInitializer bugsnagInitializer) {
        }

        @Override
        public void inject(BugsnagInitializer bugsnagInitializer) {
            injectBugsnagInitializer(bugsnagInitializer);
        }

        /**
         * Only AppInfo is injected into the Bugsnag initializer. The constructor argument is
         * accepted but not stored.
         */
        private BugsnagInitializer injectBugsnagInitializer(BugsnagInitializer bugsnagInitializer) {
            BugsnagInitializerMembersInjector.injectAppInfo(bugsnagInitializer, (AppInfo) appInfoProvider.get());
            return bugsnagInitializer;
        }
    }

    private final class BugsnagSubcomponentBuilder implements BugsnagInitializerFactory.Builder {

        @Override
        public BugsnagInitializerFactory create(BugsnagInitializer bugsnagInitializer) {
            // The null check happens before the injector is created. The same holds at 491 and 500
            // for the other builders.
            Preconditions2.checkNotNull(bugsnagInitializer);
            return new BugsnagInitializerInjector(bugsnagInitializer);
        }
    }

    private final class FirebaseMessagingServiceSubcomponentImpl implements MessagingServiceCallbacks {

        @Override
        public void inject(FirebaseMessagingService firebaseMessagingService) {
            injectService(firebaseMessagingService);
        }

        /**
         * The handler set is built anew on each injection. The notification poster and token store
         * come from the shared component bindings.
         */
        private FirebaseMessagingService injectService(FirebaseMessagingService firebaseMessagingService) {
            MessagingServiceInjector.injectMessageHandlers(firebaseMessagingService, createDependencies());
            MessagingServiceInjector.injectNotificationPoster(firebaseMessagingService, notificationPosterProvider.get());
            MessagingServiceInjector.injectFirebaseTokenStore(firebaseMessagingService, (FirebaseTokenStore) firebaseTokenStoreProvider.get());
            return firebaseMessagingService;
        }

        private FirebaseMessagingServiceSubcomponentImpl(FirebaseMessagingService firebaseMessagingService) {
        }

        /**
         * This set has capacity 5 for exactly these five handlers. A new handler needs both the
         * count and a new a(...) call.
         */
        private Set<MessageHandler> createDependencies() {
            return kq3.<MessageHandler>c(5).a((MessageHandler) notificationMessageHandlerProvider.get()).a((MessageHandler) accountMessageHandlerProvider.get()).a((MessageHandler) sharingBookingMessageHandlerProvider.get()).a((MessageHandler) appMessageHandlerProvider.get()).a((MessageHandler) bookingMessageHandlerProvider.get()).b();
        }
    }

    private final class FirebaseMessagingSubcomponentBuilder implements MessagingServiceCallbacks.Factory {

        @Override
        public MessagingServiceCallbacks create(FirebaseMessagingService firebaseMessagingService) {
            Preconditions2.checkNotNull(firebaseMessagingService);
            return new FirebaseMessagingServiceSubcomponentImpl(firebaseMessagingService);
        }
    }

    private final class MainActivitySubcomponentBuilder implements FragmentComponent.Builder {

        @Override
        public FragmentComponent create(MainActivity mainActivity) {
            Preconditions2.checkNotNull(mainActivity);
            return new MainActivitySubcomponent(mainActivity);
        }
    }
}
