/*
 * Wires a graph of Provider2 objects for the app. AppComponent2 holds application-wide providers
 * as fields. Its inner MainActivityComponentImpl, given one MainActivity, builds activity and
 * fragment injector factories, five fragment stack roots keyed by view id, a stack navigator and
 * app navigator, a set of twenty deep-link handlers, and the registry, matcher, resolver, fallback
 * and dispatcher built on them, plus five navigation interceptors. initialize only creates and
 * connects providers and never calls get on any of them. Each provider must be assigned before a
 * later line passes it on, and one cycle through the app navigator is closed by a placeholder that
 * is filled afterwards.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Config;
import com.vallato.core.model.SmsRetrieverHash;
import com.vallato.core.model.TimeFormats;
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
import com.vallato.remoteconfig.value.NewIntegrations;
import com.vallato.tickets.mvg.MvgTicketsFactory;
import com.vallato.whitelabel.MainActivity;

import j$.time.Clock;
import java.util.List;
import java.util.Set;

/**
 * Application-level component whose fields are Provider2 bindings. The inner per-activity
 * component reads some of them through AppComponent2.this while it wires its own graph.
 */
public final class AppComponent2 implements AppComponent3 {
    /**
     * Several fields share a type and differ only by field name: userStorageProvider and
     * appStorageProvider both give KeyValueStorage, and mainSchedulerProvider and
     * backgroundSchedulerProvider both give TaskScheduler. appInitializersProvider and
     * lateAppInitializersProvider both give Set<AppInitializer>, and four fields give
     * HttpInterceptor. When wiring a consumer, choose the field by name, because the compiler
     * cannot tell these apart by type.
     */
    private Provider2<LocaleManager> localeManagerProvider;
    private Provider2<SessionManager> sessionManagerProvider;
    /**
     * Read by MainActivityComponentImpl.initialize for the ticket-shop navigation interceptor. It
     * must therefore hold its provider before that method runs, or the interceptor factory
     * receives null.
     */
    private Provider2<TicketShopRepository> ticketShopRepositoryProvider;
    private Provider2<MoreTicketsFooter> moreTicketsFlagProvider;
    private Provider2<No_RecentTickets> recentTicketsFlagProvider;
    /**
     * Read by initialize for the rental navigation interceptor. Like the other outer fields it
     * uses, it is read at the moment initialize runs.
     */
    private Provider2<RentalRepository> rentalRepositoryProvider;
    private Provider2<No_TicketMemory> ticketMemoryFlagProvider;
    private Provider2<SmsRetrieverHash> smsRetrieverHashProvider;
    private Provider2<List<Region>> regionsProvider;
    private Provider2<No_MobilityBudgets> mobilityBudgetsFlagProvider;
    /**
     * A binding for the flag type itself. migrationFlagProvider below is a separate binding for
     * FeatureFlag wrapping the same flag type, so the two are not interchangeable.
     */
    private Provider2<No_MigrationLogoutSkipButton> noMigrationLogoutSkipButtonProvider;
    private Provider2<AnalyticsTracker> analyticsTrackerProvider;
    private Provider2<UserRepository> userRepositoryProvider;
    private Provider2<Set<AppInitializer>> appInitializersProvider;
    private Provider2<Set<AppInitializer>> lateAppInitializersProvider;
    private Provider2<LocationSource> locationSourceProvider;
    private Provider2<AuthRepository> authRepositoryProvider;
    private Provider2<AccountStore> accountStoreProvider;
    /**
     * Passed to the deep-link matcher in initialize. It is the only outer field that the link
     * pipeline reads apart from contextProvider and appInfoProvider.
     */
    private Provider2<LinkDomainConfig> linkDomainConfigProvider;
    private Provider2<PaymentRepository> paymentRepositoryProvider;
    private Provider2<AB_SkipOnboardingAuth> abSkipOnboardingAuthProvider;
    private Provider2<FeatureFlag<No_MigrationLogoutSkipButton>> migrationFlagProvider;
    /**
     * Given to the web navigation interceptor, which is built at the end of initialize.
     */
    private Provider2<WebSessionStore> webSessionStoreProvider;
    private Provider2<AB_NewJelbiOnboarding> abNewJelbiOnboardingProvider;
    private Provider2<FavoritesRepository> favoritesRepositoryProvider;
    private Provider2<NotificationRepository> notificationRepositoryProvider;
    private Provider2<ConsentManager> consentManagerProvider;
    private Provider2<ConnectivityMonitor> connectivityMonitorProvider;
    private Provider2<RemoteConfigRepository> remoteConfigRepositoryProvider;
    private Provider2<CountryRepository> countryRepositoryProvider;
    private Provider2<PermissionManager> permissionManagerProvider;
    private Provider2<KeyValueStorage> userStorageProvider;
    private Provider2<TaskScheduler> backgroundSchedulerProvider;
    private Provider2<KeyValueStorage> appStorageProvider;
    private Provider2<NetworkClient> networkClientProvider;
    private Provider2<No_SideMenuFeedback> sideMenuFeedbackFlagProvider;
    private Provider2<TaskScheduler> mainSchedulerProvider;
    private Provider2<Clock> clockProvider;
    private Provider2<MainActivityComponent.Factory> mainActivityComponentFactoryProvider;
    /**
     * Given to the ticket navigation interceptor together with the app navigator placeholder.
     */
    private Provider2<TicketRepository> ticketRepositoryProvider;
    private Provider2<StringResources> stringResourcesProvider;
    private Provider2<TimeFormats> timeFormatsProvider;
    private Provider2<SessionComponent.Factory> sessionComponentFactoryProvider;
    private Provider2<No_NpsFeedback> noNpsFeedbackProvider;
    private Provider2<No_PostRideFeedback> postRideFeedbackFlagProvider;
    private Provider2<PushTokenRepository> pushTokenRepositoryProvider;
    private Provider2<No_HappinessFeedback> happinessFeedbackFlagProvider;
    private Provider2<RouteRepository> routeRepositoryProvider;
    private Provider2<PurchaseHistoryStore> purchaseHistoryStoreProvider;
    private Provider2<FeatureToggleStore> featureToggleStoreProvider;
    private Provider2<HttpInterceptor> authInterceptorProvider;
    private Provider2<HttpInterceptor> headerInterceptorProvider;
    private Provider2<HttpInterceptor> languageInterceptorProvider;
    /**
     * initialize reads this field fifteen times: for the deep-link router, the link config, the
     * external link opener, most of the context-bound link handlers and the link normalizer. It
     * must be set before any per-activity component is initialized.
     */
    private Provider2<Context> contextProvider;
    private Provider2<HttpInterceptor> loggingInterceptorProvider;
    private Provider2<CacheManager> cacheManagerProvider;
    private Provider2<MapStyleRepository> mapStyleRepositoryProvider;
    /**
     * Read three times in initialize: by the deep-link router, the deep-link config and the
     * app-store link handler.
     */
    private Provider2<AppInfo> appInfoProvider;
    private Provider2<ProfileRepository> profileRepositoryProvider;
    private Provider2<ChristmasIcons> christmasIconsProvider;
    private Provider2<IntegrationRepository> integrationRepositoryProvider;
    private Provider2<NewIntegrations> newIntegrationsProvider;
    private Provider2<IntegrationLauncher> integrationLauncherProvider;
    private Provider2<SearchHistoryStore> searchHistoryStoreProvider;
    private Provider2<AB_ActiveTrip> abActiveTripProvider;
    private Provider2<ActiveTripTracking> activeTripTrackingProvider;
    private Provider2<Config> configProvider;
    private Provider2<StopsRepository> stopsRepositoryProvider;

