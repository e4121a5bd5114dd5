/*
 * Sets up the app's dependency-injection graph. AppComponent2 holds providers for app-wide
 * objects, and its nested injector classes take a framework object (the Bugsnag initializer, the
 * Firebase messaging service, or a fragment under MainActivitySubcomponent) and fill its fields
 * from those providers. Each injector's public inject method passes the object to a private
 * helper, which calls static setter classes in a fixed order and returns the same instance. The
 * factory and builder classes pass their argument to Preconditions2.checkNotNull before creating
 * anything. Fragment injectors draw on two levels of shared state: activity-level providers on
 * MainActivitySubcomponent and app-wide providers on the outer AppComponent2, reached through the
 * qualified this.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import com.vallato.auth.webview.GreetingFragment;
import com.vallato.auth.webview.WebViewAuthFragment;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Locale;
import com.vallato.home.NearbyFragment;
import com.vallato.home.activation.ActivationFragment;
import com.vallato.home.sidemenu.AccountFragment;
import com.vallato.map.MapFragment;
import com.vallato.monitoring.bugsnag.BugsnagInitializer;
import com.vallato.notification.FirebaseMessagingService;
import com.vallato.onboarding.OnboardingStepFragment;
import com.vallato.payments.web.AddWebViewPaymentMethodFragment;
import com.vallato.remoteconfig.flag.ChristmasIcons;
import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_SideMenuFeedback;
import com.vallato.remoteconfig.value.AppUpdate;
import com.vallato.remoteconfig.value.ConfigValue;
import com.vallato.remoteconfig.value.KillSwitch;
import com.vallato.remoteconfig.value.TrafiForBusinessUrl;
import com.vallato.tickets.TicketInfoFragment;
import com.vallato.tickets.mvg.MvgTicketFragment;
import com.vallato.tickets.mvg.MvgTicketHeadlessFragment;
import com.vallato.tickets.property.TicketProductPropertyHeadlessFragment;
import com.vallato.webview.WebViewFragment;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.onboarding.OnboardingRouterFragment;
import com.vallato.whitelabel.splash.SplashFragment;
import com.evvotec.verification.web.WebVerificationFragment;

import j$.time.Clock;
import java.util.Set;

import javax.net.SocketFactory;

/**
 * Root component of the graph. Its provider fields are read both by its own injectors and by every
 * nested class below, so one object per field serves every consumer that reaches it through the
 * same provider.
 */
public final class AppComponent2 implements AppComponent3 {
    /**
     * App-wide providers. Nested classes call get() on them at injection time, so a value is
     * fetched only when an object is actually being injected, not when the component exists.
     */
    private Provider3<MyPlacesStore> myPlacesStoreProvider;
    private Provider3<AppHomePreferences> appHomePreferencesProvider;
    private Provider3<AppFeedbackStore> configRepositoryProvider;
    private Provider3<HomeApi> homeApiProvider;
    private Provider3<NetworkMonitor> networkMonitorProvider;
    private Provider3<LocationSource> locationSourceProvider;
    private Provider3<No_SideMenuFeedback> noSideMenuFeedbackProvider;
    private Provider3<Clock> clockProvider;
    /**
     * Factory for the activity-level component that implements FragmentComponent; the fragment
     * injectors further down live inside that class and depend on it.
     */
    private Provider3<FragmentComponent.Factory> mainActivitySubcomponentFactoryProvider;
    private Provider3<CityManager> cityManagerProvider;
    private Provider3<FirebaseMessagingServiceSubcomponent.Factory> firebaseMessagingServiceSubcomponentFactoryProvider;
    private Provider3<App> appProvider;
    private Provider3<NpsFeedbackBanner> npsFeedbackBannerProvider;
    private Provider3<Context> contextProvider;
    private Provider3<PushTokenUploader> pushTokenUploaderProvider;
    private Provider3<com.squareup.moshi.k> moshiProvider;
    private Provider3<String> packageNameProvider;
    private Provider3<AppSettings> appSettingsProvider;
    /**
     * A set-valued provider and a single-item provider of the same StartupTask type sit side by
     * side; callers that want all tasks must use the set provider.
     */
    private Provider3<Set<StartupTask>> startupTasksProvider;
    private Provider3<StartupTask> startupTaskProvider;
    private Provider3<AppInfo> appInfoProvider;
    private Provider3<SocketFactory> socketFactoryProvider;
    private Provider3<ChristmasIcons> christmasIconsProvider;
    private Provider3<String> apiBaseUrlProvider;
    private Provider3<ApiClient> apiClientProvider;
    private Provider3<UserSession> userSessionProvider;
    private Provider3<NewIntegrationsController> imageLoaderProvider;
    private Provider3<KillSwitch> killSwitchProvider;
    private Provider3<TrafiForBusinessUrl> trafiForBusinessUrlProvider;
    private Provider3<AppUpdate> appUpdateProvider;
    /**
     * A set of all config values, next to the single-value providers above it, for consumers that
     * handle config values as one collection.
     */
    private Provider3<Set<ConfigValue>> configValuesProvider;
    private Provider3<FeatureFlag<No_SideMenuFeedback>> noSideMenuFeedbackFlagProvider;
    /**
     * A wildcard-typed feature flag provider, kept next to the typed No_SideMenuFeedback flag
     * provider on the previous line.
     */
    private Provider3<FeatureFlag<?>> featureFlagProvider;
    private Provider3<Locale> localeProvider;

    /**
     * Entry point for creating the root component from the App instance. Code outside can only
     * reach AppComponent2 through this factory.
     */
    private static final class AppComponentFactory implements AppComponent3.Factory {
        @Override
        public AppComponent3 create(App app) {
            // The null check runs before construction, so a missing App fails here at the factory
            // and not later inside the component.
            Preconditions2.checkNotNull(app);
            return new AppComponent2(app);
        }
    }

    /**
     * Builder for the Bugsnag injector. It is an inner (non-static) class, so it can only exist
     * with an enclosing AppComponent2 and reads that component's providers.
     */
    private final class BugsnagSubcomponentBuilder implements BugsnagInitializerFactory.Builder {
        @Override
        public BugsnagInitializerFactory create(BugsnagInitializer initializer) {
            Preconditions2.checkNotNull(initializer);
            // The initializer is only null-checked and handed to the constructor, which keeps no
            // reference to it; the instance to fill is the one later passed to inject.
            return new BugsnagInitializerInjector(initializer);
        }
    }

    /**
     * Injects the Bugsnag initializer. It sets only the AppInfo field, so the initializer gets no
     * other dependencies from this graph.
     */
    private final class BugsnagInitializerInjector implements BugsnagInitializerFactory {
        @Override
        public void inject(BugsnagInitializer instance) {
            // The helper's return value is dropped because the instance is changed in place.
            injectBugsnagInitializer(instance);
        }

        private BugsnagInitializerInjector(BugsnagInitializer arg) {
        }

        private BugsnagInitializer injectBugsnagInitializer(BugsnagInitializer instance) {
            // AppInfo is fetched from the outer component's provider at the moment of injection,
            // not when the injector is built.
            BugsnagInitializerMembersInjector.injectAppInfo(instance, (AppInfo) AppComponent2.this.appInfoProvider.get());
            return instance;
        }
    }

    /**
     * Factory for the messaging-service injector. It mirrors the Bugsnag builder: null-check, then
     * a new stateless injector.
     */
    private final class FirebaseMessagingServiceInjectorFactory implements FirebaseMessagingServiceSubcomponent.Factory {
        @Override
        public FirebaseMessagingServiceSubcomponent create(FirebaseMessagingService service) {
            Preconditions2.checkNotNull(service);
            return new FirebaseMessagingServiceInjector(service);
        }
    }

    /**
     * Sets three fields on FirebaseMessagingService: the push message handlers, the token uploader
     * and the notification channel manager.
     */
    private final class FirebaseMessagingServiceInjector implements FirebaseMessagingServiceSubcomponent {
        /**
         * The handler set is built first, by calling pushMessageHandlers(); then the uploader and
         * channel manager are fetched from outer providers. Each call to this method builds a
         * fresh handler set.
         */
        private FirebaseMessagingService injectService(FirebaseMessagingService service) {
            FirebaseMessagingServiceMembersInjector.injectMessageHandlers(service, pushMessageHandlers());
            FirebaseMessagingServiceMembersInjector.injectPushTokenUploader(service, (PushTokenUploader) AppComponent2.this.pushTokenUploaderProvider.get());
            FirebaseMessagingServiceMembersInjector.injectNotificationChannelManager(service, (NotificationChannelManager) AppComponent2.this.notificationChannelManagerProvider.get());
            return service;
        }