    /**
     * Per-activity component. Its fields are assigned in initialize from the MainActivity passed
     * in and from the outer component's fields, which are read at the moment initialize runs.
     */
    private final class MainActivityComponentImpl implements MainActivityComponent {
        /**
         * Fields are declared in an order unrelated to the wiring. initialize assigns them in
         * dependency order instead, and a new field that other bindings consume should follow that
         * order.
         */
        private Provider2<TicketShopFragmentInjector.Factory> ticketShopFragmentInjectorFactoryProvider;
        /**
         * Assigned last among the handlers in initialize and then added as the twentieth member of
         * the deep-link handler set.
         */
        private Provider2<DeepLinkHandler<?>> accountLinkHandlerProvider;
        private Provider2<TicketCheckoutFragmentInjector.Factory> ticketCheckoutFragmentInjectorFactoryProvider;
        private Provider2<Set<DeepLinkHandler<?>>> deepLinkHandlersProvider;
        private Provider2<FeedbackFragmentInjector.Factory> feedbackFragmentInjectorFactoryProvider;
        private Provider2<TicketDetailsFragmentInjector.Factory> ticketDetailsFragmentInjectorFactoryProvider;
        /**
         * The registry, matcher, parser, resolver, fallback, pending-link store and dispatcher
         * make up the deep-link pipeline. initialize creates them in that order because each one
         * takes earlier ones as arguments.
         */
        private Provider2<DeepLinkHandlerRegistry<Object>> deepLinkHandlerRegistryProvider;
        private Provider2<TicketWalletFragmentInjector.Factory> ticketWalletFragmentInjectorFactoryProvider;
        private Provider2<LinkNormalizer> linkNormalizerProvider;
        private Provider2<RatingFragmentInjector.Factory> ratingFragmentInjectorFactoryProvider;
        private Provider2<PaymentMethodsFragmentInjector.Factory> paymentMethodsFragmentInjectorFactoryProvider;
        private Provider2<LinkValidator> linkValidatorProvider;
        private Provider2<AddCardFragmentInjector.Factory> addCardFragmentInjectorFactoryProvider;
        private Provider2<LinkSanitizer> linkSanitizerProvider;
        private Provider2<PaymentFlowComponent.Factory> paymentFlowComponentFactoryProvider;
        private Provider2<DeepLinkMatcher<Object>> deepLinkMatcherProvider;
        private Provider2<PaymentHistoryFragmentInjector.Factory> paymentHistoryFragmentInjectorFactoryProvider;
        private Provider2<DeepLinkParser> deepLinkParserProvider;
        private Provider2<BudgetsFragmentInjector.Factory> budgetsFragmentInjectorFactoryProvider;
        private Provider2<DeepLinkResolver<Object>> deepLinkResolverProvider;
        private Provider2<VouchersFragmentInjector.Factory> vouchersFragmentInjectorFactoryProvider;
        private Provider2<DeepLinkFallback<Object>> deepLinkFallbackProvider;
        private Provider2<RentalHistoryFragmentInjector.Factory> rentalHistoryFragmentInjectorFactoryProvider;
        private Provider2<PendingLinkStore> pendingLinkStoreProvider;
        private Provider2<RentalMapFragmentInjector.Factory> rentalMapFragmentInjectorFactoryProvider;
        private Provider2<DeepLinkDispatcher<Object>> deepLinkDispatcherProvider;
        private Provider2<RentalDetailsFragmentInjector.Factory> rentalDetailsFragmentInjectorFactoryProvider;
        /**
         * Five NavigationInterceptor fields share this type. Each interceptor is built from
         * appNavigatorProvider plus at most two other bindings.
         */
        private Provider2<NavigationInterceptor> stackNavigationInterceptorProvider;
        private Provider2<RentalFlowComponent.Factory> rentalFlowComponentFactoryProvider;
        private Provider2<NavigationInterceptor> webNavigationInterceptorProvider;
        private Provider2<ScannerActivityInjector.Factory> scannerActivityInjectorFactoryProvider;
        private Provider2<NavigationStackFragmentInjector.Factory> navigationStackFragmentInjectorFactoryProvider;
        private Provider2<NavigationInterceptor> ticketNavigationInterceptorProvider;
        private Provider2<ReceiptActivityInjector.Factory> receiptActivityInjectorFactoryProvider;
        private Provider2<OnboardingAuthFragmentInjector.Factory> onboardingAuthFragmentInjectorFactoryProvider;
        private Provider2<NavigationInterceptor> rentalNavigationInterceptorProvider;
        private Provider2<OnboardingPermissionsFragmentInjector.Factory> onboardingPermissionsFragmentInjectorFactoryProvider;
        private Provider2<NavigationInterceptor> ticketShopNavigationInterceptorProvider;
        private Provider2<NearbyFragmentInjector.Factory> nearbyFragmentInjectorFactoryProvider;
        private Provider2<DeepLinkActivityInjector.Factory> deepLinkActivityInjectorFactoryProvider;
        /**
         * Holds the InstanceProvider wrapping the exact activity passed to initialize. The
         * activity launcher and the deep-link router use it directly, while other consumers go
         * through appCompatActivityProvider.
         */
        private Provider2<MainActivity> mainActivityProvider;
        private Provider2<AppCompatActivity> appCompatActivityProvider;
        /**
         * These StackRoot fields, together with onboardingStackProvider, are the five values
         * placed in the fragment-stack map, one per stack view id.
         */
        private Provider2<StackRoot<Fragment>> nearbyStackProvider;
        private Provider2<StackRoot<Fragment>> ticketsStackProvider;
        private Provider2<SplashActivityInjector.Factory> splashActivityInjectorFactoryProvider;
        private Provider2<StackRoot<Fragment>> accountStackProvider;
        private Provider2<SettingsActivityInjector.Factory> settingsActivityInjectorFactoryProvider;
        private Provider2<StackRoot<Fragment>> vehicleSubscriptionsStackProvider;
        private Provider2<LoginActivityInjector.Factory> loginActivityInjectorFactoryProvider;
        private Provider2<LauncherActivityInjector.Factory> launcherActivityInjectorFactoryProvider;
        private Provider2<RegistrationActivityInjector.Factory> registrationActivityInjectorFactoryProvider;
        private Provider2<PaymentActivityInjector.Factory> paymentActivityInjectorFactoryProvider;
        private Provider2<WebViewActivityInjector.Factory> webViewActivityInjectorFactoryProvider;
        private Provider2<ShareActivityInjector.Factory> shareActivityInjectorFactoryProvider;
        private Provider2<InboxFragmentInjector.Factory> inboxFragmentInjectorFactoryProvider;
        private Provider2<InboxDetailFragmentInjector.Factory> inboxDetailFragmentInjectorFactoryProvider;
        private Provider2<InboxSettingsFragmentInjector.Factory> inboxSettingsFragmentInjectorFactoryProvider;
        private Provider2<MapFragmentInjector.Factory> mapFragmentInjectorFactoryProvider;
        private Provider2<StopFragmentInjector.Factory> stopFragmentInjectorFactoryProvider;
        private Provider2<LineFragmentInjector.Factory> lineFragmentInjectorFactoryProvider;
        private Provider2<DeparturesFragmentInjector.Factory> departuresFragmentInjectorFactoryProvider;
        private Provider2<VehicleFragmentInjector.Factory> vehicleFragmentInjectorFactoryProvider;
        private Provider2<StationFragmentInjector.Factory> stationFragmentInjectorFactoryProvider;
        private Provider2<MapFilterFragmentInjector.Factory> mapFilterFragmentInjectorFactoryProvider;
        private Provider2<SearchFragmentInjector.Factory> searchFragmentInjectorFactoryProvider;
        private Provider2<LocationPickerFragmentInjector.Factory> locationPickerFragmentInjectorFactoryProvider;
        private Provider2<RouteResultsFragmentInjector.Factory> routeResultsFragmentInjectorFactoryProvider;
        private Provider2<RouteDetailsFragmentInjector.Factory> routeDetailsFragmentInjectorFactoryProvider;
        private Provider2<RouteMapFragmentInjector.Factory> routeMapFragmentInjectorFactoryProvider;
        private Provider2<NotificationsFragmentInjector.Factory> notificationsFragmentInjectorFactoryProvider;
        private Provider2<NotificationDetailFragmentInjector.Factory> notificationDetailFragmentInjectorFactoryProvider;
        private Provider2<SearchHistoryFragmentInjector.Factory> searchHistoryFragmentInjectorFactoryProvider;
        private Provider2<OnboardingFragmentInjector.Factory> onboardingFragmentInjectorFactoryProvider;
        private Provider2<ProfileFragmentInjector.Factory> profileFragmentInjectorFactoryProvider;
        private Provider2<EditProfileFragmentInjector.Factory> editProfileFragmentInjectorFactoryProvider;
        private Provider2<TicketHistoryFragmentInjector.Factory> ticketHistoryFragmentInjectorFactoryProvider;
        private Provider2<StackRoot<Fragment>> onboardingStackProvider;
        /**
         * Holds the map of stack roots. It is typed Provider2<?> so the built map can be stored
         * here, while a local cast to ProviderMapFactory hands the same object to
         * StackNavigatorFactory.
         */
        private Provider2<?> fragmentStacksProvider;
        /**
         * These are declared as raw Provider2, so nothing checks at compile time what they carry
         * when they are passed to factories or cast.
         */
        private Provider2 stackNavigatorProvider;
        private Provider2 navigationDelegateProvider;
        private Provider2 appNavigatorProvider;
        private Provider2 activityLauncherProvider;
        private Provider2 deepLinkRouterProvider;
        private Provider2 deepLinkConfigProvider;
        private Provider2 externalLinkOpenerProvider;
        private Provider2 uriBuilderProvider;
        /**
         * Nineteen handler fields follow here. With accountLinkHandlerProvider above, they make up
         * the twenty entries added to the handler set.
         */
        private Provider2<DeepLinkHandler<?>> webLinkHandlerProvider;
        private Provider2<DeepLinkHandler<?>> ticketShopLinkHandlerProvider;
        private Provider2<DeepLinkHandler<?>> externalAppLinkHandlerProvider;
        private Provider2<DeepLinkHandler<?>> ticketLinkHandlerProvider;
        private Provider2<DeepLinkHandler<?>> settingsLinkHandlerProvider;
        private Provider2<DeepLinkHandler<?>> storeLinkHandlerProvider;
        private Provider2<DeepLinkHandler<?>> routeLinkHandlerProvider;
        private Provider2<DeepLinkHandler<?>> mapLinkHandlerProvider;
        private Provider2<DeepLinkHandler<?>> loginLinkHandlerProvider;
        private Provider2<DeepLinkHandler<?>> searchLinkHandlerProvider;
        private Provider2<DeepLinkHandler<?>> phoneLinkHandlerProvider;
        private Provider2<DeepLinkHandler<?>> mapsAppLinkHandlerProvider;
        private Provider2<DeepLinkHandler<?>> shareLinkHandlerProvider;
        private Provider2<DeepLinkHandler<?>> calendarLinkHandlerProvider;
        private Provider2<DeepLinkHandler<?>> emailLinkHandlerProvider;
        private Provider2<DeepLinkHandler<?>> smsLinkHandlerProvider;
        private Provider2<DeepLinkHandler<?>> appStoreLinkHandlerProvider;
        private Provider2<DeepLinkHandler<?>> intentLinkHandlerProvider;
        private Provider2<DeepLinkHandler<?>> browserLinkHandlerProvider;