        // Handlers that each incoming push message is offered to
        private Set<PushMessageHandler> pushMessageHandlers() {
            // The 5 matches the five add calls that follow, one each for ticket, trip, rental,
            // account and general handlers. If a handler is added or removed, change this number
            // to match. Every call runs get() on all five providers again.
            return InstanceSetBuilder.<PushMessageHandler>newSetBuilder(5)
                    .add((PushMessageHandler) AppComponent2.this.ticketPushMessageHandlerProvider.get())
                    .add((PushMessageHandler) AppComponent2.this.tripPushMessageHandlerProvider.get())
                    .add((PushMessageHandler) AppComponent2.this.rentalPushMessageHandlerProvider.get())
                    .add((PushMessageHandler) AppComponent2.this.accountPushMessageHandlerProvider.get())
                    .add((PushMessageHandler) AppComponent2.this.generalPushMessageHandlerProvider.get())
                    .build();
        }

        @Override
        public void inject(FirebaseMessagingService service) {
            // The fill happens entirely inside injectService; inject adds no logic of its own.
            injectService(service);
        }

        /**
         * The service argument is not stored, so the same injector could fill any service instance
         * passed to inject.
         */
        private FirebaseMessagingServiceInjector(FirebaseMessagingService service) {
        }
    }

    /**
     * Activity-level component. Its provider fields hold objects scoped to the main activity, and
     * its nested injector classes fill fragments from these plus the outer AppComponent2
     * providers. Every fragment injector below begins with the same dagger.android.support.a.a
     * call, given the result of buildMapFactory().
     */
    private final class MainActivitySubcomponent implements FragmentComponent {
        /**
         * Builder providers (account, ticket, rental history, location, migration logout and
         * others) let fragments open their own child components from this activity-level scope.
         */
        private Provider3<AccountFragmentSubcomponent.Builder> accountFragmentSubcomponentBuilderProvider;
        private Provider3<SelectionListener> selectionListenerProvider;
        private Provider3<TicketFragmentSubcomponent.Builder> ticketFragmentSubcomponentBuilderProvider;
        private Provider3<RentalHistoryDeps.Builder> rentalHistoryDepsBuilderProvider;
        private Provider3<AppCompatActivity> appCompatActivityRef;
        /**
         * The field named dispatcher supplies the RequirementSummaryScreen that AccountFragment
         * receives through injectRequirementSummaryScreen.
         */
        private Provider3<RequirementSummaryScreen> dispatcher;
        private Provider3<DeepLinkHandler> deepLinkHandlerProvider;
        private Provider3<RideHailingDropoffListener.Callback> rideHailingDropoffCallbackProvider;
        private Provider3<CompositeNavigator> compositeNavigatorProvider;
        private Provider3<LocationFromMapDeps.Builder> locationFromMapDepsBuilderProvider;
        private Provider3<TicketPurchaseFlow> ticketPurchaseFlowProvider;
        private Provider3<LocationSearchDeps.Builder> locationSearchDepsBuilderProvider;
        private Provider3<StopDepartureListContract.Factory> stopDepartureListContractFactoryProvider;
        private Provider3<MigrationLogoutDeps.Builder> migrationLogoutDepsBuilderProvider;
        private Provider3<AppImageLoader> appImageLoaderProvider;
        private Provider3<WebPermissionErrorDeps.Builder> webPermissionErrorDepsBuilderProvider;
        private Provider3<CountrySelectionDeps.Builder> countrySelectionDepsBuilderProvider;
        private Provider3<ActionRegistry> actionRegistryProvider;
        private Provider3<TodayTabContract.Factory> todayTabContractFactoryProvider;
        private Provider3<MapIconDelegate<?>> holderProvider;
        private Provider3<TripContract.Factory> tripContractFactoryProvider;
        private Provider3<TicketActivationHistorySubcomponent.Builder> ticketActivationHistorySubcomponentBuilderProvider;
        private Provider3<FeedbackCategoriesCallback.Listener> feedbackCategoriesListenerProvider;
        /**
         * Provider named for a tickets-home builder but typed MultiStackNavigator; consumers
         * receive a MultiStackNavigator from it.
         */
        private Provider3<MultiStackNavigator> ticketsHomeBuilderProvider;
        private Provider3<FareSystemsManager> fareSystemsManagerProvider;

        /**
         * Injector for AccountFragment. It has the widest set of fields among the fragment
         * injectors here, mixing activity-level and app-wide providers.
         */
        private final class AccountFragmentInjector implements AccountFragmentSubcomponent {
            @Override
            public void inject(AccountFragment instance) {
                injectFragment(instance);
            }

            private AccountFragmentInjector(AccountFragment arg) {
            }

            /**
             * Order matters for readers of this method: first the a.a call with the map factory,
             * then the three common FragmentFieldInjector fields (state source, navigator, app
             * info), then the AccountFragmentSetters calls specific to this fragment.
             */
            private AccountFragment injectFragment(AccountFragment instance) {
                dagger.android.support.a.a(instance, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, (SelectionListener) MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, (AppInfo) AppComponent2.this.appInfoProvider.get());
                AccountFragmentSetters.injectAppImageLoader(instance, (AppImageLoader) MainActivitySubcomponent.this.appImageLoaderProvider.get());
                AccountFragmentSetters.injectUserSession(instance, (UserSession) AppComponent2.this.userSessionProvider.get());
                AccountFragmentSetters.injectTermsConfigStore(instance, (TermsConfigStore) AppComponent2.this.termsConfigStoreProvider.get());
                // RequirementSummaryScreen comes from the activity-level field named dispatcher,
                // not from an app-wide provider.
                AccountFragmentSetters.injectRequirementSummaryScreen(instance, (RequirementSummaryScreen) MainActivitySubcomponent.this.dispatcher.get());
                AccountFragmentSetters.injectActionRegistry(instance, (ActionRegistry) MainActivitySubcomponent.this.actionRegistryProvider.get());
                // Both remote-config values, the side-menu feedback flag and the Christmas icons,
                // come from app-wide providers, so every account fragment sees the same config
                // objects those providers return.
                AccountFragmentSetters.injectNoSideMenuFeedback(instance, (No_SideMenuFeedback) AppComponent2.this.noSideMenuFeedbackProvider.get());
                AccountFragmentSetters.injectChristmasIcons(instance, (ChristmasIcons) AppComponent2.this.christmasIconsProvider.get());
                // The budget mapper is the only value here built directly rather than fetched from
                // a provider; each injection creates a new one.
                AccountFragmentSetters.injectBudgetUiMapper(instance, createHelper());
                return instance;
            }

            /**
             * Builds a BudgetUiMapper from the app-wide Clock and Locale. The clock is fetched
             * before the locale, and the mapper is not cached, so two AccountFragment instances
             * get separate mappers.
             */
            private BudgetUiMapper createHelper() {
                Clock clock = (Clock) AppComponent2.this.clockProvider.get();
                return new BudgetUiMapper(clock, (Locale) AppComponent2.this.localeProvider.get());
            }
        }

        /**
         * Injector for SplashFragment. Unlike the other fragment injectors, it keeps state: two
         * set providers that are created once in the constructor and used on each inject call.
         */
        private final class SplashFragmentInjector implements SplashScreenContract {
            /**
             * Providers of the camera-component and dismissable sets, assigned only by initSets.
             */
            private Provider3<Set<OnDemandCameraComponent>> cameraComponentsProvider;
            private Provider3<Set<Dismissable>> dismissablesProvider;

            @Override
            public void inject(SplashFragment instance) {
                injectFragment(instance);
            }

            /**
             * The constructor calls initSets so both set providers are non-null before inject can
             * be called on this instance.
             */
            private SplashFragmentInjector(SplashFragment arg) {
                initSets(arg);
            }