        /**
         * Builds this component's graph for one activity. The order of steps matters because each
         * argument is read from its field when the create call runs, so a field passed before it
         * is assigned is passed as null. For example, deepLinkConfigProvider is set before the
         * link opener and the ticket and route handlers that take it.
         */
        private void initialize(MainActivity activity) {
            // Activity injector factories start here. Each is an anonymous Provider2 rather than a
            // CachingProvider.wrap result, and it builds a new factory object inside get.
            splashActivityInjectorFactoryProvider = new Provider2<SplashActivityInjector.Factory>() {
                @Override
                public SplashActivityInjector.Factory get() {
                    // Calling get twice returns two distinct SplashActivityInjectorFactory
                    // instances, because nothing is stored between calls. The same holds for every
                    // anonymous provider in this block.
                    return new SplashActivityInjectorFactory();
                }
            };
            // Like the splash provider, this one and the following activity injector providers
            // pass no arguments. Their position relative to the rest of initialize therefore does
            // not affect what they produce.
            settingsActivityInjectorFactoryProvider = new Provider2<SettingsActivityInjector.Factory>() {
                @Override
                public SettingsActivityInjector.Factory get() {
                    return new SettingsActivityInjectorFactory();
                }
            };
            loginActivityInjectorFactoryProvider = new Provider2<LoginActivityInjector.Factory>() {
                @Override
                public LoginActivityInjector.Factory get() {
                    return new LoginActivityInjectorFactory();
                }
            };
            launcherActivityInjectorFactoryProvider = new Provider2<LauncherActivityInjector.Factory>() {
                @Override
                public LauncherActivityInjector.Factory get() {
                    return new LauncherActivityInjectorFactory();
                }
            };
            registrationActivityInjectorFactoryProvider = new Provider2<RegistrationActivityInjector.Factory>() {
                @Override
                public RegistrationActivityInjector.Factory get() {
                    return new RegistrationActivityInjectorFactory();
                }
            };
            paymentActivityInjectorFactoryProvider = new Provider2<PaymentActivityInjector.Factory>() {
                @Override
                public PaymentActivityInjector.Factory get() {
                    return new PaymentActivityInjectorFactory();
                }
            };
            webViewActivityInjectorFactoryProvider = new Provider2<WebViewActivityInjector.Factory>() {
                @Override
                public WebViewActivityInjector.Factory get() {
                    return new WebViewActivityInjectorFactory();
                }
            };
            shareActivityInjectorFactoryProvider = new Provider2<ShareActivityInjector.Factory>() {
                @Override
                public ShareActivityInjector.Factory get() {
                    return new ShareActivityInjectorFactory();
                }
            };
            // Fragment injector factories use the same anonymous pattern from here on, each
            // returning a new factory per get.
            inboxFragmentInjectorFactoryProvider = new Provider2<InboxFragmentInjector.Factory>() {
                @Override
                public InboxFragmentInjector.Factory get() {
                    return new InboxFragmentInjectorFactory();
                }
            };
            inboxDetailFragmentInjectorFactoryProvider = new Provider2<InboxDetailFragmentInjector.Factory>() {
                @Override
                public InboxDetailFragmentInjector.Factory get() {
                    return new InboxDetailFragmentInjectorFactory();
                }
            };
            inboxSettingsFragmentInjectorFactoryProvider = new Provider2<InboxSettingsFragmentInjector.Factory>() {
                @Override
                public InboxSettingsFragmentInjector.Factory get() {
                    return new InboxSettingsFragmentInjectorFactory();
                }
            };
            mapFragmentInjectorFactoryProvider = new Provider2<MapFragmentInjector.Factory>() {
                @Override
                public MapFragmentInjector.Factory get() {
                    return new MapFragmentInjectorFactory();
                }
            };
            stopFragmentInjectorFactoryProvider = new Provider2<StopFragmentInjector.Factory>() {
                @Override
                public StopFragmentInjector.Factory get() {
                    return new StopFragmentInjectorFactory();
                }
            };
            lineFragmentInjectorFactoryProvider = new Provider2<LineFragmentInjector.Factory>() {
                @Override
                public LineFragmentInjector.Factory get() {
                    return new LineFragmentInjectorFactory();
                }
            };
            departuresFragmentInjectorFactoryProvider = new Provider2<DeparturesFragmentInjector.Factory>() {
                @Override
                public DeparturesFragmentInjector.Factory get() {
                    return new DeparturesFragmentInjectorFactory();
                }
            };
            vehicleFragmentInjectorFactoryProvider = new Provider2<VehicleFragmentInjector.Factory>() {
                @Override
                public VehicleFragmentInjector.Factory get() {
                    return new VehicleFragmentInjectorFactory();
                }
            };
            stationFragmentInjectorFactoryProvider = new Provider2<StationFragmentInjector.Factory>() {
                @Override
                public StationFragmentInjector.Factory get() {
                    return new StationFragmentInjectorFactory();
                }
            };
            mapFilterFragmentInjectorFactoryProvider = new Provider2<MapFilterFragmentInjector.Factory>() {
                @Override
                public MapFilterFragmentInjector.Factory get() {
                    return new MapFilterFragmentInjectorFactory();
                }
            };
            searchFragmentInjectorFactoryProvider = new Provider2<SearchFragmentInjector.Factory>() {
                @Override
                public SearchFragmentInjector.Factory get() {
                    return new SearchFragmentInjectorFactory();
                }
            };
            locationPickerFragmentInjectorFactoryProvider = new Provider2<LocationPickerFragmentInjector.Factory>() {
                @Override
                public LocationPickerFragmentInjector.Factory get() {
                    return new LocationPickerFragmentInjectorFactory();
                }
            };
            routeResultsFragmentInjectorFactoryProvider = new Provider2<RouteResultsFragmentInjector.Factory>() {
                @Override
                public RouteResultsFragmentInjector.Factory get() {
                    return new RouteResultsFragmentInjectorFactory();
                }
            };
            routeDetailsFragmentInjectorFactoryProvider = new Provider2<RouteDetailsFragmentInjector.Factory>() {
                @Override
                public RouteDetailsFragmentInjector.Factory get() {
                    return new RouteDetailsFragmentInjectorFactory();
                }
            };
            routeMapFragmentInjectorFactoryProvider = new Provider2<RouteMapFragmentInjector.Factory>() {
                @Override
                public RouteMapFragmentInjector.Factory get() {
                    return new RouteMapFragmentInjectorFactory();
                }
            };
            notificationsFragmentInjectorFactoryProvider = new Provider2<NotificationsFragmentInjector.Factory>() {
                @Override
                public NotificationsFragmentInjector.Factory get() {
                    return new NotificationsFragmentInjectorFactory();
                }
            };
            notificationDetailFragmentInjectorFactoryProvider = new Provider2<NotificationDetailFragmentInjector.Factory>() {
                @Override
                public NotificationDetailFragmentInjector.Factory get() {
                    return new NotificationDetailFragmentInjectorFactory();
                }
            };
            searchHistoryFragmentInjectorFactoryProvider = new Provider2<SearchHistoryFragmentInjector.Factory>() {
                @Override
                public SearchHistoryFragmentInjector.Factory get() {
                    return new SearchHistoryFragmentInjectorFactory();
                }
            };
            onboardingFragmentInjectorFactoryProvider = new Provider2<OnboardingFragmentInjector.Factory>() {
                @Override
                public OnboardingFragmentInjector.Factory get() {
                    return new OnboardingFragmentInjectorFactory();
                }
            };
            profileFragmentInjectorFactoryProvider = new Provider2<ProfileFragmentInjector.Factory>() {
                @Override
                public ProfileFragmentInjector.Factory get() {
                    return new ProfileFragmentInjectorFactory();
                }
            };
            editProfileFragmentInjectorFactoryProvider = new Provider2<EditProfileFragmentInjector.Factory>() {
                @Override
                public EditProfileFragmentInjector.Factory get() {
                    return new EditProfileFragmentInjectorFactory();
                }
            };
            ticketHistoryFragmentInjectorFactoryProvider = new Provider2<TicketHistoryFragmentInjector.Factory>() {
                @Override
                public TicketHistoryFragmentInjector.Factory get() {
                    return new TicketHistoryFragmentInjectorFactory();
                }
            };
            // Ticket shop, checkout, details and wallet screens follow, then payment methods and
            // card entry, all with the same no-argument construction.
            ticketShopFragmentInjectorFactoryProvider = new Provider2<TicketShopFragmentInjector.Factory>() {
                @Override
                public TicketShopFragmentInjector.Factory get() {
                    return new TicketShopFragmentInjectorFactory();
                }
            };
            ticketCheckoutFragmentInjectorFactoryProvider = new Provider2<TicketCheckoutFragmentInjector.Factory>() {
                @Override
                public TicketCheckoutFragmentInjector.Factory get() {
                    return new TicketCheckoutFragmentInjectorFactory();
                }
            };
            ticketDetailsFragmentInjectorFactoryProvider = new Provider2<TicketDetailsFragmentInjector.Factory>() {
                @Override
                public TicketDetailsFragmentInjector.Factory get() {
                    return new TicketDetailsFragmentInjectorFactory();
                }
            };
            ticketWalletFragmentInjectorFactoryProvider = new Provider2<TicketWalletFragmentInjector.Factory>() {
                @Override
                public TicketWalletFragmentInjector.Factory get() {
                    return new TicketWalletFragmentInjectorFactory();
                }
            };
            paymentMethodsFragmentInjectorFactoryProvider = new Provider2<PaymentMethodsFragmentInjector.Factory>() {
                @Override
                public PaymentMethodsFragmentInjector.Factory get() {
                    return new PaymentMethodsFragmentInjectorFactory();
                }
            };
            addCardFragmentInjectorFactoryProvider = new Provider2<AddCardFragmentInjector.Factory>() {
                @Override
                public AddCardFragmentInjector.Factory get() {
                    return new AddCardFragmentInjectorFactory();
                }
            };
            // This provides a subcomponent factory rather than an injector factory, but it is
            // built the same way, with a new PaymentFlowComponentFactory on each get.
            paymentFlowComponentFactoryProvider = new Provider2<PaymentFlowComponent.Factory>() {
                @Override
                public PaymentFlowComponent.Factory get() {
                    return new PaymentFlowComponentFactory();
                }
            };
            paymentHistoryFragmentInjectorFactoryProvider = new Provider2<PaymentHistoryFragmentInjector.Factory>() {
                @Override
                public PaymentHistoryFragmentInjector.Factory get() {
                    return new PaymentHistoryFragmentInjectorFactory();
                }
            };
            // The budget and voucher screen factories, built the same way as the payment screens
            // above.
            budgetsFragmentInjectorFactoryProvider = new Provider2<BudgetsFragmentInjector.Factory>() {
                @Override
                public BudgetsFragmentInjector.Factory get() {
                    return new BudgetsFragmentInjectorFactory();
                }
            };
            vouchersFragmentInjectorFactoryProvider = new Provider2<VouchersFragmentInjector.Factory>() {
                @Override
                public VouchersFragmentInjector.Factory get() {
                    return new VouchersFragmentInjectorFactory();
                }
            };
            rentalHistoryFragmentInjectorFactoryProvider = new Provider2<RentalHistoryFragmentInjector.Factory>() {
                @Override
                public RentalHistoryFragmentInjector.Factory get() {
                    return new RentalHistoryFragmentInjectorFactory();
                }
            };
            rentalMapFragmentInjectorFactoryProvider = new Provider2<RentalMapFragmentInjector.Factory>() {
                @Override
                public RentalMapFragmentInjector.Factory get() {
                    return new RentalMapFragmentInjectorFactory();
                }
            };
            rentalDetailsFragmentInjectorFactoryProvider = new Provider2<RentalDetailsFragmentInjector.Factory>() {
                @Override
                public RentalDetailsFragmentInjector.Factory get() {
                    return new RentalDetailsFragmentInjectorFactory();
                }
            };
            // The rental flow subcomponent factory, which mirrors the payment flow one above: an
            // anonymous provider that builds a new instance per get.
            rentalFlowComponentFactoryProvider = new Provider2<RentalFlowComponent.Factory>() {
                @Override
                public RentalFlowComponent.Factory get() {
                    return new RentalFlowComponentFactory();
                }
            };
            // The navigation stack fragment and onboarding injectors complete the anonymous
            // providers. Everything after this is wrapped with CachingProvider.wrap and stored as
            // the wrapper.
            navigationStackFragmentInjectorFactoryProvider = new Provider2<NavigationStackFragmentInjector.Factory>() {
                @Override
                public NavigationStackFragmentInjector.Factory get() {
                    return new NavigationStackFragmentInjectorFactory();
                }
            };
            onboardingAuthFragmentInjectorFactoryProvider = new Provider2<OnboardingAuthFragmentInjector.Factory>() {
                @Override
                public OnboardingAuthFragmentInjector.Factory get() {
                    return new OnboardingAuthFragmentInjectorFactory();
                }
            };
            onboardingPermissionsFragmentInjectorFactoryProvider = new Provider2<OnboardingPermissionsFragmentInjector.Factory>() {
                @Override
                public OnboardingPermissionsFragmentInjector.Factory get() {
                    return new OnboardingPermissionsFragmentInjectorFactory();
                }
            };
            // mainActivityProvider is assigned inside this expression, so it exists before the
            // activity launcher and deep-link router read it. appCompatActivityProvider is derived
            // from it and goes to the stack navigator, the app navigator and the deep-link
            // dispatcher.
            appCompatActivityProvider = CachingProvider.wrap(AppCompatActivityFactory.create(mainActivityProvider = InstanceProvider.of(activity)));
            // The five stack roots are created before the stack map, because the map builder takes
            // the field values as they stand at that moment.
            onboardingStackProvider = CachingProvider.wrap(OnboardingStackFactory.create());
            nearbyStackProvider = CachingProvider.wrap(NearbyStackFactory.create());
            // This is the only stack root that takes an input: a provider from
            // MvgTicketsFactory.create, passed as raw Provider2. The ticket-shop interceptor at
            // the end makes its own separate MvgTicketsFactory.create call.
            ticketsStackProvider = CachingProvider.wrap(TicketsStackFactory.create((Provider2) MvgTicketsFactory.create()));
            accountStackProvider = CachingProvider.wrap(AccountStackFactory.create());
            vehicleSubscriptionsStackProvider = CachingProvider.wrap(VehicleSubscriptionsStackFactory.create());
            // Root fragment of each bottom navigation stack, keyed by the stack's view id
            ProviderMapFactory fragmentStacks = (ProviderMapFactory) (fragmentStacksProvider = ProviderMapFactory.builder(5).put(com.vallato.pt.R.id.stack_onboarding, onboardingStackProvider)
                    .put(com.vallato.pt.R.id.stack_nearby, nearbyStackProvider).put(com.vallato.pt.R.id.stack_tickets, ticketsStackProvider)
                    .put(com.vallato.pt.R.id.stack_account, accountStackProvider).put(com.vallato.pt.R.id.stack_vehicle_subscriptions, vehicleSubscriptionsStackProvider).build());
            // The stack map was built with builder(5) and exactly five put calls, one per stack
            // view id, so 5 equals the number of entries. Adding a stack means adding a put, a
            // matching StackRoot field and a view id.
            stackNavigatorProvider = CachingProvider.wrap(StackNavigatorFactory.create(appCompatActivityProvider, fragmentStacks));
            // appNavigatorProvider starts as an empty DelegatingProvider because the graph loops.
            // The app navigator takes the deep-link router, the router takes
            // navigationDelegateProvider, and the navigation delegate takes the app navigator.
            // Handing out the placeholder here breaks that loop until setDelegate is called on it.
            navigationDelegateProvider = CachingProvider.wrap(NavigationDelegateFactory.create(appNavigatorProvider = new DelegatingProvider<>()));
            activityLauncherProvider = CachingProvider.wrap(ActivityLauncherFactory.create(mainActivityProvider));
            // The router is also kept in a local variable so the navigator binding can take it.
            // Its outer inputs, contextProvider and appInfoProvider, are read from
            // AppComponent2.this right now.
            Provider2 deepLinkRouter = deepLinkRouterProvider = CachingProvider.wrap(DeepLinkRouterFactory.create(AppComponent2.this.contextProvider, mainActivityProvider, navigationDelegateProvider, activityLauncherProvider, AppComponent2.this.appInfoProvider));
            // The navigator is wired after the providers that depend on it
            DelegatingProvider.setDelegate(appNavigatorProvider, CachingProvider.wrap(AppNavigatorFactory.create(appCompatActivityProvider, (Provider2) stackNavigatorProvider, deepLinkRouter)));
            // Created before every binding that takes it: the external link opener, the ticket and
            // route handlers, and the deep-link fallback.
            deepLinkConfigProvider = CachingProvider.wrap(DeepLinkConfigFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.appInfoProvider));
            // externalLinkOpenerProvider is assigned inside this call and then shared by the
            // external-app, map and browser handlers. It must stay ahead of those three lines.
            webLinkHandlerProvider = CachingProvider.wrap(WebLinkHandlerFactory.create(externalLinkOpenerProvider = CachingProvider.wrap(ExternalLinkOpenerFactory.create(AppComponent2.this.contextProvider, deepLinkConfigProvider))));
            // Handlers created with no arguments (ticket shop, login, search, share, SMS and
            // intent) take nothing from earlier steps. Only their place among the set's add calls
            // fixes their order.
            ticketShopLinkHandlerProvider = CachingProvider.wrap(TicketShopLinkHandlerFactory.create());
            externalAppLinkHandlerProvider = CachingProvider.wrap(ExternalAppLinkHandlerFactory.create(AppComponent2.this.contextProvider, externalLinkOpenerProvider));
            ticketLinkHandlerProvider = CachingProvider.wrap(TicketLinkHandlerFactory.create(AppComponent2.this.contextProvider, deepLinkConfigProvider));
            settingsLinkHandlerProvider = CachingProvider.wrap(SettingsLinkHandlerFactory.create(AppComponent2.this.contextProvider));
            storeLinkHandlerProvider = CachingProvider.wrap(StoreLinkHandlerFactory.create(AppComponent2.this.contextProvider));
            // Assigned just before the route handler, its first user. The deep-link resolver also
            // takes it further down.
            uriBuilderProvider = CachingProvider.wrap(UriBuilderFactory.create());
            routeLinkHandlerProvider = CachingProvider.wrap(RouteLinkHandlerFactory.create(AppComponent2.this.contextProvider, deepLinkConfigProvider, uriBuilderProvider));
            mapLinkHandlerProvider = CachingProvider.wrap(MapLinkHandlerFactory.create(externalLinkOpenerProvider));
            loginLinkHandlerProvider = CachingProvider.wrap(LoginLinkHandlerFactory.create());
            searchLinkHandlerProvider = CachingProvider.wrap(SearchLinkHandlerFactory.create());
            phoneLinkHandlerProvider = CachingProvider.wrap(PhoneLinkHandlerFactory.create(AppComponent2.this.contextProvider));
            mapsAppLinkHandlerProvider = CachingProvider.wrap(MapsAppLinkHandlerFactory.create(AppComponent2.this.contextProvider));
            shareLinkHandlerProvider = CachingProvider.wrap(ShareLinkHandlerFactory.create());
            calendarLinkHandlerProvider = CachingProvider.wrap(CalendarLinkHandlerFactory.create(AppComponent2.this.contextProvider));
            emailLinkHandlerProvider = CachingProvider.wrap(EmailLinkHandlerFactory.create(AppComponent2.this.contextProvider));
            smsLinkHandlerProvider = CachingProvider.wrap(SmsLinkHandlerFactory.create());
            // The only link handler that takes appInfoProvider.
            appStoreLinkHandlerProvider = CachingProvider.wrap(AppStoreLinkHandlerFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.appInfoProvider));
            intentLinkHandlerProvider = CachingProvider.wrap(IntentLinkHandlerFactory.create());
            browserLinkHandlerProvider = CachingProvider.wrap(BrowserLinkHandlerFactory.create(externalLinkOpenerProvider));
            // Must come before the set below, which adds this field last.
            accountLinkHandlerProvider = CachingProvider.wrap(AccountLinkHandlerFactory.create(AppComponent2.this.contextProvider));
            // The set builder's first argument, 20, equals the number of add calls that follow,
            // one per handler above. The built set is stored in deepLinkHandlersProvider and
            // passed directly to the registry factory.
            deepLinkHandlerRegistryProvider = CachingProvider.wrap(DeepLinkHandlerRegistryFactory.create(deepLinkHandlersProvider = ProviderSetFactory.builder(20, 0).add(webLinkHandlerProvider).add(ticketShopLinkHandlerProvider).add(externalAppLinkHandlerProvider).add(ticketLinkHandlerProvider).add(settingsLinkHandlerProvider).add(storeLinkHandlerProvider).add(routeLinkHandlerProvider).add(mapLinkHandlerProvider).add(loginLinkHandlerProvider).add(searchLinkHandlerProvider).add(phoneLinkHandlerProvider).add(mapsAppLinkHandlerProvider)
                    .add(shareLinkHandlerProvider).add(calendarLinkHandlerProvider).add(emailLinkHandlerProvider).add(smsLinkHandlerProvider).add(appStoreLinkHandlerProvider).add(intentLinkHandlerProvider).add(browserLinkHandlerProvider).add(accountLinkHandlerProvider).build()));
            // The normalizer, validator and sanitizer are used in this method only by the matcher
            // below. Of the three, only the normalizer takes a context.
            linkNormalizerProvider = CachingProvider.wrap(LinkNormalizerFactory.create(AppComponent2.this.contextProvider));
            linkValidatorProvider = CachingProvider.wrap(LinkValidatorFactory.create());
            linkSanitizerProvider = CachingProvider.wrap(LinkSanitizerFactory.create());
            // The matcher combines the handler registry, the outer linkDomainConfigProvider and
            // the three link helpers above.
            deepLinkMatcherProvider = CachingProvider.wrap(DeepLinkMatcherFactory.create(deepLinkHandlerRegistryProvider, AppComponent2.this.linkDomainConfigProvider, linkNormalizerProvider, linkValidatorProvider, linkSanitizerProvider));
            // The parser has no inputs. It is kept in a local variable only to pass it to the
            // resolver.
            Provider2 deepLinkParser = deepLinkParserProvider = CachingProvider.wrap(DeepLinkParserFactory.create());
            // The resolver takes the registry, matcher, parser and uriBuilderProvider. It is then
            // reused, through this local, by the fallback, and through the field by the
            // dispatcher.
            Provider2 deepLinkResolver = deepLinkResolverProvider = CachingProvider.wrap(DeepLinkResolverFactory.create(deepLinkHandlerRegistryProvider, deepLinkMatcherProvider, deepLinkParser, uriBuilderProvider));
            // Must follow the resolver, because it takes that resolver together with the registry
            // and the deep-link config.
            deepLinkFallbackProvider = CachingProvider.wrap(DeepLinkFallbackFactory.create(deepLinkHandlerRegistryProvider, deepLinkResolver, deepLinkConfigProvider));
            // In this method, the pending-link store is handed only to the dispatcher.
            Provider2 pendingLinkStore = pendingLinkStoreProvider = CachingProvider.wrap(PendingLinkStoreFactory.create());
            // The dispatcher ends the link pipeline. It takes the activity, the resolver, the
            // fallback and the pending-link store, so it has to come after all four.
            deepLinkDispatcherProvider = CachingProvider.wrap(DeepLinkDispatcherFactory.create(appCompatActivityProvider, deepLinkResolverProvider, deepLinkFallbackProvider, pendingLinkStore));
            // The interceptors come last because each takes appNavigatorProvider, and setDelegate
            // has already been called on it above. This one also takes stackNavigatorProvider.
            stackNavigationInterceptorProvider = CachingProvider.wrap(StackNavigationInterceptorFactory.create((Provider2) stackNavigatorProvider, appNavigatorProvider));
            // The web, ticket and rental interceptors each add one outer binding:
            // webSessionStoreProvider, ticketRepositoryProvider and rentalRepositoryProvider.
            webNavigationInterceptorProvider = CachingProvider.wrap(WebNavigationInterceptorFactory.create(appNavigatorProvider, AppComponent2.this.webSessionStoreProvider));
            ticketNavigationInterceptorProvider = CachingProvider.wrap(TicketNavigationInterceptorFactory.create(appNavigatorProvider, AppComponent2.this.ticketRepositoryProvider));
            rentalNavigationInterceptorProvider = CachingProvider.wrap(RentalNavigationInterceptorFactory.create(appNavigatorProvider, AppComponent2.this.rentalRepositoryProvider));
            // Takes the outer ticketShopRepositoryProvider and a provider from a new
            // MvgTicketsFactory.create call, separate from the one given to the tickets stack.
            ticketShopNavigationInterceptorProvider = CachingProvider.wrap(TicketShopNavigationInterceptorFactory.create(appNavigatorProvider, AppComponent2.this.ticketShopRepositoryProvider, (Provider2) MvgTicketsFactory.create()));
        }
    }
}