            // Builds the multibound sets handed to the splash screen
            private void initSets(SplashFragment arg) {
                // The 14 matches the count of addProvider calls below, each an activity-level
                // camera component provider. The set provider is built once per injector; it is
                // not rebuilt on each inject call.
                this.cameraComponentsProvider = SetBuilder2.builder(14, 0)
                        .addProvider(MainActivitySubcomponent.this.scannerCameraComponentProvider)
                        .addProvider(MainActivitySubcomponent.this.ticketCameraComponentProvider)
                        .addProvider(MainActivitySubcomponent.this.verificationCameraComponentProvider)
                        .addProvider(MainActivitySubcomponent.this.parkingCameraComponentProvider)
                        .addProvider(MainActivitySubcomponent.this.rentalCameraComponentProvider)
                        .addProvider(MainActivitySubcomponent.this.paymentCameraComponentProvider)
                        .addProvider(MainActivitySubcomponent.this.qrCameraComponentProvider)
                        .addProvider(MainActivitySubcomponent.this.documentCameraComponentProvider)
                        .addProvider(MainActivitySubcomponent.this.licenseCameraComponentProvider)
                        .addProvider(MainActivitySubcomponent.this.identityCameraComponentProvider)
                        .addProvider(MainActivitySubcomponent.this.vehicleCameraComponentProvider)
                        .addProvider(MainActivitySubcomponent.this.stationCameraComponentProvider)
                        .addProvider(MainActivitySubcomponent.this.barcodeCameraComponentProvider)
                        .addProvider(MainActivitySubcomponent.this.mapCameraComponentProvider)
                        .build();
                // The 8 matches the eight addProvider calls below. The first two providers come
                // from the app-wide component and the other six from this activity-level
                // component, so the resulting set mixes both scopes.
                this.dismissablesProvider = SetBuilder2.builder(8, 0)
                        .addProvider(AppComponent2.this.appDismissableProvider)
                        .addProvider(AppComponent2.this.sessionDismissableProvider)
                        .addProvider(MainActivitySubcomponent.this.bannerDismissableProvider)
                        .addProvider(MainActivitySubcomponent.this.dialogDismissableProvider)
                        .addProvider(MainActivitySubcomponent.this.tooltipDismissableProvider)
                        .addProvider(MainActivitySubcomponent.this.promoDismissableProvider)
                        .addProvider(MainActivitySubcomponent.this.surveyDismissableProvider)
                        .addProvider(MainActivitySubcomponent.this.updateDismissableProvider)
                        .build();
            }

            /**
             * Fills the common fragment fields first, then the SplashFragmentMembersInjector
             * fields in a fixed order.
             */
            private SplashFragment injectFragment(SplashFragment instance) {
                dagger.android.support.a.a(instance, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, (SelectionListener) MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, (AppInfo) AppComponent2.this.appInfoProvider.get());
                SplashFragmentMembersInjector.injectTracker(instance, (NetworkMonitor) AppComponent2.this.networkMonitorProvider.get());
                // Neither set provider has get() called here; the fragment receives
                // DoubleCheck2.lazy wrappers around them, so the sets are not assembled while
                // injection runs.
                SplashFragmentMembersInjector.injectRegions(instance, DoubleCheck2.lazy(this.cameraComponentsProvider));
                SplashFragmentMembersInjector.injectCountries(instance, DoubleCheck2.lazy(this.dismissablesProvider));
                // The session, settings and language setters receive an AbFlagProvider, an
                // IdleCounterTracker and a CoroutineContextOwner, all from app-wide providers.
                SplashFragmentMembersInjector.injectSession(instance, (AbFlagProvider) AppComponent2.this.abFlagProviderProvider.get());
                SplashFragmentMembersInjector.injectSettings(instance, (IdleCounterTracker) AppComponent2.this.idleCounterTrackerProvider.get());
                SplashFragmentMembersInjector.injectLanguage(instance, (CoroutineContextOwner) AppComponent2.this.coroutineContextOwnerProvider.get());
                return instance;
            }
        }

        /**
         * Injector for OnboardingRouterFragment. It sets the navigator through PresenterInjector
         * rather than the FragmentFieldInjector trio, and sets app info through its own setter.
         */
        private final class OnboardingRouterFragmentInjector implements OnboardingRouter {
            @Override
            public void inject(OnboardingRouterFragment instance) {
                injectFragment(instance);
            }

            private OnboardingRouterFragmentInjector(OnboardingRouterFragment arg) {
            }

            /**
             * Several dependencies go in as DoubleCheck2.lazy wrappers instead of values, so
             * injecting the router does not call get() on those providers.
             */
            private OnboardingRouterFragment injectFragment(OnboardingRouterFragment instance) {
                dagger.android.support.a.a(instance, MainActivitySubcomponent.this.buildMapFactory());
                PresenterInjector.injectNavigator(instance, (CompositeNavigator) MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                // mainActivity is passed as the plain field value of MainActivitySubcomponent, not
                // through a provider, so the fragment receives whatever that field holds when
                // injection runs.
                OnboardingRouterFragmentMembersInjector.setMainActivity(instance, MainActivitySubcomponent.this.mainActivity);
                OnboardingRouterFragmentMembersInjector.setOnboardingRequest(instance, (AppSettings) AppComponent2.this.appSettingsProvider.get());
                // The onboarding flag setter receives a lazy wrapper around the activity-level
                // action registry provider.
                OnboardingRouterFragmentMembersInjector.setOnboardingFlag(instance, DoubleCheck2.lazy(MainActivitySubcomponent.this.actionRegistryProvider));
                OnboardingRouterFragmentMembersInjector.setConfig(instance, DoubleCheck2.lazy(AppComponent2.this.onboardingConfigProvider));
                OnboardingRouterFragmentMembersInjector.setAppInfo(instance, (AppInfo) AppComponent2.this.appInfoProvider.get());
                // The search source comes from the activity-level HomeSectionsFactory provider,
                // and the onboarding step setter receives the app-wide UserSession.
                OnboardingRouterFragmentMembersInjector.setSearchSource(instance, (HomeSectionsFactory) MainActivitySubcomponent.this.homeSectionsFactoryProvider.get());
                OnboardingRouterFragmentMembersInjector.setOnboardingStep(instance, (UserSession) AppComponent2.this.userSessionProvider.get());
                OnboardingRouterFragmentMembersInjector.setTripSource(instance, (TripSource) AppComponent2.this.tripSourceProvider.get());
                // Both onboarding switches, skipOnboardingAuth and newJelbiOnboarding, are passed
                // lazily from app-wide providers.
                OnboardingRouterFragmentMembersInjector.setSkipOnboardingAuth(instance, DoubleCheck2.lazy(AppComponent2.this.skipOnboardingAuthProvider));
                OnboardingRouterFragmentMembersInjector.setNewJelbiOnboarding(instance, DoubleCheck2.lazy(AppComponent2.this.newJelbiOnboardingProvider));
                return instance;
            }
        }

        /**
         * Injector for the headless MVG ticket fragment. Besides the common a.a call, it sets only
         * the navigator.
         */
        private final class MvgTicketHeadlessFragmentInjector implements MvgTicketHeadlessFragmentSubcomponent {
            @Override
            public void inject(MvgTicketHeadlessFragment instance) {
                injectFragment(instance);
            }

            private MvgTicketHeadlessFragmentInjector(MvgTicketHeadlessFragment arg) {
            }

            private MvgTicketHeadlessFragment injectFragment(MvgTicketHeadlessFragment instance) {
                dagger.android.support.a.a(instance, MainActivitySubcomponent.this.buildMapFactory());
                PresenterInjector.injectNavigator(instance, (CompositeNavigator) MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                return instance;
            }
        }

        /**
         * Builder for the ticket product property component. After the null check it returns a new
         * ProductPropertyHeadlessSubcomponent bound to the given fragment.
         */
        private final class TicketProductPropertyFragmentSubcomponentBuilder implements TicketProductPropertyComponent.Builder {
            @Override
            public TicketProductPropertyComponent create(TicketProductPropertyHeadlessFragment instance) {
                Preconditions2.checkNotNull(instance);
                return new ProductPropertyHeadlessSubcomponent(instance);
            }
        }

        /**
         * Injector for TicketInfoFragment. It sets only the common a.a call and the three
         * FragmentFieldInjector fields, with nothing specific to this fragment.
         */
        private final class TicketInfoFragmentInjector implements TicketInfoFragmentSubcomponent {
            private TicketInfoFragment injectFragment(TicketInfoFragment instance) {
                dagger.android.support.a.a(instance, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, (SelectionListener) MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, (AppInfo) AppComponent2.this.appInfoProvider.get());
                return instance;
            }

            @Override
            public void inject(TicketInfoFragment instance) {
                injectFragment(instance);
            }

            private TicketInfoFragmentInjector(TicketInfoFragment arg) {
            }
        }

        /**
         * Injector for AddWebViewPaymentMethodFragment. After the common fields it adds the
         * app-wide payment methods repository and network monitor.
         */
        private final class AddWebViewPaymentMethodFragmentInjector implements AddWebViewPaymentMethodFragmentSubcomponent {
            private AddWebViewPaymentMethodFragment injectFragment(AddWebViewPaymentMethodFragment instance) {
                dagger.android.support.a.a(instance, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, (SelectionListener) MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, (AppInfo) AppComponent2.this.appInfoProvider.get());
                // Both payment-specific values come from AppComponent2, so the repository is
                // shared across activities rather than scoped to this one.
                AddWebViewPaymentMethodFragmentMembersInjector.injectPaymentMethodsRepository(instance, (PaymentMethodsRepository) AppComponent2.this.paymentMethodsRepositoryProvider.get());
                AddWebViewPaymentMethodFragmentMembersInjector.injectNetworkMonitor(instance, (NetworkMonitor) AppComponent2.this.networkMonitorProvider.get());
                return instance;
            }

            @Override
            public void inject(AddWebViewPaymentMethodFragment instance) {
                injectFragment(instance);
            }

            private AddWebViewPaymentMethodFragmentInjector(AddWebViewPaymentMethodFragment arg) {
            }
        }

        /**
         * Injector for WebViewAuthFragment. It adds four fields after the common ones; the first
         * three come from app-wide providers, and the web auth delegate is the only one from the
         * activity level.
         */
        private final class WebViewAuthFragmentInjector implements WebViewAuthFragmentSubcomponent {
            private WebViewAuthFragment injectFragment(WebViewAuthFragment instance) {
                dagger.android.support.a.a(instance, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, (SelectionListener) MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, (AppInfo) AppComponent2.this.appInfoProvider.get());
                WebViewAuthFragmentMembersInjector.injectAuthRepository(instance, (AuthRepository) AppComponent2.this.authRepositoryProvider.get());
                WebViewAuthFragmentMembersInjector.injectNetworkMonitor(instance, (NetworkMonitor) AppComponent2.this.networkMonitorProvider.get());
                WebViewAuthFragmentMembersInjector.injectUserSession(instance, (UserSession) AppComponent2.this.userSessionProvider.get());
                // The WebAuthDelegate is fetched from the activity-level provider, so fragments in
                // the same activity draw from the same delegate provider.
                WebViewAuthFragmentMembersInjector.injectWebAuthDelegate(instance, (WebAuthDelegate) MainActivitySubcomponent.this.webAuthDelegateProvider.get());
                return instance;
            }

            @Override
            public void inject(WebViewAuthFragment instance) {
                injectFragment(instance);
            }

            private WebViewAuthFragmentInjector(WebViewAuthFragment arg) {
            }
        }

        /**
         * Injector for MapFragment. After the a.a call it sets the map controller, layer manager
         * and ticket store, all from activity-level providers, and skips the common state source,
         * navigator and app info fields.
         */
        private final class MapFragmentInjector implements MapFragmentSubcomponent {
            private MapFragment injectFragment(MapFragment instance) {
                dagger.android.support.a.a(instance, MainActivitySubcomponent.this.buildMapFactory());
                MapFragmentMembersInjector.injectMapController(instance, (MapController) MainActivitySubcomponent.this.mapControllerProvider.get());
                MapFragmentMembersInjector.injectMapLayerManager(instance, (MapLayerManager) MainActivitySubcomponent.this.mapLayerManagerProvider.get());
                MapFragmentMembersInjector.injectTicketStore(instance, (TicketStore) MainActivitySubcomponent.this.ticketStoreProvider.get());
                return instance;
            }

            @Override
            public void inject(MapFragment instance) {
                injectFragment(instance);
            }

            private MapFragmentInjector(MapFragment arg) {
            }
        }

        /**
         * Injector for WebViewFragment. It sets the common fields plus the app-wide network
         * monitor, the same extra field the payment and auth web fragments also receive.
         */
        private final class WebViewFragmentInjector implements WebViewFragmentSubcomponent {
            private WebViewFragment injectFragment(WebViewFragment instance) {
                dagger.android.support.a.a(instance, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, (SelectionListener) MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, (AppInfo) AppComponent2.this.appInfoProvider.get());
                WebViewFragmentMembersInjector.injectNetworkMonitor(instance, (NetworkMonitor) AppComponent2.this.networkMonitorProvider.get());
                return instance;
            }

            @Override
            public void inject(WebViewFragment instance) {
                injectFragment(instance);
            }

            /**
             * The fragment argument is not kept, matching the other stateless fragment injectors;
             * only SplashFragmentInjector does work in its constructor.
             */
            private WebViewFragmentInjector(WebViewFragment arg) {
            }
        }

    }
}
