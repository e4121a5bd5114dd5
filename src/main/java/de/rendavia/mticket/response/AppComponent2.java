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

import java.time.Clock;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.SocketFactory;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.vallato.account.profile.fields.Field;
import com.vallato.core.model.DocumentVerificationSupport;
import com.vallato.core.model.Region;
import com.vallato.map.bearing.BearingSensor;
import com.vallato.tickets.mvg.MvgTicketsFactory;
import com.vallato.account.user.forbidden.ForbiddenUserHandler;
import de.rendavia.mticket.response.ReloginHandler;
import com.vallato.tickets.mvg.TicketShopConfigFactory;
import com.vallato.account.linking.AccountActivationHeadlessFragment;
import com.vallato.account.linking.AccountPaymentHeadlessFragment;
import com.vallato.account.modal.CountrySelectionModal;
import com.vallato.account.profile.MyAccountFragment;
import com.vallato.account.profile.WebPermissionErrorModal;
import com.vallato.account.profile.WebViewProfileFragment;
import com.vallato.account.profile.delete.DeleteAccountFragment;
import com.vallato.account.profile.driving.DrivingLicenceFragment;
import com.vallato.account.profile.identity.IdentityFragment;
import com.vallato.account.profile.phone.AddPhoneNumberFragment;
import com.vallato.account.profile.phone.PhoneVerificationFragment;
import com.vallato.account.providers.ProvidersFragment;
import com.vallato.account.relogin.MigrationLogoutFragment;
import com.vallato.account.requirement.RequirementFragment;
import com.vallato.account.requirement.UserBirthdayPickerFragment;
import com.vallato.account.requirement.personal.AdditionalInfoFragment;
import com.vallato.account.requirement.personal.AddressDetailsFragment;
import com.vallato.account.requirement.summary.RequirementIntroFragment;
import com.vallato.account.requirement.summary.RequirementOutroFragment;
import com.vallato.account.user.forbidden.ForbiddenHeadlessFragment;
import com.vallato.auth.webview.GreetingFragment;
import com.vallato.auth.webview.WebViewAuthFragment;
import com.vallato.feedback.fragments.FeedbackHeadlessFragment;
import com.vallato.feedback.fragments.HappinessFeedbackHeadlessFragment;
import com.vallato.feedback.fragments.NpsHeadlessFragment;
import com.vallato.feedback.fragments.PostRideFeedbackHeadlessFragment;
import com.vallato.history.RentalHistoryFragment;
import com.vallato.history.RideHailingHistoryFragment;
import com.vallato.history.SubscriptionHistoryFragment;
import com.vallato.history.TicketActivationHistoryFragment;
import com.vallato.history.TicketHistoryFragment;
import com.vallato.history.TripHistoryFragment;
import com.vallato.history.VehicleSharingHistoryFragment;
import com.vallato.home.NearbyFragment;
import com.vallato.home.activation.ActivationFragment;
import com.vallato.home.history.activation.HistoryActivationFragment;
import com.vallato.home.sidemenu.AccountFragment;
import com.vallato.home.vehiclesubscription.VehicleSubscriptionsFragment;
import com.vallato.locationsearch.LocationFromMapFragment;
import com.vallato.locationsearch.LocationSearchFragment;
import com.vallato.locationsearch.rslocationsearch.RsLocationSearchFragment;
import com.vallato.map.MapFragment;
import com.vallato.navigator.multistack.StackFragment;
import com.vallato.onboarding.OnboardingStepFragment;
import com.vallato.onboarding.manuals.ManualStepFragment;
import com.vallato.onboarding.manuals.ProviderManualHeadlessFragment;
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
import com.vallato.ondemand.rental.booking.detail.RentalBookingDetailFragment;
import com.vallato.ondemand.rental.booking.list.RentalBookingListFragment;
import com.vallato.ondemand.rental.booking.summary.RentalBookingSummaryFragment;
import com.vallato.ondemand.rental.edit.RentalEditFragment;
import com.vallato.ondemand.rental.modal.RentalStationInfoModal;
import com.vallato.ondemand.rental.setup.RentalDatePickerFragment;
import com.vallato.ondemand.rental.setup.RentalResultsFragment;
import com.vallato.ondemand.rental.setup.RentalSetupFragment;
import com.vallato.ondemand.rental.setup.RentalStationPickerFragment;
import com.vallato.ondemand.rental.setup.RentalTripModePickerFragment;
import com.vallato.ondemand.rental.vehicle.RentalVehicleFragment;
import com.vallato.ondemand.sharing.booking.SharedVehicleBookingFragment;
import com.vallato.ondemand.sharing.booking.SharedVehicleBookingSummaryFragment;
import com.vallato.ondemand.sharing.group.VehicleGroupFragment;
import com.vallato.ondemand.sharing.list.VehicleSharingFragment;
import com.vallato.ondemand.sharing.mobility.MicroMobilityFragment;
import com.vallato.ondemand.sharing.modal.ProviderPickerModal;
import com.vallato.ondemand.sharing.quickunlock.VehicleNumberInputFragment;
import com.vallato.ondemand.sharing.quickunlock.VehicleScannerFragment;
import com.vallato.ondemand.sharing.vehicle.OpenSharedVehicleFragment;
import com.vallato.ondemand.sharing.vehicle.SharedVehicleFragment;
import com.vallato.payments.generic.AddPaymentMethodListFragment;
import com.vallato.payments.generic.ChangeDefaultPaymentHeadlessFragment;
import com.vallato.payments.generic.ChangeTripPurposeHeadlessFragment;
import com.vallato.payments.generic.PaymentMethodDetailsFragment;
import com.vallato.payments.generic.PaymentMethodListFragment;
import com.vallato.payments.generic.modal.TripPurposeSelectModal;
import com.vallato.payments.web.AddWebViewPaymentMethodFragment;
import com.vallato.pt.disruption.DisruptionModal;
import com.vallato.pt.nearbystops.NearbyStopsFragment;
import com.vallato.pt.publictransport.PublicTransportFragment;
import com.vallato.pt.schedules.SchedulesFragment;
import com.vallato.pt.search.SearchFragment;
import com.vallato.pt.segmentdepartures.SegmentDeparturesFragment;
import com.vallato.pt.stopdepartures.NearbyStopDeparturesFragment;
import com.vallato.pt.stopdepartures.StopDepartureListFragment;
import com.vallato.pt.stopdepartures.StopTrackListFragment;
import com.vallato.pt.times.TimesFragment;
import com.vallato.pt.times.TimesTabFragment;
import com.vallato.pt.times.TodayTabFragment;
import com.vallato.pt.track.TrackFragment;
import com.vallato.pt.trip.TripFragment;
import com.vallato.ridehailing.booking.RideHailingBookingFragment;
import com.vallato.ridehailing.confirmation.RideHailingConfirmFragment;
import com.vallato.ridehailing.confirmation.SurgeConfirmationFragment;
import com.vallato.ridehailing.options.RideHailingDropoffFragment;
import com.vallato.ridehailing.options.RideHailingOptionsFragment;
import com.vallato.ridehailing.options.RideHailingProductDetailsFragment;
import com.vallato.ridehailing.payment.RideHailingPriceFragment;
import com.vallato.ridehailing.pickup.RideHailingPickupFragment;
import com.vallato.ridehailing.summary.RideHailingBookingSummaryFragment;
import com.vallato.routesearch.details.RouteDetailsFragment;
import com.vallato.routesearch.feedback.FeedbackCategoriesFragment;
import com.vallato.routesearch.feedback.FeedbackCommentFragment;
import com.vallato.routesearch.navigation.ui.ActiveTripFragment;
import com.vallato.routesearch.search.RouteSearchFragment;
import com.vallato.settings.SettingsFragment;
import com.vallato.settings.help.HelpModal;
import com.vallato.settings.region.CountrySelectionFragment;
import com.vallato.settings.region.RegionSelectionFragment;
import com.vallato.settings.support.SupportCategoryFragment;
import com.vallato.settings.support.SupportFragment;
import com.vallato.terms.AnalyticTermsFragment;
import com.vallato.terms.ImprintFragment;
import com.vallato.terms.TermsFragment;
import com.vallato.terms.group.GroupedTermsFragment;
import com.vallato.terms.group.provider.ProviderTermsListFragment;
import com.vallato.terms.legal.LegalListFragment;
import com.vallato.tickets.TicketInfoFragment;
import com.vallato.tickets.TicketProductCategoryFragment;
import com.vallato.tickets.TicketProductsFragment;
import com.vallato.tickets.TicketsHomeFragment;
import com.vallato.tickets.TicketsScreenFragment;
import com.vallato.tickets.activate.ActivateTicketFragment;
import com.vallato.tickets.active.ActiveTicketsListFragment;
import com.vallato.tickets.buy.BuyTicketFragment;
import com.vallato.tickets.modal.TicketHelpModal;
import com.vallato.tickets.mvg.MvgTicketFragment;
import com.vallato.tickets.mvg.MvgTicketHeadlessFragment;
import com.vallato.tickets.property.TicketProductPropertyHeadlessFragment;
import com.vallato.tickets.property.TicketsProductPropertyOnboardingIntroFragment;
import com.vallato.tickets.property.TicketsProductPropertyOnboardingOutcomeFragment;
import com.vallato.tickets.refund.TicketRefundModal;
import com.vallato.tickets.search.TicketSearchFragment;
import com.vallato.tickets.ticketroutesearch.TicketsByRouteSearchFragment;
import com.vallato.tickets.ticketroutesearch.debug.TicketGroupDebugModeFragment;
import com.vallato.webview.WebViewFragment;
import com.vallato.whitelabel.onboarding.OnboardingRouterFragment;
import com.vallato.whitelabel.splash.SplashFragment;
import com.evvotec.verification.web.WebVerificationFragment;
import dagger.internal.Preconditions;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.SetFactory;
import retrofit2.CallAdapter;
import kotlin.jvm.functions.Function0;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import dagger.android.AndroidInjector;

public final class AppComponent2 implements AppComponent3 {

    private Provider<FeatureFlag<?>> featureFlagThree;
    private Provider<ActivityVisibilityTracker> bikeSharingProvider;
    private Provider<MyPlacesStore> cacheRepositoryProvider;
    private Provider<FeatureFlag<No_NpsFeedback>> npsFeedbackFlag;
    private Provider<SessionTracker> providerCatalogProvider;
    private Provider<RideHailingClient> accountSettingsProvider;
    private Provider<FeatureFlag<?>> featureFlagFour;
    private Provider<TicketsStore> appSettings;
    private Provider<MoreTicketsFooter> moreTicketsFooterProvider;
    private Provider<FeatureFlag<No_TicketMemory>> ticketMemoryFlag;
    private Provider<StatusRepository> ticketInfoProvider;
    private Provider<No_RecentTickets> recentTicketsFlagProvider;
    private Provider<FeatureFlag<?>> featureFlagFive;
    private Provider<BookingStore> bookingStoreProvider;
    private Provider<No_TicketMemory> ticketMemoryProvider;
    private Provider<FeatureFlag<No_RecentTickets>> recentTicketsFlag;
    private Provider<UserPropertyTracker> userPropertyTrackerProvider;
    private Provider<SmsRetrieverHash> smsRetrieverHashProvider;
    private Provider<FeatureFlag<?>> featureFlagSix;
    private Provider<UserStoreAnalyticsListener> userStoreAnalyticsListenerProvider;
    private Provider<List<Country>> countryListProvider;
    private Provider<FeatureFlag<AB_ActiveTrip>> activeTripFlag;
    private Provider<AppHomePreferences> appHomePreferencesProvider;
    private Provider<No_MobilityBudgets> mobilityBudgetsProvider;
    private Provider<FeatureFlag<?>> featureFlagSeven;
    private Provider<Checkable> checkableProvider;
    private Provider<No_MigrationLogoutSkipButton> migrationLogoutSkipButtonProvider;
    private Provider<FeatureFlag<ActiveTripTracking>> activeTripTrackingFlag;
    private Provider<StartupAction<?>> startupActionProvider;
    private Provider<LocationService> locationServiceProvider;
    private Provider<FeatureFlag<?>> featureFlagEight;
    private Provider<Set<StartupAction<?>>> startupActionSetProvider;
    private Provider<SuggestedLocationsStore> suggestedLocationsStoreProvider;
    private Provider<FeatureFlag<AB_SkipOnboardingAuth>> skipOnboardingAuthFlag;
    private Provider<WorkerFactoryProvider> startupActionRunnerProvider;
    private Provider<Set<ToggleListener>> requirementSetProvider;
    private Provider<FeatureFlag<?>> featureFlagNine;
    private Provider<ConfigRepository2> feedbackStoreProvider;
    private Provider<Set<Requirement>> requirementsProvider;
    private Provider<FeatureFlag<ChristmasIcons>> christmasIconsFlag;
    private Provider<FeedbackApi> feedbackApiProvider;
    private Provider<RegionRepository> regionRepositoryProvider;
    private Provider<FeatureFlag<?>> featureFlagTen;
    private Provider<ActivityCallbacks> feedbackManagerProvider;
    private Provider<TokenRefresher> feedbackSetProvider;
    private Provider<FeatureFlag<No_MobilityBudgets>> mobilityBudgetsFlag;
    private Provider<AppConfig> primaryAppConfigProvider;
    private Provider<FirstDependency> ticketResponseServiceProvider;
    private Provider<FeatureFlag<?>> eighthFeatureFlag2;
    private Provider<FeedbackPreferences> feedbackPreferencesProvider;
    private Provider<AB_SkipOnboardingAuth> abSkipOnboardingAuthProvider;
    private Provider<FeatureFlag<No_MigrationLogoutSkipButton>> migrationLogoutSkipButtonFlag;
    private Provider<RentalBookingCache> cacheStoreProvider;
    private Provider<AB_NewJelbiOnboarding> abNewJelbiOnboardingProvider;
    private Provider<FeatureFlag<?>> featureFlagTwelve;
    private Provider<RemoteConfigVersionStore> remoteConfigVersionStoreProvider;
    private Provider<HomeApi> homeApiProvider;
    private Provider<FeatureFlag<MoreTicketsFooter>> moreTicketsFooterFlag;
    private Provider<NetworkMonitor> networkMonitorProvider;
    private Provider<FeedbackSettingsApi> feedbackFooterProvider;
    private Provider<FeatureFlag<?>> featureFlagThirteen;
    private Provider<FirebaseTokenStore> firebaseTokenStoreProvider;
    private Provider<ProviderRegistry> providerRegistryProvider;
    private Provider<FeatureFlag<AB_NewJelbiOnboarding>> newJelbiOnboardingFlag;
    private Provider<SharingBookingNotifier> sharingBookingNotifierProvider;
    private Provider<Analytics2> stackTicketsFragment;
    private Provider<FeatureFlag<?>> eleventhFeatureFlag;
    private Provider<RideHailingNotificationHandler> bookingMessageHandlerProvider;
    private Provider<IdleCounterTracker> firebaseMessagingServiceProvider;
    private Provider<Set<FeatureFlag<?>>> featureFlagSet;
    private Provider<retrofit2.Retrofit> forbiddenProvider;
    private Provider<StatusSource> statusSourceProvider;
    private Provider<AbFlagProvider> remoteConfigProvider;
    private Provider<TicketsApi> accountPaymentProvider2;
    private Provider<StatusSource> fragmentStacksProvider;
    private Provider<LocationSource> networkClientProvider;
    private Provider<AppContextHolder> accountActivationProvider;
    private Provider<No_SideMenuFeedback> noSideMenuFeedbackProvider;
    private Provider<BugsnagInitializerFactory.Builder> bugsnagInjectorFactoryProvider;
    private Provider<TermsConfigStore> configRepositoryProvider;
    private Provider<TicketsApi> deleteAccountProvider3;
    private Provider<Clock> clockProvider;
    private Provider<FragmentComponent.Builder> mainActivityInjectorFactoryProvider;
    private Provider<CityManager> cityManagerProvider;
    private Provider<TicketsManager> countrySelectionModalProvider;
    private Provider<TimeFormats> timeFormatsProvider;
    private Provider<MessagingServiceCallbacks.Factory> messagingServiceInjectorFactoryProvider;
    private Provider<HeaderInterceptor> rideHailingDetailsProvider;
    private Provider<No_NpsFeedback> noNpsFeedbackProvider;
    private Provider<No_PostRideFeedback> noPostRideFeedbackProvider;
    private Provider<App> appProvider;
    private Provider<AuthStore> rideHailingConfirmProvider;
    private Provider<NpsFeedbackBanner> npsFeedbackBannerProvider;
    private Provider<No_HappinessFeedback> noHappinessFeedbackProvider;
    private Provider<Context> contextProvider;
    private Provider<AuthApi> authApiProvider;
    private Provider<AppHandler> appHandlerProvider;
    private Provider<NotificationPoster> notificationPosterProvider;
    private Provider<com.squareup.moshi.Moshi> moshiProvider;
    private Provider<retrofit2.Retrofit> rideHailingSummaryProvider;
    private Provider<PushNotifier> pushNotifierProvider;
    private Provider<String> stringProvider;
    private Provider<LegalTermsApi> legalTermsApiProvider;
    private Provider<MessageHandler> notificationMessageHandlerProvider;
    private Provider<AppSettings> appSettingsProvider;
    private Provider<ContextStore> ridePriceProvider;
    private Provider<MessageHandler> accountMessageHandlerProvider;
    private Provider<LocaleProvider2> localeStoreProvider;
    private Provider<TermsUpdater> termsUpdaterProvider;
    private Provider<MessageHandler> sharingBookingMessageHandlerProvider;
    private Provider<Context> appContextProvider;
    private Provider<CoroutineContextOwner> coroutineContextOwnerProvider;
    private Provider<MessageHandler> appMessageHandlerProvider;
    private Provider<Set<AnalyticsTracker2>> analyticsTrackerSetProvider;
    private Provider<SupportStore> supportStoreProvider;
    private Provider<VoucherPreferences> deepLinkProvider;
    private Provider<AnalyticsTracker2> analyticsTrackerProvider;
    private Provider<OAuthAuthorizationService> supportProvider;
    private Provider<SubscriptionStore> subscriptionStoreProvider;
    private Provider<AppInfo> appInfoProvider;
    private Provider<AuthorizationService> authorizationServiceProvider;
    private Provider<FilterPreferenceStore> filterPreferenceStoreProvider;
    private Provider<SocketFactory> socketFactoryProvider;
    private Provider<AuthorizationInterceptor> authorizationInterceptorProvider;
    private Provider<ChristmasIcons> christmasIconsProvider;
    private Provider<String> stringProvider2;
    private Provider<ForbiddenInterceptor> forbiddenInterceptorProvider;
    private Provider<JsonStorage> imageCacheStoreProvider;
    private Provider<ApplicationContextHolder2> deviceIdentityProvider;
    private Provider<ReloginInterceptor> reloginInterceptorProvider;
    private Provider<NewIntegrations> newIntegrationsProvider;
    private Provider<UserSession> userSessionProvider;
    private Provider<AnalyticsDispatcher> analyticsDispatcherProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<KillSwitch> killSwitchProvider;
    private Provider<com.vallato.whitelabel.util.NetworkLogInterceptor> utilProvider;
    private Provider<SustainabilityConfigStore> sustainabilityConfigStoreProvider;
    private Provider<TrafiForBusinessUrl> trafiForBusinessUrlProvider;
    private Provider<Set<okhttp3.Interceptor>> interceptorSetProvider;
    private Provider<AB_ActiveTrip> abTripProvider;
    private Provider<AppUpdate> appUpdateProvider;
    private Provider<Set<okhttp3.Interceptor>> interceptorSetProvider2;
    private Provider<ActiveTripTracking> activeTripTrackingProvider;
    private Provider<Set<ConfigValue>> configValueSetProvider;
    private Provider<okhttp3.OkHttpClient> httpClientProvider;
    private Provider<PaymentsStore> paymentsStoreProvider;
    private Provider<FeatureFlag<No_SideMenuFeedback>> featureFlagProvider;
    private Provider<Set<CallAdapter.Factory>> setProvider;
    private Provider<AppConfig> secondaryAppConfigProvider;
    private Provider<FeatureFlag<?>> featureFlagAnyProvider;
    private Provider<Set<CallAdapter.Factory>> setProvider2;
    private Provider<Locale> localeProvider;
    private Provider<FeatureFlag<No_HappinessFeedback>> happinessFeedbackFlag2;
    private Provider<AnalyticsSettings> analyticsSettingsProvider;
    private Provider<SupportedLocales> supportedLocalesProvider;
    private Provider<FeatureFlag<?>> featureFlagTwo;
    private Provider<ProviderRepository> providerRepositoryProvider;
    private Provider<Config> configProvider;
    private Provider<FeatureFlag<No_PostRideFeedback>> postRideFeedbackFlag2;
    private Provider<Set<AnalyticsTracker2>> analyticsTrackersProvider;
    private Provider<TermGroupsStore> termGroupsStoreProvider;

    /**
     * The second argument is an empty map, so only the three class-keyed factories from
     * injectorFactoryMap are registered.
     */
    private DispatchingAndroidInjector<Object> buildInjectorMap() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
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
     * factory, except for the holders created with new DelegateFactory<>(), which are filled later in this
     * method.
     */
    private void initializeFirstBindings(App app) {
        // Subcomponent builders are plain anonymous providers rather than wrapped ones, so each
        // get() returns a new builder. Each is created before injectorFactoryMap reads these
        // fields.
        bugsnagInjectorFactoryProvider = new Provider<BugsnagInitializerFactory.Builder>() {

            @Override
            public BugsnagInitializerFactory.Builder get() {
                return new BugsnagSubcomponentBuilder();
            }
        };

        mainActivityInjectorFactoryProvider = new Provider<FragmentComponent.Builder>() {

            @Override
            public FragmentComponent.Builder get() {
                return new MainActivitySubcomponentBuilder();
            }
        };

        messagingServiceInjectorFactoryProvider = new Provider<MessagingServiceCallbacks.Factory>() {

            @Override
            public MessagingServiceCallbacks.Factory get() {
                return new FirebaseMessagingSubcomponentBuilder();
            }
        };

        // Every application-wide binding below ultimately derives from this App instance through
        // contextProvider.
        appProvider = InstanceFactory.create(app);
        contextProvider = DoubleCheck.provider(ApplicationContextModule.create(appProvider));
        moshiProvider = DoubleCheck.provider(MoshiProvider.getInstance());
        stringProvider = DoubleCheck.provider(StringProviderFactory.create(contextProvider));
        appSettingsProvider = DoubleCheck.provider(AppSettingsFactory.create(contextProvider, moshiProvider, stringProvider));
        localeStoreProvider = DoubleCheck.provider(ContextProviderFactory2.create(appSettingsProvider, contextProvider));
        // appContextProvider wraps the raw context with the locale store. Most later stores take
        // this one rather than contextProvider.
        appContextProvider = DoubleCheck.provider(ContextFactory.create(localeStoreProvider, contextProvider));
        analyticsTrackerSetProvider = DoubleCheck.provider(OptionSetProvider.getInstance());
        analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTracker2Factory.create());
        appInfoProvider = DoubleCheck.provider(AppInfoFactory.create(appContextProvider, appSettingsProvider));
        socketFactoryProvider = DoubleCheck.provider(SocketFactoryProvider.create(appInfoProvider));
        stringProvider2 = DoubleCheck.provider(LocaleStringFactory.create(localeStoreProvider));
        deviceIdentityProvider = DoubleCheck.provider(ContextProviderFactory.create(appContextProvider));
        // Delegates break dependency cycles; their targets are set further down.
        userSessionProvider = new DelegateFactory<>();
        killSwitchProvider = DoubleCheck.provider(KillSwitchFactory.create(moshiProvider));
        trafiForBusinessUrlProvider = DoubleCheck.provider(TrafiForBusinessUrlProvider.create(moshiProvider));
        appUpdateProvider = DoubleCheck.provider(AppUpdateProvider.create(moshiProvider));
        // The capacity arguments give 3 individual providers and 0 collection providers. They must
        // match the number of addProvider and addCollectionProvider calls that follow.
        configValueSetProvider = SetFactory.<ConfigValue>builder(3, 0).addProvider(killSwitchProvider).addProvider(trafiForBusinessUrlProvider).addProvider(appUpdateProvider).build();
        featureFlagProvider = DoubleCheck.provider(SideMenuFeedbackFlagProvider.getInstance());
        // Each flag is bound twice: the typed instance first, then a FeatureFlag<?> wrapper that
        // takes the typed provider. The wrappers feed featureFlagSet, and the typed instances are
        // reused in initializeSecondBindings with remoteConfigProvider.
        featureFlagAnyProvider = DoubleCheck.provider(SideMenuFeedbackFlagFactory.create(featureFlagProvider));
        happinessFeedbackFlag2 = DoubleCheck.provider(HappinessFeedbackFlagProvider.getInstance());
        featureFlagTwo = DoubleCheck.provider(HappinessFeedbackFlagProvider2.create(happinessFeedbackFlag2));
        postRideFeedbackFlag2 = DoubleCheck.provider(NoPostRideFeedbackFlagProvider.getInstance());
        featureFlagThree = DoubleCheck.provider(FeatureFlagFactory.create(postRideFeedbackFlag2));
        npsFeedbackFlag = DoubleCheck.provider(NpsFeedbackFlagFactory.create());
        featureFlagFour = DoubleCheck.provider(NpsFeedbackFeatureFlagFactory.create(npsFeedbackFlag));
        ticketMemoryFlag = DoubleCheck.provider(TicketMemoryFlagProvider.getInstance());
        featureFlagFive = DoubleCheck.provider(NoTicketMemoryFlagProvider.create(ticketMemoryFlag));
        recentTicketsFlag = DoubleCheck.provider(RecentTicketsFlagProvider.getInstance());
        featureFlagSix = DoubleCheck.provider(RecentTicketsFlagProvider2.create(recentTicketsFlag));
        activeTripFlag = DoubleCheck.provider(ActiveTripFlagProvider3.getInstance());
        featureFlagSeven = DoubleCheck.provider(ActiveTripFlagProvider2.create(activeTripFlag));
        activeTripTrackingFlag = DoubleCheck.provider(ActiveTripTrackingFlagInstanceFactory.create());
        featureFlagEight = DoubleCheck.provider(ActiveTripTrackingFlagFactory.create(activeTripTrackingFlag));
        skipOnboardingAuthFlag = DoubleCheck.provider(SkipOnboardingAuthFlagProvider.getInstance());
        featureFlagNine = DoubleCheck.provider(SkipOnboardingAuthProvider.create(skipOnboardingAuthFlag));
        christmasIconsFlag = DoubleCheck.provider(ChristmasIconsFlagInstanceFactory.create());
        featureFlagTen = DoubleCheck.provider(ChristmasIconsFlagProvider2.create(christmasIconsFlag));
        mobilityBudgetsFlag = DoubleCheck.provider(MobilityBudgetsFlagFactory.getInstance());
        eighthFeatureFlag2 = DoubleCheck.provider(FeatureFlagProvider3.create(mobilityBudgetsFlag));
        migrationLogoutSkipButtonFlag = DoubleCheck.provider(MigrationLogoutSkipButtonFlagProvider.getInstance());
        featureFlagTwelve = DoubleCheck.provider(MigrationLogoutSkipButtonFlagProvider2.create(migrationLogoutSkipButtonFlag));
        moreTicketsFooterFlag = DoubleCheck.provider(MoreTicketsFooterFlagInstanceFactory.create());
        featureFlagThirteen = DoubleCheck.provider(MoreTicketsFooterFlagProvider.create(moreTicketsFooterFlag));
        newJelbiOnboardingFlag = DoubleCheck.provider(NewJelbiOnboardingFlagProvider.getInstance());
        eleventhFeatureFlag = DoubleCheck.provider(NewJelbiOnboardingFlagFactory.create(newJelbiOnboardingFlag));
        // This holds 14 individual flag providers and no collections. Adding or removing a flag
        // means changing both the count and the chain, or the set build will not match.
        featureFlagSet = SetFactory.<FeatureFlag<?>>builder(14, 0).addProvider(featureFlagAnyProvider).addProvider(featureFlagTwo).addProvider(featureFlagThree).addProvider(featureFlagFour).addProvider(featureFlagFive).addProvider(featureFlagSix).addProvider(featureFlagSeven).addProvider(featureFlagEight).addProvider(featureFlagNine).addProvider(featureFlagTen).addProvider(eighthFeatureFlag2).addProvider(featureFlagTwelve).addProvider(featureFlagThirteen).addProvider(eleventhFeatureFlag).build();
        // Remote config needs the full value set and flag set already built. That is why every
        // flag pair at 265–292 comes before this line.
        remoteConfigProvider = DoubleCheck.provider(RemoteConfigFactory.create(configValueSetProvider, featureFlagSet, appInfoProvider));
        networkClientProvider = DoubleCheck.provider(LocationSourceFactory.create(appContextProvider));
        configRepositoryProvider = DoubleCheck.provider(ContextMoshiAppInfoFactory.create(appContextProvider, moshiProvider, appInfoProvider));
        cityManagerProvider = DoubleCheck.provider(CityManagerFactory.create(appContextProvider, moshiProvider, networkClientProvider, configRepositoryProvider));
        // userSessionProvider is still an unfilled holder at this point. RideHailingDetailsFactory
        // may keep the reference, but resolving it now would run before line 322 assigns its
        // target.
        rideHailingDetailsProvider = DoubleCheck.provider(UtilityProviderFactory.create(stringProvider2, appSettingsProvider, appInfoProvider, deviceIdentityProvider, userSessionProvider, remoteConfigProvider, cityManagerProvider));
        rideHailingConfirmProvider = new DelegateFactory<>();
        authApiProvider = new DelegateFactory<>();
        rideHailingSummaryProvider = new DelegateFactory<>();
        legalTermsApiProvider = DoubleCheck.provider(LegalTermsApiProvider.create(rideHailingSummaryProvider));
        ridePriceProvider = DoubleCheck.provider(ContextStoreFactory.create(appContextProvider));
        termsUpdaterProvider = DoubleCheck.provider(ServiceFactory8.create(legalTermsApiProvider, deviceIdentityProvider, ridePriceProvider));
        coroutineContextOwnerProvider = DoubleCheck.provider(CoroutineContextProviderFactory.create());
        supportStoreProvider = DoubleCheck.provider(PostSignInActionsFactory.create(termsUpdaterProvider, legalTermsApiProvider, userSessionProvider, coroutineContextOwnerProvider));
        // Four of these five arguments are holders created at 260, 299 and 300 that are filled at
        // lines 319–322. This binding must therefore not resolve them until wiring ends.
        supportProvider = DoubleCheck.provider(ResponseFactory3.create(userSessionProvider, rideHailingConfirmProvider, authApiProvider, supportStoreProvider, coroutineContextOwnerProvider));
        authorizationServiceProvider = DoubleCheck.provider(AuthorizationServiceFactory.create(supportProvider));
        authorizationInterceptorProvider = DoubleCheck.provider(ServiceProviderFactory2.create(authorizationServiceProvider));
        forbiddenInterceptorProvider = DoubleCheck.provider(ForbiddenProvider.getInstance());
        reloginInterceptorProvider = DoubleCheck.provider(ReloginInterceptorFactory.create());
        // The analytics dispatcher gets its own holder because utilProvider feeds the HTTP client,
        // while the dispatcher's trackers (via providerRepositoryProvider) depend on the user
        // session, which itself waits on the HTTP client.
        analyticsDispatcherProvider = new DelegateFactory<>();
        utilProvider = DoubleCheck.provider(UtilFactory.create(analyticsDispatcherProvider));
        interceptorSetProvider = DoubleCheck.provider(InterceptorSetProvider.getInstance());
        // This wraps a single collection provider, so the arguments are (0, 1). The same pattern
        // is used at 318 and 395.
        interceptorSetProvider2 = SetFactory.<okhttp3.Interceptor>builder(0, 1).addCollectionProvider(interceptorSetProvider).build();
        // All interceptors are passed as providers, so the client can be built while the session
        // and auth holders are still empty. Keep this line after 309–315 because each argument
        // must already be assigned.
        httpClientProvider = DoubleCheck.provider(ClientFactory4.create(appProvider, appInfoProvider, socketFactoryProvider, rideHailingDetailsProvider, authorizationInterceptorProvider, forbiddenInterceptorProvider, reloginInterceptorProvider, utilProvider, interceptorSetProvider2));
        setProvider = DoubleCheck.provider(SetProviderFactory.create());
        setProvider2 = SetFactory.<CallAdapter.Factory>builder(0, 1).addCollectionProvider(setProvider).build();
        // The shared holder created at 301 receives its target only here, after the HTTP client it
        // depends on exists. LegalTermsApiFactory, FeedbackProviderFactory and many later bindings
        // already hold this holder, so none of them may call get() during wiring.
        DelegateFactory.setDelegate(rideHailingSummaryProvider, DoubleCheck.provider(ServiceFactory6.create(httpClientProvider, moshiProvider, appSettingsProvider, setProvider2)));
        DelegateFactory.setDelegate(authApiProvider, DoubleCheck.provider(AuthApiFactory.create(rideHailingSummaryProvider)));
        DelegateFactory.setDelegate(rideHailingConfirmProvider, DoubleCheck.provider(StoreFactory.create(appContextProvider, moshiProvider, authApiProvider)));
        // The user-session target is set last in this group because it needs
        // rideHailingConfirmProvider, which needs authApiProvider, which needs
        // rideHailingSummaryProvider. Reordering lines 319–322 would hand a binding an unfilled
        // holder.
        DelegateFactory.setDelegate(userSessionProvider, DoubleCheck.provider(ResponseParserFactory.create(appContextProvider, moshiProvider, rideHailingConfirmProvider)));
        analyticsSettingsProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create());
        providerRepositoryProvider = DoubleCheck.provider(ProviderRepositoryFactory.of(appContextProvider, appInfoProvider, userSessionProvider, configRepositoryProvider, analyticsSettingsProvider));
        // This mixes 2 single trackers with 1 collection (analyticsTrackerSetProvider), so the
        // arguments read (2, 1).
        analyticsTrackersProvider = SetFactory.<AnalyticsTracker2>builder(2, 1).addCollectionProvider(analyticsTrackerSetProvider).addProvider(analyticsTrackerProvider).addProvider(providerRepositoryProvider).build();
        // This fills the holder from 312 only after analyticsTrackersProvider exists. Every use of
        // analyticsDispatcherProvider before this line passes the reference without resolving it.
        DelegateFactory.setDelegate(analyticsDispatcherProvider, DoubleCheck.provider(ContextSetFactory.create(appContextProvider, analyticsTrackersProvider)));
        bikeSharingProvider = DoubleCheck.provider(SharedProvider.getInstance());
        providerCatalogProvider = DoubleCheck.provider(ProviderFactory9.create(appContextProvider, analyticsDispatcherProvider, bikeSharingProvider, appInfoProvider));
        appSettings = DoubleCheck.provider(TicketsStoreFactory.create(appContextProvider, moshiProvider, userSessionProvider));
        ticketInfoProvider = DoubleCheck.provider(ApiServiceFactory2.create(appContextProvider, moshiProvider, userSessionProvider));
        bookingStoreProvider = DoubleCheck.provider(AdapterFactory.create(appContextProvider, moshiProvider, userSessionProvider));
        userPropertyTrackerProvider = DoubleCheck.provider(GoServiceFactory.create(
                appContextProvider, bikeSharingProvider, analyticsDispatcherProvider, providerCatalogProvider, deviceIdentityProvider, userSessionProvider, configRepositoryProvider, appSettingsProvider, cityManagerProvider, remoteConfigProvider, appSettings, ticketInfoProvider, bookingStoreProvider));
        userStoreAnalyticsListenerProvider = DoubleCheck.provider(UserStoreAnalyticsListenerFactory.create(userSessionProvider));
        appHomePreferencesProvider = DoubleCheck.provider(AppHomePreferencesFactory.create(appContextProvider, moshiProvider));
        checkableProvider = DoubleCheck.provider(CheckableFactory.create(bikeSharingProvider));
        startupActionProvider = DoubleCheck.provider(ConfigValueSetFactory.create(userSessionProvider, appHomePreferencesProvider, checkableProvider));
        // There is exactly one startup action, so the count is (1, 0). A new action requires
        // raising the first argument.
        startupActionSetProvider = SetFactory.<StartupAction<?>>builder(1, 0).addProvider(startupActionProvider).build();
        startupActionRunnerProvider = DoubleCheck.provider(InterceptorSetFactory.create(startupActionSetProvider));
        feedbackStoreProvider = DoubleCheck.provider(StorageProviderFactory.create(appContextProvider, moshiProvider));
        feedbackApiProvider = DoubleCheck.provider(FeedbackProviderFactory.create(rideHailingSummaryProvider));
        feedbackManagerProvider = DoubleCheck.provider(MobilityProviderFactory.create(userSessionProvider, configRepositoryProvider, feedbackStoreProvider, feedbackApiProvider));
        // primaryAppConfigProvider here and secondaryAppConfigProvider at 378 share one type but
        // come from different sources, so they are separate fields.
        primaryAppConfigProvider = DoubleCheck.provider(AppConfigProvider.getInstance());
        feedbackPreferencesProvider = DoubleCheck.provider(FeedbackPreferencesFactory.create(appContextProvider, moshiProvider));
    }

    /**
     * This relies on fields assigned in initializeFirstBindings, such as appContextProvider,
     * moshiProvider, userSessionProvider, remoteConfigProvider and the typed flag providers. It
     * must run second.
     */
    private void initializeSecondBindings(App app) {
        cacheStoreProvider = DoubleCheck.provider(CacheStoreFactory.create(appContextProvider, moshiProvider, userSessionProvider));
        remoteConfigVersionStoreProvider = DoubleCheck.provider(ContextAppInfoFactory.create(appContextProvider, appInfoProvider));
        networkMonitorProvider = DoubleCheck.provider(ImageLoaderProviderFactory.create(appContextProvider));
        firebaseTokenStoreProvider = DoubleCheck.provider(StorageProviderFactory2.create(appContextProvider));
        sharingBookingNotifierProvider = DoubleCheck.provider(SharingComponentFactory.create(appContextProvider, ticketInfoProvider, appInfoProvider));
        bookingMessageHandlerProvider = DoubleCheck.provider(ServiceProvider.create(appContextProvider, bookingStoreProvider, appInfoProvider));
        forbiddenProvider = DoubleCheck.provider(AnnotationModelProvider.create(rideHailingSummaryProvider, httpClientProvider));
        accountPaymentProvider2 = DoubleCheck.provider(TicketsApiFactory.create(forbiddenProvider));
        // This is the only binding in this method not passed through DoubleCheck.provider, so it is
        // kept as the factory itself.
        accountActivationProvider = ContextFactory2.create(appContextProvider);
        deleteAccountProvider3 = DoubleCheck.provider(TicketsApiFactory2.create(rideHailingSummaryProvider));
        countrySelectionModalProvider = DoubleCheck.provider(TicketsManagerFactory.create(accountPaymentProvider2, accountActivationProvider, deleteAccountProvider3, appSettings, cityManagerProvider, userSessionProvider, authApiProvider));
        // Typed flag providers from initializeFirstBindings are combined here with
        // remoteConfigProvider. So this method must run after initializeFirstBindings, or these
        // fields are still null.
        noNpsFeedbackProvider = DoubleCheck.provider(NoNpsFeedbackFactory.create(npsFeedbackFlag, remoteConfigProvider));
        npsFeedbackBannerProvider = DoubleCheck.provider(ApplicationServiceFactory.create(appContextProvider, feedbackStoreProvider, noNpsFeedbackProvider, appInfoProvider));
        appHandlerProvider = DoubleCheck.provider(CoreComponentFactory.create(appContextProvider, appInfoProvider));
        pushNotifierProvider = DoubleCheck.provider(ServiceFactory7.create(appContextProvider, appInfoProvider));
        notificationMessageHandlerProvider = DoubleCheck.provider(ProviderFactory7.create(pushNotifierProvider));
        accountMessageHandlerProvider = DoubleCheck.provider(DependencyProvider.create(appContextProvider, authApiProvider, userSessionProvider, appInfoProvider));
        sharingBookingMessageHandlerProvider = DoubleCheck.provider(RepositoryFactory2.create(sharingBookingNotifierProvider));
        appMessageHandlerProvider = DoubleCheck.provider(ApiServiceFactory.create(appHandlerProvider));
        deepLinkProvider = DoubleCheck.provider(ContextMoshiFactory2.create(appContextProvider, moshiProvider));
        subscriptionStoreProvider = DoubleCheck.provider(SubscriptionStoreFactory.create(appContextProvider, moshiProvider));
        filterPreferenceStoreProvider = DoubleCheck.provider(FilterPreferenceStoreFactory.create(appContextProvider, moshiProvider));
        christmasIconsProvider = DoubleCheck.provider(ChristmasIconsProvider.create(christmasIconsFlag, remoteConfigProvider));
        imageCacheStoreProvider = DoubleCheck.provider(ContextMoshiFactory.create(appContextProvider, moshiProvider));
        newIntegrationsProvider = DoubleCheck.provider(NewIntegrationsFactory.create(moshiProvider));
        imageLoaderProvider = DoubleCheck.provider(ImageLoaderFactory.create(imageCacheStoreProvider, providerCatalogProvider, remoteConfigProvider, newIntegrationsProvider));
        sustainabilityConfigStoreProvider = DoubleCheck.provider(HistoryStoreFactory.create(appContextProvider, moshiProvider));
        abTripProvider = DoubleCheck.provider(ActiveTripFlagProvider.create(activeTripFlag, remoteConfigProvider));
        activeTripTrackingProvider = DoubleCheck.provider(ActiveTripTrackingProvider.create(activeTripTrackingFlag, remoteConfigProvider));
        paymentsStoreProvider = DoubleCheck.provider(Ho2Factory.create(appContextProvider, moshiProvider));
        secondaryAppConfigProvider = DoubleCheck.provider(ConfigProvider.getInstance());
        localeProvider = DoubleCheck.provider(LocaleProvider.create(localeStoreProvider));
        supportedLocalesProvider = DoubleCheck.provider(SupportedLocalesFactory.create(localeStoreProvider));
        configProvider = DoubleCheck.provider(ConfigFactory.create(configRepositoryProvider));
        termGroupsStoreProvider = DoubleCheck.provider(MoshiConfigProvider.create(appContextProvider, moshiProvider));
        cacheRepositoryProvider = DoubleCheck.provider(CacheRepositoryFactory.create(appContextProvider, moshiProvider));
        accountSettingsProvider = DoubleCheck.provider(MoshiContextFactory.create(appContextProvider, moshiProvider));
        moreTicketsFooterProvider = DoubleCheck.provider(MoreTicketsFooterFactory.create(moreTicketsFooterFlag, remoteConfigProvider));
        recentTicketsFlagProvider = DoubleCheck.provider(RecentTicketsFlagFactory.create(recentTicketsFlag, remoteConfigProvider));
        ticketMemoryProvider = DoubleCheck.provider(TicketMemoryFactory.create(ticketMemoryFlag, remoteConfigProvider));
        smsRetrieverHashProvider = DoubleCheck.provider(SmsRetrieverHashFactory.create(appContextProvider));
        countryListProvider = DoubleCheck.provider(CountryListFactory.create(localeStoreProvider));
        mobilityBudgetsProvider = DoubleCheck.provider(MobilityBudgetsProvider.create(mobilityBudgetsFlag, remoteConfigProvider));
        migrationLogoutSkipButtonProvider = DoubleCheck.provider(MigrationLogoutSkipButtonFactory.create(migrationLogoutSkipButtonFlag, remoteConfigProvider));
        locationServiceProvider = DoubleCheck.provider(ApiServiceProvider.create(rideHailingSummaryProvider));
        suggestedLocationsStoreProvider = DoubleCheck.provider(ContextMoshiProviderFactory.create(appContextProvider, moshiProvider));
        requirementSetProvider = DoubleCheck.provider(RequirementSetProvider.create());
        requirementsProvider = SetFactory.<Requirement>builder(0, 1).addCollectionProvider(requirementSetProvider).build();
        regionRepositoryProvider = DoubleCheck.provider(RegionRepositoryFactory.create(requirementsProvider));
        feedbackSetProvider = DoubleCheck.provider(TokenRefresherFactory.create(supportProvider));
        ticketResponseServiceProvider = DoubleCheck.provider(TicketResponseProvider.create(rideHailingSummaryProvider));
        abSkipOnboardingAuthProvider = DoubleCheck.provider(SkipOnboardingAuthFactory.create(skipOnboardingAuthFlag, remoteConfigProvider));
        abNewJelbiOnboardingProvider = DoubleCheck.provider(NewJelbiOnboardingProvider.create(newJelbiOnboardingFlag, remoteConfigProvider));
        homeApiProvider = DoubleCheck.provider(HomeApiFactory.create(rideHailingSummaryProvider));
        feedbackFooterProvider = DoubleCheck.provider(FeedbackSettingsFactory.create(rideHailingSummaryProvider));
        providerRegistryProvider = DoubleCheck.provider(ProviderRegistryFactory.create(rideHailingSummaryProvider));
        stackTicketsFragment = DoubleCheck.provider(Analytics2Factory.create(userSessionProvider, providerRegistryProvider, configRepositoryProvider, appSettingsProvider, remoteConfigProvider));
        firebaseMessagingServiceProvider = DoubleCheck.provider(SetFactory2.create(requirementsProvider));
        statusSourceProvider = DoubleCheck.provider(AdapterProviderFactory.create(appContextProvider, userSessionProvider));
        fragmentStacksProvider = DoubleCheck.provider(ServiceFactory2.create(configRepositoryProvider, stackTicketsFragment, appSettingsProvider));
        noSideMenuFeedbackProvider = DoubleCheck.provider(NoSideMenuFeedbackFactory.create(featureFlagProvider, remoteConfigProvider));
        clockProvider = DoubleCheck.provider(ClockFactory.create());
        timeFormatsProvider = DoubleCheck.provider(TimeFormatsProvider.create(appContextProvider));
        noPostRideFeedbackProvider = DoubleCheck.provider(PostRideFeedbackFactory.create(postRideFeedbackFlag2, remoteConfigProvider));
        noHappinessFeedbackProvider = DoubleCheck.provider(HappinessFeedbackProvider.create(happinessFeedbackFlag2, remoteConfigProvider));
        notificationPosterProvider = DoubleCheck.provider(ContextHolderFactory.create(appContextProvider));
    }

    /**
     * buildInjectorMap is called first so the App holds the subcomponent factories before its
     * other fields are set. Each get() here resolves the bindings from both initialize methods,
     * which must already have run.
     */
    private App injectApp(App app) {
        DaggerApplication_MembersInjector.injectAndroidInjector(app, buildInjectorMap());
        // Resolving analyticsDispatcherProvider requires the holder at 312 to be filled, which
        // happens at line 326.
        AppDependencyInjector.setAnalyticsDispatcher(app, analyticsDispatcherProvider.get());
        AppDependencyInjector.setUserPropertyTracker(app, userPropertyTrackerProvider.get());
        AppDependencyInjector.setSessionTracker(app, providerCatalogProvider.get());
        AppDependencyInjector.setLogOutTracker(app, userStoreAnalyticsListenerProvider.get());
        AppDependencyInjector.setLifecycleManager(app, bikeSharingProvider.get());
        AppDependencyInjector.setWorkerFactory(app, startupActionRunnerProvider.get());
        return app;
    }

    /**
     * The map has exactly three entries, matching the argument 3. The casts through Object are
     * needed because each field is typed to its own builder interface, not AndroidInjector.Factory.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3).put(BugsnagInitializer.class, (Provider<AndroidInjector.Factory<?>>) (Object) bugsnagInjectorFactoryProvider).put(MainActivity.class, (Provider<AndroidInjector.Factory<?>>) (Object) mainActivityInjectorFactoryProvider).put(FirebaseMessagingService.class, (Provider<AndroidInjector.Factory<?>>) (Object) messagingServiceInjectorFactoryProvider).build();
    }

    /**
     * This is the only way to obtain the component from outside. It rejects a null App before
     * construction.
     */
    private static final class AppComponentFactory implements AppComponent3.Builder {

        @Override
        public AppComponent3 create(App application) {
            // Failing here on null keeps the null from reaching InstanceFactory.create at line 246
            // during construction.
            Preconditions.checkNotNull(application);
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
            Preconditions.checkNotNull(bugsnagInitializer);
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
            Preconditions.checkNotNull(firebaseMessagingService);
            return new FirebaseMessagingServiceSubcomponentImpl(firebaseMessagingService);
        }
    }

    private final class MainActivitySubcomponentBuilder implements FragmentComponent.Builder {

        @Override
        public FragmentComponent create(MainActivity mainActivity) {
            Preconditions.checkNotNull(mainActivity);
            return new MainActivitySubcomponent(mainActivity);
        }
    }
  /**
   * None of the provider fields can be final, because Java only allows final fields to be assigned
   * in a constructor or initializer, and these are set inside initialize and initializeContinued.
   * After the constructor returns they are all assigned, and nothing else in the class writes
   * them.
   */
  private Provider<FeatureFlag<?>> flagEntryProvider;
  private Provider<MigrationStore> migrationStoreProvider;
  private Provider<FeatureFlag<No_NpsFeedback>> npsFeedbackFlagProvider;
  private Provider<MapCameraStore> mapCameraStoreProvider;
  private Provider<TermsStore> termsStoreProvider;
  /**
   * The FeatureFlag<?> entry fields sit beside the typed FeatureFlag<...> fields. A
   * Set<FeatureFlag<?>> such as featureFlagSetProvider can only hold wildcard-typed elements, so
   * each flag is reachable both with its exact type and in wildcard form. When adding a flag, keep
   * both fields in step.
   */
  private Provider<FeatureFlag<?>> npsFeedbackFlagEntryProvider;
  private Provider<TicketPreferences> ticketPreferencesProvider;
  private Provider<FeatureFlag<No_TicketMemory>> ticketMemoryFlagProvider;
  private Provider<UserStore> userStoreProvider;
  private Provider<No_RecentTickets> recentTicketsProvider;
  private Provider<FeatureFlag<?>> ticketMemoryFlagEntryProvider;
  private Provider<SessionStore> sessionStoreProvider;
  private Provider<StopsCache> stopsCacheProvider;
  private Provider<FeatureFlag<?>> recentTicketsFlagEntryProvider;
  private Provider<LocationHistoryStore> locationHistoryStoreProvider;
  private Provider<List<ClientInfo>> clientInfoListProvider;
  private Provider<FeatureFlag<AB_ActiveTrip>> activeTripFlagProvider;
  private Provider<ChecklistRepository> checklistRepositoryProvider;
  private Provider<FeatureFlag<?>> activeTripFlagEntryProvider;
  private Provider<de.rendavia.mticket.response.RequestFactory> requestFactoryProvider;
  private Provider<FeatureFlag<ActiveTripTracking>> activeTripTrackingFlagProvider;
  private Provider<ConfigValue<?>> configValueProvider;
  private Provider<AuthenticationManager> authenticationManagerProvider;
  private Provider<FeatureFlag<?>> activeTripTrackingFlagEntryProvider;
  private Provider<SupportConfig> supportConfigProvider;
  private Provider<FeatureFlag<AB_SkipOnboardingAuth>> skipOnboardingAuthFlagProvider;
  private Provider<BackgroundWorkerFactory> backgroundWorkerFactoryProvider;
  /**
   * There are two StartupListener sets of the same type, told apart only by field name. Swapping
   * the two at a use site would still compile, so check which set a consumer is given.
   */
  private Provider<Set<StartupListener>> startupListenerSetProvider;
  private Provider<FeatureFlag<?>> skipOnboardingAuthFlagEntryProvider;
  private Provider<DeviceInfoSource> deviceInfoSourceProvider;
  private Provider<Set<StartupListener>> lateStartupListenerSetProvider;
  private Provider<FeatureFlag<ChristmasIcons>> christmasIconsFlagProvider;
  private Provider<DeviceIdStore> deviceIdStoreProvider;
  private Provider<LogoutHandler> logoutHandlerProvider;
  private Provider<FeatureFlag<?>> christmasIconsFlagEntryProvider;
  private Provider<de.rendavia.mticket.response.StartupTask> startupTaskProvider;
  private Provider<AuthStore> authStoreProvider;
  private Provider<FeatureFlag<No_MobilityBudgets>> mobilityBudgetsFlagProvider;
  private Provider<AppLifecycleObserver> appLifecycleObserverProvider;
  private Provider<NotificationStore> notificationStoreProvider;
  private Provider<FeatureFlag<?>> mobilityBudgetsFlagEntryProvider;
  private Provider<LoginStateStore> loginStateStoreProvider;
  private Provider<AB_SkipOnboardingAuth> skipOnboardingAuthProvider;
  private Provider<FeatureFlag<No_MigrationLogoutSkipButton>> migrationLogoutSkipButtonFlagProvider;
  private Provider<PartnerRepository> partnerRepositoryProvider;
  private Provider<AB_NewJelbiOnboarding> newJelbiOnboardingProvider;
  private Provider<FeatureFlag<?>> migrationLogoutSkipButtonFlagEntryProvider;
  private Provider<PlacesCache> placesCacheProvider;
  private Provider<ChecklistStore> checklistStoreProvider;
  private Provider<FeatureFlag<MoreTicketsFooter>> moreTicketsFooterFlagProvider;
  private Provider<LineCache> lineCacheProvider;
  private Provider<OnboardingRepository> onboardingRepositoryProvider;
  private Provider<FeatureFlag<?>> moreTicketsFooterFlagEntryProvider;
  private Provider<PushTokenStore> pushTokenStoreProvider;
  private Provider<ColorScheme> colorSchemeProvider;
  private Provider<FeatureFlag<AB_NewJelbiOnboarding>> newJelbiOnboardingFlagProvider;
  private Provider<TicketStorage> ticketStorageProvider;
  private Provider<CityConfig> cityConfigProvider;
  private Provider<FeatureFlag<?>> newJelbiOnboardingFlagEntryProvider;
  private Provider<SuspensionMessageHandler> suspensionMessageHandlerProvider;
  private Provider<ClientConfig> clientConfigProvider;
  /**
   * The element type is FeatureFlag<?>, so flags with different type arguments can share this one
   * set.
   */
  private Provider<Set<FeatureFlag<?>>> featureFlagSetProvider;
  private Provider<SearchHistoryRepository> searchHistoryRepositoryProvider;
  /**
   * The light and dark map styles have the same type. Only the field decides which one a consumer
   * receives, and the compiler will not catch a mix-up.
   */
  private Provider<MapStyle> lightMapStyleProvider;
  private Provider<FeatureFlagRepository> featureFlagRepositoryProvider;
  private Provider<SchedulePreferences> schedulePreferencesProvider;
  private Provider<MapStyle> darkMapStyleProvider;
  private Provider<MainActivityComponent.Factory> provideMainActivityInjectorFactoryProvider;
  private Provider<FirebaseMessagingServiceComponent.Factory> firebaseMessagingServiceComponentFactoryProvider;
  private Provider<ApplicationScope> applicationScopeProvider;
  /**
   * The app name and the package name are both plain String providers, so they can only be told
   * apart by field.
   */
  private Provider<String> appNameProvider;
  /**
   * The four MessageHandler fields here, plus suspensionMessageHandlerProvider, make up the set
   * used for push messages. A new handler needs a field here and an entry in getMessageHandlers.
   */
  private Provider<MessageHandler> ticketMessageHandlerProvider;
  private Provider<de.rendavia.mticket.response.RequestInterceptor> requestInterceptorProvider;
  private Provider<MessageHandler> tripMessageHandlerProvider;
  private Provider<MessageHandler> walletMessageHandlerProvider;
  private Provider<String> packageNameProvider;

  /**
   * This is the only public entry point for filling in the App, and all the work is done by
   * injectApp.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * The work is split across two methods and initializeContinued always runs second, so any
   * provider it builds on must already have been assigned by initialize. Keep that order when
   * moving a provider between the two, or the later one can read a field that is still null.
   */
  private AppComponent2(App app) {
    initialize(app);
    initializeContinued(app);
  }

  private final class FirebaseMessagingSubcomponentFactory implements FirebaseMessagingServiceComponent.Factory {
    @Override
    public FirebaseMessagingServiceComponent create(FirebaseMessagingService service) {
      // A null service is rejected here, before a subcomponent is built around it, so inject is
      // never reached with a missing service.
      Preconditions.checkNotNull(service);
      return new FirebaseMessagingServiceSubcomponentImpl(service);
    }
  }

  /**
   * This activity subcomponent keeps its own providers, which live as long as its MainActivity. It
   * can still reach the application-level providers through AppComponent2.this.
     * Subcomponent built for MainActivity. Its fragment injector factories live here, while
     * application-wide factories are read from the enclosing component.
   */
  private final class MainActivitySubcomponent implements FragmentComponent {
    private Provider<TicketListComponent.Factory> ticketListFactoryProvider;
    private Provider<WalletComponent.Factory> walletFactoryProvider;
    private Provider<ChecklistComponent.Factory> checklistFactoryProvider;
    /**
     * Many CacheEntry<?> fields use the wildcard type so they can be collected into
     * cacheEntrySetProvider, which is typed Set<CacheEntry<?>>.
     */
    private Provider<de.rendavia.mticket.response.CacheEntry<?>> ticketCacheEntryProvider;
    private Provider<LinkResolver> linkResolverProvider;
    private Provider<LocationTracker> locationTrackerProvider;
    private Provider<DateFormatter> dateFormatterProvider;
    private Provider<TicketDetailsComponent.Factory> ticketDetailsFactoryProvider;
    private Provider<WalletTopUpComponent.Factory> walletTopUpFactoryProvider;
    private Provider<ChecklistItemComponent.Factory> checklistItemFactoryProvider;
    /**
     * This set is typed with the wildcard, so entries of any value type can sit together. When
     * adding a new cache entry, give it its own field and include it here.
     */
    private Provider<Set<de.rendavia.mticket.response.CacheEntry<?>>> cacheEntrySetProvider;
    /**
     * The ticket, trip, account and map navigation routes share the NavigationRoute<?> type and
     * are collected into navigationRouteSetProvider.
     */
    private Provider<NavigationRoute<?>> ticketNavigationRouteProvider;
    private Provider<SearchHistoryStore> searchHistoryStoreProvider;
    private Provider<QrCodeGenerator> qrCodeGeneratorProvider;
    private Provider<TicketPurchaseComponent.Factory> ticketPurchaseFactoryProvider;
    private Provider<MobilityBudgetComponent.Factory> mobilityBudgetFactoryProvider;
    private Provider<ChecklistSummaryComponent.Factory> checklistSummaryFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheRegistry<Object>> cacheRegistryProvider;
    private Provider<Set<NavigationRoute<?>>> navigationRouteSetProvider;
    private Provider<RideNotifier> rideNotifierProvider;
    private Provider<ShareIntentBuilder> shareIntentBuilderProvider;
    private Provider<TripPlannerComponent.Factory> tripPlannerFactoryProvider;
    private Provider<BudgetDetailsComponent.Factory> budgetDetailsFactoryProvider;
    private Provider<ChecklistIntroComponent.Factory> checklistIntroFactoryProvider;
    private Provider<LocationSource> locationSourceProvider;
    private Provider<PermissionChecker> permissionCheckerProvider;
    private Provider<de.rendavia.mticket.response.ValueStore<BearingState>> bearingValueStoreProvider;
    private Provider<ColorResolver> colorResolverProvider;
    private Provider<RouteSearchComponent.Factory> routeSearchFactoryProvider;
    private Provider<BudgetListComponent.Factory> budgetListFactoryProvider;
    private Provider<NotificationsComponent.Factory> notificationsFactoryProvider;
    private Provider<LocationSettingsChecker> locationSettingsCheckerProvider;
    private Provider<Set<DeepLinkHandler>> deepLinkHandlerSetProvider;
    private Provider<BearingSensor> bearingSensorProvider;
    private Provider<PriceFormatter> priceFormatterProvider;
    private Provider<RouteResultsComponent.Factory> routeResultsFactoryProvider;
    private Provider<VoucherComponent.Factory> voucherFactoryProvider;
    private Provider<NotificationDetailsComponent.Factory> notificationDetailsFactoryProvider;
    private Provider<ClipboardHelper> clipboardHelperProvider;
    /**
     * Many StartupTask providers share one type and differ only by field. They are gathered into
     * startupTaskSetProvider, so a new task must be added to that set or it will never run.
     */
    private Provider<de.rendavia.mticket.response.StartupTask> loggingStartupTaskProvider;
    private Provider<BearingRepository> bearingRepositoryProvider;
    private Provider<ResourceResolver> resourceResolverProvider;
    private Provider<RouteDetailsComponent.Factory> routeDetailsFactoryProvider;
    private Provider<VoucherRedeemComponent.Factory> voucherRedeemFactoryProvider;
    private Provider<NotificationInboxComponent.Factory> notificationInboxFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheFactory<Object>> cacheFactoryProvider;
    private Provider<de.rendavia.mticket.response.StartupTask> analyticsStartupTaskProvider;
    private Provider<DistanceFormatter> distanceFormatterProvider;
    private Provider<PlaceRepository> placeRepositoryProvider;
    private Provider<RouteMapComponent.Factory> routeMapFactoryProvider;
    private Provider<SubscriptionComponent.Factory> subscriptionFactoryProvider;
    private Provider<MessagesComponent.Factory> messagesFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheCoordinator> cacheCoordinatorProvider;
    /**
     * The analytics, push, cache and ticket session listeners share one type and are gathered into
     * sessionListenerSetProvider.
     */
    private Provider<SessionListener> analyticsSessionListenerProvider;
    private Provider<TimetableRepository> timetableRepositoryProvider;
    private Provider<DurationFormatter> durationFormatterProvider;
    private Provider<DeparturesComponent.Factory> departuresFactoryProvider;
    private Provider<SubscriptionDetailsComponent.Factory> subscriptionDetailsFactoryProvider;
    private Provider<MessageDetailsComponent.Factory> messageDetailsFactoryProvider;
    private Provider<de.rendavia.mticket.response.ValueStore<Object>> valueStoreProvider;
    private Provider<SessionListener> pushSessionListenerProvider;
    private Provider<DepartureRepository> departureRepositoryProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<StopDetailsComponent.Factory> stopDetailsFactoryProvider;
    private Provider<DiscountComponent.Factory> discountFactoryProvider;
    private Provider<MessageComposeComponent.Factory> messageComposeFactoryProvider;
    private Provider<EventBus<Object>> eventBusProvider;
    private Provider<de.rendavia.mticket.response.ActivityTracker> activityTrackerProvider;
    private Provider<RouteRepository> routeRepositoryProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<LineDetailsComponent.Factory> lineDetailsFactoryProvider;
    private Provider<ActiveTripComponent.Factory> activeTripFactoryProvider;
    private Provider<CountrySelectionComponent.Factory> countrySelectionFactoryProvider;
    private Provider<NetworkMonitor> networkMonitorProvider;
    private Provider<SessionListener> cacheSessionListenerProvider;
    private Provider<LineRepository> lineRepositoryProvider;
    private Provider<StopRepository> stopRepositoryProvider;
    private Provider<NearbyStopsComponent.Factory> nearbyStopsFactoryProvider;
    private Provider<TripActivationComponent.Factory> tripActivationFactoryProvider;
    private Provider<CitySelectionComponent.Factory> citySelectionFactoryProvider;
    private Provider<LiveDataBridge<Object>> liveDataBridgeProvider;
    private Provider<SessionListener> ticketSessionListenerProvider;
    private Provider<NearbyRepository> nearbyRepositoryProvider;
    private Provider<LocaleFormatter> localeFormatterProvider;
    private Provider<FavouritePlacesComponent.Factory> favouritePlacesFactoryProvider;
    private Provider<TripDeactivationComponent.Factory> tripDeactivationFactoryProvider;
    private Provider<OperatorSelectionComponent.Factory> operatorSelectionFactoryProvider;
    /**
     * AnalyticsScreen providers share one type and are collected into analyticsScreenSetProvider,
     * which analyticsScreenRegistryProvider draws on.
     */
    private Provider<AnalyticsScreen> ticketAnalyticsScreenProvider;
    private Provider<Set<SessionListener>> sessionListenerSetProvider;
    private Provider<de.rendavia.mticket.response.ValueStore<RecentSearches>> recentSearchesValueStoreProvider;
    private Provider<NotificationChannelManager> notificationChannelManagerProvider;
    private Provider<PlaceSearchComponent.Factory> placeSearchFactoryProvider;
    private Provider<TripStatusComponent.Factory> tripStatusFactoryProvider;
    private Provider<LocaleSelectionComponent.Factory> localeSelectionFactoryProvider;
    private Provider<AnalyticsScreen> tripAnalyticsScreenProvider;
    private Provider<de.rendavia.mticket.response.StartupTask> crashStartupTaskProvider;
    private Provider<RecentSearchesRepository> recentSearchesRepositoryProvider;
    private Provider<BikeSharingComponent.Factory> bikeSharingFactoryProvider;
    private Provider<TripTimerComponent.Factory> tripTimerFactoryProvider;
    private Provider<PushNotificationsComponent.Factory> pushNotificationsFactoryProvider;
    private Provider<AnalyticsScreen> mapAnalyticsScreenProvider;
    private Provider<CrashReporter> crashReporterProvider;
    private Provider<TicketSyncService> ticketSyncServiceProvider;
    private Provider<BikeUnlockComponent.Factory> bikeUnlockFactoryProvider;
    private Provider<TripReceiptComponent.Factory> tripReceiptFactoryProvider;
    private Provider<OnboardingRegionComponent.Factory> onboardingRegionFactoryProvider;
    private Provider<AnalyticsScreen> accountAnalyticsScreenProvider;
    private Provider<de.rendavia.mticket.response.StartupTask> configStartupTaskProvider;
    private Provider<PaymentRepository> paymentRepositoryProvider;
    private Provider<ScooterRentalComponent.Factory> scooterRentalFactoryProvider;
    private Provider<TripCancelComponent.Factory> tripCancelFactoryProvider;
    private Provider<OnboardingLocationComponent.Factory> onboardingLocationFactoryProvider;
    private Provider<AnalyticsScreen> profileAnalyticsScreenProvider;
    private Provider<PushTokenSync> pushTokenSyncProvider;
    private Provider<ReceiptRepository> receiptRepositoryProvider;
    private Provider<ScooterUnlockComponent.Factory> scooterUnlockFactoryProvider;
    private Provider<TripExtendComponent.Factory> tripExtendFactoryProvider;
    /**
     * The activity is also offered as a provider, and separately as an AppCompatActivity.
     * Dependents that ask for either type get the activity bound to this subcomponent.
     */
    private Provider<MainActivity> mainActivityProvider;
    /**
     * There are two ActivityCallback sets of the same type, kept apart only by field name.
     */
    private Provider<Set<ActivityCallback>> activityCallbackSetProvider;
    private Provider<de.rendavia.mticket.response.StartupTask> pushStartupTaskProvider;
    private Provider<SearchRepository> searchRepositoryProvider;
    private Provider<RideSummaryComponent.Factory> rideSummaryFactoryProvider;
    private Provider<TripIssueComponent.Factory> tripIssueFactoryProvider;
    private Provider<AppCompatActivity> appCompatActivityProvider;
    private Provider<Set<ActivityCallback>> startupActivityCallbackSetProvider;
    private Provider<HealthCheckStore> healthCheckStoreProvider;
    private Provider<PaymentMethodStore> paymentMethodStoreProvider;
    private Provider<VehicleDetailsComponent.Factory> vehicleDetailsFactoryProvider;
    private Provider<TripRatingComponent.Factory> tripRatingFactoryProvider;
    private Provider<ScreenFactory<Fragment>> mapScreenFactoryProvider;
    private Provider<AnalyticsScreen> walletAnalyticsScreenProvider;
    private Provider<de.rendavia.mticket.response.StartupTask> themeStartupTaskProvider;
    private Provider<VehicleRepository> vehicleRepositoryProvider;
    private Provider<OnboardingComponent.Factory> onboardingFactoryProvider;
    private Provider<TripPhotoComponent.Factory> tripPhotoFactoryProvider;
    private Provider<ScreenFactory<Fragment>> ticketsScreenFactoryProvider;
    private Provider<AnalyticsScreen> settingsAnalyticsScreenProvider;
    private Provider<CountryRepository> countryRepositoryProvider;
    private Provider<DocumentVerificationSupport> documentVerificationSupportProvider;
    private Provider<OnboardingPermissionsComponent.Factory> onboardingPermissionsFactoryProvider;
    private Provider<TripEndComponent.Factory> tripEndFactoryProvider;
    private Provider<ScreenFactory<Fragment>> accountScreenFactoryProvider;
    private Provider<AnalyticsScreen> searchAnalyticsScreenProvider;
    private Provider<de.rendavia.mticket.response.StartupTask> migrationStartupTaskProvider;
    private Provider<ProfileRepository> profileRepositoryProvider;
    private Provider<OnboardingWelcomeComponent.Factory> onboardingWelcomeFactoryProvider;
    private Provider<TripParkingComponent.Factory> tripParkingFactoryProvider;
    private Provider<ScreenFactory<Fragment>> tripsScreenFactoryProvider;
    private Provider<AnalyticsScreen> routeAnalyticsScreenProvider;
    private Provider<de.rendavia.mticket.response.ActivityResultHandler> activityResultHandlerProvider;
    private Provider<DocumentRepository> documentRepositoryProvider;
    private Provider<ParkingZonesComponent.Factory> parkingZonesFactoryProvider;
    private Provider<TripPauseComponent.Factory> tripPauseFactoryProvider;
    private Provider<ScreenFactory<Fragment>> moreScreenFactoryProvider;
    private Provider<AnalyticsScreen> stopAnalyticsScreenProvider;
    private Provider<de.rendavia.mticket.response.StartupTask> regionStartupTaskProvider;
    private Provider<BookingRepository> bookingRepositoryProvider;
    private Provider<RideHistoryComponent.Factory> rideHistoryFactoryProvider;
    private Provider<TripResumeComponent.Factory> tripResumeFactoryProvider;
    /**
     * The screen factories are keyed by Integer. Each key may appear only once, so two screens
     * registered under the same key cannot both be kept in this map.
     */
    private Provider<Map<Integer, ScreenFactory<Fragment>>> screenFactoryMapProvider;
    private Provider<AnalyticsScreen> journeyAnalyticsScreenProvider;
    private Provider<RatingStore> ratingStoreProvider;
    private Provider<RideRepository> rideRepositoryProvider;
    private Provider<SettingsComponent.Factory> settingsFactoryProvider;
    private Provider<TripStartComponent.Factory> tripStartFactoryProvider;
    private Provider<Navigator> navigatorProvider;
    private Provider<AnalyticsScreen> paymentAnalyticsScreenProvider;
    private Provider<RatingRepository> ratingRepositoryProvider;
    private Provider<SettingsRepository> settingsRepositoryProvider;
    /**
     * This account screen component factory sits beside accountScreenFactoryProvider, which is a
     * ScreenFactory<Fragment>. The names are close, but the types differ.
     */
    private Provider<AccountScreenComponent.Factory> accountScreenFactoryProviderForAccount;
    private Provider<LanguageSettingsComponent.Factory> languageSettingsFactoryProvider;
    private Provider<TripReservationComponent.Factory> tripReservationFactoryProvider;
    private Provider<PushRouter> pushRouterProvider;
    /**
     * There are two UiPlugin sets of the same type, the general one and the map one, told apart
     * only by field.
     */
    private Provider<Set<UiPlugin>> uiPluginSetProvider;
    private Provider<NearbyVehiclesStore> nearbyVehiclesStoreProvider;
    private Provider<CurrencyFormatter> currencyFormatterProvider;
    private Provider<ProfileScreenComponent.Factory> profileScreenFactoryProvider;
    private Provider<NotificationSettingsComponent.Factory> notificationSettingsFactoryProvider;
    private Provider<TripDamageReportComponent.Factory> tripDamageReportFactoryProvider;
    private Provider<CalendarHelper> calendarHelperProvider;
    private Provider<Set<UiPlugin>> mapUiPluginSetProvider;
    private Provider<de.rendavia.mticket.response.FeatureToggleStore> featureToggleStoreProvider;
    private Provider<ServiceAreaRepository> serviceAreaRepositoryProvider;
    private Provider<ProfileEditComponent.Factory> profileEditFactoryProvider;
    private Provider<PrivacySettingsComponent.Factory> privacySettingsFactoryProvider;
    private Provider<TripSupportComponent.Factory> tripSupportFactoryProvider;
    private Provider<CalendarRepository> calendarRepositoryProvider;
    private Provider<AnalyticsScreen> onboardingAnalyticsScreenProvider;
    private Provider<de.rendavia.mticket.response.SessionManager> sessionManagerProvider;
    private Provider<ScheduleRepository> scheduleRepositoryProvider;
    private Provider<ProfileFieldsComponent.Factory> profileFieldsFactoryProvider;
    private Provider<RegionSettingsComponent.Factory> regionSettingsFactoryProvider;
    private Provider<TripRouteComponent.Factory> tripRouteFactoryProvider;
    private Provider<CalendarSync> calendarSyncProvider;
    private Provider<AnalyticsScreen> supportAnalyticsScreenProvider;
    private Provider<ZoneRepository> zoneRepositoryProvider;
    private Provider<ScheduleFormatter> scheduleFormatterProvider;
    private Provider<PersonalDetailsComponent.Factory> personalDetailsFactoryProvider;
    private Provider<AboutComponent.Factory> aboutFactoryProvider;
    private Provider<AuthComponent.Factory> authFactoryProvider;
    private Provider<de.rendavia.mticket.response.NetworkStatusStore> networkStatusStoreProvider;
    private Provider<VehicleFilterStore> vehicleFilterStoreProvider;
    private Provider<PushTokenRegistrar> pushTokenRegistrarProvider;
    /**
     * This second AppLifecycleObserver is scoped to the activity and is separate from the
     * application-level appLifecycleObserverProvider of the same type.
     */
    private Provider<AppLifecycleObserver> activityLifecycleObserverProvider;
    private Provider<EmailChangeComponent.Factory> emailChangeFactoryProvider;
    private Provider<LicensesComponent.Factory> licensesFactoryProvider;
    private Provider<AuthEmailComponent.Factory> authEmailFactoryProvider;
    private Provider<SearchIndex> searchIndexProvider;
    private Provider<Set<AnalyticsScreen>> analyticsScreenSetProvider;
    private Provider<NotificationRouter> notificationRouterProvider;
    private Provider<List<Field.Type>> fieldTypeListProvider;
    private Provider<PhoneChangeComponent.Factory> phoneChangeFactoryProvider;
    private Provider<FeedbackComponent.Factory> feedbackFactoryProvider;
    private Provider<AuthCodeComponent.Factory> authCodeFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheEntry<?>> tripCacheEntryProvider;
    private Provider<AnalyticsScreenRegistry> analyticsScreenRegistryProvider;
    private Provider<Set<de.rendavia.mticket.response.StartupTask>> startupTaskSetProvider;
    private Provider<List<com.vallato.account.profile.customcells.CustomCell.Type>> customCellTypeListProvider;
    private Provider<PasswordChangeComponent.Factory> passwordChangeFactoryProvider;
    private Provider<HelpComponent.Factory> helpFactoryProvider;
    private Provider<DocumentVerificationComponent.Factory> documentVerificationFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheEntry<?>> userCacheEntryProvider;
    private Provider<Region> regionProvider;
    /**
     * The marker sources all share the MapMarkerSource type and are gathered into
     * markerSourceSetProvider. A new marker kind needs its own field and an entry in that set.
     */
    private Provider<MapMarkerSource> bikeMarkerSourceProvider;
    private Provider<ProfileFieldValidator> profileFieldValidatorProvider;
    private Provider<DeleteAccountComponent.Factory> deleteAccountFactoryProvider;
    private Provider<MapComponent.Factory> mapFactoryProvider;
    private Provider<DocumentScanComponent.Factory> documentScanFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheEntry<?>> regionCacheEntryProvider;
    private Provider<de.rendavia.mticket.response.StartupTask> cacheStartupTaskProvider;
    private Provider<MapMarkerSource> scooterMarkerSourceProvider;
    /**
     * The phone and card formatters share the InputFormatter type, so only the field name keeps
     * them apart.
     */
    private Provider<InputFormatter> phoneInputFormatterProvider;
    private Provider<LogoutComponent.Factory> logoutFactoryProvider;
    private Provider<MapFilterComponent.Factory> mapFilterFactoryProvider;
    private Provider<SelfieComponent.Factory> selfieFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheEntry<?>> paymentCacheEntryProvider;
    private Provider<SearchSuggestionsRepository> searchSuggestionsRepositoryProvider;
    private Provider<MapMarkerSource> carMarkerSourceProvider;
    private Provider<InputFormatter> cardInputFormatterProvider;
    private Provider<LoginComponent.Factory> loginFactoryProvider;
    private Provider<MapSearchComponent.Factory> mapSearchFactoryProvider;
    private Provider<DocumentTypeComponent.Factory> documentTypeFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheEntry<?>> walletCacheEntryProvider;
    private Provider<de.rendavia.mticket.response.StartupTask> locationStartupTaskProvider;
    private Provider<MapMarkerSource> taxiMarkerSourceProvider;
    private Provider<de.rendavia.mticket.response.TicketController> ticketControllerProvider;
    private Provider<SignUpComponent.Factory> signUpFactoryProvider;
    private Provider<MapLayersComponent.Factory> mapLayersFactoryProvider;
    private Provider<DocumentResultComponent.Factory> documentResultFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheEntry<?>> budgetCacheEntryProvider;
    private Provider<de.rendavia.mticket.response.StartupTask> notificationStartupTaskProvider;
    private Provider<MapMarkerSource> stopMarkerSourceProvider;
    private Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;
    private Provider<PasswordResetComponent.Factory> passwordResetFactoryProvider;
    private Provider<MapPinDetailsComponent.Factory> mapPinDetailsFactoryProvider;
    private Provider<DriverLicenseComponent.Factory> driverLicenseFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheCleaner> cacheCleanerProvider;
    private Provider<de.rendavia.mticket.response.StartupTask> sessionStartupTaskProvider;
    private Provider<MapMarkerSource> stationMarkerSourceProvider;
    private Provider<CountryCodeRepository> countryCodeRepositoryProvider;
    private Provider<VerificationCodeComponent.Factory> verificationCodeFactoryProvider;
    private Provider<MapLegendComponent.Factory> mapLegendFactoryProvider;
    private Provider<IdentityCardComponent.Factory> identityCardFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheEntry<?>> voucherCacheEntryProvider;
    private Provider<de.rendavia.mticket.response.StartupTask> databaseStartupTaskProvider;
    private Provider<MapMarkerSource> parkingMarkerSourceProvider;
    private Provider<TermsRepository> termsRepositoryProvider;
    private Provider<PaymentMethodsComponent.Factory> paymentMethodsFactoryProvider;
    private Provider<JourneyComponent.Factory> journeyFactoryProvider;
    private Provider<NpsSurveyComponent.Factory> npsSurveyFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheEntry<?>> stationCacheEntryProvider;
    private Provider<LinkPreviewLoader> linkPreviewLoaderProvider;
    private Provider<MapMarkerSource> zoneMarkerSourceProvider;
    private Provider<MigrationRepository> migrationRepositoryProvider;
    private Provider<AddPaymentMethodComponent.Factory> addPaymentMethodFactoryProvider;
    private Provider<JourneyStepsComponent.Factory> journeyStepsFactoryProvider;
    private Provider<MigrationComponent.Factory> migrationFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheEntry<?>> stopCacheEntryProvider;
    private Provider<RatingPromptStore> ratingPromptStoreProvider;
    private Provider<MapMarkerSource> chargingMarkerSourceProvider;
    private Provider<OnboardingStore> onboardingStoreProvider;
    private Provider<PaymentCardComponent.Factory> paymentCardFactoryProvider;
    private Provider<JourneyAlertsComponent.Factory> journeyAlertsFactoryProvider;
    private Provider<RatingPromptComponent.Factory> ratingPromptFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheEntry<?>> routeCacheEntryProvider;
    private Provider<LinkRouter> linkRouterProvider;
    private Provider<MapMarkerSource> rentalMarkerSourceProvider;
    private Provider<RegionRepository> regionRepositoryProvider;
    private Provider<PaymentHistoryComponent.Factory> paymentHistoryFactoryProvider;
    private Provider<JourneyStartComponent.Factory> journeyStartFactoryProvider;
    private Provider<ReviewComponent.Factory> reviewFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheEntry<?>> vehicleCacheEntryProvider;
    private Provider<PlaceFormatter> placeFormatterProvider;
    private Provider<MapMarkerSource> mopedMarkerSourceProvider;
    private Provider<ServiceAlertRepository> serviceAlertRepositoryProvider;
    private Provider<ReceiptComponent.Factory> receiptFactoryProvider;
    private Provider<JourneyEndComponent.Factory> journeyEndFactoryProvider;
    private Provider<WhatsNewComponent.Factory> whatsNewFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheEntry<?>> bikeCacheEntryProvider;
    private Provider<NavigationRoute<?>> tripNavigationRouteProvider;
    private Provider<MapMarkerSource> trainMarkerSourceProvider;
    private Provider<TicketOfferRepository> ticketOfferRepositoryProvider;
    private Provider<TicketTypeComponent.Factory> ticketTypeFactoryProvider;
    private Provider<JourneyShareComponent.Factory> journeyShareFactoryProvider;
    private Provider<MigrationLoginComponent.Factory> migrationLoginFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheEntry<?>> scooterCacheEntryProvider;
    private Provider<VehicleReservationStore> vehicleReservationStoreProvider;
    private Provider<MapMarkerSource> busMarkerSourceProvider;
    private Provider<StopFavouritesStore> stopFavouritesStoreProvider;
    private Provider<TicketZoneComponent.Factory> ticketZoneFactoryProvider;
    private Provider<ReferralComponent.Factory> referralFactoryProvider;
    private Provider<MigrationSplashComponent.Factory> migrationSplashFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheEntry<?>> parkingCacheEntryProvider;
    private Provider<TicketSettingsStore> ticketSettingsStoreProvider;
    private Provider<MapMarkerSource> ferryMarkerSourceProvider;
    private Provider<AccountManager> accountManagerProvider;
    private Provider<TicketValidationComponent.Factory> ticketValidationFactoryProvider;
    private Provider<InvoiceComponent.Factory> invoiceFactoryProvider;
    private Provider<SurveyComponent.Factory> surveyFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheEntry<?>> zoneCacheEntryProvider;
    private Provider<NavigationRoute<?>> accountNavigationRouteProvider;
    private Provider<NotificationBuilder> notificationBuilderProvider;
    private Provider<SupportRepository> supportRepositoryProvider;
    private Provider<TicketActivationComponent.Factory> ticketActivationFactoryProvider;
    private Provider<CompanyProfileComponent.Factory> companyProfileFactoryProvider;
    private Provider<OnboardingNotificationsComponent.Factory> onboardingNotificationsFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheEntry<?>> operatorCacheEntryProvider;
    private Provider<SettingsStore> settingsStoreProvider;
    private Provider<UserConsentStore> userConsentStoreProvider;
    private Provider<de.rendavia.mticket.response.ResponseHandler> responseHandlerProvider;
    private Provider<TicketQrCodeComponent.Factory> ticketQrCodeFactoryProvider;
    private Provider<BillingAddressComponent.Factory> billingAddressFactoryProvider;
    private Provider<de.rendavia.mticket.response.TicketStoreComponent.Factory> ticketStoreFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheEntry<?>> journeyCacheEntryProvider;
    private Provider<SettingsNavigator> settingsNavigatorProvider;
    private Provider<Set<MapMarkerSource>> markerSourceSetProvider;
    private Provider<SupportChatClient> supportChatClientProvider;
    private Provider<TicketHistoryComponent.Factory> ticketHistoryFactoryProvider;
    private Provider<PromoCodeComponent.Factory> promoCodeFactoryProvider;
    private Provider<de.rendavia.mticket.response.TicketWalletComponent.Factory> ticketWalletFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheEntry<?>> bookingCacheEntryProvider;
    private Provider<NavigationRoute<?>> mapNavigationRouteProvider;
    /**
     * This set has the same element type as the handlers built in getMessageHandlers, but it is a
     * separate provider, so the two can differ.
     */
    private Provider<Set<MessageHandler>> messageHandlerSetProvider;
    private Provider<SupportTicketRepository> supportTicketRepositoryProvider;
    private Provider<TicketShopComponent.Factory> ticketShopFactoryProvider;
    private Provider<CreditsComponent.Factory> creditsFactoryProvider;
    private Provider<ChecklistDoneComponent.Factory> checklistDoneFactoryProvider;
    private Provider<de.rendavia.mticket.response.CacheEntry<?>> receiptCacheEntryProvider;
    private Provider<MapStyleRepository> mapStyleRepositoryProvider;
    private Provider<MapMarkerManager> mapMarkerManagerProvider;
    private Provider<MessageRepository> messageRepositoryProvider;
    /**
     * The activity is final and given at creation, so each subcomponent serves exactly one
     * MainActivity and never outlives its use.
     */
    private final MainActivity mainActivity;

    private DispatchingAndroidInjector<Object> buildMapFactory() {
      // The second map is always empty, so only the entries returned by getInjectorFactoryMap take
      // part in the result. To add injector factories here, they must come through that first map.
      return DispatchingAndroidInjector_Factory.newInstance(getInjectorFactoryMap(), Collections.emptyMap());
    }
    private Provider<LocationPermissionSubcomponent.Factory> locationPermissionFactoryProvider;

    private Provider<TicketZonesSubcomponent.Factory> ticketZonesFactoryProvider;

    private Provider<NotificationPermissionSubcomponent.Factory> notificationPermissionFactoryProvider;

    private Provider<TicketValiditySubcomponent.Factory> ticketValidityFactoryProvider;

    private Provider<OnboardingCompleteSubcomponent.Factory> onboardingCompleteFactoryProvider;

    // Creates the providers of the injector factories for the activity's screens.
    private void initialize(MainActivity activity) {
      // Each get() below builds a new factory on every call and caches nothing. Two lookups of the
      // same screen therefore yield two distinct factory objects.
      this.accountOverviewFactoryProvider = new Provider<AccountOverviewSubcomponent.Factory>() {
        @Override
        public AccountOverviewSubcomponent.Factory get() {
          return new AccountOverviewSubcomponentFactory();
        }
      };

      // The providers are anonymous inner classes that capture this subcomponent instance.
      this.profileEditFactoryProvider = new Provider<ProfileEditSubcomponent.Factory>() {
        @Override
        public ProfileEditSubcomponent.Factory get() {
          return new ProfileEditSubcomponentFactory();
        }
      };

      this.accountDeleteFactoryProvider = new Provider<AccountDeleteSubcomponent.Factory>() {
        @Override
        public AccountDeleteSubcomponent.Factory get() {
          return new AccountDeleteSubcomponentFactory();
        }
      };

      this.emailChangeFactoryProvider = new Provider<EmailChangeSubcomponent.Factory>() {
        @Override
        public EmailChangeSubcomponent.Factory get() {
          return new EmailChangeSubcomponentFactory();
        }
      };

      this.passwordChangeFactoryProvider = new Provider<PasswordChangeSubcomponent.Factory>() {
        @Override
        public PasswordChangeSubcomponent.Factory get() {
          return new PasswordChangeSubcomponentFactory();
        }
      };

      this.phoneChangeFactoryProvider = new Provider<PhoneChangeSubcomponent.Factory>() {
        @Override
        public PhoneChangeSubcomponent.Factory get() {
          return new PhoneChangeSubcomponentFactory();
        }
      };

      this.phoneVerificationFactoryProvider = new Provider<PhoneVerificationSubcomponent.Factory>() {
        @Override
        public PhoneVerificationSubcomponent.Factory get() {
          return new PhoneVerificationSubcomponentFactory();
        }
      };

      this.personalDetailsFactoryProvider = new Provider<PersonalDetailsSubcomponent.Factory>() {
        @Override
        public PersonalDetailsSubcomponent.Factory get() {
          return new PersonalDetailsSubcomponentFactory();
        }
      };

      this.accountSecurityFactoryProvider = new Provider<AccountSecuritySubcomponent.Factory>() {
        @Override
        public AccountSecuritySubcomponent.Factory get() {
          return new AccountSecuritySubcomponentFactory();
        }
      };

      this.accountConsentFactoryProvider = new Provider<AccountConsentSubcomponent.Factory>() {
        @Override
        public AccountConsentSubcomponent.Factory get() {
          return new AccountConsentSubcomponentFactory();
        }
      };

      this.accountLinkingFactoryProvider = new Provider<AccountLinkingSubcomponent.Factory>() {
        @Override
        public AccountLinkingSubcomponent.Factory get() {
          return new AccountLinkingSubcomponentFactory();
        }
      };

      this.accountLogoutFactoryProvider = new Provider<AccountLogoutSubcomponent.Factory>() {
        @Override
        public AccountLogoutSubcomponent.Factory get() {
          return new AccountLogoutSubcomponentFactory();
        }
      };

      this.accountMigrationFactoryProvider = new Provider<AccountMigrationSubcomponent.Factory>() {
        @Override
        public AccountMigrationSubcomponent.Factory get() {
          return new AccountMigrationSubcomponentFactory();
        }
      };

      this.accountBlockedFactoryProvider = new Provider<AccountBlockedSubcomponent.Factory>() {
        @Override
        public AccountBlockedSubcomponent.Factory get() {
          return new AccountBlockedSubcomponentFactory();
        }
      };

      this.paymentMethodListFactoryProvider = new Provider<PaymentMethodListSubcomponent.Factory>() {
        @Override
        public PaymentMethodListSubcomponent.Factory get() {
          return new PaymentMethodListSubcomponentFactory();
        }
      };

      this.paymentMethodAddFactoryProvider = new Provider<PaymentMethodAddSubcomponent.Factory>() {
        @Override
        public PaymentMethodAddSubcomponent.Factory get() {
          return new PaymentMethodAddSubcomponentFactory();
        }
      };

      this.cardDetailsFactoryProvider = new Provider<CardDetailsSubcomponent.Factory>() {
        @Override
        public CardDetailsSubcomponent.Factory get() {
          return new CardDetailsSubcomponentFactory();
        }
      };

      this.paymentConfirmationFactoryProvider = new Provider<PaymentConfirmationSubcomponent.Factory>() {
        @Override
        public PaymentConfirmationSubcomponent.Factory get() {
          return new PaymentConfirmationSubcomponentFactory();
        }
      };

      this.paymentMethodSelectionFactoryProvider = new Provider<PaymentMethodSelectionSubcomponent.Factory>() {
        @Override
        public PaymentMethodSelectionSubcomponent.Factory get() {
          return new PaymentMethodSelectionSubcomponentFactory();
        }
      };

      this.welcomeFactoryProvider = new Provider<WelcomeSubcomponent.Factory>() {
        @Override
        public WelcomeSubcomponent.Factory get() {
          return new WelcomeSubcomponentFactory();
        }
      };

      this.signInFactoryProvider = new Provider<SignInSubcomponent.Factory>() {
        @Override
        public SignInSubcomponent.Factory get() {
          return new SignInSubcomponentFactory();
        }
      };

      this.signUpFactoryProvider = new Provider<SignUpSubcomponent.Factory>() {
        @Override
        public SignUpSubcomponent.Factory get() {
          return new SignUpSubcomponentFactory();
        }
      };

      this.forgotPasswordFactoryProvider = new Provider<ForgotPasswordSubcomponent.Factory>() {
        @Override
        public ForgotPasswordSubcomponent.Factory get() {
          return new ForgotPasswordSubcomponentFactory();
        }
      };

      this.resetPasswordFactoryProvider = new Provider<ResetPasswordSubcomponent.Factory>() {
        @Override
        public ResetPasswordSubcomponent.Factory get() {
          return new ResetPasswordSubcomponentFactory();
        }
      };

      this.termsAcceptanceFactoryProvider = new Provider<TermsAcceptanceSubcomponent.Factory>() {
        @Override
        public TermsAcceptanceSubcomponent.Factory get() {
          return new TermsAcceptanceSubcomponentFactory();
        }
      };

      this.onboardingIntroFactoryProvider = new Provider<OnboardingIntroSubcomponent.Factory>() {
        @Override
        public OnboardingIntroSubcomponent.Factory get() {
          return new OnboardingIntroSubcomponentFactory();
        }
      };

      // The location and notification permission providers are assigned here, in the same pass as
      // the others. Any provider that reads these fields must not run before initialize() returns,
      // or it sees null.
      this.locationPermissionFactoryProvider = new Provider<LocationPermissionSubcomponent.Factory>() {
        @Override
        public LocationPermissionSubcomponent.Factory get() {
          return new LocationPermissionSubcomponentFactory();
        }
      };

      // The declared Factory type is what callers depend on. get() returns an AesGcmKeyManager
      // instance, so that class must implement NotificationPermissionSubcomponent.Factory for this
      // to compile.
      this.notificationPermissionFactoryProvider = new Provider<NotificationPermissionSubcomponent.Factory>() {
        @Override
        public NotificationPermissionSubcomponent.Factory get() {
          return new AesGcmKeyManager();
        }
      };

      // get() returns an AesCtrKeyFormatProto instance, so that class must implement
      // OnboardingCompleteSubcomponent.Factory.
      this.onboardingCompleteFactoryProvider = new Provider<OnboardingCompleteSubcomponent.Factory>() {
        @Override
        public OnboardingCompleteSubcomponent.Factory get() {
          return new AesCtrKeyFormatProto();
        }
      };

      this.vehicleDetailsFactoryProvider = new Provider<VehicleDetailsSubcomponent.Factory>() {
        @Override
        public VehicleDetailsSubcomponent.Factory get() {
          return new VehicleDetailsSubcomponentFactory();
        }
      };

      this.vehicleUnlockFactoryProvider = new Provider<VehicleUnlockSubcomponent.Factory>() {
        @Override
        public VehicleUnlockSubcomponent.Factory get() {
          return new VehicleUnlockSubcomponentFactory();
        }
      };

      this.rideInProgressFactoryProvider = new Provider<RideInProgressSubcomponent.Factory>() {
        @Override
        public RideInProgressSubcomponent.Factory get() {
          return new RideInProgressSubcomponentFactory();
        }
      };

      this.rideEndFactoryProvider = new Provider<RideEndSubcomponent.Factory>() {
        @Override
        public RideEndSubcomponent.Factory get() {
          return new RideEndSubcomponentFactory();
        }
      };

      this.parkingPhotoFactoryProvider = new Provider<ParkingPhotoSubcomponent.Factory>() {
        @Override
        public ParkingPhotoSubcomponent.Factory get() {
          return new ParkingPhotoSubcomponentFactory();
        }
      };

      this.rideSummaryFactoryProvider = new Provider<RideSummarySubcomponent.Factory>() {
        @Override
        public RideSummarySubcomponent.Factory get() {
          return new RideSummarySubcomponentFactory();
        }
      };

      this.vehicleReservationFactoryProvider = new Provider<VehicleReservationSubcomponent.Factory>() {
        @Override
        public VehicleReservationSubcomponent.Factory get() {
          return new VehicleReservationSubcomponentFactory();
        }
      };

      this.driverLicenceFactoryProvider = new Provider<DriverLicenceSubcomponent.Factory>() {
        @Override
        public DriverLicenceSubcomponent.Factory get() {
          return new DriverLicenceSubcomponentFactory();
        }
      };

      this.providerAccountFactoryProvider = new Provider<ProviderAccountSubcomponent.Factory>() {
        @Override
        public ProviderAccountSubcomponent.Factory get() {
          return new ProviderAccountSubcomponentFactory();
        }
      };

      this.providerTermsFactoryProvider = new Provider<ProviderTermsSubcomponent.Factory>() {
        @Override
        public ProviderTermsSubcomponent.Factory get() {
          return new ProviderTermsSubcomponentFactory();
        }
      };

      this.damageReportFactoryProvider = new Provider<DamageReportSubcomponent.Factory>() {
        @Override
        public DamageReportSubcomponent.Factory get() {
          return new DamageReportSubcomponentFactory();
        }
      };

      this.mapHomeFactoryProvider = new Provider<MapHomeSubcomponent.Factory>() {
        @Override
        public MapHomeSubcomponent.Factory get() {
          return new MapHomeSubcomponentFactory();
        }
      };

      this.mapFilterFactoryProvider = new Provider<MapFilterSubcomponent.Factory>() {
        @Override
        public MapFilterSubcomponent.Factory get() {
          return new MapFilterSubcomponentFactory();
        }
      };

      this.placeSearchFactoryProvider = new Provider<PlaceSearchSubcomponent.Factory>() {
        @Override
        public PlaceSearchSubcomponent.Factory get() {
          return new PlaceSearchSubcomponentFactory();
        }
      };

      this.placeDetailsFactoryProvider = new Provider<PlaceDetailsSubcomponent.Factory>() {
        @Override
        public PlaceDetailsSubcomponent.Factory get() {
          return new PlaceDetailsSubcomponentFactory();
        }
      };

      this.mapLayersFactoryProvider = new Provider<MapLayersSubcomponent.Factory>() {
        @Override
        public MapLayersSubcomponent.Factory get() {
          return new MapLayersSubcomponentFactory();
        }
      };

      this.stopDetailsFactoryProvider = new Provider<StopDetailsSubcomponent.Factory>() {
        @Override
        public StopDetailsSubcomponent.Factory get() {
          return new StopDetailsSubcomponentFactory();
        }
      };

      this.favouritePlacesFactoryProvider = new Provider<FavouritePlacesSubcomponent.Factory>() {
        @Override
        public FavouritePlacesSubcomponent.Factory get() {
          return new FavouritePlacesSubcomponentFactory();
        }
      };

      this.favouriteEditFactoryProvider = new Provider<FavouriteEditSubcomponent.Factory>() {
        @Override
        public FavouriteEditSubcomponent.Factory get() {
          return new FavouriteEditSubcomponentFactory();
        }
      };

      this.favouriteAddFactoryProvider = new Provider<FavouriteAddSubcomponent.Factory>() {
        @Override
        public FavouriteAddSubcomponent.Factory get() {
          return new FavouriteAddSubcomponentFactory();
        }
      };

      this.nearbyDeparturesFactoryProvider = new Provider<NearbyDeparturesSubcomponent.Factory>() {
        @Override
        public NearbyDeparturesSubcomponent.Factory get() {
          return new NearbyDeparturesSubcomponentFactory();
        }
      };

      this.departureBoardFactoryProvider = new Provider<DepartureBoardSubcomponent.Factory>() {
        @Override
        public DepartureBoardSubcomponent.Factory get() {
          return new DepartureBoardSubcomponentFactory();
        }
      };

      this.routeSearchFactoryProvider = new Provider<RouteSearchSubcomponent.Factory>() {
        @Override
        public RouteSearchSubcomponent.Factory get() {
          return new RouteSearchSubcomponentFactory();
        }
      };

      this.routeResultsFactoryProvider = new Provider<RouteResultsSubcomponent.Factory>() {
        @Override
        public RouteResultsSubcomponent.Factory get() {
          return new RouteResultsSubcomponentFactory();
        }
      };

      this.routeDetailsFactoryProvider = new Provider<RouteDetailsSubcomponent.Factory>() {
        @Override
        public RouteDetailsSubcomponent.Factory get() {
          return new RouteDetailsSubcomponentFactory();
        }
      };

      this.routeOptionsFactoryProvider = new Provider<RouteOptionsSubcomponent.Factory>() {
        @Override
        public RouteOptionsSubcomponent.Factory get() {
          return new RouteOptionsSubcomponentFactory();
        }
      };

      this.routeNavigationFactoryProvider = new Provider<RouteNavigationSubcomponent.Factory>() {
        @Override
        public RouteNavigationSubcomponent.Factory get() {
          return new RouteNavigationSubcomponentFactory();
        }
      };

      this.dateTimePickerFactoryProvider = new Provider<DateTimePickerSubcomponent.Factory>() {
        @Override
        public DateTimePickerSubcomponent.Factory get() {
          return new DateTimePickerSubcomponentFactory();
        }
      };

      this.routeAlternativesFactoryProvider = new Provider<RouteAlternativesSubcomponent.Factory>() {
        @Override
        public RouteAlternativesSubcomponent.Factory get() {
          return new RouteAlternativesSubcomponentFactory();
        }
      };

      this.routeShareFactoryProvider = new Provider<RouteShareSubcomponent.Factory>() {
        @Override
        public RouteShareSubcomponent.Factory get() {
          return new RouteShareSubcomponentFactory();
        }
      };

      this.routeDisruptionsFactoryProvider = new Provider<RouteDisruptionsSubcomponent.Factory>() {
        @Override
        public RouteDisruptionsSubcomponent.Factory get() {
          return new RouteDisruptionsSubcomponentFactory();
        }
      };

      this.settingsFactoryProvider = new Provider<SettingsSubcomponent.Factory>() {
        @Override
        public SettingsSubcomponent.Factory get() {
          return new SettingsSubcomponentFactory();
        }
      };

      this.languageSettingsFactoryProvider = new Provider<LanguageSettingsSubcomponent.Factory>() {
        @Override
        public LanguageSettingsSubcomponent.Factory get() {
          return new LanguageSettingsSubcomponentFactory();
        }
      };

      this.notificationSettingsFactoryProvider = new Provider<NotificationSettingsSubcomponent.Factory>() {
        @Override
        public NotificationSettingsSubcomponent.Factory get() {
          return new NotificationSettingsSubcomponentFactory();
        }
      };

      this.privacySettingsFactoryProvider = new Provider<PrivacySettingsSubcomponent.Factory>() {
        @Override
        public PrivacySettingsSubcomponent.Factory get() {
          return new PrivacySettingsSubcomponentFactory();
        }
      };

      this.aboutFactoryProvider = new Provider<AboutSubcomponent.Factory>() {
        @Override
        public AboutSubcomponent.Factory get() {
          return new AboutSubcomponentFactory();
        }
      };

      this.licensesFactoryProvider = new Provider<LicensesSubcomponent.Factory>() {
        @Override
        public LicensesSubcomponent.Factory get() {
          return new LicensesSubcomponentFactory();
        }
      };

      this.supportFactoryProvider = new Provider<SupportSubcomponent.Factory>() {
        @Override
        public SupportSubcomponent.Factory get() {
          return new SupportSubcomponentFactory();
        }
      };

      this.feedbackFactoryProvider = new Provider<FeedbackSubcomponent.Factory>() {
        @Override
        public FeedbackSubcomponent.Factory get() {
          return new FeedbackSubcomponentFactory();
        }
      };

      this.feedbackRatingFactoryProvider = new Provider<FeedbackRatingSubcomponent.Factory>() {
        @Override
        public FeedbackRatingSubcomponent.Factory get() {
          return new FeedbackRatingSubcomponentFactory();
        }
      };

      this.faqFactoryProvider = new Provider<FaqSubcomponent.Factory>() {
        @Override
        public FaqSubcomponent.Factory get() {
          return new FaqSubcomponentFactory();
        }
      };

      this.contactFormFactoryProvider = new Provider<ContactFormSubcomponent.Factory>() {
        @Override
        public ContactFormSubcomponent.Factory get() {
          return new ContactFormSubcomponentFactory();
        }
      };

      this.reportIssueFactoryProvider = new Provider<ReportIssueSubcomponent.Factory>() {
        @Override
        public ReportIssueSubcomponent.Factory get() {
          return new ReportIssueSubcomponentFactory();
        }
      };

      this.ticketShopFactoryProvider = new Provider<TicketShopSubcomponent.Factory>() {
        @Override
        public TicketShopSubcomponent.Factory get() {
          return new TicketShopSubcomponentFactory();
        }
      };

      this.ticketDetailsFactoryProvider = new Provider<TicketDetailsSubcomponent.Factory>() {
        @Override
        public TicketDetailsSubcomponent.Factory get() {
          return new TicketDetailsSubcomponentFactory();
        }
      };

      this.ticketListFactoryProvider = new Provider<TicketListSubcomponent.Factory>() {
        @Override
        public TicketListSubcomponent.Factory get() {
          return new TicketListSubcomponentFactory();
        }
      };

      this.ticketPurchaseFactoryProvider = new Provider<TicketPurchaseSubcomponent.Factory>() {
        @Override
        public TicketPurchaseSubcomponent.Factory get() {
          return new TicketPurchaseSubcomponentFactory();
        }
      };

      this.ticketCheckoutFactoryProvider = new Provider<TicketCheckoutSubcomponent.Factory>() {
        @Override
        public TicketCheckoutSubcomponent.Factory get() {
          return new TicketCheckoutSubcomponentFactory();
        }
      };

      this.ticketConfirmationFactoryProvider = new Provider<TicketConfirmationSubcomponent.Factory>() {
        @Override
        public TicketConfirmationSubcomponent.Factory get() {
          return new TicketConfirmationSubcomponentFactory();
        }
      };

      // The ticketZones, ticketValidity and ticketHistory providers are declared as fields at the
      // top of this class, and each is assigned once here. A second call to initialize() would
      // replace them with new provider objects.
      this.ticketZonesFactoryProvider = new Provider<TicketZonesSubcomponent.Factory>() {
        @Override
        public TicketZonesSubcomponent.Factory get() {
          return new TicketZonesSubcomponentFactory();
        }
      };

      this.ticketValidityFactoryProvider = new Provider<TicketValiditySubcomponent.Factory>() {
        @Override
        public TicketValiditySubcomponent.Factory get() {
          return new TicketValiditySubcomponentFactory();
        }
      };

      // get() returns a BottomSheetMapBinder instance, so that class must implement
      // TicketHistorySubcomponent.Factory.
      this.ticketHistoryFactoryProvider = new Provider<TicketHistorySubcomponent.Factory>() {
        @Override
        public TicketHistorySubcomponent.Factory get() {
          return new BottomSheetMapBinder();
        }
      };

      this.ticketReceiptFactoryProvider = new Provider<TicketReceiptSubcomponent.Factory>() {
        @Override
        public TicketReceiptSubcomponent.Factory get() {
          return new TicketReceiptSubcomponentFactory();
        }
      };

      this.ticketPassengersFactoryProvider = new Provider<TicketPassengersSubcomponent.Factory>() {
        @Override
        public TicketPassengersSubcomponent.Factory get() {
          return new TicketPassengersSubcomponentFactory();
        }
      };

      this.ticketProductInfoFactoryProvider = new Provider<TicketProductInfoSubcomponent.Factory>() {
        @Override
        public TicketProductInfoSubcomponent.Factory get() {
          return new TicketProductInfoSubcomponentFactory();
        }
      };

      this.ticketInspectionFactoryProvider = new Provider<TicketInspectionSubcomponent.Factory>() {
        @Override
        public TicketInspectionSubcomponent.Factory get() {
          return new TicketInspectionSubcomponentFactory();
        }
      };

      this.ticketActivationFactoryProvider = new Provider<TicketActivationSubcomponent.Factory>() {
        @Override
        public TicketActivationSubcomponent.Factory get() {
          return new TicketActivationSubcomponentFactory();
        }
      };

      this.ticketFilterFactoryProvider = new Provider<TicketFilterSubcomponent.Factory>() {
        @Override
        public TicketFilterSubcomponent.Factory get() {
          return new TicketFilterSubcomponentFactory();
        }
      };

      this.ticketRefundFactoryProvider = new Provider<TicketRefundSubcomponent.Factory>() {
        @Override
        public TicketRefundSubcomponent.Factory get() {
          return new TicketRefundSubcomponentFactory();
        }
      };

      this.mobilityBudgetFactoryProvider = new Provider<MobilityBudgetSubcomponent.Factory>() {
        @Override
        public MobilityBudgetSubcomponent.Factory get() {
          return new MobilityBudgetSubcomponentFactory();
        }
      };

      this.budgetDetailsFactoryProvider = new Provider<BudgetDetailsSubcomponent.Factory>() {
        @Override
        public BudgetDetailsSubcomponent.Factory get() {
          return new BudgetDetailsSubcomponentFactory();
        }
      };

      this.businessProfileFactoryProvider = new Provider<BusinessProfileSubcomponent.Factory>() {
        @Override
        public BusinessProfileSubcomponent.Factory get() {
          return new BusinessProfileSubcomponentFactory();
        }
      };

      this.businessInviteFactoryProvider = new Provider<BusinessInviteSubcomponent.Factory>() {
        @Override
        public BusinessInviteSubcomponent.Factory get() {
          return new BusinessInviteSubcomponentFactory();
        }
      };

      this.vouchersFactoryProvider = new Provider<VouchersSubcomponent.Factory>() {
        @Override
        public VouchersSubcomponent.Factory get() {
          return new VouchersSubcomponentFactory();
        }
      };

      this.voucherRedeemFactoryProvider = new Provider<VoucherRedeemSubcomponent.Factory>() {
        @Override
        public VoucherRedeemSubcomponent.Factory get() {
          return new VoucherRedeemSubcomponentFactory();
        }
      };

      this.tripHistoryFactoryProvider = new Provider<TripHistorySubcomponent.Factory>() {
        @Override
        public TripHistorySubcomponent.Factory get() {
          return new TripHistorySubcomponentFactory();
        }
      };

      this.tripDetailsFactoryProvider = new Provider<TripDetailsSubcomponent.Factory>() {
        @Override
        public TripDetailsSubcomponent.Factory get() {
          return new TripDetailsSubcomponentFactory();
        }
      };

      this.receiptsFactoryProvider = new Provider<ReceiptsSubcomponent.Factory>() {
        @Override
        public ReceiptsSubcomponent.Factory get() {
          return new ReceiptsSubcomponentFactory();
        }
      };

      this.receiptDetailsFactoryProvider = new Provider<ReceiptDetailsSubcomponent.Factory>() {
        @Override
        public ReceiptDetailsSubcomponent.Factory get() {
          return new ReceiptDetailsSubcomponentFactory();
        }
      };

      this.invoicesFactoryProvider = new Provider<InvoicesSubcomponent.Factory>() {
        @Override
        public InvoicesSubcomponent.Factory get() {
          return new InvoicesSubcomponentFactory();
        }
      };

      this.expenseReportFactoryProvider = new Provider<ExpenseReportSubcomponent.Factory>() {
        @Override
        public ExpenseReportSubcomponent.Factory get() {
          return new ExpenseReportSubcomponentFactory();
        }
      };
    }
        private Provider<TicketShopFragmentInjector.Factory> ticketShopFragmentInjectorFactoryProvider;
        private Provider<DeepLinkHandler<?>> accountLinkHandlerProvider;
        private Provider<TicketCheckoutFragmentInjector.Factory> ticketCheckoutFragmentInjectorFactoryProvider;
        private Provider<Set<DeepLinkHandler<?>>> deepLinkHandlersProvider;
        private Provider<FeedbackFragmentInjector.Factory> feedbackFragmentInjectorFactoryProvider;
        private Provider<TicketDetailsFragmentInjector.Factory> ticketDetailsFragmentInjectorFactoryProvider;
        private Provider<DeepLinkHandlerRegistry<Object>> deepLinkHandlerRegistryProvider;
        private Provider<TicketWalletFragmentInjector.Factory> ticketWalletFragmentInjectorFactoryProvider;
        private Provider<LinkNormalizer> linkNormalizerProvider;
        private Provider<RatingFragmentInjector.Factory> ratingFragmentInjectorFactoryProvider;
        private Provider<PaymentMethodsFragmentInjector.Factory> paymentMethodsFragmentInjectorFactoryProvider;
        private Provider<LinkValidator> linkValidatorProvider;
        private Provider<AddCardFragmentInjector.Factory> addCardFragmentInjectorFactoryProvider;
        private Provider<LinkSanitizer> linkSanitizerProvider;
        private Provider<PaymentFlowComponent.Factory> paymentFlowComponentFactoryProvider;
        private Provider<DeepLinkMatcher<Object>> deepLinkMatcherProvider;
        private Provider<PaymentHistoryFragmentInjector.Factory> paymentHistoryFragmentInjectorFactoryProvider;
        private Provider<DeepLinkParser> deepLinkParserProvider;
        private Provider<BudgetsFragmentInjector.Factory> budgetsFragmentInjectorFactoryProvider;
        private Provider<DeepLinkResolver<Object>> deepLinkResolverProvider;
        private Provider<VouchersFragmentInjector.Factory> vouchersFragmentInjectorFactoryProvider;
        private Provider<DeepLinkFallback<Object>> deepLinkFallbackProvider;
        private Provider<RentalHistoryFragmentInjector.Factory> rentalHistoryFragmentInjectorFactoryProvider;
        private Provider<PendingLinkStore> pendingLinkStoreProvider;
        private Provider<RentalMapFragmentInjector.Factory> rentalMapFragmentInjectorFactoryProvider;
        private Provider<DeepLinkDispatcher<Object>> deepLinkDispatcherProvider;
        private Provider<RentalDetailsFragmentInjector.Factory> rentalDetailsFragmentInjectorFactoryProvider;
        private Provider<NavigationInterceptor> stackNavigationInterceptorProvider;
        private Provider<RentalFlowComponent.Factory> rentalFlowComponentFactoryProvider;
        private Provider<NavigationInterceptor> webNavigationInterceptorProvider;
        private Provider<ScannerActivityInjector.Factory> scannerActivityInjectorFactoryProvider;
        private Provider<NavigationStackFragmentInjector.Factory> navigationStackFragmentInjectorFactoryProvider;
        private Provider<NavigationInterceptor> ticketNavigationInterceptorProvider;
        private Provider<ReceiptActivityInjector.Factory> receiptActivityInjectorFactoryProvider;
        private Provider<OnboardingAuthFragmentInjector.Factory> onboardingAuthFragmentInjectorFactoryProvider;
        private Provider<NavigationInterceptor> rentalNavigationInterceptorProvider;
        private Provider<OnboardingPermissionsFragmentInjector.Factory> onboardingPermissionsFragmentInjectorFactoryProvider;
        private Provider<NavigationInterceptor> ticketShopNavigationInterceptorProvider;
        private Provider<NearbyFragmentInjector.Factory> nearbyFragmentInjectorFactoryProvider;
        private Provider<DeepLinkActivityInjector.Factory> deepLinkActivityInjectorFactoryProvider;
        /**
         * The five stack roots share the type StackRoot<Fragment>. They are distinguished by their
         * fields and by the view id each is keyed under in the stack map.
         */
        private Provider<StackRoot<Fragment>> onboardingStackProvider;
        private Provider<StackRoot<Fragment>> nearbyStackProvider;
        private Provider<StackRoot<Fragment>> ticketsStackProvider;
        private Provider<SplashActivityInjector.Factory> splashActivityInjectorFactoryProvider;
        private Provider<StackRoot<Fragment>> accountStackProvider;
        private Provider<SettingsActivityInjector.Factory> settingsActivityInjectorFactoryProvider;
        private Provider<StackRoot<Fragment>> vehicleSubscriptionsStackProvider;
        private Provider<LoginActivityInjector.Factory> loginActivityInjectorFactoryProvider;
    private Provider<WalletSync> walletSyncProvider;

    private Provider<StartupTracker> startupTrackerProvider;

    private Provider<DataSource<?>> ticketShopDataSourceProvider;

    private Provider<StatusBarController> statusBarControllerProvider;

    private Provider<Set<DataSource<?>>> dataSourcesProvider;

    private Provider<RouteApi> routeApiProvider;

    private Provider<TicketDetailComponent.Factory> ticketDetailFactoryProvider;

    private Provider<MapStyle> mapStyleProvider;

    private Provider<LoginPrompt> loginPromptProvider;

    private Provider<de.rendavia.mticket.response.ValueStream<CompassState>> compassStateStreamProvider;

    private Provider<MapCamera> mapCameraProvider;

    private Provider<Set<ActivityResultHandler>> activityResultHandlersProvider;

    private Provider<CompassSettings> compassSettingsProvider;

    private Provider<de.rendavia.mticket.response.ActivityPlugin> walletPluginProvider;

    private Provider<CompassController> compassControllerProvider;

    private Provider<de.rendavia.mticket.response.ActivityPlugin> mapPluginProvider;

    private Provider<DepartureApi> departureApiProvider;

    private Provider<MenuEntry> accountMenuEntryProvider;

    private Provider<VehicleApi> vehicleApiProvider;

    private Provider<MenuEntry> walletMenuEntryProvider;

    private Provider<DiscountApi> discountApiProvider;

    private Provider<de.rendavia.mticket.response.StationPreferences> stationPreferencesProvider;

    private Provider<ReservationApi> reservationApiProvider;

    private Provider<LocationPermissionPlugin> locationPermissionPluginProvider;

    private Provider<MenuEntry> stationMenuEntryProvider;

    private Provider<ParkingApi> parkingApiProvider;

    private Provider<MenuEntry> configMenuEntryProvider;

    private Provider<OperatorApi> operatorApiProvider;

    private Provider<Repository> ticketRepositoryProvider;

    private Provider<Set<MenuEntry>> menuEntriesProvider;

    private Provider<de.rendavia.mticket.response.ActivityPlugin> menuPluginProvider;

    private Provider<AccountComponent.Factory> accountFactoryProvider;

    private Provider<Repository> mapRepositoryProvider;

    private Provider<BackStack> backStackProvider;

    private Provider<AccountEditComponent.Factory> accountEditFactoryProvider;

    private Provider<Repository> accountRepositoryProvider;

    private Provider<de.rendavia.mticket.response.ActivityPlugin> backNavigationPluginProvider;

    private Provider<AccountDeleteComponent.Factory> accountDeleteFactoryProvider;

    private Provider<Repository> walletRepositoryProvider;

    private Provider<FavoritesStore> favoritesStoreProvider;

    private Provider<AccountLoginComponent.Factory> accountLoginFactoryProvider;

    private Provider<Set<MembershipTabProvider>> membershipTabsProvider;

    private Provider<de.rendavia.mticket.response.ActivityPlugin> feedbackPluginProvider;

    private Provider<AccountSignupComponent.Factory> accountSignupFactoryProvider;

    private Provider<Set<MembershipTabProvider>> membershipTabSetProvider;

    private Provider<FullscreenController> fullscreenControllerProvider;

    private Provider<AccountPaymentComponent.Factory> accountPaymentFactoryProvider;

    private Provider<Repository> membershipRepositoryProvider;

    private Provider<de.rendavia.mticket.response.ActivityPlugin> fullscreenPluginProvider;

    private Provider<AccountPasswordComponent.Factory> accountPasswordFactoryProvider;

    private Provider<Repository> permissionRepositoryProvider;

    private Provider<ForbiddenUserDialog> forbiddenUserDialogProvider;

    private Provider<AccountVerifyComponent.Factory> accountVerifyFactoryProvider;

    private Provider<Repository> onDemandRepositoryProvider;

    private Provider<de.rendavia.mticket.response.ActivityPlugin> forbiddenUserPluginProvider;

    private Provider<AccountConsentComponent.Factory> accountConsentFactoryProvider;

    private Provider<Repository> stationRepositoryProvider;

    private Provider<de.rendavia.mticket.response.StationInfoApi> stationInfoApiProvider;

    private Provider<de.rendavia.mticket.response.ActivityPlugin> stationPluginProvider;

    private Provider<RideOrderSync> rideOrderSyncProvider;

    private Provider<RideComponent.Factory> rideFactoryProvider;

    private Provider<SnackbarPresenter> snackbarPresenterProvider;

    private Provider<Repository> notificationRepositoryProvider;

    private Provider<RideHistoryPlugin> rideHistoryPluginProvider;

    private Provider<ActivityScope> activityScopeProvider;

    private Provider<Set<SharingOperator>> sharingOperatorsProvider;

    private void initBindings(MainActivity mainActivity) {
      // These are single-collection sets, built with builder(0, 1). The whole collection returned
      // by this one provider becomes the set's contents, so an empty collection gives an empty set
      // rather than an error.
      membershipTabsProvider = DoubleCheck.provider(MembershipTabsFactory.create());
      membershipTabSetProvider = SetFactory.<MembershipTabProvider>builder(0, 1).addCollectionProvider(membershipTabsProvider).build();
      membershipRepositoryProvider = DoubleCheck.provider(MembershipRepositoryFactory.create(activityScopeProvider, membershipTabSetProvider));
      permissionRepositoryProvider = DoubleCheck.provider(PermissionRepositoryFactory.create(appCompatActivityProvider, activityScopeProvider));
      onDemandRepositoryProvider = DoubleCheck.provider(OnDemandRepositoryFactory.create(activityScopeProvider));
      stationRepositoryProvider = DoubleCheck.provider(StationRepositoryFactory.create(activityScopeProvider));
      vehicleRepositoryProvider = DoubleCheck.provider(VehicleRepositoryFactory.create(activityScopeProvider));
      messageRepositoryProvider = DoubleCheck.provider(MessageRepositoryFactory.create(activityScopeProvider));
      notificationRepositoryProvider = DoubleCheck.provider(NotificationRepositoryFactory.create(activityScopeProvider));
      sharingOperatorsProvider = DoubleCheck.provider(SharingOperatorsFactory.create());
      // This follows the same single-collection pattern as the membership tabs set above.
      sharingOperatorSetProvider = SetFactory.<SharingOperator>builder(0, 1).addCollectionProvider(sharingOperatorsProvider).build();
      sharingRepositoryProvider = DoubleCheck.provider(SharingRepositoryFactory.create(activityScopeProvider, sharingOperatorSetProvider));
      mobilityRepositoryProvider = DoubleCheck.provider(MobilityRepositoryFactory.create(activityScopeProvider));
      parkingRepositoryProvider = DoubleCheck.provider(ParkingRepositoryFactory.create(activityScopeProvider));
      // The first argument of 15 counts the individual providers added. Adding or removing a
      // repository means updating this count to match.
      repositoriesProvider = SetFactory.<Repository>builder(15, 0).addProvider(ticketRepositoryProvider).addProvider(rideRepositoryProvider).addProvider(mapRepositoryProvider).addProvider(accountRepositoryProvider).addProvider(walletRepositoryProvider).addProvider(membershipRepositoryProvider).addProvider(permissionRepositoryProvider).addProvider(onDemandRepositoryProvider).addProvider(stationRepositoryProvider).addProvider(vehicleRepositoryProvider).addProvider(messageRepositoryProvider).addProvider(notificationRepositoryProvider).addProvider(sharingRepositoryProvider).addProvider(mobilityRepositoryProvider).addProvider(parkingRepositoryProvider).build();
      // The screen router is built from the full repository set above, so every repository must be
      // bound before this line. The region, the event plugin and several deep link handlers below
      // all share this one router instance.
      screenRouterProvider = DoubleCheck.provider(de.rendavia.mticket.response.ScreenRouterFactory.create(mainActivityProvider, AppComponent2.this.appSettingsProvider, AppComponent2.this.analyticsProvider, AppComponent2.this.screenTrackerProvider, repositoriesProvider, AppComponent2.this.appScopeProvider, AppComponent2.this.permissionCheckerProvider));
      regionProvider = DoubleCheck.provider(de.rendavia.mticket.response.RegionFactory.create(AppComponent2.this.appSettingsProvider));
      // The event plugin and the event dispatcher share one event bus from eventBusProvider. This
      // means events posted through one side reach the other within this activity's scope.
      eventPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.EventPluginFactory.create(eventBusProvider, activityScopeProvider, screenRouterProvider, regionProvider));
      eventDispatcherProvider = DoubleCheck.provider(de.rendavia.mticket.response.EventDispatcherFactory.create(mainActivityProvider, activityScopeProvider, eventBusProvider));
      eventDispatcherPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.EventDispatcherPluginFactory.create(eventDispatcherProvider));
      startupPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.StartupPluginFactory.create(startupTaskProvider));
      killSwitchPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.KillSwitchPluginFactory.create(mainActivityProvider, AppComponent2.this.remoteConfigProvider, AppComponent2.this.killSwitchProvider));
      accountPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.AccountPluginFactory.create(AppComponent2.this.accountManagerProvider));
      walletApiProvider = DoubleCheck.provider(WalletApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      rideOrderApiProvider = DoubleCheck.provider(RideOrderApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      // The wallet service is created empty here and filled in further down, because the ride
      // order store, the ticket order repository and the ride order sync all take it while its own
      // factory needs the data sources built from them. Its get() must not be called before
      // setDelegate runs, and that only happens later in this method.
      walletServiceProvider = new ProviderDelegate<>();
      // This store receives walletServiceProvider while it is still unset. That is fine only
      // because the DoubleCheck wrapper defers building the store until its first get(), and by
      // then the delegate has been set.
      rideOrderStoreProvider = DoubleCheck.provider(RideOrderStoreFactory.create(rideOrderApiProvider, AppComponent2.this.rideOrderServiceProvider, walletServiceProvider, AppComponent2.this.paymentServiceProvider, AppComponent2.this.appScopeProvider, AppComponent2.this.dispatchersProvider));
      rideOrderDataSourceProvider = DoubleCheck.provider(RideOrderDataSourceFactory.create(rideOrderStoreProvider, AppComponent2.this.rideOrderServiceProvider));
      ticketOrderApiProvider = DoubleCheck.provider(TicketOrderApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      // This takes the same not-yet-filled wallet service as the ride order store. Both resolve to
      // one shared instance once the delegate is set.
      ticketOrderRepositoryProvider = DoubleCheck.provider(TicketOrderRepositoryFactory.create(ticketOrderApiProvider, AppComponent2.this.paymentServiceProvider, AppComponent2.this.ticketOrderServiceProvider, walletServiceProvider, AppComponent2.this.ticketOrderStoreProvider, AppComponent2.this.appScopeProvider, AppComponent2.this.dispatchersProvider));
      ticketOrderDataSourceProvider = DoubleCheck.provider(TicketOrderDataSourceFactory.create(ticketOrderRepositoryProvider, AppComponent2.this.ticketOrderServiceProvider, orderSettingsProvider, activityScopeProvider));
      passOrderApiProvider = DoubleCheck.provider(PassOrderApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      passOrderRepositoryProvider = DoubleCheck.provider(PassOrderRepositoryFactory.create(passOrderApiProvider, AppComponent2.this.passOrderServiceProvider, AppComponent2.this.passOrderStoreProvider, AppComponent2.this.appScopeProvider, AppComponent2.this.dispatchersProvider));
      passOrderDataSourceProvider = DoubleCheck.provider(PassOrderDataSourceFactory.create(passOrderRepositoryProvider, AppComponent2.this.passOrderServiceProvider, orderSettingsProvider, activityScopeProvider));
      walletSyncApiProvider = DoubleCheck.provider(WalletSyncApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      walletSyncProvider = DoubleCheck.provider(WalletSyncFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.accountManagerProvider, walletSyncApiProvider));
      // The wallet sync instance passed here is the same one later added to the activity plugin
      // set, since both come from the single DoubleCheck provider above.
      ticketShopDataSourceProvider = DoubleCheck.provider(TicketShopDataSourceFactory.create(AppComponent2.this.ticketShopRepositoryProvider, AppComponent2.this.ticketShopApiProvider, orderSettingsProvider, activityScopeProvider, TicketShopConfigFactory.create(), walletSyncProvider));
      // The order of addProvider calls here does not promise any order in the resulting set. The
      // size hint of 4 must match the number of providers added, or the builder will reject the
      // build.
      dataSourcesProvider = SetFactory.<DataSource<?>>builder(4, 0).addProvider(rideOrderDataSourceProvider).addProvider(ticketOrderDataSourceProvider).addProvider(passOrderDataSourceProvider).addProvider(ticketShopDataSourceProvider).build();
      loginPromptProvider = DoubleCheck.provider(LoginPromptFactory.create(appCompatActivityProvider, activityScopeProvider));
      // The login prompt is both an activity result handler for the wallet service and an input to
      // the relogin plugin. Because it is wrapped in DoubleCheck, both uses get the same instance.
      activityResultHandlersProvider = SetFactory.<ActivityResultHandler>builder(1, 0).addProvider(loginPromptProvider).build();
      // The wallet service depends on the data sources, which themselves need the wallet service.
      ProviderDelegate.setDelegate(walletServiceProvider, DoubleCheck.provider(WalletServiceFactory.create(walletApiProvider, dataSourcesProvider, activityResultHandlersProvider)));
      // Besides the filled-in wallet service, this plugin also takes dataSourcesProvider directly,
      // so the plugin and the wallet service see the same set of data sources.
      walletPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.WalletPluginFactory.create(AppComponent2.this.appScopeProvider, walletServiceProvider, dataSourcesProvider, activityScopeProvider));
      mapPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.MapPluginFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.eventLoggerProvider, locationPermissionPluginProvider));
      accountMenuEntryProvider = DoubleCheck.provider(de.rendavia.mticket.response.AccountMenuEntryFactory.create(AppComponent2.this.accountManagerProvider));
      walletMenuEntryProvider = DoubleCheck.provider(WalletMenuEntryFactory.create(activityScopeProvider, dataSourcesProvider));
      stationPreferencesProvider = DoubleCheck.provider(StationPreferencesFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.jsonProvider));
      stationMenuEntryProvider = DoubleCheck.provider(StationMenuEntryFactory.create(AppComponent2.this.contextProvider, activityScopeProvider, stationPreferencesProvider));
      configMenuEntryProvider = DoubleCheck.provider(ConfigMenuEntryFactory.create(appCompatActivityProvider, AppComponent2.this.configStoreProvider, AppComponent2.this.appScopeProvider));
      menuEntriesProvider = SetFactory.<MenuEntry>builder(4, 0).addProvider(accountMenuEntryProvider).addProvider(walletMenuEntryProvider).addProvider(stationMenuEntryProvider).addProvider(configMenuEntryProvider).build();
      menuPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.MenuPluginFactory.create(mainActivityProvider, menuEntriesProvider, activityScopeProvider));
      backStackProvider = DoubleCheck.provider(BackStackFactory.create());
      backNavigationPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.BackNavigationPluginFactory.create(mainActivityProvider, activityScopeProvider, backStackProvider));
      favoritesStoreProvider = DoubleCheck.provider(FavoritesStoreFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.jsonProvider));
      feedbackPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.FeedbackPluginFactory.create(mainActivityProvider, activityScopeProvider, snackbarPresenterProvider, favoritesStoreProvider, AppComponent2.this.feedbackStoreProvider));
      fullscreenControllerProvider = DoubleCheck.provider(de.rendavia.mticket.response.FullscreenControllerFactory.create(mainActivityProvider));
      fullscreenPluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.FullscreenPluginFactory.create(fullscreenControllerProvider));
      forbiddenUserDialogProvider = DoubleCheck.provider(ForbiddenUserDialogFactory.create(appCompatActivityProvider, activityScopeProvider));
      forbiddenUserPluginProvider = DoubleCheck.provider(ForbiddenUserPluginFactory.create(forbiddenUserDialogProvider, AppComponent2.this.forbiddenUserHandlerProvider));
      stationInfoApiProvider = DoubleCheck.provider(StationInfoApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      stationPluginProvider = DoubleCheck.provider(StationPluginFactory.create(AppComponent2.this.accountManagerProvider, stationInfoApiProvider, stationPreferencesProvider, AppComponent2.this.eventLoggerProvider));
      rideOrderSyncProvider = DoubleCheck.provider(RideOrderSyncFactory.create(rideOrderApiProvider, activityScopeProvider, AppComponent2.this.rideOrderServiceProvider, walletServiceProvider));
      rideHistoryPluginProvider = DoubleCheck.provider(RideHistoryPluginFactory.create(rideOrderSyncProvider, AppComponent2.this.rideHistoryStoreProvider));
      reloginPluginProvider = DoubleCheck.provider(ReloginPluginFactory.create(loginPromptProvider, AppComponent2.this.reloginHandlerProvider));
      // remoteConfigProvider is passed twice on purpose, once for each of two separate parameters
      // of the factory. Both arguments resolve to the same instance.
      appUpdatePluginProvider = DoubleCheck.provider(de.rendavia.mticket.response.AppUpdatePluginFactory.create(appCompatActivityProvider, AppComponent2.this.remoteConfigProvider, AppComponent2.this.remoteConfigProvider, AppComponent2.this.appUpdateProvider));
      dataSourcePluginProvider = DoubleCheck.provider(DataSourcePluginFactory.create(dataSourcesProvider));
      themePluginProvider = DoubleCheck.provider(ThemePluginFactory.create());
      favoritesApiProvider = DoubleCheck.provider(FavoritesApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      favoritesPluginProvider = DoubleCheck.provider(FavoritesPluginFactory.create(favoritesApiProvider, favoritesStoreProvider, AppComponent2.this.analyticsProvider));
      // The count of 22 must equal the number of addProvider calls. walletSyncProvider and
      // locationPermissionPluginProvider are added here as plugins, alongside the plugins built
      // above, and the app-level plugin comes first in the list.
      activityPluginsProvider = SetFactory.<de.rendavia.mticket.response.ActivityPlugin>builder(22, 0).addProvider(AppComponent2.this.appActivityPluginProvider).addProvider(eventPluginProvider).addProvider(eventDispatcherPluginProvider).addProvider(startupPluginProvider).addProvider(killSwitchPluginProvider).addProvider(accountPluginProvider).addProvider(walletPluginProvider).addProvider(mapPluginProvider).addProvider(menuPluginProvider).addProvider(backNavigationPluginProvider).addProvider(feedbackPluginProvider).addProvider(fullscreenPluginProvider).addProvider(forbiddenUserPluginProvider).addProvider(stationPluginProvider).addProvider(rideHistoryPluginProvider).addProvider(reloginPluginProvider).addProvider(appUpdatePluginProvider).addProvider(dataSourcePluginProvider).addProvider(walletSyncProvider).addProvider(themePluginProvider).addProvider(favoritesPluginProvider).addProvider(locationPermissionPluginProvider).build();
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
      // The count of 16 must match the deep link handlers added. Each handler is still created
      // lazily through DoubleCheck, so nothing is built until the set itself is requested.
      deepLinkHandlersProvider = SetFactory.<DeepLinkHandler>builder(16, 0).addProvider(rideDeepLinkHandlerProvider).addProvider(ticketOrderDeepLinkHandlerProvider).addProvider(ticketDeepLinkHandlerProvider).addProvider(passOrderDeepLinkHandlerProvider).addProvider(passDeepLinkHandlerProvider).addProvider(validationDeepLinkHandlerProvider).addProvider(accountDeepLinkHandlerProvider).addProvider(forbiddenUserDeepLinkHandlerProvider).addProvider(permissionDeepLinkHandlerProvider).addProvider(sharingDeepLinkHandlerProvider).addProvider(stationDeepLinkHandlerProvider).addProvider(insuranceDeepLinkHandlerProvider).addProvider(configDeepLinkHandlerProvider).addProvider(favoritesDeepLinkHandlerProvider).addProvider(notificationDeepLinkHandlerProvider).addProvider(themeDeepLinkHandlerProvider).build();
      // The pass order store from the app component is also registered as an activity observer.
      // That makes five observers, which matches the count given.
      activityObserversProvider = SetFactory.<ActivityObserver>builder(5, 0).addProvider(AppComponent2.this.sessionObserverProvider).addProvider(AppComponent2.this.connectivityObserverProvider).addProvider(AppComponent2.this.locationObserverProvider).addProvider(AppComponent2.this.lifecycleObserverProvider).addProvider(AppComponent2.this.passOrderStoreProvider).build();
      insetsHandlerProvider = DoubleCheck.provider(InsetsHandlerFactory.create());
      startupTrackerProvider = DoubleCheck.provider(StartupTrackerFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.appSettingsProvider, AppComponent2.this.appScopeProvider, AppComponent2.this.deviceInfoProvider, AppComponent2.this.appInfoProvider, AppComponent2.this.analyticsProvider));
      statusBarControllerProvider = DoubleCheck.provider(de.rendavia.mticket.response.StatusBarControllerFactory.create(mainActivityProvider));
      routeApiProvider = DoubleCheck.provider(RouteApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      // The compass state stream and the location state stream, built in initLateBindings, read
      // the same map style, map camera and compass settings providers. Both streams therefore
      // observe shared state.
      compassStateStreamProvider = DoubleCheck.provider(CompassStateStreamFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.locationClientProvider, mapStyleProvider, mapCameraProvider, compassSettingsProvider));
      bearingSensorProvider = DoubleCheck.provider(BearingSensorFactory.create(appCompatActivityProvider));
      compassControllerProvider = DoubleCheck.provider(CompassControllerFactory.create(compassStateStreamProvider, AppComponent2.this.eventLoggerProvider, bearingSensorProvider));
      departureApiProvider = DoubleCheck.provider(DepartureApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      vehicleApiProvider = DoubleCheck.provider(VehicleApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      discountApiProvider = DoubleCheck.provider(DiscountApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      reservationApiProvider = DoubleCheck.provider(ReservationApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      parkingApiProvider = DoubleCheck.provider(ParkingApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      operatorApiProvider = DoubleCheck.provider(OperatorApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
    }

    /**
     * These bindings are split from initBindings only by grouping. Nothing here is read by
     * initBindings, so the two methods must run with initBindings first, because regionProvider is
     * set there and used here by the region switcher.
     */
    private void initLateBindings(MainActivity mainActivity) {
      locationStateStreamProvider = DoubleCheck.provider(LocationStateStreamFactory.create(AppComponent2.this.locationClientProvider, mapStyleProvider, mapCameraProvider, compassSettingsProvider));
      locationControllerProvider = DoubleCheck.provider(LocationControllerFactory.create(locationStateStreamProvider));
      tripApiProvider = DoubleCheck.provider(TripApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      zoneApiProvider = DoubleCheck.provider(ZoneApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      sharingApiProvider = DoubleCheck.provider(SharingApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      stationApiProvider = DoubleCheck.provider(StationApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      clipboardHelperProvider = DoubleCheck.provider(ClipboardHelperFactory.create(AppComponent2.this.contextProvider));
      messageApiProvider = DoubleCheck.provider(MessageApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      documentVerificationSupportProvider = DoubleCheck.provider(DocumentVerificationSupportFactory.create());
      documentVerificationProvider = DoubleCheck.provider(DocumentVerificationFactory.create(activityScopeProvider, documentVerificationSupportProvider));
      documentScannerProvider = DoubleCheck.provider(DocumentScannerFactory.create());
      barcodeRendererProvider = DoubleCheck.provider(BarcodeRendererFactory.create(AppComponent2.this.contextProvider));
      notificationApiProvider = DoubleCheck.provider(NotificationApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      passApiProvider = DoubleCheck.provider(PassApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      documentApiProvider = DoubleCheck.provider(DocumentApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      // regionProvider must already be set by initBindings, or the switcher would capture a null
      // provider.
      regionSwitcherProvider = DoubleCheck.provider(RegionSwitcherFactory.create(appCompatActivityProvider, activityScopeProvider, regionProvider, AppComponent2.this.appInfoProvider, AppComponent2.this.appScopeProvider));
      validationApiProvider = DoubleCheck.provider(ValidationApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      validationRepositoryProvider = DoubleCheck.provider(ValidationRepositoryFactory.create(validationApiProvider));
      validationFormatterProvider = DoubleCheck.provider(ValidationFormatterFactory.create());
      documentFormatterProvider = DoubleCheck.provider(DocumentFormatterFactory.create());
      documentParserProvider = DoubleCheck.provider(DocumentParserFactory.create());
      themeControllerProvider = DoubleCheck.provider(ThemeControllerFactory.create(activityScopeProvider));
      shareIntentProvider = DoubleCheck.provider(ShareIntentFactory.create(AppComponent2.this.contextProvider, activityScopeProvider));
      browserIntentProvider = DoubleCheck.provider(BrowserIntentFactory.create(AppComponent2.this.contextProvider, activityScopeProvider));
      sharingControllerProvider = DoubleCheck.provider(de.rendavia.mticket.response.SharingControllerFactory.create(sharingApiProvider));
      sharingPreferencesProvider = DoubleCheck.provider(SharingPreferencesFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.jsonProvider));
      sharingCacheProvider = DoubleCheck.provider(SharingCacheFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.jsonProvider));
      insuranceApiProvider = DoubleCheck.provider(InsuranceApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      errorReporterProvider = DoubleCheck.provider(ErrorReporterFactory.create(AppComponent2.this.eventLoggerProvider));
      documentValidatorProvider = DoubleCheck.provider(DocumentValidatorFactory.create());
      ticketScreenNavigatorProvider = DoubleCheck.provider(TicketScreenNavigatorFactory.create(AppComponent2.this.ticketScreenFactoryProvider, AppComponent2.this.ticketScreenConfigProvider));
      ticketShopNavigatorProvider = DoubleCheck.provider(TicketShopNavigatorFactory.create(AppComponent2.this.ticketShopRepositoryProvider));
      purchaseNavigatorProvider = DoubleCheck.provider(PurchaseNavigatorFactory.create(AppComponent2.this.purchaseFlowFactoryProvider));
      syncSchedulerProvider = DoubleCheck.provider(SyncSchedulerFactory.create(AppComponent2.this.dispatchersProvider, AppComponent2.this.appScopeProvider));
      analyticsSchedulerProvider = DoubleCheck.provider(AnalyticsSchedulerFactory.create(AppComponent2.this.dispatchersProvider, AppComponent2.this.analyticsProvider));
      onboardingNavigatorProvider = DoubleCheck.provider(OnboardingNavigatorFactory.create(AppComponent2.this.onboardingFactoryProvider, AppComponent2.this.consentFactoryProvider));
      remoteConfigLoaderProvider = DoubleCheck.provider(de.rendavia.mticket.response.RemoteConfigLoaderFactory.create(AppComponent2.this.remoteConfigSourceProvider, AppComponent2.this.configStoreProvider));
      subscriptionApiProvider = DoubleCheck.provider(SubscriptionApiFactory.create(AppComponent2.this.apiServiceFactoryProvider));
      subscriptionRepositoryProvider = DoubleCheck.provider(SubscriptionRepositoryFactory.create(subscriptionApiProvider, AppComponent2.this.subscriptionSettingsProvider));
      profileNavigatorProvider = DoubleCheck.provider(ProfileNavigatorFactory.create(AppComponent2.this.profileFactoryProvider, AppComponent2.this.profileSettingsProvider));
      walletNavigatorProvider = DoubleCheck.provider(WalletNavigatorFactory.create(AppComponent2.this.walletFactoryProvider, AppComponent2.this.walletTopUpFactoryProvider));
      // The wallet navigator and the top-up navigator take the same two factories in the same
      // order. They differ only in the type each one builds.
      walletTopUpNavigatorProvider = DoubleCheck.provider(WalletTopUpNavigatorFactory.create(AppComponent2.this.walletFactoryProvider, AppComponent2.this.walletTopUpFactoryProvider));
      mapNavigatorProvider = DoubleCheck.provider(MapNavigatorFactory.create(AppComponent2.this.mapFragmentFactoryProvider, AppComponent2.this.screenTrackerProvider));
      homeNavigatorProvider = DoubleCheck.provider(HomeNavigatorFactory.create(AppComponent2.this.analyticsProvider, AppComponent2.this.homeFragmentFactoryProvider, AppComponent2.this.appScopeProvider, AppComponent2.this.homeSettingsProvider, AppComponent2.this.menuFragmentFactoryProvider));
      remoteConfigReaderProvider = DoubleCheck.provider(RemoteConfigReaderFactory.create(AppComponent2.this.remoteConfigProvider));
      ticketScreenLauncherProvider = DoubleCheck.provider(TicketScreenLauncherFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.ticketScreenFactoryProvider, AppComponent2.this.ticketScreenConfigProvider));
      permissionRequesterProvider = DoubleCheck.provider(PermissionRequesterFactory.create(AppComponent2.this.remoteConfigProvider, AppComponent2.this.permissionCheckerProvider, AppComponent2.this.contextProvider));
      supportLauncherProvider = DoubleCheck.provider(SupportLauncherFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.appScopeProvider, AppComponent2.this.supportSettingsProvider));
      billingControllerProvider = DoubleCheck.provider(BillingControllerFactory.create(AppComponent2.this.appScopeProvider, AppComponent2.this.billingSettingsProvider));
      inAppReviewProvider = DoubleCheck.provider(InAppReviewFactory.create(AppComponent2.this.contextProvider, AppComponent2.this.appScopeProvider));
      billingSyncProvider = DoubleCheck.provider(BillingSyncFactory.create(AppComponent2.this.dispatchersProvider, AppComponent2.this.appScopeProvider, AppComponent2.this.billingSettingsProvider));
      documentMapperProvider = DoubleCheck.provider(DocumentMapperFactory.create());
      notificationPermissionProvider = DoubleCheck.provider(NotificationPermissionFactory.create(appCompatActivityProvider));
    }

    /**
     * Only the fields named below are filled in on the activity, and it runs after both init
     * methods have set up the providers. Plugins, deep link handlers and observers are handed over
     * as Lazy wrappers, so their sets and all their members are built on first use rather than at
     * injection time. Repeated get() calls on those Lazy values return the same set.
     */
    private MainActivity injectMainActivity(MainActivity mainActivity) {
      // The injector map is built first, so the activity can inject its fragments before any of
      // the other fields are set.
      BaseActivityInjector.injectAndroidInjector(mainActivity, buildInjectorMap());
      MainActivityInjector.injectIntentRouter(mainActivity, AppComponent2.this.intentRouterProvider.get());
      MainActivityInjector.injectActivityScope(mainActivity, activityScopeProvider.get());
      MainActivityInjector.injectSnackbarPresenter(mainActivity, snackbarPresenterProvider.get());
      // Deferring the plugin set here also defers building the wallet service and its dependency
      // cycle until the activity first asks for the plugins.
      MainActivityInjector.injectActivityPlugins(mainActivity, DoubleCheck.lazy(activityPluginsProvider));
      MainActivityInjector.injectDeepLinkHandlers(mainActivity, DoubleCheck.lazy(deepLinkHandlersProvider));
      MainActivityInjector.injectActivityObservers(mainActivity, DoubleCheck.lazy(activityObserversProvider));
      MainActivityInjector.injectSessionState(mainActivity, AppComponent2.this.sessionStateProvider.get());
      MainActivityInjector.injectInsetsHandler(mainActivity, insetsHandlerProvider.get());
      MainActivityInjector.injectAppInfo(mainActivity, AppComponent2.this.appInfoProvider.get());
      MainActivityInjector.injectStartupTracker(mainActivity, startupTrackerProvider.get());
      return mainActivity;
    }

        // Maps each injectable class to the provider of its injector factory.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> buildFragmentMap() {
            // Each key is the class to be injected, and its value is the provider of that class's
            // injector factory. Keep every class to a single entry, because a second put for the
            // same class leaves its lookup depending on how MapBuilder treats duplicates. A class
            // with no entry here cannot be resolved through this map.
            return MapBuilder.newMapBuilder(150)
                    .put(BugsnagInitializer.class, AppComponent2.this.bugsnagInitializerFactoryProvider)
                    .put(MainActivity.class, AppComponent2.this.mainActivityFactoryProvider)
                    .put(FirebaseMessagingService.class, AppComponent2.this.firebaseMessagingServiceFactoryProvider)
                    .put(SchedulesFragment.class, schedulesFragmentFactoryProvider)
                    .put(TrackFragment.class, trackFragmentFactoryProvider)
                    .put(NearbyStopDeparturesFragment.class, nearbyStopDeparturesFragmentFactoryProvider)
                    .put(StopDepartureListFragment.class, stopDepartureListFragmentFactoryProvider)
                    .put(StopTrackListFragment.class, stopTrackListFragmentFactoryProvider)
                    .put(TimesFragment.class, timesFragmentFactoryProvider)
                    .put(TimesTabFragment.class, timesTabFragmentFactoryProvider)
                    .put(TodayTabFragment.class, todayTabFragmentFactoryProvider)
                    .put(SearchFragment.class, searchFragmentFactoryProvider)
                    .put(SegmentDeparturesFragment.class, segmentDeparturesFragmentFactoryProvider)
                    .put(NearbyStopsFragment.class, nearbyStopsFragmentFactoryProvider)
                    .put(PublicTransportFragment.class, publicTransportFragmentFactoryProvider)
                    .put(TripFragment.class, tripFragmentFactoryProvider)
                    .put(DisruptionModal.class, disruptionModalFactoryProvider)
                    .put(RouteSearchFragment.class, routeSearchFragmentFactoryProvider)
                    .put(RouteDetailsFragment.class, routeDetailsFragmentFactoryProvider)
                    .put(FeedbackCategoriesFragment.class, feedbackCategoriesFragmentFactoryProvider)
                    .put(FeedbackCommentFragment.class, feedbackCommentFragmentFactoryProvider)
                    .put(ActiveTripFragment.class, activeTripFragmentFactoryProvider)
                    .put(MicroMobilityFragment.class, microMobilityFragmentFactoryProvider)
                    .put(VehicleSharingFragment.class, vehicleSharingFragmentFactoryProvider)
                    .put(VehicleGroupFragment.class, vehicleGroupFragmentFactoryProvider)
                    .put(VehicleScannerFragment.class, vehicleScannerFragmentFactoryProvider)
                    .put(VehicleNumberInputFragment.class, vehicleNumberInputFragmentFactoryProvider)
                    .put(SharedVehicleFragment.class, sharedVehicleFragmentFactoryProvider)
                    .put(SharedVehicleBookingFragment.class, sharedVehicleBookingFragmentFactoryProvider)
                    .put(SharedVehicleBookingSummaryFragment.class, sharedVehicleBookingSummaryFragmentFactoryProvider)
                    .put(ProviderPickerModal.class, providerPickerModalFactoryProvider)
                    .put(OpenSharedVehicleFragment.class, openSharedVehicleFragmentFactoryProvider)
                    .put(RentalSetupFragment.class, rentalSetupFragmentFactoryProvider)
                    .put(RentalDatePickerFragment.class, rentalDatePickerFragmentFactoryProvider)
                    .put(RentalTripModePickerFragment.class, rentalTripModePickerFragmentFactoryProvider)
                    .put(RentalStationPickerFragment.class, rentalStationPickerFragmentFactoryProvider)
                    .put(RentalEditFragment.class, rentalEditFragmentFactoryProvider)
                    .put(RentalResultsFragment.class, rentalResultsFragmentFactoryProvider)
                    .put(RentalVehicleFragment.class, rentalVehicleFragmentFactoryProvider)
                    .put(RentalBookingListFragment.class, rentalBookingListFragmentFactoryProvider)
                    .put(RentalBookingDetailFragment.class, rentalBookingDetailFragmentFactoryProvider)
                    .put(RentalBookingSummaryFragment.class, rentalBookingSummaryFragmentFactoryProvider)
                    .put(RentalStationInfoModal.class, rentalStationInfoModalFactoryProvider)
                    .put(LinkProviderAccountFragment.class, linkProviderAccountFragmentFactoryProvider)
                    .put(LinkAccountWebFragment.class, linkAccountWebFragmentFactoryProvider)
                    .put(RegisterProviderAccountFragment.class, registerProviderAccountFragmentFactoryProvider)
                    .put(ProviderAuthDataHeadlessFragment.class, providerAuthDataHeadlessFragmentFactoryProvider)
                    .put(LoginDetailsFragment.class, loginDetailsFragmentFactoryProvider)
                    .put(FinishRegistrationStepsFragment.class, finishRegistrationStepsFragmentFactoryProvider)
                    .put(BookingInfoModal.class, bookingInfoModalFactoryProvider)
                    .put(EnableLocationModal.class, enableLocationModalFactoryProvider)
                    .put(AboutProviderFragment.class, aboutProviderFragmentFactoryProvider)
                    .put(OnDemandCameraFragment.class, onDemandCameraFragmentFactoryProvider)
                    .put(PhotoConfirmationFragment.class, photoConfirmationFragmentFactoryProvider)
                    .put(RideHailingPickupFragment.class, rideHailingPickupFragmentFactoryProvider)
                    .put(RideHailingDropoffFragment.class, rideHailingDropoffFragmentFactoryProvider)
                    .put(RideHailingOptionsFragment.class, rideHailingOptionsFragmentFactoryProvider)
                    .put(RideHailingProductDetailsFragment.class, rideHailingProductDetailsFragmentFactoryProvider)
                    .put(RideHailingConfirmFragment.class, rideHailingConfirmFragmentFactoryProvider)
                    .put(RideHailingBookingFragment.class, rideHailingBookingFragmentFactoryProvider)
                    .put(RideHailingBookingSummaryFragment.class, rideHailingBookingSummaryFragmentFactoryProvider)
                    .put(SurgeConfirmationFragment.class, surgeConfirmationFragmentFactoryProvider)
                    .put(RideHailingPriceFragment.class, rideHailingPriceFragmentFactoryProvider)
                    .put(SettingsFragment.class, settingsFragmentFactoryProvider)
                    .put(RegionSelectionFragment.class, regionSelectionFragmentFactoryProvider)
                    .put(CountrySelectionFragment.class, countrySelectionFragmentFactoryProvider)
                    .put(SupportFragment.class, supportFragmentFactoryProvider)
                    .put(SupportCategoryFragment.class, supportCategoryFragmentFactoryProvider)
                    .put(HelpModal.class, helpModalFactoryProvider)
                    .put(TermsFragment.class, termsFragmentFactoryProvider)
                    .put(LegalListFragment.class, legalListFragmentFactoryProvider)
                    .put(ImprintFragment.class, imprintFragmentFactoryProvider)
                    .put(AnalyticTermsFragment.class, analyticTermsFragmentFactoryProvider)
                    .put(GroupedTermsFragment.class, groupedTermsFragmentFactoryProvider)
                    .put(ProviderTermsListFragment.class, providerTermsListFragmentFactoryProvider)
                    .put(TicketsHomeFragment.class, ticketsHomeFragmentFactoryProvider)
                    .put(TicketsScreenFragment.class, ticketsScreenFragmentFactoryProvider)
                    .put(ActiveTicketsListFragment.class, activeTicketsListFragmentFactoryProvider)
                    .put(TicketProductsFragment.class, ticketProductsFragmentFactoryProvider)
                    .put(TicketProductCategoryFragment.class, ticketProductCategoryFragmentFactoryProvider)
                    .put(TicketProductPropertyHeadlessFragment.class,
                            ticketProductPropertyHeadlessFragmentFactoryProvider)
                    .put(TicketsProductPropertyOnboardingIntroFragment.class,
                            ticketsProductPropertyOnboardingIntroFragmentFactoryProvider)
                    .put(TicketsProductPropertyOnboardingOutcomeFragment.class,
                            ticketsProductPropertyOnboardingOutcomeFragmentFactoryProvider)
                    .put(BuyTicketFragment.class, buyTicketFragmentFactoryProvider)
                    .put(TicketInfoFragment.class, ticketInfoFragmentFactoryProvider)
                    .put(ActivateTicketFragment.class, activateTicketFragmentFactoryProvider)
                    .put(TicketSearchFragment.class, ticketSearchFragmentFactoryProvider)
                    .put(TicketsByRouteSearchFragment.class, ticketsByRouteSearchFragmentFactoryProvider)
                    .put(TicketGroupDebugModeFragment.class, ticketGroupDebugModeFragmentFactoryProvider)
                    .put(TicketHelpModal.class, ticketHelpModalFactoryProvider)
                    .put(TicketRefundModal.class, ticketRefundModalFactoryProvider)
                    .put(AddPhoneNumberFragment.class, addPhoneNumberFragmentFactoryProvider)
                    .put(UserBirthdayPickerFragment.class, userBirthdayPickerFragmentFactoryProvider)
                    .put(PhoneVerificationFragment.class, phoneVerificationFragmentFactoryProvider)
                    .put(MyAccountFragment.class, myAccountFragmentFactoryProvider)
                    .put(DrivingLicenceFragment.class, drivingLicenceFragmentFactoryProvider)
                    .put(IdentityFragment.class, identityFragmentFactoryProvider)
                    .put(AdditionalInfoFragment.class, additionalInfoFragmentFactoryProvider)
                    .put(AddressDetailsFragment.class, addressDetailsFragmentFactoryProvider)
                    .put(RequirementFragment.class, requirementFragmentFactoryProvider)
                    .put(RequirementIntroFragment.class, requirementIntroFragmentFactoryProvider)
                    .put(RequirementOutroFragment.class, requirementOutroFragmentFactoryProvider)
                    .put(ProvidersFragment.class, providersFragmentFactoryProvider)
                    .put(WebViewProfileFragment.class, webViewProfileFragmentFactoryProvider)
                    .put(ForbiddenHeadlessFragment.class, forbiddenHeadlessFragmentFactoryProvider)
                    .put(AccountPaymentHeadlessFragment.class, accountPaymentHeadlessFragmentFactoryProvider)
                    .put(AccountActivationHeadlessFragment.class, accountActivationHeadlessFragmentFactoryProvider)
                    .put(DeleteAccountFragment.class, deleteAccountFragmentFactoryProvider)
                    .put(CountrySelectionModal.class, countrySelectionModalFactoryProvider)
                    .put(WebPermissionErrorModal.class, webPermissionErrorModalFactoryProvider)
                    .put(MigrationLogoutFragment.class, migrationLogoutFragmentFactoryProvider)
                    .put(LocationSearchFragment.class, locationSearchFragmentFactoryProvider)
                    .put(RsLocationSearchFragment.class, rsLocationSearchFragmentFactoryProvider)
                    .put(LocationFromMapFragment.class, locationFromMapFragmentFactoryProvider)
                    .put(TripHistoryFragment.class, tripHistoryFragmentFactoryProvider)
                    .put(RideHailingHistoryFragment.class, rideHailingHistoryFragmentFactoryProvider)
                    .put(VehicleSharingHistoryFragment.class, vehicleSharingHistoryFragmentFactoryProvider)
                    .put(RentalHistoryFragment.class, rentalHistoryFragmentFactoryProvider)
                    .put(TicketHistoryFragment.class, ticketHistoryFragmentFactoryProvider)
                    .put(SubscriptionHistoryFragment.class, subscriptionHistoryFragmentFactoryProvider)
                    .put(TicketActivationHistoryFragment.class, ticketActivationHistoryFragmentFactoryProvider)
                    .put(WebViewFragment.class, webViewFragmentFactoryProvider)
                    .put(MapFragment.class, mapFragmentFactoryProvider)
                    .put(GreetingFragment.class, greetingFragmentFactoryProvider)
                    .put(WebViewAuthFragment.class, webViewAuthFragmentFactoryProvider)
                    .put(AddWebViewPaymentMethodFragment.class, addWebViewPaymentMethodFragmentFactoryProvider)
                    .put(MvgTicketFragment.class, mvgTicketFragmentFactoryProvider)
                    .put(MvgTicketHeadlessFragment.class, mvgTicketHeadlessFragmentFactoryProvider)
                    .put(WebVerificationFragment.class, webVerificationFragmentFactoryProvider)
                    .put(OnboardingStepFragment.class, onboardingStepFragmentFactoryProvider)
                    .put(OnboardingRouterFragment.class, onboardingRouterFragmentFactoryProvider)
                    .put(SplashFragment.class, splashFragmentFactoryProvider)
                    .put(NearbyFragment.class, nearbyFragmentFactoryProvider)
                    .put(AccountFragment.class, accountFragmentFactoryProvider)
                    .put(ActivationFragment.class, activationFragmentFactoryProvider)
                    .put(HistoryActivationFragment.class, historyActivationFragmentFactoryProvider)
                    .put(VehicleSubscriptionsFragment.class, vehicleSubscriptionsFragmentFactoryProvider)
                    .put(AddPaymentMethodListFragment.class, addPaymentMethodListFragmentFactoryProvider)
                    .put(ChangeDefaultPaymentHeadlessFragment.class,
                            changeDefaultPaymentHeadlessFragmentFactoryProvider)
                    .put(ChangeTripPurposeHeadlessFragment.class, changeTripPurposeHeadlessFragmentFactoryProvider)
                    .put(TripPurposeSelectModal.class, tripPurposeSelectModalFactoryProvider)
                    .put(PaymentMethodListFragment.class, paymentMethodListFragmentFactoryProvider)
                    .put(PaymentMethodDetailsFragment.class, paymentMethodDetailsFragmentFactoryProvider)
                    .put(PostRideFeedbackHeadlessFragment.class, postRideFeedbackHeadlessFragmentFactoryProvider)
                    .put(HappinessFeedbackHeadlessFragment.class, happinessFeedbackHeadlessFragmentFactoryProvider)
                    .put(NpsHeadlessFragment.class, npsHeadlessFragmentFactoryProvider)
                    .put(FeedbackHeadlessFragment.class, feedbackHeadlessFragmentFactoryProvider)
                    .put(StackFragment.class, stackFragmentFactoryProvider)
                    .put(ProviderManualHeadlessFragment.class, providerManualHeadlessFragmentFactoryProvider)
                    .put(ManualStepFragment.class, manualStepFragmentFactoryProvider)
                    .build();
        }
        private Provider<SelectionListener> selectionListenerProvider;
        private Provider<RentalHistoryDeps.RentalHistoryDepsBuilder> rentalHistoryBuilderProvider;
        private Provider<PlayStoreReviewLauncher> feedbackFlagProvider;
        private Provider<FlagBindings.Builder> vehicleCacheProvider;
        private Provider<ProviderBindings.Builder> providerBindingsBuilderProvider;
        private Provider<ContentInsetObservable> stackNavigator;
        private Provider<InjectionBindings.Builder> injectionBindingsBuilderProvider;
        private Provider<ProviderManualFragmentHost.ProviderManualFragmentListener> providerManualFactoryProvider;
        private Provider<AdditionalInfoSubcomponent.AdditionalInfoSubcomponentBuilder> additionalInfoBuilderProvider;
        private Provider<MainBindings.Builder> mapCacheProvider;
        private Provider<ToastSource> feedbackPreferences;
        private Provider<CacheBindings.Builder> stackBuilderProvider;
        private Provider<MyAccountHost.MyAccountHostCallbacks> feedbackServiceProvider;
        private Provider<PaymentBindings.Builder> paymentBindingsBuilderProvider;
        private Provider<LocationFromMapDeps.LocationFromMapDepsBuilder> locationFromMapBuilderProvider;
        private Provider<LocationSearchDeps.LocationSearchDepsBuilder> locationSearchBuilderProvider;
        private Provider<CustomTabsManager> postRideProvider;
        private Provider<StopDepartureListContract.Factory> stopDepartureListFactoryProvider;
        private Provider<HeaderSource> headerProvider;
        private Provider<TicketProductStore> fragmentStoreProvider;
        private Provider<MigrationLogoutDeps.MigrationLogoutDepsBuilder> migrationLogoutBuilderProvider;
        private Provider<ActiveTicketsRepository> activeTicketsProvider;
        private Provider<WebPermissionErrorDeps.WebPermissionErrorDepsBuilder> webPermissionErrorBuilderProvider;
        private Provider<AccountPaymentDeps.AccountPaymentDepsBuilder> accountPaymentBuilderProvider;
        private Provider<TripContract.TripContractFactory> tripContractFactoryProvider;
        private Provider<FeedbackCategoriesCallback.Listener> feedbackCategoriesListenerProvider;

        /**
         * Every fragment injector below follows the same pattern. A factory checks that the
         * fragment is not null, an injector is created that ignores its constructor argument, and
         * inject() sets the fields on the instance that is passed in.
         */
        private final class TicketInfoFragmentInjector implements TicketInfoListener {
            private TicketInfoFragment injectTicketInfoFragment(TicketInfoFragment fragment) {
                // The fragment receives its map-based injector factory before any field is set,
                // the same as every other fragment injector in this subcomponent. Each call builds
                // a new factory through buildMapFactory().
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, (AppInfo) appInfoProvider.get());
                return fragment;
            }

            @Override
            public void inject(TicketInfoFragment fragment) {
                injectTicketInfoFragment(fragment);
            }

            /**
             * The argument is not stored, so any injector instance can inject any
             * TicketInfoFragment.
             */
            private TicketInfoFragmentInjector(TicketInfoFragment fragment) {}
        }

        private final class TicketProductPropertyFragmentSubcomponentBuilder implements TicketProductPropertyComponent.Builder {
            @Override
            public TicketProductPropertyComponent create(TicketProductPropertyHeadlessFragment fragment) {
                // A null fragment is rejected before a subcomponent is created for it.
                Preconditions.checkNotNull(fragment);
                return new ProductPropertyHeadlessSubcomponent(fragment);
            }
        }

        private final class ActiveTicketsListFragmentInjector implements ActiveTicketsListComponent {
            private ActiveTicketsListFragment injectActiveTicketsListFragment(ActiveTicketsListFragment fragment) {
                // Unlike the other list fragments, this one also gets a new
                // MvgTicketHeadlessFragment.Factory on every injection, not a shared instance from
                // a provider.
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, (AppInfo) appInfoProvider.get());
                // A new factory object is created for each fragment injection, so factories are
                // never shared between fragment instances.
                ActiveTicketsListFieldInjector.setMvgTicketFactory(fragment, new MvgTicketHeadlessFragment.Factory());
                ActiveTicketsListFieldInjector.setBookingTimeController(fragment, (BookingTimeController) bookingTimeControllerProvider.get());
                ActiveTicketsListFieldInjector.setTicketsStore(fragment, (TicketsStore) appSettings.get());
                return fragment;
            }

            @Override
            public void inject(ActiveTicketsListFragment fragment) {
                injectActiveTicketsListFragment(fragment);
            }

            private ActiveTicketsListFragmentInjector(ActiveTicketsListFragment fragment) {}
        }

        private final class ActiveTicketsListFragmentSubcomponentFactory implements ActiveTicketsListComponent.ActiveTicketsListComponentBuilder {
            @Override
            public ActiveTicketsListComponent createSubcomponent(ActiveTicketsListFragment fragment) {
                // A null fragment is rejected here, so the injector is never created for a missing
                // fragment.
                Preconditions.checkNotNull(fragment);
                return new ActiveTicketsListFragmentInjector(fragment);
            }
        }

        // Root fragment providers keyed by navigation stack id.
        private Map<Integer, Function0<Fragment>> stackFragments() {
            // Builds a fresh map on every call, with one entry per navigation stack id and five
            // ids in all, so the expected size passed to the builder matches. Each value is read
            // from its provider at build time, so a stack fragment injected later sees whatever
            // the providers return at that moment. If a stack id is added or removed, the put
            // calls and the size must change together.
            return MapBuilder.<Integer, Function0<Fragment>>newBuilder(5)
                    .put(com.vallato.pt.R.id.stack_onboarding, (Function0<Fragment>) onboardingStackProvider.get())
                    .put(com.vallato.pt.R.id.stack_nearby, (Function0<Fragment>) nearbyStackProvider.get())
                    .put(com.vallato.pt.R.id.stack_tickets, (Function0<Fragment>) ticketsStackProvider.get())
                    .put(com.vallato.pt.R.id.stack_account, (Function0<Fragment>) accountStackProvider.get())
                    .put(com.vallato.pt.R.id.stack_vehicle_subscriptions, (Function0<Fragment>) vehicleSubscriptionsStackProvider.get())
                    .build();
        }

        /**
         * Builds a new offers provider around the current fragment store on every call. Nothing is
         * cached here.
         */
        private TicketProductOffersProvider createSubscriptionsFactory() {
            return new TicketProductOffersProvider(fragmentStoreProvider.get());
        }

        /**
         * Each payment factory gets its own new offers provider from createSubscriptionsFactory(),
         * together with the active tickets repository that its provider returns.
         */
        private PaymentFactory createPaymentFactory() {
            return new PaymentFactory(createSubscriptionsFactory(), activeTicketsProvider.get());
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * The order of the four init calls is significant. Later steps may read providers that
         * earlier steps assign, so reordering them can leave a provider field still null when it
         * is first used.
         */
        private MainActivitySubcomponent(MainActivity mainActivityParam) {
            // The activity is stored before any registration or provider setup runs, so every init
            // step can reach it through the field as well as through the parameter.
            this.mainActivity = mainActivityParam;
            // Bindings are registered first, ahead of provider creation, so that the providers
            // built in initProviders can find them.
            registerBindings(mainActivityParam);
            initProviders(mainActivityParam);
            initBindings(mainActivityParam);
            initLateBindings(mainActivityParam);
        }

        private final class ManualStepFragmentInjector implements ManualStepComponent {
            private ManualStepFragment injectManualStepFragment(ManualStepFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, (AppInfo) appInfoProvider.get());
                ImageLoaderFieldInjector.injectImageLoader(fragment, (AppImageLoader) imageLoaderProvider.get());
                return fragment;
            }

            @Override
            public void inject(ManualStepFragment fragment) {
                injectManualStepFragment(fragment);
            }

            private ManualStepFragmentInjector(ManualStepFragment fragment) {}
        }

        private final class ManualStepFragmentSubcomponentFactory implements ManualStepComponent.Builder {
            @Override
            public ManualStepComponent createSubcomponent(ManualStepFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ManualStepFragmentInjector(fragment);
            }
        }

        private final class ProviderManualHeadlessFragmentInjector implements ProviderManualFragmentHost {
            private ProviderManualHeadlessFragment injectProviderManualFragment(ProviderManualHeadlessFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                // Headless fragments receive only the navigator from the common set. They do not
                // get the state source or the app info that screen fragments receive.
                FragmentNavigatorInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                return fragment;
            }

            @Override
            public void inject(ProviderManualHeadlessFragment fragment) {
                injectProviderManualFragment(fragment);
            }

            private ProviderManualHeadlessFragmentInjector(ProviderManualHeadlessFragment fragment) {}
        }

        private final class ProviderManualHeadlessFragmentSubcomponentFactory implements ProviderManualFragmentHost.ProviderManualFragmentListener {
            @Override
            public ProviderManualFragmentHost createSubcomponent(ProviderManualHeadlessFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ProviderManualHeadlessFragmentInjector(fragment);
            }
        }

        private final class StackFragmentInjector implements StackComponent {
            private StackFragment injectStackFragment(StackFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                StackFragmentSetters.setMoshi(fragment, (com.squareup.moshi.Moshi) moshiProvider.get());
                // The stack fragment gets its root fragment factories from stackFragments(), so a
                // StackFragment can only host the five stack ids listed there. Any other id has no
                // entry in the map.
                StackFragmentSetters.setFragmentFactories(fragment, stackFragments());
                StackFragmentSetters.setHost(fragment, (ContentInsetObservable) stackNavigator.get());
                return fragment;
            }

            @Override
            public void inject(StackFragment fragment) {
                injectStackFragment(fragment);
            }

            private StackFragmentInjector(StackFragment fragment) {}
        }

        private final class StackFragmentSubcomponentFactory implements StackComponent.Builder {
            @Override
            public StackComponent createSubcomponent(StackFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new StackFragmentInjector(fragment);
            }
        }

        private final class FeedbackHeadlessFragmentInjector implements FeedbackHeadlessFragmentComponent {
            private FeedbackHeadlessFragment injectFeedbackFragment(FeedbackHeadlessFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentNavigatorInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                FeedbackFieldInjector.injectStore(fragment, (FeedbackStore) feedbackStoreProvider.get());
                FeedbackFieldInjector.injectToaster(fragment, (MessageToaster) feedbackPreferences.get());
                return fragment;
            }

            @Override
            public void inject(FeedbackHeadlessFragment fragment) {
                injectFeedbackFragment(fragment);
            }

            private FeedbackHeadlessFragmentInjector(FeedbackHeadlessFragment fragment) {}
        }

        private final class FeedbackHeadlessFragmentSubcomponentFactory implements FeedbackHeadlessFragmentComponent.Factory {
            @Override
            public FeedbackHeadlessFragmentComponent createSubcomponent(FeedbackHeadlessFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FeedbackHeadlessFragmentInjector(fragment);
            }
        }

        private final class NpsHeadlessFragmentInjector implements NpsFragmentCallbacks {
            private NpsHeadlessFragment injectNpsFragment(NpsHeadlessFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentNavigatorInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                NpsFragmentInjector.setFeedbackStore(fragment, (FeedbackStore) feedbackStoreProvider.get());
                // The tracker slot is filled with the config repository, which is the same binding
                // used by the happiness and post-ride feedback fragments.
                NpsFragmentInjector.setTracker(fragment, (ConfigRepository2) configRepositoryProvider.get());
                NpsFragmentInjector.setAppInfo(fragment, (AppInfo) appInfoProvider.get());
                NpsFragmentInjector.setUserSession(fragment, (UserSession) userSessionProvider.get());
                return fragment;
            }

            @Override
            public void inject(NpsHeadlessFragment fragment) {
                injectNpsFragment(fragment);
            }

            private NpsHeadlessFragmentInjector(NpsHeadlessFragment fragment) {}
        }

        private final class NpsHeadlessFragmentSubcomponentFactory implements NpsFragmentCallbacks.Factory {
            @Override
            public NpsFragmentCallbacks createSubcomponent(NpsHeadlessFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new NpsHeadlessFragmentInjector(fragment);
            }
        }

        private final class HappinessFeedbackHeadlessFragmentInjector implements HappinessFeedbackComponent {
            private HappinessFeedbackHeadlessFragment injectHappinessFeedbackFragment(HappinessFeedbackHeadlessFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentNavigatorInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                HappinessFeedbackInjector.setStore(fragment, (FeedbackStore) feedbackStoreProvider.get());
                HappinessFeedbackInjector.setAppInfo(fragment, (AppInfo) appInfoProvider.get());
                HappinessFeedbackInjector.setTracker(fragment, (ConfigRepository2) configRepositoryProvider.get());
                // The happiness feedback fragment receives its own remote-config flag. The
                // post-ride fragment uses a different flag type.
                HappinessFeedbackInjector.setFeedbackFlag(fragment, (No_HappinessFeedback) happinessFeedbackFlagProvider.get());
                HappinessFeedbackInjector.setToaster(fragment, (MessageToaster) feedbackPreferences.get());
                // The review launcher comes from this subcomponent's provider, so each activity
                // has its own launcher.
                HappinessFeedbackInjector.setReviewLauncher(fragment, (PlayStoreReviewLauncher) feedbackFlagProvider.get());
                return fragment;
            }

            @Override
            public void inject(HappinessFeedbackHeadlessFragment fragment) {
                injectHappinessFeedbackFragment(fragment);
            }

            private HappinessFeedbackHeadlessFragmentInjector(HappinessFeedbackHeadlessFragment fragment) {}
        }

        private final class HappinessFeedbackHeadlessFragmentSubcomponentFactory implements HappinessFeedbackComponent.Builder {
            @Override
            public HappinessFeedbackComponent createSubcomponent(HappinessFeedbackHeadlessFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new HappinessFeedbackHeadlessFragmentInjector(fragment);
            }
        }

        private final class PostRideFeedbackHeadlessFragmentInjector implements PostRideFeedbackRouter {
            private PostRideFeedbackHeadlessFragment injectPostRideFeedbackFragment(PostRideFeedbackHeadlessFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentNavigatorInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                PostRideFeedbackFieldInjector.setStore(fragment, (FeedbackStore) feedbackStoreProvider.get());
                PostRideFeedbackFieldInjector.setAppInfo(fragment, (AppInfo) appInfoProvider.get());
                PostRideFeedbackFieldInjector.setTracker(fragment, (ConfigRepository2) configRepositoryProvider.get());
                PostRideFeedbackFieldInjector.setFeedbackFlag(fragment, (No_PostRideFeedback) postRideFeedbackFlagProvider.get());
                return fragment;
            }

            @Override
            public void inject(PostRideFeedbackHeadlessFragment fragment) {
                injectPostRideFeedbackFragment(fragment);
            }

            private PostRideFeedbackHeadlessFragmentInjector(PostRideFeedbackHeadlessFragment fragment) {}
        }

        private final class PostRideFeedbackHeadlessFragmentSubcomponentFactory implements PostRideFeedbackRouter.Factory {
            @Override
            public PostRideFeedbackRouter createSubcomponent(PostRideFeedbackHeadlessFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PostRideFeedbackHeadlessFragmentInjector(fragment);
            }
        }

        private final class PaymentMethodDetailsFragmentInjector implements PaymentMethodDetailsComponent {
            private PaymentMethodDetailsFragment injectPaymentMethodDetailsFragment(PaymentMethodDetailsFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, (AppInfo) appInfoProvider.get());
                PaymentMethodDetailsFieldInjector.injectHelper(fragment, (PaymentMethodsRepository) paymentMethodsRepositoryProvider.get());
                PaymentMethodDetailsFieldInjector.injectSession(fragment, (UserSession) userSessionProvider.get());
                return fragment;
            }

            @Override
            public void inject(PaymentMethodDetailsFragment fragment) {
                injectPaymentMethodDetailsFragment(fragment);
            }

            private PaymentMethodDetailsFragmentInjector(PaymentMethodDetailsFragment fragment) {}
        }

        private final class PaymentMethodDetailsFragmentSubcomponentFactory implements PaymentMethodDetailsComponent.Builder {
            @Override
            public PaymentMethodDetailsComponent createSubcomponent(PaymentMethodDetailsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PaymentMethodDetailsFragmentInjector(fragment);
            }
        }

        private final class PaymentMethodListFragmentInjector implements PaymentMethodListComponent {
            private PaymentMethodListFragment injectPaymentMethodListFragment(PaymentMethodListFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, (AppInfo) appInfoProvider.get());
                PaymentMethodListFieldInjector.setPaymentState(fragment, (UserSession) userSessionProvider.get());
                PaymentMethodListFieldInjector.setPaymentHeader(fragment, (PaymentsStore) paymentsStoreProvider.get());
                PaymentMethodListFieldInjector.setPaymentRouter(fragment, (ActionRegistry) actionRegistryProvider.get());
                PaymentMethodListFieldInjector.setMobilityBudgetsFlag(fragment, (No_MobilityBudgets) mobilityBudgetsProvider.get());
                PaymentMethodListFieldInjector.setPaymentMethodSet(fragment, createPaymentPlugins());
                PaymentMethodListFieldInjector.setPaymentOption(fragment, (RequirementSummaryScreen) dispatcher.get());
                PaymentMethodListFieldInjector.setAddPaymentCallback(fragment, (AppImageLoader) imageLoaderProvider.get());
                return fragment;
            }

            /**
             * Both payment plugin sets hold the same two services in the same order. The expected
             * size of 2 matches the two add calls. If both providers return the same instance, the
             * set may hold fewer elements.
             */
            private Set<TicketService> createPaymentPlugins() {
                return SetBuilder.<TicketService>newBuilder(2)
                        .add((TicketService) juspayCardServiceProvider.get())
                        .add((TicketService) sepaServiceProvider.get())
                        .build();
            }

            @Override
            public void inject(PaymentMethodListFragment fragment) {
                injectPaymentMethodListFragment(fragment);
            }

            private PaymentMethodListFragmentInjector(PaymentMethodListFragment fragment) {}
        }

        private final class PaymentMethodListFragmentSubcomponentFactory implements PaymentMethodListComponent.Builder {
            @Override
            public PaymentMethodListComponent createSubcomponent(PaymentMethodListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PaymentMethodListFragmentInjector(fragment);
            }
        }

        private final class TripPurposeSelectModalInjector implements TripPurposeSelectComponent {
            private TripPurposeSelectModal injectTripPurposeSelectModal(TripPurposeSelectModal modal) {
                // Modals take the injector map through CountryModalInjector rather than through
                // the fragment helper used elsewhere, but the map is still built fresh for each
                // injection.
                CountryModalInjector.injectMap(modal, buildMapFactory());
                ModalFieldInjector.injectAppInfo(modal, (AppInfo) appInfoProvider.get());
                TripPurposeSelectFieldInjector.injectImageLoader(modal, (AppImageLoader) imageLoaderProvider.get());
                return modal;
            }

            @Override
            public void inject(TripPurposeSelectModal modal) {
                injectTripPurposeSelectModal(modal);
            }

            private TripPurposeSelectModalInjector(TripPurposeSelectModal modal) {}
        }

        private final class TripPurposeSelectModalSubcomponentFactory implements TripPurposeSelectComponent.Builder {
            @Override
            public TripPurposeSelectComponent createSubcomponent(TripPurposeSelectModal modal) {
                Preconditions.checkNotNull(modal);
                return new TripPurposeSelectModalInjector(modal);
            }
        }

        private final class ChangeTripPurposeHeadlessFragmentInjector implements ChangeTripPurposeComponent {
            private ChangeTripPurposeHeadlessFragment injectChangeTripPurposeFragment(ChangeTripPurposeHeadlessFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentNavigatorInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                ChangeTripPurposeFieldInjector.injectPaymentsStore(fragment, (PaymentsStore) paymentsStoreProvider.get());
                return fragment;
            }

            @Override
            public void inject(ChangeTripPurposeHeadlessFragment fragment) {
                injectChangeTripPurposeFragment(fragment);
            }

            private ChangeTripPurposeHeadlessFragmentInjector(ChangeTripPurposeHeadlessFragment fragment) {}
        }

        private final class ChangeTripPurposeHeadlessFragmentSubcomponentFactory implements ChangeTripPurposeComponent.Builder {
            @Override
            public ChangeTripPurposeComponent createSubcomponent(ChangeTripPurposeHeadlessFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ChangeTripPurposeHeadlessFragmentInjector(fragment);
            }
        }

        private final class ChangeDefaultPaymentHeadlessFragmentInjector implements ChangeDefaultPaymentComponent {
            private ChangeDefaultPaymentHeadlessFragment injectChangeDefaultPaymentFragment(ChangeDefaultPaymentHeadlessFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentNavigatorInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                ChangeDefaultPaymentInjector.setDefaultPaymentHelper(fragment, (PaymentMethodsRepository) paymentMethodsRepositoryProvider.get());
                ChangeDefaultPaymentInjector.setDefaultPaymentNavigator(fragment, (UserSession) userSessionProvider.get());
                return fragment;
            }

            @Override
            public void inject(ChangeDefaultPaymentHeadlessFragment fragment) {
                injectChangeDefaultPaymentFragment(fragment);
            }

            private ChangeDefaultPaymentHeadlessFragmentInjector(ChangeDefaultPaymentHeadlessFragment fragment) {}
        }

        private final class ChangeDefaultPaymentHeadlessFragmentSubcomponentFactory implements ChangeDefaultPaymentComponent.Builder {
            @Override
            public ChangeDefaultPaymentComponent createSubcomponent(ChangeDefaultPaymentHeadlessFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ChangeDefaultPaymentHeadlessFragmentInjector(fragment);
            }
        }

        private final class AddPaymentMethodListFragmentInjector implements AddPaymentMethodListComponent {
            private AddPaymentMethodListFragment injectAddPaymentMethodFragment(AddPaymentMethodListFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentNavigatorInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                AddPaymentMethodListFragmentSetters.setAvailableMethods(fragment, createAddPaymentPlugins());
                AddPaymentMethodListFragmentSetters.setSelectedMethod(fragment, (PaymentMethodsRepository) paymentMethodsRepositoryProvider.get());
                AddPaymentMethodListFragmentSetters.setListener(fragment, (UserSession) userSessionProvider.get());
                return fragment;
            }

            /**
             * This mirrors createPaymentPlugins in the list injector. If a payment service is
             * added to one set, it must be added to the other as well, or the add screen and the
             * list screen will offer different methods.
             */
            private Set<TicketService> createAddPaymentPlugins() {
                return SetBuilder.<TicketService>newBuilder(2)
                        .add((TicketService) juspayCardServiceProvider.get())
                        .add((TicketService) sepaServiceProvider.get())
                        .build();
            }

            @Override
            public void inject(AddPaymentMethodListFragment fragment) {
                injectAddPaymentMethodFragment(fragment);
            }

            private AddPaymentMethodListFragmentInjector(AddPaymentMethodListFragment fragment) {}
        }

        private final class AddPaymentMethodListFragmentSubcomponentFactory implements AddPaymentMethodListComponent.Builder {
            @Override
            public AddPaymentMethodListComponent createSubcomponent(AddPaymentMethodListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new AddPaymentMethodListFragmentInjector(fragment);
            }
        }

        private final class VehicleSubscriptionsFragmentInjector implements VehicleSubscriptionsListener {
            /**
             * Creates a new TimeFormatter on each call, using whatever the time formats and locale
             * providers return at that moment.
             */
            private TimeFormatter createTimeFormatter() {
                return new TimeFormatter((TimeFormats) timeFormatsProvider.get(), (Locale) localeProvider.get());
            }

            private VehicleSubscriptionsFragment injectVehicleSubscriptionsFragment(VehicleSubscriptionsFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, (AppInfo) appInfoProvider.get());
                VehicleSubscriptionsFieldInjector.setSubscriptionFormatter(fragment, createSubscriptionFormatter());
                VehicleSubscriptionsFieldInjector.setRentalBookingCache(fragment, (RentalBookingCache) rentalBookingCacheProvider.get());
                VehicleSubscriptionsFieldInjector.setCityManager(fragment, (CityManager) cityManagerProvider.get());
                VehicleSubscriptionsFieldInjector.setRegion(fragment, (Region) regionProvider.get());
                VehicleSubscriptionsFieldInjector.setActionRegistry(fragment, (ActionRegistry) actionRegistryProvider.get());
                return fragment;
            }

            /**
             * Builds the formatter dependencies fresh on each injection. The time formatter is
             * created first, from the time formats and locale providers, and is then passed in
             * along with the application context and the clock.
             */
            private VehicleSubscriptionFormatter createSubscriptionFormatter() {
                return new VehicleSubscriptionFormatter((Context) appContextProvider.get(), (Clock) clockProvider.get(), createTimeFormatter());
            }

            @Override
            public void inject(VehicleSubscriptionsFragment fragment) {
                injectVehicleSubscriptionsFragment(fragment);
            }

            private VehicleSubscriptionsFragmentInjector(VehicleSubscriptionsFragment fragment) {}
        }

        private final class VehicleSubscriptionsFragmentSubcomponentFactory implements VehicleSubscriptionsListener.VehicleSubscriptionsListenerFactory {
            @Override
            public VehicleSubscriptionsListener createSubcomponent(VehicleSubscriptionsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new VehicleSubscriptionsFragmentInjector(fragment);
            }
        }

        private final class HistoryActivationFragmentInjector implements HistoryActivationComponent {
            private HistoryActivationFragment injectHistoryActivationFragment(HistoryActivationFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, (AppInfo) appInfoProvider.get());
                HistoryActivationFieldInjector.setUserSession(fragment, (UserSession) userSessionProvider.get());
                HistoryActivationFieldInjector.setRequirementSummaryScreen(fragment, (RequirementSummaryScreen) dispatcher.get());
                HistoryActivationFieldInjector.setActionRegistry(fragment, (ActionRegistry) actionRegistryProvider.get());
                HistoryActivationFieldInjector.setAppHomePreferences(fragment, (AppHomePreferences) appHomePreferencesProvider.get());
                return fragment;
            }

            @Override
            public void inject(HistoryActivationFragment fragment) {
                injectHistoryActivationFragment(fragment);
            }

            private HistoryActivationFragmentInjector(HistoryActivationFragment fragment) {}
        }

        private final class HistoryActivationFragmentSubcomponentFactory implements HistoryActivationComponent.Builder {
            @Override
            public HistoryActivationComponent createSubcomponent(HistoryActivationFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new HistoryActivationFragmentInjector(fragment);
            }
        }
        private Provider<AccountFragmentSubcomponent.Builder> accountFragmentSubcomponentBuilderProvider;
        private Provider<BearingTracker> bearingTrackerProvider;
        private Provider<TicketFragmentSubcomponent.Builder> ticketFragmentSubcomponentBuilderProvider;
        private Provider<AnnotationManager<Object>> annotationManagerProvider;
        private Provider<RentalHistoryDeps.Builder> rentalHistoryDepsBuilderProvider;
        private Provider<AppCompatActivity> appCompatActivityRef;
        private Provider<RequirementSummaryScreen> dispatcher;
        private Provider<DeepLinkHandler> deepLinkHandlerProvider;
        private Provider<RideHailingDropoffListener.Callback> rideHailingDropoffCallbackProvider;
        private Provider<CompositeNavigator> compositeNavigatorProvider;
        private Provider<LocationFromMapDeps.Builder> locationFromMapDepsBuilderProvider;
        private Provider<TicketPurchaseFlow> ticketPurchaseFlowProvider;
        private Provider<LocationSearchDeps.Builder> locationSearchDepsBuilderProvider;
        private Provider<StopDepartureListContract.Factory> stopDepartureListContractFactoryProvider;
        private Provider<MigrationLogoutDeps.Builder> migrationLogoutDepsBuilderProvider;
        private Provider<AppImageLoader> appImageLoaderProvider;
        private Provider<WebPermissionErrorDeps.Builder> webPermissionErrorDepsBuilderProvider;
        private Provider<CountrySelectionDeps.Builder> countrySelectionDepsBuilderProvider;
        private Provider<ActionRegistry> actionRegistryProvider;
        private Provider<TodayTabContract.Factory> todayTabContractFactoryProvider;
        private Provider<Holder2<?>> holderProvider;
        private Provider<TicketActivationHistorySubcomponent.Builder> ticketActivationHistorySubcomponentBuilderProvider;
        private Provider<MultiStackNavigator> ticketsHomeBuilderProvider;
        private Provider<FareSystemsManager> fareSystemsManagerProvider;

        /**
         * Every builder in this class rejects a null fragment before creating its injector. The
         * injector constructors ignore their argument, so one injector is not tied to the fragment
         * it was made for.
         */
        private final class AccountFragmentInjectorBuilder implements AccountFragmentSubcomponent.Builder {
            @Override
            public AccountFragmentSubcomponent create(AccountFragment instance) {
                Preconditions.checkNotNull(instance);
                return new AccountFragmentInjector(instance);
            }
        }

        private final class AccountFragmentInjector implements AccountFragmentSubcomponent {
            @Override
            public void inject(AccountFragment instance) {
                injectFragment(instance);
            }

            private AccountFragmentInjector(AccountFragment arg) {
            }

            /**
             * The shared base members (the call below, state source, navigator and app info) are
             * set first and the fragment-specific members after them. Keep that order when adding
             * members.
             */
            private AccountFragment injectFragment(AccountFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, (SelectionListener) MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, (AppInfo) AppComponent2.this.appInfoProvider.get());
                AccountFragmentSetters.injectAppImageLoader(instance, (AppImageLoader) MainActivitySubcomponent.this.appImageLoaderProvider.get());
                AccountFragmentSetters.injectUserSession(instance, (UserSession) AppComponent2.this.userSessionProvider.get());
                AccountFragmentSetters.injectTermsConfigStore(instance, (TermsConfigStore) AppComponent2.this.termsConfigStoreProvider.get());
                AccountFragmentSetters.injectRequirementSummaryScreen(instance, (RequirementSummaryScreen) MainActivitySubcomponent.this.dispatcher.get());
                AccountFragmentSetters.injectActionRegistry(instance, (ActionRegistry) MainActivitySubcomponent.this.actionRegistryProvider.get());
                AccountFragmentSetters.injectNoSideMenuFeedback(instance, (No_SideMenuFeedback) AppComponent2.this.noSideMenuFeedbackProvider.get());
                AccountFragmentSetters.injectChristmasIcons(instance, (ChristmasIcons) AppComponent2.this.christmasIconsProvider.get());
                // Each injection gets a new BudgetUiMapper built from the current clock and locale
                // providers.
                AccountFragmentSetters.injectBudgetUiMapper(instance, createHelper());
                return instance;
            }

            /**
             * Builds the budget mapper from the app-wide clock and locale.
             */
            private BudgetUiMapper createHelper() {
                // A mapper is made per call and is never cached, so the clock and locale are read
                // again at each injection.
                Clock clock = (Clock) AppComponent2.this.clockProvider.get();
                return new BudgetUiMapper(clock, (Locale) AppComponent2.this.localeProvider.get());
            }
        }

        private final class NearbyFragmentInjectorBuilder implements NearbyFragmentSubcomponent.Builder {
            @Override
            public NearbyFragmentSubcomponent create(NearbyFragment instance) {
                Preconditions.checkNotNull(instance);
                return new NearbyFragmentInjector(instance);
            }
        }

        private final class NearbyFragmentInjector implements NearbyFragmentSubcomponent {
            @Override
            public void inject(NearbyFragment instance) {
                injectFragment(instance);
            }

            private NearbyFragmentInjector(NearbyFragment arg) {
            }

            /**
             * This is the widest set of members in the subcomponent. It draws on both app-level
             * providers and activity-level ones such as the map controller, notification store and
             * ticket store.
             */
            private NearbyFragment injectFragment(NearbyFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, (SelectionListener) MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, (AppInfo) AppComponent2.this.appInfoProvider.get());
                NearbyFragmentSetters.injectAppImageLoader(instance, (AppImageLoader) MainActivitySubcomponent.this.appImageLoaderProvider.get());
                NearbyFragmentSetters.injectMapBinding(instance, (MapController) MainActivitySubcomponent.this.mapControllerProvider.get());
                NearbyFragmentSetters.injectAnnotationManager(instance, (AnnotationManager) MainActivitySubcomponent.this.annotationManagerProvider.get());
                NearbyFragmentSetters.injectBearingAnnotationBinding(instance, (BearingTracker) MainActivitySubcomponent.this.bearingTrackerProvider.get());
                NearbyFragmentSetters.injectRouter(instance, (ActionRegistry) MainActivitySubcomponent.this.actionRegistryProvider.get());
                NearbyFragmentSetters.injectService(instance, (HomeApi) AppComponent2.this.homeApiProvider.get());
                NearbyFragmentSetters.injectNotificationsStore(instance, (NotificationStore) MainActivitySubcomponent.this.notificationStoreProvider.get());
                NearbyFragmentSetters.injectNpsNotificationBannerLauncher(instance, (NpsFeedbackBanner) AppComponent2.this.npsFeedbackBannerProvider.get());
                NearbyFragmentSetters.injectFeedbackStore(instance, (ConfigRepository2) AppComponent2.this.configRepositoryProvider.get());
                NearbyFragmentSetters.injectNetworkStateReceiver(instance, (NetworkMonitor) AppComponent2.this.networkMonitorProvider.get());
                NearbyFragmentSetters.injectInAppNotificationPresenter(instance, (MessageToaster) MainActivitySubcomponent.this.messageToasterProvider.get());
                NearbyFragmentSetters.injectAnalyticsTracker(instance, (LocaleProvider2) AppComponent2.this.localeProvider2Provider.get());
                NearbyFragmentSetters.injectLocationProvider(instance, (LocationSource) AppComponent2.this.locationSourceProvider.get());
                NearbyFragmentSetters.injectNotificationsUpdater(instance, (NotificationsPresenter) MainActivitySubcomponent.this.notificationsPresenterProvider.get());
                // The plugins are wrapped in DoubleCheck2.lazy rather than fetched, so
                // nearbyPluginsProvider is not asked for a value during injection.
                NearbyFragmentSetters.injectIntentHandlers(instance, DoubleCheck.lazy(MainActivitySubcomponent.this.nearbyPluginsProvider));
                NearbyFragmentSetters.injectNewIntegrationsController(instance, (ImageLoader) AppComponent2.this.imageLoaderProvider.get());
                NearbyFragmentSetters.injectCityManager(instance, (CityManager) AppComponent2.this.cityManagerProvider.get());
                NearbyFragmentSetters.injectBookingCounter(instance, (ServiceSet) MainActivitySubcomponent.this.serviceSetProvider.get());
                NearbyFragmentSetters.injectMigrationLogoutListener(instance, (Dismissable3) MainActivitySubcomponent.this.nearbyDismissableProvider.get());
                NearbyFragmentSetters.injectUserStore(instance, (UserSession) AppComponent2.this.userSessionProvider.get());
                NearbyFragmentSetters.injectChristmasIcons(instance, (ChristmasIcons) AppComponent2.this.christmasIconsProvider.get());
                NearbyFragmentSetters.injectMyPlaceStore(instance, (MyPlacesStore) AppComponent2.this.myPlacesStoreProvider.get());
                NearbyFragmentSetters.injectPermissionLauncher(instance, (TicketStore) MainActivitySubcomponent.this.ticketStoreProvider.get());
                return instance;
            }
        }

        /**
         * Builder for the splash injector. Unlike the others, creating it also builds the two
         * multibound sets.
         */
        private final class SplashFragmentInjectorBuilder implements SplashScreenContract.Factory {
            @Override
            public SplashScreenContract create(SplashFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SplashFragmentInjector(instance);
            }
        }

        /**
         * Injector for the splash screen. It is the only one holding its own set providers.
         */
        private final class SplashFragmentInjector implements SplashScreenContract {
            private Provider<Set<OnDemandCameraComponent>> cameraComponentsProvider;
            private Provider<Set<Dismissable>> dismissablesProvider;

            @Override
            public void inject(SplashFragment instance) {
                injectFragment(instance);
            }

            /**
             * The sets are built once per injector, in the constructor. Every fragment this
             * injector fills gets the same set providers, and inject can run without first
             * building them.
             */
            private SplashFragmentInjector(SplashFragment arg) {
                initSets(arg);
            }

            // Builds the multibound sets handed to the splash screen
            private void initSets(SplashFragment arg) {
                // The first argument is the count of addProvider calls (14 here) and the second is
                // 0 because no whole-set providers are added. Keep both in step with the list when
                // a camera component is added or removed.
                this.cameraComponentsProvider = SetFactory.builder(14, 0)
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
                // The size hint 8 matches the eight addProvider calls below. App-level and
                // activity-level dismissables are mixed in one set.
                this.dismissablesProvider = SetFactory.builder(8, 0)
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
             * The base members are set first, then splash-specific members that come from the root
             * component's providers.
             */
            private SplashFragment injectFragment(SplashFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, (SelectionListener) MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, (AppInfo) AppComponent2.this.appInfoProvider.get());
                SplashFragmentMembersInjector.injectTracker(instance, (NetworkMonitor) AppComponent2.this.networkMonitorProvider.get());
                // The set is handed over wrapped in DoubleCheck2.lazy instead of being fetched
                // here. None of the camera-component providers are called while the fragment is
                // being injected.
                SplashFragmentMembersInjector.injectRegions(instance, DoubleCheck.lazy(this.cameraComponentsProvider));
                SplashFragmentMembersInjector.injectCountries(instance, DoubleCheck.lazy(this.dismissablesProvider));
                SplashFragmentMembersInjector.injectSession(instance, (AbFlagProvider) AppComponent2.this.abFlagProviderProvider.get());
                SplashFragmentMembersInjector.injectSettings(instance, (IdleCounterTracker) AppComponent2.this.idleCounterTrackerProvider.get());
                SplashFragmentMembersInjector.injectLanguage(instance, (CoroutineContextOwner) AppComponent2.this.coroutineContextOwnerProvider.get());
                return instance;
            }
        }

        private final class OnboardingRouterFragmentInjectorBuilder implements OnboardingRouter.Factory {
            @Override
            public OnboardingRouter create(OnboardingRouterFragment instance) {
                Preconditions.checkNotNull(instance);
                return new OnboardingRouterFragmentInjector(instance);
            }
        }

        private final class OnboardingRouterFragmentInjector implements OnboardingRouter {
            @Override
            public void inject(OnboardingRouterFragment instance) {
                injectFragment(instance);
            }

            private OnboardingRouterFragmentInjector(OnboardingRouterFragment arg) {
            }

            /**
             * The base here is only the navigator, set through PresenterInjector. The state source
             * and app info are not set the way other fragments get them, and app info is set later
             * through this fragment's own setter.
             */
            private OnboardingRouterFragment injectFragment(OnboardingRouterFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponent.this.buildMapFactory());
                PresenterInjector.injectNavigator(instance, (CompositeNavigator) MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                // This passes the activity reference held by the enclosing subcomponent, not a
                // provider. Every fragment injected through this subcomponent sees the same
                // activity.
                OnboardingRouterFragmentMembersInjector.setMainActivity(instance, MainActivitySubcomponent.this.mainActivity);
                OnboardingRouterFragmentMembersInjector.setOnboardingRequest(instance, (AppSettings) AppComponent2.this.appSettingsProvider.get());
                // These dependencies are passed as lazy wrappers rather than values, so their
                // providers are not called during injection. Moving one to a direct get changes
                // when it is first created.
                OnboardingRouterFragmentMembersInjector.setOnboardingFlag(instance, DoubleCheck.lazy(MainActivitySubcomponent.this.actionRegistryProvider));
                OnboardingRouterFragmentMembersInjector.setConfig(instance, DoubleCheck.lazy(AppComponent2.this.onboardingConfigProvider));
                OnboardingRouterFragmentMembersInjector.setAppInfo(instance, (AppInfo) AppComponent2.this.appInfoProvider.get());
                OnboardingRouterFragmentMembersInjector.setSearchSource(instance, (HomeSectionsFactory) MainActivitySubcomponent.this.homeSectionsFactoryProvider.get());
                OnboardingRouterFragmentMembersInjector.setOnboardingStep(instance, (UserSession) AppComponent2.this.userSessionProvider.get());
                OnboardingRouterFragmentMembersInjector.setTripSource(instance, (TripSource) AppComponent2.this.tripSourceProvider.get());
                OnboardingRouterFragmentMembersInjector.setSkipOnboardingAuth(instance, DoubleCheck.lazy(AppComponent2.this.skipOnboardingAuthProvider));
                OnboardingRouterFragmentMembersInjector.setNewJelbiOnboarding(instance, DoubleCheck.lazy(AppComponent2.this.newJelbiOnboardingProvider));
                return instance;
            }
        }

        private final class ActivationFragmentBuilder implements ActivationFragmentComponent.Factory {
            @Override
            public ActivationFragmentComponent create(ActivationFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ActivationFragmentInjector(instance);
            }
        }

        private final class ActivationFragmentInjector implements ActivationFragmentComponent {
            @Override
            public void inject(ActivationFragment instance) {
                injectFragment(instance);
            }

            private ActivationFragmentInjector(ActivationFragment arg) {
            }

            /**
             * The base members are set first, then six activation-specific ones taken from both
             * the app and activity providers.
             */
            private ActivationFragment injectFragment(ActivationFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, (SelectionListener) MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, (AppInfo) AppComponent2.this.appInfoProvider.get());
                ActivationFragmentInjector2.setNavigator(instance, (AppImageLoader) MainActivitySubcomponent.this.appImageLoaderProvider.get());
                ActivationFragmentInjector2.setTracker(instance, (AppHomePreferences) AppComponent2.this.appHomePreferencesProvider.get());
                ActivationFragmentInjector2.setUserStore(instance, (UserSession) AppComponent2.this.userSessionProvider.get());
                ActivationFragmentInjector2.setAnalytics(instance, (HomeApi) AppComponent2.this.homeApiProvider.get());
                ActivationFragmentInjector2.setPreferences(instance, (RequirementSummaryScreen) MainActivitySubcomponent.this.dispatcher.get());
                ActivationFragmentInjector2.setRouter(instance, (ActionRegistry) MainActivitySubcomponent.this.actionRegistryProvider.get());
                return instance;
            }
        }

        private final class OnboardingStepFragmentInjectorBuilder implements OnboardingStepFragmentSubcomponent.Builder {
            @Override
            public OnboardingStepFragmentSubcomponent create(OnboardingStepFragment instance) {
                Preconditions.checkNotNull(instance);
                return new OnboardingStepFragmentInjector(instance);
            }
        }

        private final class OnboardingStepFragmentInjector implements OnboardingStepFragmentSubcomponent {
            @Override
            public void inject(OnboardingStepFragment instance) {
                injectFragment(instance);
            }

            private OnboardingStepFragmentInjector(OnboardingStepFragment arg) {
            }

            /**
             * Only the shared base members are set, and nothing specific to this fragment.
             */
            private OnboardingStepFragment injectFragment(OnboardingStepFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, (SelectionListener) MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, (AppInfo) AppComponent2.this.appInfoProvider.get());
                return instance;
            }
        }

        private final class WebVerificationFragmentInjectorBuilder implements WebVerificationFragmentSubcomponent.Builder {
            @Override
            public WebVerificationFragmentSubcomponent create(WebVerificationFragment instance) {
                Preconditions.checkNotNull(instance);
                return new WebVerificationFragmentInjector(instance);
            }
        }

        private final class WebVerificationFragmentInjector implements WebVerificationFragmentSubcomponent {
            @Override
            public void inject(WebVerificationFragment instance) {
                injectFragment(instance);
            }

            private WebVerificationFragmentInjector(WebVerificationFragment arg) {
            }

            /**
             * The base members are set first, then the network monitor and the activity-scoped
             * ticket store.
             */
            private WebVerificationFragment injectFragment(WebVerificationFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, (SelectionListener) MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, (AppInfo) AppComponent2.this.appInfoProvider.get());
                WebVerificationFragmentMembersInjector.injectFirstDependency(instance, (NetworkMonitor) AppComponent2.this.networkMonitorProvider.get());
                WebVerificationFragmentMembersInjector.injectSecondDependency(instance, (TicketStore) MainActivitySubcomponent.this.ticketStoreProvider.get());
                return instance;
            }
        }

        private final class MvgTicketHeadlessFragmentInjectorBuilder implements MvgTicketHeadlessFragmentSubcomponent.Builder {
            @Override
            public MvgTicketHeadlessFragmentSubcomponent create(MvgTicketHeadlessFragment instance) {
                Preconditions.checkNotNull(instance);
                return new MvgTicketHeadlessFragmentInjector(instance);
            }
        }

        private final class MvgTicketHeadlessFragmentInjector implements MvgTicketHeadlessFragmentSubcomponent {
            @Override
            public void inject(MvgTicketHeadlessFragment instance) {
                injectFragment(instance);
            }

            private MvgTicketHeadlessFragmentInjector(MvgTicketHeadlessFragment arg) {
            }

            /**
             * Only the call below and the navigator are set. The state source and app info are
             * not.
             */
            private MvgTicketHeadlessFragment injectFragment(MvgTicketHeadlessFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponent.this.buildMapFactory());
                PresenterInjector.injectNavigator(instance, (CompositeNavigator) MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                return instance;
            }
        }

        private final class MvgTicketFragmentInjector implements MvgTicketFragmentSubcomponent {
            /**
             * Only the shared base members are set.
             */
            private MvgTicketFragment injectFragment(MvgTicketFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, (SelectionListener) MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, (AppInfo) AppComponent2.this.appInfoProvider.get());
                return instance;
            }

            @Override
            public void inject(MvgTicketFragment instance) {
                injectFragment(instance);
            }

            private MvgTicketFragmentInjector(MvgTicketFragment arg) {
            }
        }

        private final class MvgTicketFragmentInjectorBuilder implements MvgTicketFragmentSubcomponent.Builder {
            @Override
            public MvgTicketFragmentSubcomponent create(MvgTicketFragment instance) {
                Preconditions.checkNotNull(instance);
                return new MvgTicketFragmentInjector(instance);
            }
        }

        private final class AddWebViewPaymentMethodFragmentInjector implements AddWebViewPaymentMethodFragmentSubcomponent {
            /**
             * The base members are set first, then the payment methods repository and the network
             * monitor.
             */
            private AddWebViewPaymentMethodFragment injectFragment(AddWebViewPaymentMethodFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, (SelectionListener) MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, (AppInfo) AppComponent2.this.appInfoProvider.get());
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

        private final class AddWebViewPaymentMethodFragmentInjectorBuilder implements AddWebViewPaymentMethodFragmentSubcomponent.Builder {
            @Override
            public AddWebViewPaymentMethodFragmentSubcomponent create(AddWebViewPaymentMethodFragment instance) {
                Preconditions.checkNotNull(instance);
                return new AddWebViewPaymentMethodFragmentInjector(instance);
            }
        }

        private final class WebViewAuthFragmentInjector implements WebViewAuthFragmentSubcomponent {
            /**
             * The base members are set first, then the auth repository, network monitor, user
             * session and the activity-scoped web auth delegate.
             */
            private WebViewAuthFragment injectFragment(WebViewAuthFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, (SelectionListener) MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, (AppInfo) AppComponent2.this.appInfoProvider.get());
                WebViewAuthFragmentMembersInjector.injectAuthRepository(instance, (AuthRepository) AppComponent2.this.authRepositoryProvider.get());
                WebViewAuthFragmentMembersInjector.injectNetworkMonitor(instance, (NetworkMonitor) AppComponent2.this.networkMonitorProvider.get());
                WebViewAuthFragmentMembersInjector.injectUserSession(instance, (UserSession) AppComponent2.this.userSessionProvider.get());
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

        private final class WebViewAuthFragmentInjectorBuilder implements WebViewAuthFragmentSubcomponent.Builder {
            @Override
            public WebViewAuthFragmentSubcomponent create(WebViewAuthFragment instance) {
                Preconditions.checkNotNull(instance);
                return new WebViewAuthFragmentInjector(instance);
            }
        }

        private final class GreetingFragmentInjector implements GreetingFragmentSubcomponent {
            /**
             * Only the shared base members are set.
             */
            private GreetingFragment injectFragment(GreetingFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, (SelectionListener) MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, (AppInfo) AppComponent2.this.appInfoProvider.get());
                return instance;
            }

            @Override
            public void inject(GreetingFragment instance) {
                injectFragment(instance);
            }

            private GreetingFragmentInjector(GreetingFragment arg) {
            }
        }

        private final class GreetingFragmentInjectorBuilder implements GreetingFragmentSubcomponent.Builder {
            @Override
            public GreetingFragmentSubcomponent create(GreetingFragment instance) {
                Preconditions.checkNotNull(instance);
                return new GreetingFragmentInjector(instance);
            }
        }

        private final class MapFragmentInjector implements MapFragmentSubcomponent {
            /**
             * The state source, navigator and app info are not set. Only the map controller, layer
             * manager and ticket store are added after the call below.
             */
            private MapFragment injectFragment(MapFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponent.this.buildMapFactory());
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

        private final class MapFragmentInjectorBuilder implements MapFragmentSubcomponent.Builder {
            @Override
            public MapFragmentSubcomponent create(MapFragment instance) {
                Preconditions.checkNotNull(instance);
                return new MapFragmentInjector(instance);
            }
        }

        private final class WebViewFragmentInjector implements WebViewFragmentSubcomponent {
            /**
             * The base members are set first, then the network monitor.
             */
            private WebViewFragment injectFragment(WebViewFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponent.this.buildMapFactory());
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

            private WebViewFragmentInjector(WebViewFragment arg) {
            }
        }

        private final class WebViewFragmentInjectorBuilder implements WebViewFragmentSubcomponent.Builder {
            @Override
            public WebViewFragmentSubcomponent create(WebViewFragment instance) {
                Preconditions.checkNotNull(instance);
                return new WebViewFragmentInjector(instance);
            }
        }
        private Provider<TicketPaymentDepsComponent.Builder> ticketPaymentDepsComponentBuilderProvider;
        private Provider<SubscriptionHistoryDeps.SubscriptionHistoryDepsBuilder> subscriptionHistoryDepsBuilderProvider;
        private Provider<FeedbackRouter.FeedbackRouterFactory> feedbackRouterFactoryProvider;
        private Provider<MapController<Object>> mapControllerProvider;
        private Provider<RentalHistoryView.Callback> rentalHistoryCallbackProvider;
        private Provider<RideHailingHistorySubcomponent.RideHailingHistorySubcomponentBuilder> rideHailingHistorySubcomponentBuilderProvider;
        private Provider<ConfigSource> configSourceProvider;
        private Provider<AccountPaymentSubcomponent.AccountPaymentSubcomponentBuilder> accountPaymentSubcomponentBuilderProvider;
        private Provider<AccountActivationObserver.AccountActivationCallbacks> accountActivationCallbacksProvider;
        private Provider<LocationFromMapView.ModeCallback> locationFromMapModeCallbackProvider;
        private Provider<RsLocationSearchPresenter.Factory> rsLocationSearchPresenterFactoryProvider;
        private Provider<LocationSearchView.Presenter> locationSearchPresenterProvider;
        private Provider<VehicleSharingHistoryDeps.VehicleSharingHistoryDepsBuilder> vehicleSharingHistoryDepsBuilderProvider;
        private Provider<WebPermissionErrorSubcomponent.WebPermissionErrorSubcomponentBuilder> webPermissionErrorSubcomponentBuilderProvider;
        private Provider<TicketHistoryListener.Factory> ticketHistoryListenerFactoryProvider;
        private Provider<OverviewTicketsListener.Factory> overviewTicketsListenerFactoryProvider;
        private Provider<SubscriptionHistoryListener.Factory> subscriptionHistoryListenerFactoryProvider;
        private Provider<ReverseGeocoder> reverseGeocoderProvider;
        private Provider<LocationFilterStore> locationFilterStoreProvider;
        private Provider<RideHailingHistoryDeps.RideHailingHistoryDepsBuilder> rideHailingHistoryDepsBuilderProvider;
        private Provider<LocationRecentsStore> locationRecentsStoreProvider;
        private Provider<TicketActivationHistoryFragmentSubcomponent.Factory> ticketActivationHistoryFactoryProvider;
        private Provider<HistoryApi> historyApiProvider;

        private final class AdditionalInfoSubcomponentFactory implements AdditionalInfoSubcomponent.Factory {
            @Override
            public AdditionalInfoSubcomponent create(AdditionalInfoFragment fragment) {
                Preconditions.checkNotNull(fragment);
                // Null is rejected here, before the per-fragment component is built.
                return new AdditionalInfoSubcomponentImpl(fragment);
            }
        }

        private final class TicketProductPropertyComponentBuilder implements TicketProductPropertyComponent.Builder {
            @Override
            public TicketProductPropertyComponent create(TicketProductPropertyHeadlessFragment fragment) {
                // The fragment is checked for null but not passed on in a form that is kept.
                // ProductPropertyHeadlessSubcomponent receives it, and what that class does with
                // it is decided there.
                Preconditions.checkNotNull(fragment);
                return new ProductPropertyHeadlessSubcomponent(fragment);
            }
        }

        private final class StopDepartureListFragmentSubcomponentFactory implements StopDepartureListContract.Factory {
            @Override
            public StopDepartureListContract create(StopDepartureListFragment fragment) {
                // A null fragment fails here instead of at inject time, since the created
                // component does not keep the argument.
                Preconditions.checkNotNull(fragment);
                return new StopDepartureListFragmentSubcomponentImpl(fragment);
            }
        }

        private final class TicketActivationHistoryFragmentSubcomponentImpl implements TicketActivationHistoryFragmentSubcomponent {
            private TicketActivationHistoryFragment injectTicketActivationHistoryFragment(TicketActivationHistoryFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                BaseFragmentInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                BaseFragmentInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                BaseFragmentInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                // The ticket activation history screen adds only the seasonal icon flag on top of
                // the base members. It has no HistoryApi, unlike the other history screens.
                TicketActivationHistoryFragmentInjector.injectChristmasIcons(fragment, AppComponent2.this.christmasIconsProvider.get());
                return fragment;
            }

            @Override
            public void inject(TicketActivationHistoryFragment fragment) {
                injectTicketActivationHistoryFragment(fragment);
            }

            private TicketActivationHistoryFragmentSubcomponentImpl(TicketActivationHistoryFragment fragment) {}
        }

        private final class TicketActivationHistoryFragmentSubcomponentFactory implements TicketActivationHistoryFragmentSubcomponent.Factory {
            @Override
            public TicketActivationHistoryFragmentSubcomponent create(TicketActivationHistoryFragment fragment) {
                // The factories in this class all share this pattern: null check, then a new
                // stateless injector per call.
                Preconditions.checkNotNull(fragment);
                return new TicketActivationHistoryFragmentSubcomponentImpl(fragment);
            }
        }

        private final class SubscriptionHistoryFragmentSubcomponentImpl implements SubscriptionHistoryFragmentSubcomponent {
            private SubscriptionHistoryFragment injectSubscriptionHistoryFragment(SubscriptionHistoryFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                BaseFragmentInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                BaseFragmentInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                BaseFragmentInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                // The subscription history screen takes HistoryApi but no icon flag. The ticket,
                // rental, vehicle-sharing and ride-hailing history screens take both.
                SubscriptionHistoryFragmentInjector.injectHistoryApi(fragment, MainActivitySubcomponent.this.historyApiProvider.get());
                return fragment;
            }

            @Override
            public void inject(SubscriptionHistoryFragment fragment) {
                injectSubscriptionHistoryFragment(fragment);
            }

            private SubscriptionHistoryFragmentSubcomponentImpl(SubscriptionHistoryFragment fragment) {}
        }

        private final class SubscriptionHistoryFragmentSubcomponentFactory implements SubscriptionHistoryFragmentSubcomponent.Factory {
            @Override
            public SubscriptionHistoryFragmentSubcomponent create(SubscriptionHistoryFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SubscriptionHistoryFragmentSubcomponentImpl(fragment);
            }
        }

        private final class TicketHistoryFragmentSubcomponentImpl implements TicketHistoryFragmentSubcomponent {
            private TicketHistoryFragment injectTicketHistoryFragment(TicketHistoryFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                BaseFragmentInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                BaseFragmentInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                BaseFragmentInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                TicketHistoryFragmentInjector.injectHistoryApi(fragment, MainActivitySubcomponent.this.historyApiProvider.get());
                TicketHistoryFragmentInjector.injectChristmasIcons(fragment, AppComponent2.this.christmasIconsProvider.get());
                return fragment;
            }

            @Override
            public void inject(TicketHistoryFragment fragment) {
                injectTicketHistoryFragment(fragment);
            }

            private TicketHistoryFragmentSubcomponentImpl(TicketHistoryFragment fragment) {}
        }

        private final class TicketHistoryFragmentSubcomponentFactory implements TicketHistoryFragmentSubcomponent.Factory {
            @Override
            public TicketHistoryFragmentSubcomponent create(TicketHistoryFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new TicketHistoryFragmentSubcomponentImpl(fragment);
            }
        }

        private final class RentalHistoryFragmentSubcomponentImpl implements RentalHistoryFragmentSubcomponent {
            private RentalHistoryFragment injectRentalHistoryFragment(RentalHistoryFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                BaseFragmentInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                BaseFragmentInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                BaseFragmentInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                // The map controller is injected before the annotation manager. The
                // vehicle-sharing, ride-hailing and location-from-map screens use the same order,
                // so map-based screens stay consistent if the fragment's setters depend on it.
                RentalHistoryFragmentInjector.injectMapController(fragment, MainActivitySubcomponent.this.mapControllerProvider.get());
                RentalHistoryFragmentInjector.injectAnnotationManager(fragment, MainActivitySubcomponent.this.annotationManagerProvider.get());
                RentalHistoryFragmentInjector.injectHistoryApi(fragment, MainActivitySubcomponent.this.historyApiProvider.get());
                RentalHistoryFragmentInjector.injectChristmasIcons(fragment, AppComponent2.this.christmasIconsProvider.get());
                return fragment;
            }

            @Override
            public void inject(RentalHistoryFragment fragment) {
                injectRentalHistoryFragment(fragment);
            }

            private RentalHistoryFragmentSubcomponentImpl(RentalHistoryFragment fragment) {}
        }

        private final class RentalHistoryFragmentSubcomponentFactory implements RentalHistoryFragmentSubcomponent.Factory {
            @Override
            public RentalHistoryFragmentSubcomponent create(RentalHistoryFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RentalHistoryFragmentSubcomponentImpl(fragment);
            }
        }

        private final class VehicleSharingHistoryFragmentSubcomponentImpl implements VehicleSharingHistoryFragmentSubcomponent {
            private VehicleSharingHistoryFragment injectVehicleSharingHistoryFragment(VehicleSharingHistoryFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                BaseFragmentInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                BaseFragmentInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                BaseFragmentInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                // Same four extra dependencies, in the same order, as the rental and ride-hailing
                // history screens. A change to one map history screen usually has to be mirrored
                // in the other two.
                VehicleSharingHistoryFragmentInjector.injectMapController(fragment, MainActivitySubcomponent.this.mapControllerProvider.get());
                VehicleSharingHistoryFragmentInjector.injectAnnotationManager(fragment, MainActivitySubcomponent.this.annotationManagerProvider.get());
                VehicleSharingHistoryFragmentInjector.injectHistoryApi(fragment, MainActivitySubcomponent.this.historyApiProvider.get());
                VehicleSharingHistoryFragmentInjector.injectChristmasIcons(fragment, AppComponent2.this.christmasIconsProvider.get());
                return fragment;
            }

            @Override
            public void inject(VehicleSharingHistoryFragment fragment) {
                injectVehicleSharingHistoryFragment(fragment);
            }

            private VehicleSharingHistoryFragmentSubcomponentImpl(VehicleSharingHistoryFragment fragment) {}
        }

        private final class VehicleSharingHistoryFragmentSubcomponentFactory implements VehicleSharingHistoryFragmentSubcomponent.Factory {
            @Override
            public VehicleSharingHistoryFragmentSubcomponent create(VehicleSharingHistoryFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new VehicleSharingHistoryFragmentSubcomponentImpl(fragment);
            }
        }

        private final class RideHailingHistoryFragmentSubcomponentImpl implements RideHailingHistoryFragmentSubcomponent {
            private RideHailingHistoryFragment injectRideHailingHistoryFragment(RideHailingHistoryFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                BaseFragmentInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                BaseFragmentInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                BaseFragmentInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                RideHailingHistoryFragmentInjector.injectMapController(fragment, MainActivitySubcomponent.this.mapControllerProvider.get());
                RideHailingHistoryFragmentInjector.injectAnnotationManager(fragment, MainActivitySubcomponent.this.annotationManagerProvider.get());
                RideHailingHistoryFragmentInjector.injectHistoryApi(fragment, MainActivitySubcomponent.this.historyApiProvider.get());
                RideHailingHistoryFragmentInjector.injectChristmasIcons(fragment, AppComponent2.this.christmasIconsProvider.get());
                return fragment;
            }

            @Override
            public void inject(RideHailingHistoryFragment fragment) {
                injectRideHailingHistoryFragment(fragment);
            }

            private RideHailingHistoryFragmentSubcomponentImpl(RideHailingHistoryFragment fragment) {}
        }

        private final class RideHailingHistoryFragmentSubcomponentFactory implements RideHailingHistoryFragmentSubcomponent.Factory {
            @Override
            public RideHailingHistoryFragmentSubcomponent create(RideHailingHistoryFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RideHailingHistoryFragmentSubcomponentImpl(fragment);
            }
        }

        private final class TripHistoryFragmentSubcomponentImpl implements TripHistoryFragmentSubcomponent {
            private TripHistoryFragment injectTripHistoryFragment(TripHistoryFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                BaseFragmentInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                BaseFragmentInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                BaseFragmentInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                // The trip history screen takes an image loader and HistoryApi, with no map or
                // icon dependencies.
                TripHistoryFragmentInjector.injectImageLoader(fragment, MainActivitySubcomponent.this.appImageLoaderProvider.get());
                TripHistoryFragmentInjector.injectHistoryApi(fragment, MainActivitySubcomponent.this.historyApiProvider.get());
                return fragment;
            }

            @Override
            public void inject(TripHistoryFragment fragment) {
                injectTripHistoryFragment(fragment);
            }

            private TripHistoryFragmentSubcomponentImpl(TripHistoryFragment fragment) {}
        }

        private final class TripHistoryFragmentSubcomponentFactory implements TripHistoryFragmentSubcomponent.Factory {
            @Override
            public TripHistoryFragmentSubcomponent create(TripHistoryFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new TripHistoryFragmentSubcomponentImpl(fragment);
            }
        }

        private final class LocationFromMapFragmentSubcomponentImpl implements LocationFromMapFragmentSubcomponent {
            private LocationFromMapFragment injectLocationFromMapFragment(LocationFromMapFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                BaseFragmentInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                BaseFragmentInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                BaseFragmentInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                // Region comes from the activity component, while RegionRepository and CityManager
                // further down come from the app component. The fragment therefore mixes
                // activity-scoped and app-scoped sources.
                LocationFromMapFragmentInjector.injectRegion(fragment, MainActivitySubcomponent.this.regionProvider.get());
                LocationFromMapFragmentInjector.injectMapController(fragment, MainActivitySubcomponent.this.mapControllerProvider.get());
                LocationFromMapFragmentInjector.injectAnnotationManager(fragment, MainActivitySubcomponent.this.annotationManagerProvider.get());
                LocationFromMapFragmentInjector.injectConfigSource(fragment, MainActivitySubcomponent.this.configSourceProvider.get());
                // These two dependencies are app-wide and are read through AppComponent2.this
                // rather than through the activity component.
                LocationFromMapFragmentInjector.injectRegionRepository(fragment, AppComponent2.this.regionRepositoryProvider.get());
                LocationFromMapFragmentInjector.injectCityManager(fragment, AppComponent2.this.cityManagerProvider.get());
                return fragment;
            }

            @Override
            public void inject(LocationFromMapFragment fragment) {
                injectLocationFromMapFragment(fragment);
            }

            private LocationFromMapFragmentSubcomponentImpl(LocationFromMapFragment fragment) {}
        }

        private final class LocationFromMapFragmentSubcomponentFactory implements LocationFromMapFragmentSubcomponent.Factory {
            @Override
            public LocationFromMapFragmentSubcomponent create(LocationFromMapFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new LocationFromMapFragmentSubcomponentImpl(fragment);
            }
        }

        private final class RsLocationSearchFragmentSubcomponentImpl implements RsLocationSearchFragmentSubcomponent {
            /**
             * This screen receives the longest dependency list in the file, twelve extras after
             * the base members. It gets everything LocationSearchFragment gets plus ConfigSource,
             * SuggestedLocationsStore, ActionRegistry and NetworkMonitor, so a dependency added to
             * one search screen probably belongs in the other too.
             */
            private RsLocationSearchFragment injectRsLocationSearchFragment(RsLocationSearchFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                BaseFragmentInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                BaseFragmentInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                BaseFragmentInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                RsLocationSearchFragmentInjector.injectImageLoader(fragment, MainActivitySubcomponent.this.appImageLoaderProvider.get());
                RsLocationSearchFragmentInjector.injectLocationSource(fragment, AppComponent2.this.locationSourceProvider.get());
                RsLocationSearchFragmentInjector.injectReverseGeocoder(fragment, MainActivitySubcomponent.this.reverseGeocoderProvider.get());
                RsLocationSearchFragmentInjector.injectLocationService(fragment, AppComponent2.this.locationServiceProvider.get());
                RsLocationSearchFragmentInjector.injectConfigSource(fragment, MainActivitySubcomponent.this.configSourceProvider.get());
                // The filter and recents stores are activity-scoped, while the suggested-locations
                // store and cache repository that follow are app-scoped.
                RsLocationSearchFragmentInjector.injectLocationFilterStore(fragment, MainActivitySubcomponent.this.locationFilterStoreProvider.get());
                RsLocationSearchFragmentInjector.injectLocationRecentsStore(fragment, MainActivitySubcomponent.this.locationRecentsStoreProvider.get());
                RsLocationSearchFragmentInjector.injectSuggestedLocationsStore(fragment, AppComponent2.this.suggestedLocationsStoreProvider.get());
                RsLocationSearchFragmentInjector.injectCacheRepository(fragment, AppComponent2.this.cacheRepositoryProvider.get());
                RsLocationSearchFragmentInjector.injectActionRegistry(fragment, MainActivitySubcomponent.this.actionRegistryProvider.get());
                RsLocationSearchFragmentInjector.injectNetworkMonitor(fragment, AppComponent2.this.networkMonitorProvider.get());
                RsLocationSearchFragmentInjector.injectChristmasIcons(fragment, AppComponent2.this.christmasIconsProvider.get());
                return fragment;
            }

            @Override
            public void inject(RsLocationSearchFragment fragment) {
                injectRsLocationSearchFragment(fragment);
            }

            private RsLocationSearchFragmentSubcomponentImpl(RsLocationSearchFragment fragment) {}
        }

        private final class RsLocationSearchFragmentSubcomponentFactory implements RsLocationSearchFragmentSubcomponent.Factory {
            @Override
            public RsLocationSearchFragmentSubcomponent create(RsLocationSearchFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RsLocationSearchFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Unlike the other injectors here, this one is named a DepsComponent, but it injects the
         * same way: base trio first, then search-specific members.
         */
        private final class LocationSearchDepsComponentImpl implements LocationSearchDepsComponent {
            private LocationSearchFragment injectLocationSearchFragment(LocationSearchFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                BaseFragmentInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                BaseFragmentInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                BaseFragmentInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                LocationSearchFragmentInjector.injectImageLoader(fragment, MainActivitySubcomponent.this.appImageLoaderProvider.get());
                LocationSearchFragmentInjector.injectLocationSource(fragment, AppComponent2.this.locationSourceProvider.get());
                LocationSearchFragmentInjector.injectReverseGeocoder(fragment, MainActivitySubcomponent.this.reverseGeocoderProvider.get());
                LocationSearchFragmentInjector.injectLocationService(fragment, AppComponent2.this.locationServiceProvider.get());
                LocationSearchFragmentInjector.injectLocationFilterStore(fragment, MainActivitySubcomponent.this.locationFilterStoreProvider.get());
                LocationSearchFragmentInjector.injectLocationRecentsStore(fragment, MainActivitySubcomponent.this.locationRecentsStoreProvider.get());
                LocationSearchFragmentInjector.injectCacheRepository(fragment, AppComponent2.this.cacheRepositoryProvider.get());
                LocationSearchFragmentInjector.injectChristmasIcons(fragment, AppComponent2.this.christmasIconsProvider.get());
                return fragment;
            }

            @Override
            public void inject(LocationSearchFragment fragment) {
                injectLocationSearchFragment(fragment);
            }

            private LocationSearchDepsComponentImpl(LocationSearchFragment fragment) {}
        }

        private final class LocationSearchDepsComponentFactory implements LocationSearchDepsComponent.Factory {
            @Override
            public LocationSearchDepsComponent create(LocationSearchFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new LocationSearchDepsComponentImpl(fragment);
            }
        }

        private final class MigrationLogoutFragmentSubcomponentImpl implements MigrationLogoutComponent {
            private MigrationLogoutFragment injectMigrationLogoutFragment(MigrationLogoutFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                BaseFragmentInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                BaseFragmentInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                BaseFragmentInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                MigrationLogoutFragmentInjector.injectActionRegistry(fragment, MainActivitySubcomponent.this.actionRegistryProvider.get());
                // userAccountStoreProvider yields a type that must be cast to UserAccountStore.
                // The same cast appears in both headless components below, so all three places
                // have to change together if the provider's type changes.
                MigrationLogoutFragmentInjector.injectUserAccountStore(fragment, (UserAccountStore) AppComponent2.this.userAccountStoreProvider.get());
                // The skip-button flag comes from remote config through the app component. The
                // fragment only receives the flag object; the flag is not evaluated here.
                MigrationLogoutFragmentInjector.injectSkipButtonFlag(fragment, AppComponent2.this.migrationLogoutSkipButtonProvider.get());
                return fragment;
            }

            @Override
            public void inject(MigrationLogoutFragment fragment) {
                injectMigrationLogoutFragment(fragment);
            }

            private MigrationLogoutFragmentSubcomponentImpl(MigrationLogoutFragment fragment) {}
        }

        private final class MigrationLogoutFragmentSubcomponentFactory implements MigrationLogoutComponent.MigrationLogoutComponentFactory {
            @Override
            public MigrationLogoutComponent create(MigrationLogoutFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MigrationLogoutFragmentSubcomponentImpl(fragment);
            }
        }

        private final class WebPermissionErrorModalSubcomponentImpl implements WebPermissionErrorModalSubcomponent {
            private WebPermissionErrorModal injectWebPermissionErrorModal(WebPermissionErrorModal modal) {
                // Modals go through DaggerModalInjector and ModalInjector instead of
                // BaseFragmentInjector, so they get app info but no state source. A navigator is
                // given only to this modal.
                DaggerModalInjector.injectAndroidInjector(modal, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                ModalInjector.injectAppInfo(modal, AppComponent2.this.appInfoProvider.get());
                WebPermissionErrorModalInjector.injectNavigator(modal, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                return modal;
            }

            @Override
            public void inject(WebPermissionErrorModal modal) {
                injectWebPermissionErrorModal(modal);
            }

            private WebPermissionErrorModalSubcomponentImpl(WebPermissionErrorModal modal) {}
        }

        private final class WebPermissionErrorModalSubcomponentFactory implements WebPermissionErrorModalSubcomponent.Factory {
            @Override
            public WebPermissionErrorModalSubcomponent create(WebPermissionErrorModal modal) {
                Preconditions.checkNotNull(modal);
                return new WebPermissionErrorModalSubcomponentImpl(modal);
            }
        }

        private final class CountrySelectionSubcomponentImpl implements CountrySelectionSubcomponent {
            private CountrySelectionModal injectCountrySelectionModal(CountrySelectionModal modal) {
                // Like the other modal, app info is injected after the Android injector and before
                // the modal-specific list.
                DaggerModalInjector.injectAndroidInjector(modal, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                ModalInjector.injectAppInfo(modal, AppComponent2.this.appInfoProvider.get());
                // The countries provider's value is cast to a raw List before it is handed to the
                // modal. Element types are not checked at this point, so a mismatch only surfaces
                // when the modal reads an element.
                CountrySelectionModalInjector.injectCountries(modal, (List) AppComponent2.this.countriesProvider.get());
                return modal;
            }

            @Override
            public void inject(CountrySelectionModal modal) {
                injectCountrySelectionModal(modal);
            }

            private CountrySelectionSubcomponentImpl(CountrySelectionModal modal) {}
        }

        private final class CountrySelectionModalSubcomponentFactory implements CountrySelectionSubcomponent.CountrySelectionSubcomponentBuilder {
            @Override
            public CountrySelectionSubcomponent create(CountrySelectionModal modal) {
                Preconditions.checkNotNull(modal);
                return new CountrySelectionSubcomponentImpl(modal);
            }
        }

        private final class DeleteAccountFragmentSubcomponentImpl implements DeleteAccountSubcomponent {
            /**
             * Account deletion gets only the base trio. Any service the screen needs beyond that
             * is not injected here.
             */
            private DeleteAccountFragment injectDeleteAccountFragment(DeleteAccountFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                BaseFragmentInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                BaseFragmentInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                BaseFragmentInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                return fragment;
            }

            @Override
            public void inject(DeleteAccountFragment fragment) {
                injectDeleteAccountFragment(fragment);
            }

            private DeleteAccountFragmentSubcomponentImpl(DeleteAccountFragment fragment) {}
        }

        private final class DeleteAccountFragmentSubcomponentFactory implements DeleteAccountSubcomponent.DeleteAccountSubcomponentBuilder {
            @Override
            public DeleteAccountSubcomponent create(DeleteAccountFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DeleteAccountFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Headless fragments skip BaseFragmentInjector. They get only a navigator from
         * HeadlessFragmentInjector, then the account store, action registry and linking handler.
         */
        private final class ActivationHeadlessComponentImpl implements ActivationHeadlessComponent {
            private AccountActivationHeadlessFragment injectAccountActivationHeadlessFragment(AccountActivationHeadlessFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                // A headless fragment receives no state source or app info. Code in it must not
                // expect those base members.
                HeadlessFragmentInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                AccountActivationHeadlessFragmentInjector.injectUserAccountStore(fragment, (UserAccountStore) AppComponent2.this.userAccountStoreProvider.get());
                AccountActivationHeadlessFragmentInjector.injectActionRegistry(fragment, MainActivitySubcomponent.this.actionRegistryProvider.get());
                // accountLinkingHandlerProvider is read from the activity component, so the
                // activation and payment headless fragments share whatever scoping that provider
                // has.
                AccountActivationHeadlessFragmentInjector.injectAccountLinkingHandler(fragment, MainActivitySubcomponent.this.accountLinkingHandlerProvider.get());
                return fragment;
            }

            @Override
            public void inject(AccountActivationHeadlessFragment fragment) {
                injectAccountActivationHeadlessFragment(fragment);
            }

            private ActivationHeadlessComponentImpl(AccountActivationHeadlessFragment fragment) {}
        }

        private final class ActivationHeadlessComponentFactory implements ActivationHeadlessComponent.Factory {
            @Override
            public ActivationHeadlessComponent create(AccountActivationHeadlessFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ActivationHeadlessComponentImpl(fragment);
            }
        }

        private final class PaymentHeadlessComponentImpl implements PaymentHeadlessComponent {
            private AccountPaymentHeadlessFragment injectAccountPaymentHeadlessFragment(AccountPaymentHeadlessFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                // This has the same shape as the activation headless injector above. The two
                // differ only in the fragment type and the injector helper used.
                HeadlessFragmentInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                AccountPaymentHeadlessFragmentInjector.injectUserAccountStore(fragment, (UserAccountStore) AppComponent2.this.userAccountStoreProvider.get());
                AccountPaymentHeadlessFragmentInjector.injectActionRegistry(fragment, MainActivitySubcomponent.this.actionRegistryProvider.get());
                AccountPaymentHeadlessFragmentInjector.injectAccountLinkingHandler(fragment, MainActivitySubcomponent.this.accountLinkingHandlerProvider.get());
                return fragment;
            }

            @Override
            public void inject(AccountPaymentHeadlessFragment fragment) {
                injectAccountPaymentHeadlessFragment(fragment);
            }

            private PaymentHeadlessComponentImpl(AccountPaymentHeadlessFragment fragment) {}
        }

        private final class PaymentHeadlessComponentFactory implements PaymentHeadlessComponent.Factory {
            @Override
            public PaymentHeadlessComponent create(AccountPaymentHeadlessFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PaymentHeadlessComponentImpl(fragment);
            }
        }
    private Provider<BuyTicketFragmentSubcomponent.Builder> buyTicketBuilderProvider;

    private Provider<EventTracker> termsBuilderProvider;

    private Provider<BookingsPoller> ticketsDataSource;

    private Provider<SuggestedLocationsSyncer> outcomeFactory;

    private Provider<TicketCache> ticketCache;

    private Provider<RideHailingPickupListener.Callback> pickupCallbackProvider;

    private Provider<TransitTicketApi> searchState;

    private Provider<PaymentMethodsSubcomponent.Builder> paymentMethodsBuilderProvider;

    private Provider<CardSubcomponent.Builder> cardProvider;

    private Provider<AccountPaymentDeps.AccountPaymentDepsBuilder> accountPaymentDepsBuilderProvider;

    private Provider<TransitPaymentsFragmentComponent.Factory> homeFragmentComponentProvider;

    private Provider<CountrySelectionSubcomponent.CountrySelectionSubcomponentBuilder> productsBuilderProvider;

    private Provider<PaymentChangeDeps.PaymentChangeDepsBuilder> paymentChangeDepsBuilderProvider;

    private Provider<DeleteAccountSubcomponent.DeleteAccountSubcomponentBuilder> activateBuilderProvider;

    private Provider<RideHailingPaymentEntryComponent.Builder> editModalBuilderProvider;

    private Provider<RideHailingLandingPaymentComponent.Builder> pmBuilderProvider;

    private Provider<SuggestedDestination> suggestedDestinationProvider;

    private Provider<ProductReuseModalNavigator.ComponentBuilder> reuseBuilderProvider;

    private Provider<TodayTabContract.TodayTabContractBase> todayTabBuilderProvider;

    private Provider<SearchFragmentRouter.SearchFragmentRouterFactory> searchRouterFactoryProvider;

    private Provider<MobilityDependency35> mobilityDependencyProductProperty;

    private final class GroupedTermsSubcomponentBuilder implements GroupedTermsContract.GroupedTermsFactory {
      @Override
      public GroupedTermsContract create(GroupedTermsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new GroupedTermsSubcomponent(fragment);
      }
    }

    private final class GroupedTermsSubcomponent implements GroupedTermsContract {
      private GroupedTermsSubcomponent(GroupedTermsFragment fragment) {}

      private GroupedTermsFragment injectFragment(GroupedTermsFragment instance) {
        // Runs first for every fragment here, before the shared and screen-specific fields are
        // set.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        // These three shared fields (state source, navigator, AppInfo) are set the same way for
        // most fragments in this component; keep them consistent when adding a new one.
        FragmentFieldInjector.injectStateSource(instance, (SelectionListener) selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
        GroupedTermsInjector.injectTracker(instance, (EventTracker) termsBuilderProvider.get());
        // The navigator slot receives a TermsConfigStore; go by the cast, not the method name.
        GroupedTermsInjector.injectNavigator(instance, (TermsConfigStore) termsConfigStoreProvider.get());
        GroupedTermsInjector.injectTermsRepository(instance, (TermGroupsStore) termGroupsStoreProvider.get());
        // The logger slot receives the UserSession.
        GroupedTermsInjector.injectLogger(instance, (UserSession) userSessionProvider.get());
        // The preferences slot receives the TermsUpdater.
        GroupedTermsInjector.injectPreferences(instance, (TermsUpdater) termsUpdaterProvider.get());
        // The view-model factory slot receives the CoroutineContextOwner.
        GroupedTermsInjector.injectViewModelFactory(instance, (CoroutineContextOwner) coroutineContextOwnerProvider.get());
        return instance;
      }

      @Override
      public void inject(GroupedTermsFragment fragment) {
        injectFragment(fragment);
      }
    }

    private final class ProviderTermsListSubcomponentBuilder implements ProviderTermsListHost.ProviderTermsListHostFactory {
      @Override
      public ProviderTermsListHost create(ProviderTermsListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ProviderTermsListSubcomponent(fragment);
      }
    }

    private final class ProviderTermsListSubcomponent implements ProviderTermsListHost {
      private ProviderTermsListSubcomponent(ProviderTermsListFragment fragment) {}

      private ProviderTermsListFragment injectFragment(ProviderTermsListFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, (SelectionListener) selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
        ProviderTermsListMembersInjector.injectTracker(instance, (EventTracker) termsBuilderProvider.get());
        ProviderTermsListMembersInjector.injectConfig(instance, (TermsConfigStore) termsConfigStoreProvider.get());
        ProviderTermsListMembersInjector.injectTermsStore(instance, (TermGroupsStore) termGroupsStoreProvider.get());
        return instance;
      }

      @Override
      public void inject(ProviderTermsListFragment fragment) {
        injectFragment(fragment);
      }
    }

    private final class TicketsHomeSubcomponentBuilder implements TicketsHomeSubcomponent.Builder {
      @Override
      public TicketsHomeSubcomponent create(TicketsHomeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TicketsHomeSubcomponentImpl(fragment);
      }
    }

    private final class TicketsHomeSubcomponentImpl implements TicketsHomeSubcomponent {
      private TicketsHomeSubcomponentImpl(TicketsHomeFragment fragment) {}

      private TicketsHomeFragment injectFragment(TicketsHomeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, (SelectionListener) selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
        // appSettings supplies the TicketsStore, whatever its name suggests.
        TicketsHomeMembersInjector.injectTicketsStore(instance, (TicketsStore) appSettings.get());
        TicketsHomeMembersInjector.injectUserSession(instance, (UserSession) userSessionProvider.get());
        TicketsHomeMembersInjector.injectActionRegistry(instance, (ActionRegistry) actionRegistryProvider.get());
        TicketsHomeMembersInjector.injectMyPlacesStore(instance, (MyPlacesStore) myPlacesStoreProvider.get());
        // The screen actions come from ticketsHomeBuilderProvider, cast to ScreenActions.
        TicketsHomeMembersInjector.injectScreenActions(instance, (ScreenActions) ticketsHomeBuilderProvider.get());
        return instance;
      }

      @Override
      public void inject(TicketsHomeFragment fragment) {
        injectFragment(fragment);
      }
    }

    private final class TicketsScreenSubcomponentBuilder implements TicketsScreenPresenter.Factory {
      @Override
      public TicketsScreenPresenter create(TicketsScreenFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TicketsScreenSubcomponent(fragment);
      }
    }

    private final class TicketsScreenSubcomponent implements TicketsScreenPresenter {
      private TicketsScreenSubcomponent(TicketsScreenFragment fragment) {}

      private TicketsScreenFragment injectFragment(TicketsScreenFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, (SelectionListener) selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
        // countrySelectionModalProvider supplies the TicketsManager here and in the other ticket
        // fragments.
        TicketsScreenMembersInjector.injectTicketsManager(instance, (TicketsManager) countrySelectionModalProvider.get());
        TicketsScreenMembersInjector.injectTicketsStore(instance, (TicketsStore) appSettings.get());
        // accountSettingsProvider supplies the RideHailingClient.
        TicketsScreenMembersInjector.injectRideHailingClient(instance, (RideHailingClient) accountSettingsProvider.get());
        TicketsScreenMembersInjector.injectUserSession(instance, (UserSession) userSessionProvider.get());
        TicketsScreenMembersInjector.injectNetworkMonitor(instance, (NetworkMonitor) networkMonitorProvider.get());
        TicketsScreenMembersInjector.injectBookingTimeController(instance, (BookingTimeController) bookingTimeProvider.get());
        TicketsScreenMembersInjector.injectRegion(instance, (Region) regionProvider.get());
        TicketsScreenMembersInjector.injectActionRegistry(instance, (ActionRegistry) actionRegistryProvider.get());
        // A new factory instance is made on each injection, so no state carries over between
        // fragments.
        TicketsScreenMembersInjector.injectMvgTicketFactory(instance, new MvgTicketHeadlessFragment.MvgTicketHeadlessFragmentFactory());
        return instance;
      }

      @Override
      public void inject(TicketsScreenFragment fragment) {
        injectFragment(fragment);
      }
    }

    /**
     * Unlike the other fragments, this one gets only the navigator and the tickets store, without
     * the shared state source or AppInfo.
     */
    private final class ProductPropertyHeadlessSubcomponent implements TicketProductPropertyComponent {
      private ProductPropertyHeadlessSubcomponent(TicketProductPropertyHeadlessFragment fragment) {}

      private TicketProductPropertyHeadlessFragment injectFragment(TicketProductPropertyHeadlessFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        // The navigator is set through PresenterInjector, not FragmentFieldInjector as elsewhere.
        PresenterInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        ProductPropertyMembersInjector.injectTicketsStore(instance, (TicketsStore) appSettings.get());
        return instance;
      }

      @Override
      public void inject(TicketProductPropertyHeadlessFragment fragment) {
        injectFragment(fragment);
      }
    }

    private final class TicketProductsSubcomponentBuilder implements TicketProductsComponent.TicketProductsComponentBuilder {
      @Override
      public TicketProductsComponent create(TicketProductsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TicketProductsSubcomponent(fragment);
      }
    }

    private final class TicketProductsSubcomponent implements TicketProductsComponent {
      private TicketProductsSubcomponent(TicketProductsFragment fragment) {}

      private TicketProductsFragment injectFragment(TicketProductsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, (SelectionListener) selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
        TicketProductsFieldInjector.setMoreTicketsFooter(instance, (MoreTicketsFooter) moreTicketsFooterProvider.get());
        // The setter names do not match the values passed; each call passes the type shown in its
        // cast, such as NetworkMonitor for the router slot.
        TicketProductsFieldInjector.setTicketProductsRouter(instance, (NetworkMonitor) networkMonitorProvider.get());
        TicketProductsFieldInjector.setTicketProductsPresenter(instance, (TicketsStore) appSettings.get());
        TicketProductsFieldInjector.setTicketProductsStore(instance, (UserSession) userSessionProvider.get());
        TicketProductsFieldInjector.setTicketProductsTracker(instance, (TicketsManager) countrySelectionModalProvider.get());
        TicketProductsFieldInjector.setTicketProductsNavigator(instance, (ActionRegistry) actionRegistryProvider.get());
        // Remote-config flag; this fragment reads it at injection time from the app-level
        // provider.
        TicketProductsFieldInjector.setNoRecentTickets(instance, (No_RecentTickets) recentTicketsFlagProvider.get());
        TicketProductsFieldInjector.setTicketProductsAdapter(instance, (CityManager) cityManagerProvider.get());
        TicketProductsFieldInjector.setTicketProductsHelper(instance, (AppImageLoader) imageLoaderProvider.get());
        return instance;
      }

      @Override
      public void inject(TicketProductsFragment fragment) {
        injectFragment(fragment);
      }
    }

    private final class PropertyOnboardingIntroSubcomponentBuilder implements OnboardingIntroFragmentComponent.Factory {
      @Override
      public OnboardingIntroFragmentComponent create(TicketsProductPropertyOnboardingIntroFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PropertyOnboardingIntroSubcomponent(fragment);
      }
    }

    private final class PropertyOnboardingIntroSubcomponent implements OnboardingIntroFragmentComponent {
      private PropertyOnboardingIntroSubcomponent(TicketsProductPropertyOnboardingIntroFragment fragment) {}

      private TicketsProductPropertyOnboardingIntroFragment injectFragment(TicketsProductPropertyOnboardingIntroFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, (SelectionListener) selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
        // Only the image loader is added beyond the shared fields.
        OnboardingFragmentInjector.injectDependency(instance, (AppImageLoader) imageLoaderProvider.get());
        return instance;
      }

      @Override
      public void inject(TicketsProductPropertyOnboardingIntroFragment fragment) {
        injectFragment(fragment);
      }
    }

    private final class PropertyOnboardingOutcomeSubcomponentBuilder implements OnboardingOutcomeView.Callback {
      @Override
      public OnboardingOutcomeView create(TicketsProductPropertyOnboardingOutcomeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PropertyOnboardingOutcomeSubcomponent(fragment);
      }
    }

    private final class PropertyOnboardingOutcomeSubcomponent implements OnboardingOutcomeView {
      private PropertyOnboardingOutcomeSubcomponent(TicketsProductPropertyOnboardingOutcomeFragment fragment) {}

      private TicketsProductPropertyOnboardingOutcomeFragment injectFragment(TicketsProductPropertyOnboardingOutcomeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, (SelectionListener) selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
        FragmentInjector.setImageLoader(instance, (AppImageLoader) imageLoaderProvider.get());
        return instance;
      }

      @Override
      public void inject(TicketsProductPropertyOnboardingOutcomeFragment fragment) {
        injectFragment(fragment);
      }
    }

    private final class TicketInfoSubcomponentBuilder implements TicketInfoListener.TicketInfoListenerFactory {
      @Override
      public TicketInfoListener create(TicketInfoFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TicketInfoFragmentInjector(fragment);
      }
    }

    private final class BuyTicketSubcomponentBuilder implements BuyTicketFragmentSubcomponent.Builder {
      @Override
      public BuyTicketFragmentSubcomponent create(BuyTicketFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new BuyTicketSubcomponent(fragment);
      }
    }

    private final class BuyTicketSubcomponent implements BuyTicketFragmentSubcomponent {
      private BuyTicketSubcomponent(BuyTicketFragment fragment) {}

      private BuyTicketFragment injectFragment(BuyTicketFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, (SelectionListener) selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
        BuyTicketFragmentInjector.setPaymentHandler(instance, (ActionRegistry) actionRegistryProvider.get());
        BuyTicketFragmentInjector.setTicketRepository(instance, (UserSession) userSessionProvider.get());
        // deleteAccountProvider supplies the TicketsApi.
        BuyTicketFragmentInjector.setTimeTable(instance, (TicketsApi) deleteAccountProvider.get());
        BuyTicketFragmentInjector.setRouteSelector(instance, (LocationSource) locationSourceProvider.get());
        BuyTicketFragmentInjector.setTariffProvider(instance, (TicketsManager) countrySelectionModalProvider.get());
        BuyTicketFragmentInjector.setVoucherStore(instance, (TicketsStore) appSettings.get());
        BuyTicketFragmentInjector.setValidator(instance, (PaymentsStore) paymentsStoreProvider.get());
        // dispatcher supplies the RequirementSummaryScreen and ticketsDataSource the
        // BookingsPoller.
        BuyTicketFragmentInjector.setSeatMap(instance, (RequirementSummaryScreen) dispatcher.get());
        BuyTicketFragmentInjector.setPriceCalculator(instance, (BookingsPoller) ticketsDataSource.get());
        BuyTicketFragmentInjector.setTicketMemory(instance, (No_TicketMemory) ticketMemoryProvider.get());
        // The last field before initialize; anything added after initialize would not be seen by
        // it.
        BuyTicketFragmentInjector.setPassengerModel(instance, (MobilityDependency35) mobilityDependencyProductProperty.get());
        // Runs only after every field above has been set, so anything it reads from the fragment
        // is already injected; keep it as the last step.
        BuyTicketFragmentInjector.refresh(instance);
        return instance;
      }

      @Override
      public void inject(BuyTicketFragment fragment) {
        injectFragment(fragment);
      }
    }

    private final class TicketProductCategorySubcomponentBuilder implements TicketProductCategoryNavigator.Callback {
      @Override
      public TicketProductCategoryNavigator create(TicketProductCategoryFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TicketProductCategorySubcomponent(fragment);
      }
    }

    private final class TicketProductCategorySubcomponent implements TicketProductCategoryNavigator {
      private TicketProductCategorySubcomponent(TicketProductCategoryFragment fragment) {}

      private TicketProductCategoryFragment injectFragment(TicketProductCategoryFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, (SelectionListener) selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
        // setCategory receives the TicketsStore.
        FragmentCategoryBinder.setCategory(instance, (TicketsStore) appSettings.get());
        return instance;
      }

      @Override
      public void inject(TicketProductCategoryFragment fragment) {
        injectFragment(fragment);
      }
    }

    private final class TicketSearchSubcomponentBuilder implements TicketSearchComponent.TicketSearchComponentBuilder {
      @Override
      public TicketSearchComponent create(TicketSearchFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TicketSearchSubcomponent(fragment);
      }
    }

    private final class TicketsByRouteSearchSubcomponent implements TicketsByRouteSearchFragmentInjector {
      private TicketsByRouteSearchSubcomponent(TicketsByRouteSearchFragment fragment) {}

      private TicketsByRouteSearchFragment injectFragment(TicketsByRouteSearchFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, (SelectionListener) selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
        // The payment factory and items mapper are created fresh on each injection rather than
        // taken from a provider.
        TicketsByRouteSearchMembersInjector.injectPaymentFactory(instance, createPaymentFactory());
        TicketsByRouteSearchMembersInjector.injectUserSession(instance, (UserSession) userSessionProvider.get());
        TicketsByRouteSearchMembersInjector.injectPaymentsStore(instance, (PaymentsStore) paymentsStoreProvider.get());
        TicketsByRouteSearchMembersInjector.injectTicketsStore(instance, (TicketsStore) appSettings.get());
        TicketsByRouteSearchMembersInjector.injectRideHailingClient(instance, (RideHailingClient) accountSettingsProvider.get());
        TicketsByRouteSearchMembersInjector.injectItemsMapper(instance, createSearchFormatter());
        TicketsByRouteSearchMembersInjector.injectRequirementSummaryScreen(instance, (RequirementSummaryScreen) dispatcher.get());
        TicketsByRouteSearchMembersInjector.injectBookingsPoller(instance, (BookingsPoller) ticketsDataSource.get());
        TicketsByRouteSearchMembersInjector.injectTicketsManager(instance, (TicketsManager) countrySelectionModalProvider.get());
        TicketsByRouteSearchMembersInjector.injectActionRegistry(instance, (ActionRegistry) actionRegistryProvider.get());
        TicketsByRouteSearchMembersInjector.injectScreenActions(instance, (ScreenActions) ticketsHomeBuilderProvider.get());
        return instance;
      }

      private TicketProductItemsMapper createSearchFormatter() {
        // Uses the application context from appContextProvider, not an activity context, so the
        // mapper does not hold the activity.
        return new TicketProductItemsMapper((Context) appContextProvider.get(), new ItemsModelMapper());
      }

      @Override
      public void inject(TicketsByRouteSearchFragment fragment) {
        injectFragment(fragment);
      }
    }

    private final class TicketsByRouteSearchSubcomponentBuilder implements TicketsByRouteSearchFragmentInjector.Factory {
      @Override
      public TicketsByRouteSearchFragmentInjector createSubcomponent(TicketsByRouteSearchFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TicketsByRouteSearchSubcomponent(fragment);
      }
    }

    private final class TicketSearchSubcomponent implements TicketSearchComponent {
      private TicketSearchSubcomponent(TicketSearchFragment fragment) {}

      private TicketSearchFragment injectFragment(TicketSearchFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, (SelectionListener) selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
        // searchState supplies the TransitTicketApi.
        TicketSearchFragmentInjector.setTicketApi(instance, (TransitTicketApi) searchState.get());
        TicketSearchFragmentInjector.setLocationSource(instance, (LocationSource) locationSourceProvider.get());
        TicketSearchFragmentInjector.setActionRegistry(instance, (ActionRegistry) actionRegistryProvider.get());
        TicketSearchFragmentInjector.setTicketsStore(instance, (TicketsStore) appSettings.get());
        TicketSearchFragmentInjector.setUserSession(instance, (UserSession) userSessionProvider.get());
        return instance;
      }

      @Override
      public void inject(TicketSearchFragment fragment) {
        injectFragment(fragment);
      }
    }

    private final class ActivateTicketSubcomponentBuilder implements ActivateTicketComponent.ActivateTicketComponentBuilder {
      @Override
      public ActivateTicketComponent createSubcomponent(ActivateTicketFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ActivateTicketSubcomponent(fragment);
      }
    }

    private final class ActivateTicketSubcomponent implements ActivateTicketComponent {
      private ActivateTicketSubcomponent(ActivateTicketFragment fragment) {}

      private ActivateTicketFragment injectFragment(ActivateTicketFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, (SelectionListener) selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
        ActivateTicketMembersInjector.injectActionRegistry(instance, (ActionRegistry) actionRegistryProvider.get());
        // Gets the same TicketsApi, location source, manager and poller as the buy screen, but no
        // payments store or tickets store.
        ActivateTicketMembersInjector.injectTicketsApi(instance, (TicketsApi) deleteAccountProvider.get());
        ActivateTicketMembersInjector.injectLocationSource(instance, (LocationSource) locationSourceProvider.get());
        ActivateTicketMembersInjector.injectTicketsManager(instance, (TicketsManager) countrySelectionModalProvider.get());
        ActivateTicketMembersInjector.injectBookingsPoller(instance, (BookingsPoller) ticketsDataSource.get());
        return instance;
      }

      @Override
      public void inject(ActivateTicketFragment fragment) {
        injectFragment(fragment);
      }
    }
    private Provider<ScreenTracker> screenTrackerProvider;
    private Provider<RideHailingRepository> rideHailingRepositoryProvider;
    private Provider<ActionDispatcher<Object>> actionDispatcherProvider;
    private Provider<AndroidDevicePermissions> devicePermissionsProvider;
    private Provider<StateStore<Object>> stateStoreProvider;
    private Provider<AccountComponent.Factory> accountComponentFactoryProvider;
    private Provider<AccountSettingsComponent.Factory> accountSettingsComponentFactoryProvider;
    private Provider<AppSettingsComponent.Factory> appSettingsComponentFactoryProvider;
    private Provider<PickupLocationRepository> pickupLocationRepositoryProvider;
    private Provider<LanguageSettingsComponent.Factory> languageSettingsComponentFactoryProvider;
    private Provider<DefaultIntentLauncher> intentLauncherProvider;
    private Provider<AppUpdateComponent.Factory> appUpdateComponentFactoryProvider;
    private Provider<ProviderAccountRepository> providerAccountRepositoryProvider;
    private Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;
    private Provider<PhotoUploader> photoUploaderProvider;
    private Provider<RideHailingPickupFragmentComponent.Factory> rideHailingPickupFragmentComponentFactoryProvider;
    private Provider<RideHailingSession> rideHailingSessionProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    private Provider<TripPlannerComponent.Factory> tripPlannerComponentFactoryProvider;
    private Provider<RideHailingOptionsFragmentComponent.Factory> rideHailingOptionsFragmentComponentFactoryProvider;
    private Provider<NearbyStopsComponent.Factory> nearbyStopsComponentFactoryProvider;
    private Provider<StopDepartureListFragmentComponent.Factory> stopDepartureListFragmentComponentFactoryProvider;
    private Provider<StopDetailsComponent.Factory> stopDetailsComponentFactoryProvider;
    private Provider<MobilityProviderRepository> mobilityProviderRepositoryProvider;
    private Provider<LineScheduleComponent.Factory> lineScheduleComponentFactoryProvider;
    private Provider<LineDetailsComponent.Factory> lineDetailsComponentFactoryProvider;
    private Provider<ErrorPresenter> errorPresenterProvider;
    private Provider<TransitAlertsComponent.Factory> transitAlertsComponentFactoryProvider;
    private Provider<RouteSearchComponent.Factory> routeSearchComponentFactoryProvider;
    private Provider<RouteDetailsComponent.Factory> routeDetailsComponentFactoryProvider;
    private Provider<TicketListComponent.Factory> ticketListComponentFactoryProvider;
    /**
     * This is a second ImageLoader binding kept separate from the first; the two are not
     * interchangeable.
     */
    private Provider<ImageLoader> secondaryImageLoaderProvider;
    private Provider<UserPreferences> userPreferencesProvider;

    /**
     * Fills only the base-fragment members: the Android injector, screen tracker, view-model
     * factory and app info.
     */
    private final class TicketInfoFragmentSubcomponent implements TicketInfoFragmentComponent {
      private TicketInfoFragment injectTicketInfoFragment(TicketInfoFragment fragment) {
        // The Android injector goes in first, ahead of the base-fragment members, so child
        // fragments created by this fragment can be injected from the same graph. Every fragment
        // subcomponent below follows the same order.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, androidInjector());
        BaseFragmentMembersInjector.injectScreenTracker(fragment, screenTrackerProvider.get());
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
     * Each factory rejects a null fragment or modal before building its subcomponent, and the
     * fragment itself is never stored. The same pattern holds for every factory below.
     */
    private final class TicketProductPropertyHeadlessFragmentSubcomponentFactory implements TicketProductPropertyHeadlessFragmentComponent.Factory {
      @Override
      public TicketProductPropertyHeadlessFragmentComponent create(TicketProductPropertyHeadlessFragment fragment) {
        Checks.checkNotNull(fragment);
        return new TicketProductPropertyHeadlessFragmentSubcomponent(fragment);
      }
    }

    private final class RideHailingProductDetailsFragmentSubcomponent implements RideHailingProductDetailsFragmentComponent {
      private RideHailingProductDetailsFragment injectRideHailingProductDetailsFragment(RideHailingProductDetailsFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, androidInjector());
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

    private final class RideHailingProductDetailsFragmentSubcomponentFactory implements RideHailingProductDetailsFragmentComponent.Factory {
      @Override
      public RideHailingProductDetailsFragmentComponent create(RideHailingProductDetailsFragment fragment) {
        Checks.checkNotNull(fragment);
        return new RideHailingProductDetailsFragmentSubcomponent(fragment);
      }
    }

    /**
     * The options screen takes the largest set of members here: state store, dispatcher,
     * repositories, session, error presenter, payment methods and the primary execution context.
     */
    private final class RideHailingOptionsFragmentSubcomponent implements RideHailingOptionsFragmentComponent {
      private RideHailingOptionsFragment injectRideHailingOptionsFragment(RideHailingOptionsFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, androidInjector());
        BaseFragmentMembersInjector.injectScreenTracker(fragment, screenTrackerProvider.get());
        BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        BaseFragmentMembersInjector.injectAppInfo(fragment, appInfoProvider.get());
        RideHailingOptionsFragmentMembersInjector.injectStateStore(fragment, stateStoreProvider.get());
        RideHailingOptionsFragmentMembersInjector.injectRideHailingRepository(fragment, rideHailingRepositoryProvider.get());
        RideHailingOptionsFragmentMembersInjector.injectActionDispatcher(fragment, actionDispatcherProvider.get());
        RideHailingOptionsFragmentMembersInjector.injectMobilityProviderRepository(fragment, mobilityProviderRepositoryProvider.get());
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

    private final class RideHailingOptionsFragmentSubcomponentFactory implements RideHailingOptionsFragmentComponent.Factory {
      @Override
      public RideHailingOptionsFragmentComponent create(RideHailingOptionsFragment fragment) {
        Checks.checkNotNull(fragment);
        return new RideHailingOptionsFragmentSubcomponent(fragment);
      }
    }

    private final class RideHailingDropoffFragmentSubcomponent implements RideHailingDropoffFragmentComponent {
      private RideHailingDropoffFragment injectRideHailingDropoffFragment(RideHailingDropoffFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, androidInjector());
        // This fragment only gets the Android injector and a view-model factory through the
        // view-model fragment injector, not the screen tracker or app info that base fragments
        // receive.
        ViewModelFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        return fragment;
      }

      @Override
      public void inject(RideHailingDropoffFragment fragment) {
        injectRideHailingDropoffFragment(fragment);
      }

      private RideHailingDropoffFragmentSubcomponent(RideHailingDropoffFragment fragment) {}
    }

    private final class RideHailingDropoffFragmentSubcomponentFactory implements RideHailingDropoffFragmentComponent.Factory {
      @Override
      public RideHailingDropoffFragmentComponent create(RideHailingDropoffFragment fragment) {
        Checks.checkNotNull(fragment);
        return new RideHailingDropoffFragmentSubcomponent(fragment);
      }
    }

    /**
     * The pickup screen additionally receives the user location source, the region and the pickup
     * location repository.
     */
    private final class RideHailingPickupFragmentSubcomponent implements RideHailingPickupFragmentComponent {
      private RideHailingPickupFragment injectRideHailingPickupFragment(RideHailingPickupFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, androidInjector());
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

    private final class RideHailingPickupFragmentSubcomponentFactory implements RideHailingPickupFragmentComponent.Factory {
      @Override
      public RideHailingPickupFragmentComponent create(RideHailingPickupFragment fragment) {
        Checks.checkNotNull(fragment);
        return new RideHailingPickupFragmentSubcomponent(fragment);
      }
    }

    private final class PhotoConfirmationFragmentSubcomponent implements PhotoConfirmationFragmentComponent {
      private PhotoConfirmationFragment injectPhotoConfirmationFragment(PhotoConfirmationFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, androidInjector());
        BaseFragmentMembersInjector.injectScreenTracker(fragment, screenTrackerProvider.get());
        BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        BaseFragmentMembersInjector.injectAppInfo(fragment, appInfoProvider.get());
        PhotoConfirmationFragmentMembersInjector.injectPhotoUploader(fragment, photoUploaderProvider.get());
        // The camera and photo screens take the secondary execution context, not the primary one
        // that the ride-hailing options screen uses; swapping them changes which context their
        // work runs on.
        PhotoConfirmationFragmentMembersInjector.injectExecutionContext(fragment, secondaryExecutionContextProvider.get());
        return fragment;
      }

      @Override
      public void inject(PhotoConfirmationFragment fragment) {
        injectPhotoConfirmationFragment(fragment);
      }

      private PhotoConfirmationFragmentSubcomponent(PhotoConfirmationFragment fragment) {}
    }

    private final class PhotoConfirmationFragmentSubcomponentFactory implements PhotoConfirmationFragmentComponent.Factory {
      @Override
      public PhotoConfirmationFragmentComponent create(PhotoConfirmationFragment fragment) {
        Checks.checkNotNull(fragment);
        return new PhotoConfirmationFragmentSubcomponent(fragment);
      }
    }

    private final class OnDemandCameraFragmentSubcomponent implements OnDemandCameraFragmentComponent {
      private OnDemandCameraFragment injectOnDemandCameraFragment(OnDemandCameraFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, androidInjector());
        BaseFragmentMembersInjector.injectScreenTracker(fragment, screenTrackerProvider.get());
        BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        BaseFragmentMembersInjector.injectAppInfo(fragment, appInfoProvider.get());
        // The device-permissions provider yields the Android implementation, so it is cast to the
        // DevicePermissions interface the fragment declares.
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

    private final class OnDemandCameraFragmentSubcomponentFactory implements OnDemandCameraFragmentComponent.Factory {
      @Override
      public OnDemandCameraFragmentComponent create(OnDemandCameraFragment fragment) {
        Checks.checkNotNull(fragment);
        return new OnDemandCameraFragmentSubcomponent(fragment);
      }
    }

    private final class AboutProviderFragmentSubcomponent implements AboutProviderFragmentComponent {
      private AboutProviderFragment injectAboutProviderFragment(AboutProviderFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, androidInjector());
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

    private final class AboutProviderFragmentSubcomponentFactory implements AboutProviderFragmentComponent.Factory {
      @Override
      public AboutProviderFragmentComponent create(AboutProviderFragment fragment) {
        Checks.checkNotNull(fragment);
        return new AboutProviderFragmentSubcomponent(fragment);
      }
    }

    private final class EnableLocationModalSubcomponent implements EnableLocationModalComponent {
      private EnableLocationModal injectEnableLocationModal(EnableLocationModal modal) {
        // Modals get the Android injector through the injectable-modal injector and app info
        // through the base-modal injector, rather than the fragment injection path.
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

    private final class EnableLocationModalSubcomponentFactory implements EnableLocationModalComponent.Factory {
      @Override
      public EnableLocationModalComponent create(EnableLocationModal modal) {
        Checks.checkNotNull(modal);
        return new EnableLocationModalSubcomponent(modal);
      }
    }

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

    private final class BookingInfoModalSubcomponentFactory implements BookingInfoModalComponent.Factory {
      @Override
      public BookingInfoModalComponent create(BookingInfoModal modal) {
        Checks.checkNotNull(modal);
        return new BookingInfoModalSubcomponent(modal);
      }
    }

    private final class FinishRegistrationStepsFragmentSubcomponent implements FinishRegistrationStepsFragmentComponent {
      private FinishRegistrationStepsFragment injectFinishRegistrationStepsFragment(FinishRegistrationStepsFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, androidInjector());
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

    private final class FinishRegistrationStepsFragmentSubcomponentFactory implements FinishRegistrationStepsFragmentComponent.Factory {
      @Override
      public FinishRegistrationStepsFragmentComponent create(FinishRegistrationStepsFragment fragment) {
        Checks.checkNotNull(fragment);
        return new FinishRegistrationStepsFragmentSubcomponent(fragment);
      }
    }

    private final class LoginDetailsFragmentSubcomponent implements LoginDetailsFragmentComponent {
      private LoginDetailsFragment injectLoginDetailsFragment(LoginDetailsFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, androidInjector());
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

    private final class LoginDetailsFragmentSubcomponentFactory implements LoginDetailsFragmentComponent.Factory {
      @Override
      public LoginDetailsFragmentComponent create(LoginDetailsFragment fragment) {
        Checks.checkNotNull(fragment);
        return new LoginDetailsFragmentSubcomponent(fragment);
      }
    }

    /**
     * This headless fragment, like the dropoff screen, is injected only with the Android injector
     * and a view-model factory.
     */
    private final class ProviderAuthDataHeadlessFragmentSubcomponent implements ProviderAuthDataHeadlessFragmentComponent {
      private ProviderAuthDataHeadlessFragment injectProviderAuthDataHeadlessFragment(ProviderAuthDataHeadlessFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, androidInjector());
        ViewModelFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        return fragment;
      }

      @Override
      public void inject(ProviderAuthDataHeadlessFragment fragment) {
        injectProviderAuthDataHeadlessFragment(fragment);
      }

      private ProviderAuthDataHeadlessFragmentSubcomponent(ProviderAuthDataHeadlessFragment fragment) {}
    }

    private final class ProviderAuthDataHeadlessFragmentSubcomponentFactory implements ProviderAuthDataHeadlessFragmentComponent.Factory {
      @Override
      public ProviderAuthDataHeadlessFragmentComponent create(ProviderAuthDataHeadlessFragment fragment) {
        Checks.checkNotNull(fragment);
        return new ProviderAuthDataHeadlessFragmentSubcomponent(fragment);
      }
    }

    private final class RegisterProviderAccountFragmentSubcomponent implements RegisterProviderAccountFragmentComponent {
      private RegisterProviderAccountFragment injectRegisterProviderAccountFragment(RegisterProviderAccountFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, androidInjector());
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

    private final class RegisterProviderAccountFragmentSubcomponentFactory implements RegisterProviderAccountFragmentComponent.Factory {
      @Override
      public RegisterProviderAccountFragmentComponent create(RegisterProviderAccountFragment fragment) {
        Checks.checkNotNull(fragment);
        return new RegisterProviderAccountFragmentSubcomponent(fragment);
      }
    }

    /**
     * The web linking screen additionally needs the account-linking web handler alongside the
     * provider account repository and user account store.
     */
    private final class LinkAccountWebFragmentSubcomponent implements LinkAccountWebFragmentComponent {
      private LinkAccountWebFragment injectLinkAccountWebFragment(LinkAccountWebFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, androidInjector());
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

    private final class LinkAccountWebFragmentSubcomponentFactory implements LinkAccountWebFragmentComponent.Factory {
      @Override
      public LinkAccountWebFragmentComponent create(LinkAccountWebFragment fragment) {
        Checks.checkNotNull(fragment);
        return new LinkAccountWebFragmentSubcomponent(fragment);
      }
    }

    private final class LinkProviderAccountFragmentSubcomponent implements LinkProviderAccountFragmentComponent {
      private LinkProviderAccountFragment injectLinkProviderAccountFragment(LinkProviderAccountFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, androidInjector());
        BaseFragmentMembersInjector.injectScreenTracker(fragment, screenTrackerProvider.get());
        BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        BaseFragmentMembersInjector.injectAppInfo(fragment, appInfoProvider.get());
        LinkProviderAccountFragmentMembersInjector.injectProviderAccountRepository(fragment, providerAccountRepositoryProvider.get());
        LinkProviderAccountFragmentMembersInjector.injectUserAccountStore(fragment, userAccountStoreProvider.get());
        LinkProviderAccountFragmentMembersInjector.injectPaymentMethodRepository(fragment, paymentMethodRepositoryProvider.get());
        // The launcher provider yields the default implementation; it is cast to the
        // IntentLauncher interface the fragment expects.
        LinkProviderAccountFragmentMembersInjector.injectIntentLauncher(fragment, (IntentLauncher) intentLauncherProvider.get());
        return fragment;
      }

      @Override
      public void inject(LinkProviderAccountFragment fragment) {
        injectLinkProviderAccountFragment(fragment);
      }

      private LinkProviderAccountFragmentSubcomponent(LinkProviderAccountFragment fragment) {}
    }

    private final class LinkProviderAccountFragmentSubcomponentFactory implements LinkProviderAccountFragmentComponent.Factory {
      @Override
      public LinkProviderAccountFragmentComponent create(LinkProviderAccountFragment fragment) {
        Checks.checkNotNull(fragment);
        return new LinkProviderAccountFragmentSubcomponent(fragment);
      }
    }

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

    private final class RentalStationInfoModalSubcomponentFactory implements RentalStationInfoModalComponent.Factory {
      @Override
      public RentalStationInfoModalComponent create(RentalStationInfoModal modal) {
        Checks.checkNotNull(modal);
        return new RentalStationInfoModalSubcomponent(modal);
      }
    }

    /**
     * The booking summary screen also gets the rental booking repository, permission requester and
     * price formatter on top of the shared state store and dispatcher.
     */
    private final class RentalBookingSummaryFragmentSubcomponent implements RentalBookingSummaryFragmentComponent {
      private RentalBookingSummaryFragment injectRentalBookingSummaryFragment(RentalBookingSummaryFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, androidInjector());
        BaseFragmentMembersInjector.injectScreenTracker(fragment, screenTrackerProvider.get());
        BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        BaseFragmentMembersInjector.injectAppInfo(fragment, appInfoProvider.get());
        RentalBookingSummaryFragmentMembersInjector.injectRentalBookingRepository(fragment, rentalBookingRepositoryProvider.get());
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

    private final class RentalBookingSummaryFragmentSubcomponentFactory implements RentalBookingSummaryFragmentComponent.Factory {
      @Override
      public RentalBookingSummaryFragmentComponent create(RentalBookingSummaryFragment fragment) {
        Checks.checkNotNull(fragment);
        return new RentalBookingSummaryFragmentSubcomponent(fragment);
      }
    }
        private Provider<BookingTimeController> bookingTimeControllerProvider;
        private Provider<AdditionalInfoSubcomponent.Builder> additionalInfoSubcomponentBuilderProvider;
        private Provider<TicketDeps.Builder> ticketDepsBuilderProvider;
        private Provider<MobilityDependency22> mobilityDependency22Provider;
        private Provider<RequirementSummaryScreen> requirementSummaryScreenProvider;
        private Provider<RideHailingPickupListener.Callback> rideHailingPickupCallbackProvider;
        private Provider<MigrationDeps.Builder> migrationDepsBuilderProvider;
        private Provider<MigrationTicketsDeps.Builder> migrationTicketsDepsBuilderProvider;
        private Provider<TodayTabContract.TodayTabContractBase> todayTabContractBaseProvider;
        private Provider<SearchFragmentRouter.SearchFragmentRouterFactory> searchFragmentRouterFactoryProvider;
        private Provider<AccountDeps.Builder> accountDepsBuilderProvider;
        private Provider<HomeDeps.Builder> homeDepsBuilderProvider;
        private Provider<FeedbackFormDeps.Builder> feedbackFormDepsBuilderProvider;
        private Provider<FeedbackDetailsDeps.Builder> feedbackDetailsDepsBuilderProvider;
        private Provider<RentalApi2> rentalApi2Provider;
        private Provider<InputDeps.Builder> inputDepsBuilderProvider;
        private Provider<RentalBookingRepository> rentalBookingRepositoryProvider;

        private final class TicketProductPropertySubcomponentBuilder implements TicketProductPropertyComponent.Builder {
            @Override
            public TicketProductPropertyComponent create(TicketProductPropertyHeadlessFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ProductPropertyHeadlessSubcomponent(fragment);
            }
        }

        private final class StopDepartureListSubcomponentBuilder implements StopDepartureListContract.Factory {
            @Override
            public StopDepartureListContract create(StopDepartureListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new StopDepartureListFragmentSubcomponentImpl(fragment);
            }
        }

        private final class RentalBookingDetailFragmentSubcomponent implements RentalBookingDetailComponent {
            private RentalBookingDetailFragment injectRentalBookingDetailFragment(RentalBookingDetailFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                // Screen-specific fields follow. Each value comes from its own provider call, so
                // whether two screens share an instance depends on that provider, not on this
                // method.
                RentalBookingDetailInjector.injectFeedbackPreferences(fragment, AppComponent2.this.feedbackPreferencesProvider.get());
                RentalBookingDetailInjector.injectLogger(fragment, AppComponent2.this.loggerProvider.get());
                RentalBookingDetailInjector.injectSecondDependency(fragment, AppComponent2.this.secondDependencyProvider.get());
                RentalBookingDetailInjector.injectSustainabilityConfigStore(fragment, AppComponent2.this.sustainabilityConfigStoreProvider.get());
                RentalBookingDetailInjector.injectActionRegistry(fragment, MainActivitySubcomponent.this.actionRegistryProvider.get());
                RentalBookingDetailInjector.injectRentalBookingStore(fragment, AppComponent2.this.rentalBookingStoreProvider.get());
                RentalBookingDetailInjector.injectAppImageLoader(fragment, MainActivitySubcomponent.this.appImageLoaderProvider.get());
                RentalBookingDetailInjector.injectLocationProvider(fragment, AppComponent2.this.locationProvider.get());
                RentalBookingDetailInjector.injectMapController(fragment, MainActivitySubcomponent.this.mapControllerProvider.get());
                RentalBookingDetailInjector.injectBearingTracker(fragment, MainActivitySubcomponent.this.bearingTrackerProvider.get());
                RentalBookingDetailInjector.injectAnnotationManager(fragment, MainActivitySubcomponent.this.annotationManagerProvider.get());
                RentalBookingDetailInjector.injectRegion(fragment, MainActivitySubcomponent.this.regionProvider.get());
                // This navigator is the app-wide one from AppComponent2. The composite navigator
                // was already set through the base injector above, and the two must not be
                // swapped.
                RentalBookingDetailInjector.injectNavigator(fragment, AppComponent2.this.navigatorProvider.get());
                RentalBookingDetailInjector.injectBookingTimeController(fragment, MainActivitySubcomponent.this.bookingTimeControllerProvider.get());
                RentalBookingDetailInjector.injectRentalBookingRepository(fragment, MainActivitySubcomponent.this.rentalBookingRepositoryProvider.get());
                // The rental API, repository and booking time controller come from activity-scoped
                // providers. Screens in other activities get values from their own subcomponent.
                RentalBookingDetailInjector.injectRentalApi(fragment, MainActivitySubcomponent.this.rentalApi2Provider.get());
                return fragment;
            }

            @Override
            public void inject(RentalBookingDetailFragment fragment) {
                injectRentalBookingDetailFragment(fragment);
            }

            private RentalBookingDetailFragmentSubcomponent(RentalBookingDetailFragment fragment) {}
        }

        private final class RentalBookingDetailComponentBuilder implements RentalBookingDetailComponent.Builder {
            @Override
            public RentalBookingDetailComponent create(RentalBookingDetailFragment fragment) {
                // Like every builder here, it rejects a null fragment and returns a subcomponent
                // that does not keep the fragment.
                Preconditions.checkNotNull(fragment);
                return new RentalBookingDetailFragmentSubcomponent(fragment);
            }
        }

        private final class RentalBookingListFragmentSubcomponent implements RentalBookingListComponent {
            /**
             * The list screen needs fewer fields than the detail screen: store, image loader,
             * navigator, action registry and booking time controller after the base fields.
             */
            private RentalBookingListFragment injectRentalBookingListFragment(RentalBookingListFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                // The rental booking store is app-wide, so the list and detail screens read from
                // the same provider.
                RentalBookingListInjector.injectRentalBookingStore(fragment, AppComponent2.this.rentalBookingStoreProvider.get());
                RentalBookingListInjector.injectAppImageLoader(fragment, MainActivitySubcomponent.this.appImageLoaderProvider.get());
                RentalBookingListInjector.injectNavigator(fragment, AppComponent2.this.navigatorProvider.get());
                RentalBookingListInjector.injectActionRegistry(fragment, MainActivitySubcomponent.this.actionRegistryProvider.get());
                RentalBookingListInjector.injectBookingTimeController(fragment, MainActivitySubcomponent.this.bookingTimeControllerProvider.get());
                return fragment;
            }

            @Override
            public void inject(RentalBookingListFragment fragment) {
                injectRentalBookingListFragment(fragment);
            }

            private RentalBookingListFragmentSubcomponent(RentalBookingListFragment fragment) {}
        }

        private final class RentalBookingListComponentBuilder implements RentalBookingListComponent.Builder {
            @Override
            public RentalBookingListComponent create(RentalBookingListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RentalBookingListFragmentSubcomponent(fragment);
            }
        }

        private final class RentalVehicleFragmentSubcomponent implements RentalVehicleComponent {
            /**
             * The vehicle screen has the longest wiring among the rental screens. It includes both
             * the app-wide image loader and the activity's AppImageLoader, which are separate
             * bindings.
             */
            private RentalVehicleFragment injectRentalVehicleFragment(RentalVehicleFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                RentalVehicleInjector.injectMapController(fragment, MainActivitySubcomponent.this.mapControllerProvider.get());
                RentalVehicleInjector.injectBearingTracker(fragment, MainActivitySubcomponent.this.bearingTrackerProvider.get());
                RentalVehicleInjector.injectAnnotationManager(fragment, MainActivitySubcomponent.this.annotationManagerProvider.get());
                RentalVehicleInjector.injectLogger(fragment, AppComponent2.this.loggerProvider.get());
                RentalVehicleInjector.injectSecondDependency(fragment, AppComponent2.this.secondDependencyProvider.get());
                RentalVehicleInjector.injectSustainabilityConfigStore(fragment, AppComponent2.this.sustainabilityConfigStoreProvider.get());
                RentalVehicleInjector.injectRegion(fragment, MainActivitySubcomponent.this.regionProvider.get());
                RentalVehicleInjector.injectActionRegistry(fragment, MainActivitySubcomponent.this.actionRegistryProvider.get());
                // The requirement summary screen is activity-scoped and is injected only into the
                // vehicle screen.
                RentalVehicleInjector.injectRequirementSummaryScreen(fragment, MainActivitySubcomponent.this.requirementSummaryScreenProvider.get());
                RentalVehicleInjector.injectRentalBookingRepository(fragment, MainActivitySubcomponent.this.rentalBookingRepositoryProvider.get());
                RentalVehicleInjector.injectLocationProvider(fragment, AppComponent2.this.locationProvider.get());
                RentalVehicleInjector.injectFeedbackPreferences(fragment, AppComponent2.this.feedbackPreferencesProvider.get());
                // Both image loaders are injected on purpose as separate fields. Removing either
                // leaves that field unset.
                RentalVehicleInjector.injectImageLoader(fragment, AppComponent2.this.imageLoaderProvider.get());
                RentalVehicleInjector.injectAppImageLoader(fragment, MainActivitySubcomponent.this.appImageLoaderProvider.get());
                RentalVehicleInjector.injectNavigator(fragment, AppComponent2.this.navigatorProvider.get());
                RentalVehicleInjector.injectRentalApi(fragment, MainActivitySubcomponent.this.rentalApi2Provider.get());
                RentalVehicleInjector.injectMobilityDependency22(fragment, MainActivitySubcomponent.this.mobilityDependency22Provider.get());
                // The value for this field is taken from ticketsStore on the activity
                // subcomponent.
                RentalVehicleInjector.injectMobilityDependency35(fragment, MainActivitySubcomponent.this.ticketsStore.get());
                return fragment;
            }

            @Override
            public void inject(RentalVehicleFragment fragment) {
                injectRentalVehicleFragment(fragment);
            }

            private RentalVehicleFragmentSubcomponent(RentalVehicleFragment fragment) {}
        }

        private final class RentalVehicleComponentBuilder implements RentalVehicleComponent.Builder {
            @Override
            public RentalVehicleComponent create(RentalVehicleFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RentalVehicleFragmentSubcomponent(fragment);
            }
        }

        private final class RentalResultsFragmentSubcomponent implements RentalResultsComponent {
            private RentalResultsFragment injectRentalResultsFragment(RentalResultsFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                // Results screen: base fields plus both image loaders and the app-wide navigator.
                RentalResultsFragmentInjector.injectImageLoader(fragment, AppComponent2.this.imageLoaderProvider.get());
                RentalResultsFragmentInjector.injectAppImageLoader(fragment, MainActivitySubcomponent.this.appImageLoaderProvider.get());
                RentalResultsFragmentInjector.injectNavigator(fragment, AppComponent2.this.navigatorProvider.get());
                return fragment;
            }

            @Override
            public void inject(RentalResultsFragment fragment) {
                injectRentalResultsFragment(fragment);
            }

            private RentalResultsFragmentSubcomponent(RentalResultsFragment fragment) {}
        }

        private final class RentalResultsFragmentSubcomponentBuilder implements RentalResultsComponent.Builder {
            @Override
            public RentalResultsComponent create(RentalResultsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RentalResultsFragmentSubcomponent(fragment);
            }
        }

        private final class RentalEditComponent implements RentalEditFragmentComponent {
            private RentalEditFragment injectRentalEditFragment(RentalEditFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                // The setters are named by role, but the values passed are the rental API, the
                // location provider and the app-wide navigator. Keep each value matched to its
                // setter when changing the order.
                RentalEditFragmentSetters.setDelegate(fragment, MainActivitySubcomponent.this.rentalApi2Provider.get());
                RentalEditFragmentSetters.setController(fragment, AppComponent2.this.locationProvider.get());
                RentalEditFragmentSetters.setPresenter(fragment, AppComponent2.this.navigatorProvider.get());
                return fragment;
            }

            @Override
            public void inject(RentalEditFragment fragment) {
                injectRentalEditFragment(fragment);
            }

            private RentalEditComponent(RentalEditFragment fragment) {}
        }

        private final class RentalEditFragmentSubcomponentBuilder implements RentalEditFragmentComponent.Builder {
            @Override
            public RentalEditFragmentComponent create(RentalEditFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RentalEditComponent(fragment);
            }
        }

        private final class RentalStationPickerFragmentSubcomponent implements RentalStationPickerComponent {
            private RentalStationPickerFragment injectRentalStationPickerFragment(RentalStationPickerFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                RentalStationPickerInjector.injectMapController(fragment, MainActivitySubcomponent.this.mapControllerProvider.get());
                RentalStationPickerInjector.injectBearingTracker(fragment, MainActivitySubcomponent.this.bearingTrackerProvider.get());
                RentalStationPickerInjector.injectAnnotationManager(fragment, MainActivitySubcomponent.this.annotationManagerProvider.get());
                RentalStationPickerInjector.injectAppImageLoader(fragment, MainActivitySubcomponent.this.appImageLoaderProvider.get());
                RentalStationPickerInjector.injectRentalApi(fragment, MainActivitySubcomponent.this.rentalApi2Provider.get());
                // The map reticle controller is wired only into the station picker.
                RentalStationPickerInjector.injectMapReticleController(fragment, MainActivitySubcomponent.this.mapReticleControllerProvider.get());
                RentalStationPickerInjector.injectLocationProvider(fragment, AppComponent2.this.locationProvider.get());
                // The city manager provider is not typed as CityManager, so this cast throws
                // ClassCastException if that binding supplies another type.
                RentalStationPickerInjector.injectCityManager(fragment, (CityManager) AppComponent2.this.cityManagerProvider.get());
                return fragment;
            }

            @Override
            public void inject(RentalStationPickerFragment fragment) {
                injectRentalStationPickerFragment(fragment);
            }

            private RentalStationPickerFragmentSubcomponent(RentalStationPickerFragment fragment) {}
        }

        private final class RentalStationPickerFragmentSubcomponentBuilder implements RentalStationPickerComponent.Builder {
            @Override
            public RentalStationPickerComponent create(RentalStationPickerFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RentalStationPickerFragmentSubcomponent(fragment);
            }
        }

        private final class RentalTripModePickerFragmentSubcomponent implements RentalTripModePickerComponent {
            private RentalTripModePickerFragment injectRentalTripModePickerFragment(RentalTripModePickerFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                // The trip mode picker needs only the rental API beyond the base fields.
                RentalTripModePickerBindings.injectRentalApi(fragment, MainActivitySubcomponent.this.rentalApi2Provider.get());
                return fragment;
            }

            @Override
            public void inject(RentalTripModePickerFragment fragment) {
                injectRentalTripModePickerFragment(fragment);
            }

            private RentalTripModePickerFragmentSubcomponent(RentalTripModePickerFragment fragment) {}
        }

        private final class RentalTripModePickerFragmentSubcomponentBuilder implements RentalTripModePickerComponent.Builder {
            @Override
            public RentalTripModePickerComponent create(RentalTripModePickerFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RentalTripModePickerFragmentSubcomponent(fragment);
            }
        }

        private final class RentalDatePickerFragmentSubcomponent implements RentalDatePickerComponent {
            private RentalDatePickerFragment injectRentalDatePickerFragment(RentalDatePickerFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                // The date picker needs only the app-wide navigator beyond the base fields.
                RentalDatePickerInjector.injectNavigator(fragment, AppComponent2.this.navigatorProvider.get());
                return fragment;
            }

            @Override
            public void inject(RentalDatePickerFragment fragment) {
                injectRentalDatePickerFragment(fragment);
            }

            private RentalDatePickerFragmentSubcomponent(RentalDatePickerFragment fragment) {}
        }

        private final class RentalDatePickerFragmentSubcomponentBuilder implements RentalDatePickerComponent.Builder {
            @Override
            public RentalDatePickerComponent create(RentalDatePickerFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RentalDatePickerFragmentSubcomponent(fragment);
            }
        }

        private final class RentalSetupFragmentSubcomponent implements RentalSetupContract {
            private RentalSetupFragment injectRentalSetupFragment(RentalSetupFragment fragment) {
                // The setup screen skips FragmentFieldInjector. It gets the injector map and the
                // composite navigator only, through PresenterInjector, so its state source and
                // AppInfo are not set by this graph.
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.buildMapFactory());
                PresenterInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                return fragment;
            }

            @Override
            public void inject(RentalSetupFragment fragment) {
                injectRentalSetupFragment(fragment);
            }

            private RentalSetupFragmentSubcomponent(RentalSetupFragment fragment) {}
        }

        private final class RentalSetupFragmentSubcomponentBuilder implements RentalSetupContract.Builder {
            @Override
            public RentalSetupContract create(RentalSetupFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RentalSetupFragmentSubcomponent(fragment);
            }
        }

        private final class OpenSharedVehicleFragmentSubcomponent implements OpenSharedVehicleComponent {
            private OpenSharedVehicleFragment injectOpenSharedVehicleFragment(OpenSharedVehicleFragment fragment) {
                // Like the setup screen, this screen uses PresenterInjector rather than the shared
                // base fields. It also gets the sharing API and action registry.
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.buildMapFactory());
                PresenterInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                OpenSharedVehicleInjector.injectSharingApi(fragment, MainActivitySubcomponent.this.sharingApiProvider.get());
                OpenSharedVehicleInjector.injectActionRegistry(fragment, MainActivitySubcomponent.this.actionRegistryProvider.get());
                return fragment;
            }

            @Override
            public void inject(OpenSharedVehicleFragment fragment) {
                injectOpenSharedVehicleFragment(fragment);
            }

            private OpenSharedVehicleFragmentSubcomponent(OpenSharedVehicleFragment fragment) {}
        }

        private final class OpenSharedVehicleFragmentSubcomponentBuilder implements OpenSharedVehicleComponent.Builder {
            @Override
            public OpenSharedVehicleComponent create(OpenSharedVehicleFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new OpenSharedVehicleFragmentSubcomponent(fragment);
            }
        }

        private final class ProviderPickerModalSubcomponent implements ProviderPickerModalComponent {
            private ProviderPickerModal injectProviderPickerModal(ProviderPickerModal modal) {
                // The modal gets its injector map through CountryModalInjector rather than the
                // fragment helper, and gets AppInfo through AppInfoInjector. The base state source
                // and navigator fields are not set.
                CountryModalInjector.injectAndroidInjector(modal, MainActivitySubcomponent.this.buildMapFactory());
                AppInfoInjector.injectAppInfo(modal, AppComponent2.this.appInfoProvider.get());
                ProviderPickerModalMembersInjector.injectAppImageLoader(modal, MainActivitySubcomponent.this.appImageLoaderProvider.get());
                return modal;
            }

            @Override
            public void inject(ProviderPickerModal modal) {
                injectProviderPickerModal(modal);
            }

            private ProviderPickerModalSubcomponent(ProviderPickerModal modal) {}
        }

        private final class ProviderPickerModalSubcomponentBuilder implements ProviderPickerModalComponent.Builder {
            @Override
            public ProviderPickerModalComponent create(ProviderPickerModal modal) {
                Preconditions.checkNotNull(modal);
                return new ProviderPickerModalSubcomponent(modal);
            }
        }

        private final class SharedVehicleBookingSummaryFragmentSubcomponent implements SharedVehicleBookingSummaryComponent {
            private SharedVehicleBookingSummaryFragment injectSharedVehicleBookingSummaryFragment(SharedVehicleBookingSummaryFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                SharedVehicleBookingSummaryInjector.injectSharingApi(fragment, MainActivitySubcomponent.this.sharingApiProvider.get());
                // The network monitor provider is cast because it is not typed as NetworkMonitor.
                // A different binding type fails at this line.
                SharedVehicleBookingSummaryInjector.injectNetworkMonitor(fragment, (NetworkMonitor) AppComponent2.this.networkMonitorProvider.get());
                // The SharingBookingRepository is taken from ticketInfoProvider and cast. Both
                // sharing screens rely on this same provider, so changing its binding type breaks
                // both with ClassCastException.
                SharedVehicleBookingSummaryInjector.injectSharingBookingRepository(fragment, (SharingBookingRepository) AppComponent2.this.ticketInfoProvider.get());
                SharedVehicleBookingSummaryInjector.injectMapController(fragment, MainActivitySubcomponent.this.mapControllerProvider.get());
                SharedVehicleBookingSummaryInjector.injectAnnotationManager(fragment, MainActivitySubcomponent.this.annotationManagerProvider.get());
                // The booking notifier is cast in the same way, and this screen is the only place
                // it is injected.
                SharedVehicleBookingSummaryInjector.injectSharingBookingNotifier(fragment, (SharingBookingNotifier) AppComponent2.this.sharingBookingNotifierProvider.get());
                SharedVehicleBookingSummaryInjector.injectLocationProvider(fragment, AppComponent2.this.locationProvider.get());
                SharedVehicleBookingSummaryInjector.injectFeedbackPreferences(fragment, AppComponent2.this.feedbackPreferencesProvider.get());
                SharedVehicleBookingSummaryInjector.injectActionRegistry(fragment, MainActivitySubcomponent.this.actionRegistryProvider.get());
                return fragment;
            }

            @Override
            public void inject(SharedVehicleBookingSummaryFragment fragment) {
                injectSharedVehicleBookingSummaryFragment(fragment);
            }

            private SharedVehicleBookingSummaryFragmentSubcomponent(SharedVehicleBookingSummaryFragment fragment) {}
        }

        private final class SharedVehicleBookingSummaryFragmentSubcomponentBuilder implements SharedVehicleBookingSummaryComponent.Builder {
            @Override
            public SharedVehicleBookingSummaryComponent create(SharedVehicleBookingSummaryFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SharedVehicleBookingSummaryFragmentSubcomponent(fragment);
            }
        }

        private final class SharedVehicleBookingFragmentSubcomponent implements SharedVehicleBookingComponent {
            /**
             * The booking screen takes the sharing API, repository, controller, map helpers and
             * both image loaders. The summary screen receives a subset, without the controller or
             * the bearing tracker.
             */
            private SharedVehicleBookingFragment injectSharedVehicleBookingFragment(SharedVehicleBookingFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                SharedVehicleBookingInjector.injectSharingApi(fragment, MainActivitySubcomponent.this.sharingApiProvider.get());
                SharedVehicleBookingInjector.injectAppImageLoader(fragment, MainActivitySubcomponent.this.appImageLoaderProvider.get());
                SharedVehicleBookingInjector.injectLocationProvider(fragment, AppComponent2.this.locationProvider.get());
                SharedVehicleBookingInjector.injectSharingBookingRepository(fragment, (SharingBookingRepository) AppComponent2.this.ticketInfoProvider.get());
                SharedVehicleBookingInjector.injectLogger(fragment, AppComponent2.this.loggerProvider.get());
                SharedVehicleBookingInjector.injectSecondDependency(fragment, AppComponent2.this.secondDependencyProvider.get());
                // The sharing booking controller is activity-scoped and used only by the booking
                // screen.
                SharedVehicleBookingInjector.injectSharingBookingController(fragment, MainActivitySubcomponent.this.sharingBookingControllerProvider.get());
                SharedVehicleBookingInjector.injectNetworkMonitor(fragment, (NetworkMonitor) AppComponent2.this.networkMonitorProvider.get());
                SharedVehicleBookingInjector.injectMapController(fragment, MainActivitySubcomponent.this.mapControllerProvider.get());
                SharedVehicleBookingInjector.injectBearingTracker(fragment, MainActivitySubcomponent.this.bearingTrackerProvider.get());
                SharedVehicleBookingInjector.injectAnnotationManager(fragment, MainActivitySubcomponent.this.annotationManagerProvider.get());
                SharedVehicleBookingInjector.injectSustainabilityConfigStore(fragment, AppComponent2.this.sustainabilityConfigStoreProvider.get());
                SharedVehicleBookingInjector.injectFeedbackPreferences(fragment, AppComponent2.this.feedbackPreferencesProvider.get());
                SharedVehicleBookingInjector.injectActionRegistry(fragment, MainActivitySubcomponent.this.actionRegistryProvider.get());
                SharedVehicleBookingInjector.injectImageLoader(fragment, AppComponent2.this.imageLoaderProvider.get());
                return fragment;
            }

            @Override
            public void inject(SharedVehicleBookingFragment fragment) {
                injectSharedVehicleBookingFragment(fragment);
            }

            private SharedVehicleBookingFragmentSubcomponent(SharedVehicleBookingFragment fragment) {}
        }

        private final class SharedVehicleBookingFragmentSubcomponentBuilder implements SharedVehicleBookingComponent.Builder {
            @Override
            public SharedVehicleBookingComponent create(SharedVehicleBookingFragment fragment) {
                // A null fragment is rejected before the subcomponent is created. The subcomponent
                // itself ignores its constructor argument.
                Preconditions.checkNotNull(fragment);
                return new SharedVehicleBookingFragmentSubcomponent(fragment);
            }
        }
    private Provider<TicketStoreHolder> ticketStoreHolderProvider;
    private Provider<AccountProfileInjector.Factory> accountProfileInjectorFactoryProvider;
    private Provider<AccountInjector.Factory> accountInjectorFactoryProvider;
    private Provider<AccountSettingsInjector.Factory> accountSettingsInjectorFactoryProvider;
    private Provider<MobilityStore> mobilityStoreProvider;
    private Provider<RequirementSummary> requirementSummaryProvider;
    private Provider<MobilitySettings> mobilitySettingsProvider;
    private Provider<SharedVehicleConfig> sharedVehicleConfigProvider;
    private Provider<PoiListInjector.Factory> poiListInjectorFactoryProvider;
    private Provider<TransitMapInjector.Factory> transitMapInjectorFactoryProvider;
    private Provider<LineListInjector.Factory> lineListInjectorFactoryProvider;
    private Provider<StopDetailsInjector.Factory> stopDetailsInjectorFactoryProvider;
    private Provider<PoiDetailsInjector.Factory> poiDetailsInjectorFactoryProvider;
    private Provider<StopListInjector.Factory> stopListInjectorFactoryProvider;
    private Provider<StopMapInjector.Factory> stopMapInjectorFactoryProvider;
    private Provider<TimetableInjector.Factory> timetableInjectorFactoryProvider;
    private Provider<StopArrivalsInjector.Factory> stopArrivalsInjectorFactoryProvider;
    private Provider<LineScheduleInjector.Factory> lineScheduleInjectorFactoryProvider;
    private Provider<NearbyStopsInjector.Factory> nearbyStopsInjectorFactoryProvider;
    private Provider<ScheduleInjector.Factory> scheduleInjectorFactoryProvider;
    private Provider<LineDetailsInjector.Factory> lineDetailsInjectorFactoryProvider;
    private Provider<RouteSearchInjector.Factory> routeSearchInjectorFactoryProvider;
    private Provider<FeedbackCategoriesCallback.Listener> feedbackCategoriesFactoryProvider;
    private Provider<UserProfileInjector.Factory> userProfileInjectorFactoryProvider;
    private Provider<FeedbackCommentFragmentSubcomponent.Factory> feedbackCommentFactoryProvider;
    private Provider<UserSettingsInjector.Factory> userSettingsInjectorFactoryProvider;
    private Provider<SharingApi> sharingApiProvider;
    private Provider<SharingBookingController> sharingBookingControllerProvider;

    private final class TicketInfoFragmentSubcomponentImpl implements TicketInfoFragmentInjector {
      private TicketInfoFragmentSubcomponentImpl(TicketInfoFragment fragment) {}

      private TicketInfoFragment injectTicketInfoFragment(TicketInfoFragment instance) {
        // Every fragment injector in this subcomponent begins with this call, followed by the same
        // three field injections: state source, navigator and app info. Keep this opening sequence
        // the same across all of them, because fragment-specific members are set only after it.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        return instance;
      }

      @Override
      public void inject(TicketInfoFragment fragment) {
        injectTicketInfoFragment(fragment);
      }
    }

    private final class SharedVehicleFragmentSubcomponentImpl implements SharedVehicleFragmentInjector2 {
      private SharedVehicleFragmentSubcomponentImpl(SharedVehicleFragment fragment) {}

      /**
       * Each get call asks its provider again. Whether two fragments receive the same object
       * depends on the provider's scoping, not on this method.
       */
      private SharedVehicleFragment injectSharedVehicleFragment(SharedVehicleFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        SharedVehicleFragmentInjector.injectLocationSource(instance, locationSourceProvider.get());
        SharedVehicleFragmentInjector.injectNetworkMonitor(instance, networkMonitorProvider.get());
        SharedVehicleFragmentInjector.injectSharingApi(instance, sharingApiProvider.get());
        SharedVehicleFragmentInjector.injectMobilityStore(instance, mobilityStoreProvider.get());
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
        // Mobility settings are set last. Nothing in this method reorders the setters by
        // dependency; each one only stores a value.
        SharedVehicleFragmentInjector.injectMobilitySettings(instance, mobilitySettingsProvider.get());
        return instance;
      }

      @Override
      public void inject(SharedVehicleFragment fragment) {
        injectSharedVehicleFragment(fragment);
      }
    }

    private final class StopDepartureListFragmentSubcomponentBuilder implements StopDepartureListContract.Factory {
      @Override
      public StopDepartureListContract create(StopDepartureListFragment fragment) {
        // A null fragment is rejected here. The subcomponent itself does not store the fragment.
        Preconditions.checkNotNull(fragment);
        return new StopDepartureListFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SharedVehicleFragmentSubcomponentFactoryImpl implements SharedVehicleFragmentInjector2.Factory {
      @Override
      public SharedVehicleFragmentInjector2 create(SharedVehicleFragment fragment) {
        // The same null check applies to every fragment factory in this subcomponent.
        Preconditions.checkNotNull(fragment);
        return new SharedVehicleFragmentSubcomponentImpl(fragment);
      }
    }

    private final class VehicleNumberInputFragmentSubcomponentImpl implements VehicleNumberInputCallbacks {
      private VehicleNumberInputFragmentSubcomponentImpl(VehicleNumberInputFragment fragment) {}

      /**
       * This fragment receives a smaller set than the scanner: booking controller, sharing API,
       * location and requirement summary, on top of the common fields.
       */
      private VehicleNumberInputFragment injectVehicleNumberInputFragment(VehicleNumberInputFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        VehicleNumberInputFragmentBinder.setSharingBookingController(instance, sharingBookingControllerProvider.get());
        VehicleNumberInputFragmentBinder.setSharingApi(instance, sharingApiProvider.get());
        VehicleNumberInputFragmentBinder.setLocationSource(instance, locationSourceProvider.get());
        VehicleNumberInputFragmentBinder.setRequirementSummary(instance, requirementSummaryProvider.get());
        return instance;
      }

      @Override
      public void inject(VehicleNumberInputFragment fragment) {
        injectVehicleNumberInputFragment(fragment);
      }
    }

    private final class VehicleScannerFragmentSubcomponentImpl implements VehicleScannerRouter {
      private VehicleScannerFragmentSubcomponentImpl(VehicleScannerFragment fragment) {}

      /**
       * The scanner receives the widest set of members in this subcomponent, including the ticket
       * store. Every provider listed here must be resolvable when the fragment is injected.
       */
      private VehicleScannerFragment injectVehicleScannerFragment(VehicleScannerFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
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
        // The holder from the provider is cast to TicketStore. If the bound holder type ever stops
        // being a TicketStore, this line throws a ClassCastException at injection time.
        VehicleScannerFragmentBinder.setTicketStore(instance, (TicketStore) ticketStoreHolderProvider.get());
        VehicleScannerFragmentBinder.setMobilitySettings(instance, mobilitySettingsProvider.get());
        return instance;
      }

      @Override
      public void inject(VehicleScannerFragment fragment) {
        injectVehicleScannerFragment(fragment);
      }
    }

    private final class VehicleNumberInputFragmentSubcomponentFactoryImpl implements VehicleNumberInputCallbacks.VehicleNumberInputFactory {
      @Override
      public VehicleNumberInputCallbacks create(VehicleNumberInputFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new VehicleNumberInputFragmentSubcomponentImpl(fragment);
      }
    }

    private final class VehicleScannerFragmentSubcomponentFactoryImpl implements VehicleScannerRouter.VehicleScannerRouterFactory {
      @Override
      public VehicleScannerRouter create(VehicleScannerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new VehicleScannerFragmentSubcomponentImpl(fragment);
      }
    }

    private final class VehicleGroupFragmentSubcomponentImpl implements VehicleGroupContract {
      private VehicleGroupFragmentSubcomponentImpl(VehicleGroupFragment fragment) {}

      /**
       * Each setter is passed exactly the provider value shown. The setter names do not describe
       * the argument types, so go by the argument when changing a binding here.
       */
      private VehicleGroupFragment injectVehicleGroupFragment(VehicleGroupFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        VehicleGroupFragmentInjector.setViewBinder(instance, sharingApiProvider.get());
        VehicleGroupFragmentInjector.setNavigator(instance, accountServiceProvider.get());
        VehicleGroupFragmentInjector.setLogger(instance, networkMonitorProvider.get());
        VehicleGroupFragmentInjector.setPresenter(instance, appImageLoaderProvider.get());
        VehicleGroupFragmentInjector.setDispatcher(instance, locationSourceProvider.get());
        VehicleGroupFragmentInjector.setObserver(instance, mapControllerProvider.get());
        VehicleGroupFragmentInjector.setRepository(instance, bearingTrackerProvider.get());
        VehicleGroupFragmentInjector.setCallback(instance, annotationManagerProvider.get());
        VehicleGroupFragmentInjector.setImageLoader(instance, imageLoaderProvider.get());
        return instance;
      }

      @Override
      public void inject(VehicleGroupFragment fragment) {
        injectVehicleGroupFragment(fragment);
      }
    }

    private final class VehicleGroupFragmentSubcomponentFactoryImpl implements VehicleGroupContract.VehicleGroupContractFactory {
      @Override
      public VehicleGroupContract create(VehicleGroupFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new VehicleGroupFragmentSubcomponentImpl(fragment);
      }
    }

    private final class VehicleSharingFragmentSubcomponentImpl implements VehicleSharingFragmentInjector {
      private VehicleSharingFragmentSubcomponentImpl(VehicleSharingFragment fragment) {}

      /**
       * The list fragment receives the account service and the city manager, which the other
       * sharing fragments here do not.
       */
      private VehicleSharingFragment injectVehicleSharingFragment(VehicleSharingFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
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
        // The provider result is cast to CityManager. A binding of any other type fails here with
        // a ClassCastException.
        VehicleSharingFragmentBinder.setCityManager(instance, (CityManager) cityManagerProvider.get());
        VehicleSharingFragmentBinder.setUserSession(instance, userSessionProvider.get());
        VehicleSharingFragmentBinder.setActionRegistry(instance, actionRegistryProvider.get());
        VehicleSharingFragmentBinder.setImageLoader(instance, imageLoaderProvider.get());
        return instance;
      }

      @Override
      public void inject(VehicleSharingFragment fragment) {
        injectVehicleSharingFragment(fragment);
      }
    }

    private final class VehicleSharingFragmentSubcomponentFactoryImpl implements VehicleSharingFragmentInjector.Builder {
      @Override
      public VehicleSharingFragmentInjector create(VehicleSharingFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new VehicleSharingFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MicroMobilityFragmentSubcomponentFactoryImpl implements MicroMobilityFragmentSubcomponent.Factory {
      @Override
      public MicroMobilityFragmentSubcomponent create(MicroMobilityFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MicroMobilityFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MicroMobilityFragmentSubcomponentImpl implements MicroMobilityFragmentSubcomponent {
      private MicroMobilityFragmentSubcomponentImpl(MicroMobilityFragment fragment) {}

      /**
       * This injector also sets the map reticle controller and the message toaster, so those
       * providers must exist in this scope.
       */
      private MicroMobilityFragment injectMicroMobilityFragment(MicroMobilityFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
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
        MicroMobilityFragmentInjector.injectMapReticleController(instance, mapReticleControllerProvider.get());
        // The provider result is cast to MessageToaster at injection time. The same cast appears
        // in the active trip injector.
        MicroMobilityFragmentInjector.injectMessageToaster(instance, (MessageToaster) messageToasterProvider.get());
        MicroMobilityFragmentInjector.injectMobilitySettings(instance, mobilitySettingsProvider.get());
        return instance;
      }

      @Override
      public void inject(MicroMobilityFragment fragment) {
        injectMicroMobilityFragment(fragment);
      }
    }

    private final class ActiveTripFragmentSubcomponentFactoryImpl implements ActiveTripFragmentSubcomponent.Factory {
      @Override
      public ActiveTripFragmentSubcomponent create(ActiveTripFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ActiveTripFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ActiveTripFragmentSubcomponentImpl implements ActiveTripFragmentSubcomponent {
      private ActiveTripFragmentSubcomponentImpl(ActiveTripFragment fragment) {}

      /**
       * The active trip store, transit API and route state holder are set here and also in the
       * route details injector. Both fragments read from whichever instances their providers
       * return.
       */
      private ActiveTripFragment injectActiveTripFragment(ActiveTripFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        ActiveTripFragmentBinder.setAnnotationManager(instance, annotationManagerProvider.get());
        ActiveTripFragmentBinder.setAppImageLoader(instance, appImageLoaderProvider.get());
        ActiveTripFragmentBinder.setLocationSource(instance, locationSourceProvider.get());
        ActiveTripFragmentBinder.setMapController(instance, mapControllerProvider.get());
        ActiveTripFragmentBinder.setBearingTracker(instance, bearingTrackerProvider.get());
        ActiveTripFragmentBinder.setActionRegistry(instance, actionRegistryProvider.get());
        ActiveTripFragmentBinder.setActiveTripStore(instance, activeTripStoreProvider.get());
        ActiveTripFragmentBinder.setTransitApi(instance, transitApiProvider.get());
        ActiveTripFragmentBinder.setNetworkMonitor(instance, networkMonitorProvider.get());
        ActiveTripFragmentBinder.setRouteStateHolder(instance, routeStateHolderProvider.get());
        // The value is cast to ActiveTripTracking. The provider type is wider than the field it is
        // injected into.
        ActiveTripFragmentBinder.setActiveTripTracking(instance, (ActiveTripTracking) activeTripTrackingProvider.get());
        ActiveTripFragmentBinder.setMessageToaster(instance, (MessageToaster) messageToasterProvider.get());
        return instance;
      }

      @Override
      public void inject(ActiveTripFragment fragment) {
        injectActiveTripFragment(fragment);
      }
    }

    private final class FeedbackCommentFragmentSubcomponentFactoryImpl implements FeedbackCommentFragmentSubcomponent.Factory {
      @Override
      public FeedbackCommentFragmentSubcomponent create(FeedbackCommentFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FeedbackCommentFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FeedbackCommentFragmentSubcomponentImpl implements FeedbackCommentFragmentSubcomponent {
      private FeedbackCommentFragmentSubcomponentImpl(FeedbackCommentFragment fragment) {}

      /**
       * Only the feedback listener is added beyond the common fields.
       */
      private FeedbackCommentFragment injectFeedbackCommentFragment(FeedbackCommentFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        FeedbackCommentFragmentInjector.inject(instance, feedbackListenerProvider.get());
        return instance;
      }

      @Override
      public void inject(FeedbackCommentFragment fragment) {
        injectFeedbackCommentFragment(fragment);
      }
    }

    private final class FeedbackCategoriesFragmentSubcomponentFactoryImpl implements FeedbackCategoriesCallback.Listener {
      @Override
      public FeedbackCategoriesCallback create(FeedbackCategoriesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FeedbackCategoriesFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FeedbackCategoriesFragmentSubcomponentImpl implements FeedbackCategoriesCallback {
      private FeedbackCategoriesFragmentSubcomponentImpl(FeedbackCategoriesFragment fragment) {}

      /**
       * Uses the same feedback listener provider as the comment fragment.
       */
      private FeedbackCategoriesFragment injectFeedbackCategoriesFragment(FeedbackCategoriesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        FeedbackCategoriesBinder.setListener(instance, feedbackListenerProvider.get());
        return instance;
      }

      @Override
      public void inject(FeedbackCategoriesFragment fragment) {
        injectFeedbackCategoriesFragment(fragment);
      }
    }

    private final class RouteDetailsFragmentSubcomponentFactoryImpl implements RouteDetailsFragmentSubcomponent.Factory {
      @Override
      public RouteDetailsFragmentSubcomponent create(RouteDetailsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RouteDetailsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class RouteDetailsFragmentSubcomponentImpl implements RouteDetailsFragmentSubcomponent {
      private RouteDetailsFragmentSubcomponentImpl(RouteDetailsFragment fragment) {}

      private RouteDetailsFragment injectRouteDetailsFragment(RouteDetailsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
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
        // The flag value is cast to AB_ActiveTrip before it is set.
        RouteDetailsFragmentBinder.setAbTrip(instance, (AB_ActiveTrip) abActiveTripProvider.get());
        RouteDetailsFragmentBinder.setSustainabilityConfig(instance, sustainabilityConfigProvider.get());
        // A new RouteInfoFactory is created for every injection, with no provider. Route details
        // fragments therefore never share one.
        RouteDetailsFragmentBinder.setRouteInfoFactory(instance, new RouteInfoFactory());
        return instance;
      }

      @Override
      public void inject(RouteDetailsFragment fragment) {
        injectRouteDetailsFragment(fragment);
      }
    }
        private Provider<GeocodeApi> geocodeApiProvider;
        private Provider<MapReticleController> mapReticleControllerProvider;
        private Provider<TransitTripApi> transitTripApiProvider;
        private Provider<TransitApi> transitApiProvider;
        private Provider<RouteSearchHelper> routeSearchHelperProvider;
        private Provider<RouteSearchConfig> routeSearchConfigProvider;
        private Provider<RequirementIntroFragmentFactory.Factory> requirementIntroFragmentFactoryProvider;
        private Provider<NearbyHeadless.Builder> nearbyHeadlessBuilderProvider;
        private Provider<RsLocationSearchDeps.Builder> rsLocationSearchDepsBuilderProvider;
        private Provider<PublicTransportFragmentInjector.Factory> publicTransportFragmentInjectorFactoryProvider;
        private Provider<SubscriptionHistorySubcomponent.Builder> subscriptionHistoryBuilderProvider;
        private Provider<TicketActivationHistorySubcomponent.Builder> ticketActivationHistoryBuilderProvider;
        private Provider<ProductSelection.Builder> productSelectionBuilderProvider;
        private Provider<Share.Builder> shareBuilderProvider;

        private final class NearbyStopsFragmentSubcomponentBuilder implements AccountPaymentDeps.Builder {
            @Override
            public AccountPaymentDeps create(NearbyStopsFragment fragment) {
                // Each fragment builder follows the same rule: a null fragment is refused and a
                // new subcomponent is returned for every call.
                Preconditions.checkNotNull(fragment);
                return new NearbyStopsFragmentSubcomponentImpl(fragment);
            }
        }

        private final class NearbyStopsFragmentSubcomponentImpl implements AccountPaymentDeps {
            @Override
            public void inject(NearbyStopsFragment fragment) {
                injectNearbyStopsFragment(fragment);
            }

            /**
             * Common fragment fields are set first: the map factory, the selection listener, the
             * navigator and the app info. Fragment-specific fields follow. Every value is fetched
             * from its provider at injection time, not when the subcomponent is created.
             */
            private NearbyStopsFragment injectNearbyStopsFragment(NearbyStopsFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectSelectionListener(instance, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
                NearbyStopsFragmentInjector.injectAppImageLoader(instance, (AppImageLoader) appImageLoaderProvider.get());
                NearbyStopsFragmentInjector.injectLocationSource(instance, (LocationSource) locationSourceProvider.get());
                NearbyStopsFragmentInjector.injectNetworkMonitor(instance, (NetworkMonitor) networkMonitorProvider.get());
                NearbyStopsFragmentInjector.injectNearbyStopsStore(instance, (NearbyStopsStore) nearbyStopsStoreProvider.get());
                return instance;
            }

            /**
             * The fragment argument is only checked for null by the builder. It is not kept.
             */
            private NearbyStopsFragmentSubcomponentImpl(NearbyStopsFragment fragment) {
            }
        }

        private final class DisruptionModalSubcomponentBuilder implements DisruptionModalSubcomponent.Builder {
            @Override
            public DisruptionModalSubcomponent create(DisruptionModal modal) {
                Preconditions.checkNotNull(modal);
                return new DisruptionModalSubcomponentImpl(modal);
            }
        }

        private final class DisruptionModalSubcomponentImpl implements DisruptionModalSubcomponent {
            @Override
            public void inject(DisruptionModal modal) {
                injectDisruptionModal(modal);
            }

            /**
             * This modal takes the map factory and app info through their own injectors, not the
             * shared fragment setter. The image loader and navigator follow.
             */
            private DisruptionModal injectDisruptionModal(DisruptionModal instance) {
                CountryModalInjector.injectMapFactory(instance, buildMapFactory());
                AppInfoInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
                DisruptionModalFieldSetter.injectAppImageLoader(instance, (AppImageLoader) appImageLoaderProvider.get());
                DisruptionModalFieldSetter.injectNavigator(instance, (CompositeNavigator) navigatorProvider.get());
                return instance;
            }

            private DisruptionModalSubcomponentImpl(DisruptionModal modal) {
            }
        }

        private final class TimesTabFragmentSubcomponentBuilder implements CountrySelectionDeps.Builder {
            @Override
            public CountrySelectionDeps create(TimesTabFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new TimesTabFragmentSubcomponentImpl(fragment);
            }
        }

        private final class TimesTabFragmentSubcomponentImpl implements CountrySelectionDeps {
            @Override
            public void inject(TimesTabFragment fragment) {
            }

            private TimesTabFragmentSubcomponentImpl(TimesTabFragment fragment) {
            }
        }

        private final class PublicTransportFragmentSubcomponentBuilder implements PublicTransportFragmentInjector.Factory {
            @Override
            public PublicTransportFragmentInjector create(PublicTransportFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PublicTransportFragmentSubcomponentImpl(fragment);
            }
        }

        private final class PublicTransportFragmentSubcomponentImpl implements PublicTransportFragmentInjector {
            @Override
            public void inject(PublicTransportFragment fragment) {
                injectPublicTransportFragment(fragment);
            }

            /**
             * The same four common fields come first. The rest pull map, location, locale and
             * remote-config values, so this fragment depends on both activity-level providers (map
             * controller, annotation manager, bearing tracker, reticle) and app-level ones.
             */
            private PublicTransportFragment injectPublicTransportFragment(PublicTransportFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectSelectionListener(instance, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
                // The cast to MapController<Object> is unchecked. The provider field is declared
                // with the same type argument, so the two must change together.
                PublicTransportFragmentFieldSetter.injectMapController(instance, (MapController<Object>) mapControllerProvider.get());
                PublicTransportFragmentFieldSetter.injectAppImageLoader(instance, (AppImageLoader) appImageLoaderProvider.get());
                PublicTransportFragmentFieldSetter.injectFilterPreferenceStore(instance, (FilterPreferenceStore) filterPreferenceStoreProvider.get());
                PublicTransportFragmentFieldSetter.injectGeocodeApi(instance, (GeocodeApi) geocodeApiProvider.get());
                PublicTransportFragmentFieldSetter.injectAnnotationManager(instance, (AnnotationManager<Object>) annotationManagerProvider.get());
                PublicTransportFragmentFieldSetter.injectBearingTracker(instance, (BearingTracker) bearingTrackerProvider.get());
                PublicTransportFragmentFieldSetter.injectMapReticleController(instance, (MapReticleController) mapReticleControllerProvider.get());
                PublicTransportFragmentFieldSetter.injectLocationSource(instance, (LocationSource) locationSourceProvider.get());
                PublicTransportFragmentFieldSetter.injectNetworkMonitor(instance, (NetworkMonitor) networkMonitorProvider.get());
                PublicTransportFragmentFieldSetter.injectCityManager(instance, (CityManager) cityManagerProvider.get());
                PublicTransportFragmentFieldSetter.injectLocaleProvider(instance, (LocaleProvider2) localeProviderProvider.get());
                PublicTransportFragmentFieldSetter.injectChristmasIcons(instance, (ChristmasIcons) christmasIconsProvider.get());
                return instance;
            }

            private PublicTransportFragmentSubcomponentImpl(PublicTransportFragment fragment) {
            }
        }

        private final class TripFragmentSubcomponentBuilder implements TripContract.Factory {
            @Override
            public TripContract create(TripFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new TripFragmentSubcomponentImpl(fragment);
            }
        }

        private final class TripFragmentSubcomponentImpl implements TripContract {
            @Override
            public void inject(TripFragment fragment) {
                injectTripFragment(fragment);
            }

            /**
             * Region and action registry come from the activity subcomponent, so a TripFragment
             * only gets values tied to its hosting activity.
             */
            private TripFragment injectTripFragment(TripFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectSelectionListener(instance, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
                TripFragmentFieldSetter.injectTransitTripApi(instance, (TransitTripApi) transitTripApiProvider.get());
                TripFragmentFieldSetter.injectAppImageLoader(instance, (AppImageLoader) appImageLoaderProvider.get());
                TripFragmentFieldSetter.injectActionRegistry(instance, (ActionRegistry) actionRegistryProvider.get());
                TripFragmentFieldSetter.injectNetworkMonitor(instance, (NetworkMonitor) networkMonitorProvider.get());
                TripFragmentFieldSetter.injectRegion(instance, (Region) regionProvider.get());
                return instance;
            }

            private TripFragmentSubcomponentImpl(TripFragment fragment) {
            }
        }

        private final class TicketProductPropertyHeadlessFragmentSubcomponentBuilder implements TicketProductPropertyHeadlessFragmentSubcomponent.Factory {
            @Override
            public TicketProductPropertyHeadlessFragmentSubcomponent create(TicketProductPropertyHeadlessFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new TicketProductPropertyHeadlessFragmentSubcomponentImpl(fragment);
            }
        }

        private final class SchedulesFragmentSubcomponentImpl implements SchedulesFragmentSubcomponent {
            @Override
            public void inject(SchedulesFragment fragment) {
                injectSchedulesFragment(fragment);
            }

            /**
             * The common fields are set first, then three schedule-specific values.
             */
            private SchedulesFragment injectSchedulesFragment(SchedulesFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectSelectionListener(instance, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
                SchedulesFragmentInjector.injectAnalytics(instance, (AppImageLoader) appImageLoaderProvider.get());
                SchedulesFragmentInjector.injectSchedules(instance, (SchedulesStore) schedulesStoreProvider.get());
                SchedulesFragmentInjector.injectPreferences(instance, (NetworkMonitor) networkMonitorProvider.get());
                return instance;
            }

            private SchedulesFragmentSubcomponentImpl(SchedulesFragment fragment) {
            }
        }

        private final class SchedulesFragmentSubcomponentBuilder implements SchedulesFragmentSubcomponent.Builder {
            @Override
            public SchedulesFragmentSubcomponent create(SchedulesFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SchedulesFragmentSubcomponentImpl(fragment);
            }
        }

        private final class RouteSearchFragmentSubcomponentBuilder implements RouteSearchFragmentSubcomponent.Builder {
            @Override
            public RouteSearchFragmentSubcomponent create(RouteSearchFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RouteSearchFragmentSubcomponentImpl(fragment);
            }
        }

        private final class RouteSearchFragmentSubcomponentImpl implements RouteSearchFragmentSubcomponent {
            @Override
            public void inject(RouteSearchFragment fragment) {
                injectRouteSearchFragment(fragment);
            }

            /**
             * This fragment takes the widest set of dependencies in the graph. A new field setter
             * here needs a provider reachable from this subcomponent or from the app component.
             */
            private RouteSearchFragment injectRouteSearchFragment(RouteSearchFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectSelectionListener(instance, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
                RouteSearchFragmentFieldSetter.injectTransitApi(instance, (TransitApi) transitApiProvider.get());
                RouteSearchFragmentFieldSetter.injectLocationSource(instance, (LocationSource) locationSourceProvider.get());
                RouteSearchFragmentFieldSetter.injectAppImageLoader(instance, (AppImageLoader) appImageLoaderProvider.get());
                RouteSearchFragmentFieldSetter.injectConfigSource(instance, (ConfigSource) configSourceProvider.get());
                RouteSearchFragmentFieldSetter.injectRouteSearchHelper(instance, (RouteSearchHelper) routeSearchHelperProvider.get());
                // The remote config provider is passed where an AbFlagProvider is expected, so
                // FirebaseRemoteConfigProvider has to stay assignable to that type.
                RouteSearchFragmentFieldSetter.injectAbFlagProvider(instance, (AbFlagProvider) remoteConfigProvider.get());
                RouteSearchFragmentFieldSetter.injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
                RouteSearchFragmentFieldSetter.injectNetworkMonitor(instance, (NetworkMonitor) networkMonitorProvider.get());
                RouteSearchFragmentFieldSetter.injectRouteSearchConfig(instance, (RouteSearchConfig) routeSearchConfigProvider.get());
                RouteSearchFragmentFieldSetter.injectSustainabilityConfigStore(instance, (SustainabilityConfigStore) sustainabilityConfigStoreProvider.get());
                RouteSearchFragmentFieldSetter.injectRegion(instance, (Region) regionProvider.get());
                RouteSearchFragmentFieldSetter.injectActionRegistry(instance, (ActionRegistry) actionRegistryProvider.get());
                return instance;
            }

            private RouteSearchFragmentSubcomponentImpl(RouteSearchFragment fragment) {
            }
        }

        private final class SegmentDeparturesFragmentSubcomponentBuilder implements SegmentDeparturesFragmentInjector.Builder {
            @Override
            public SegmentDeparturesFragmentInjector create(SegmentDeparturesFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SegmentDeparturesFragmentSubcomponentImpl(fragment);
            }
        }

        private final class SegmentDeparturesFragmentSubcomponentImpl implements SegmentDeparturesFragmentInjector {
            @Override
            public void inject(SegmentDeparturesFragment fragment) {
                injectSegmentDeparturesFragment(fragment);
            }

            /**
             * The view model is taken from its provider on each inject() call.
             */
            private SegmentDeparturesFragment injectSegmentDeparturesFragment(SegmentDeparturesFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectSelectionListener(instance, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
                SegmentDeparturesFragmentInjector2.injectAppImageLoader(instance, (AppImageLoader) appImageLoaderProvider.get());
                SegmentDeparturesFragmentInjector2.injectViewModel(instance, (ViewModel2) viewModel2Provider.get());
                SegmentDeparturesFragmentInjector2.injectNetworkMonitor(instance, (NetworkMonitor) networkMonitorProvider.get());
                SegmentDeparturesFragmentInjector2.injectLocaleProvider(instance, (LocaleProvider2) localeProviderProvider.get());
                return instance;
            }

            private SegmentDeparturesFragmentSubcomponentImpl(SegmentDeparturesFragment fragment) {
            }
        }

        private final class SearchFragmentSubcomponentBuilder implements SearchFragmentRouter.Factory {
            @Override
            public SearchFragmentRouter create(SearchFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SearchFragmentSubcomponentImpl(fragment);
            }
        }

        private final class SearchFragmentSubcomponentImpl implements SearchFragmentRouter {
            @Override
            public void inject(SearchFragment fragment) {
                injectSearchFragment(fragment);
            }

            /**
             * The Moshi instance and the location source come from the app component. The
             * suggestion and search state stores are fetched per injection.
             */
            private SearchFragment injectSearchFragment(SearchFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectSelectionListener(instance, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
                SearchFragmentFieldSetter.injectMoshi(instance, (com.squareup.moshi.Moshi) moshiProvider.get());
                SearchFragmentFieldSetter.injectSuggestionStore(instance, (SearchSuggestionStore) searchSuggestionStoreProvider.get());
                SearchFragmentFieldSetter.injectAppImageLoader(instance, (AppImageLoader) appImageLoaderProvider.get());
                SearchFragmentFieldSetter.injectLocationSource(instance, (LocationSource) locationSourceProvider.get());
                SearchFragmentFieldSetter.injectNetworkMonitor(instance, networkMonitorProvider.get());
                SearchFragmentFieldSetter.injectSearchStateStore(instance, (SearchStateStore) searchStateStoreProvider.get());
                return instance;
            }

            private SearchFragmentSubcomponentImpl(SearchFragment fragment) {
            }
        }

        private final class TrackFragmentSubcomponentBuilder implements LocationFromMapDeps.Builder {
            @Override
            public LocationFromMapDeps create(TrackFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new TrackFragmentSubcomponentImpl(fragment);
            }
        }

        private final class TrackFragmentSubcomponentImpl implements LocationFromMapDeps {
            @Override
            public void inject(TrackFragment fragment) {
                injectTrackFragment(fragment);
            }

            /**
             * The map-related fields (controller, bearing tracker, annotation manager) share the
             * activity's providers with the other map fragments in this subcomponent.
             */
            private TrackFragment injectTrackFragment(TrackFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectSelectionListener(instance, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
                TrackFragmentFieldSetter.injectNetworkMonitor(instance, (NetworkMonitor) networkMonitorProvider.get());
                TrackFragmentFieldSetter.injectAppImageLoader(instance, (AppImageLoader) appImageLoaderProvider.get());
                TrackFragmentFieldSetter.injectLocationSource(instance, (LocationSource) locationSourceProvider.get());
                TrackFragmentFieldSetter.injectMapController(instance, (MapController<Object>) mapControllerProvider.get());
                TrackFragmentFieldSetter.injectBearingTracker(instance, (BearingTracker) bearingTrackerProvider.get());
                TrackFragmentFieldSetter.injectAnnotationManager(instance, (AnnotationManager<Object>) annotationManagerProvider.get());
                TrackFragmentFieldSetter.injectSchedulesStore(instance, (SchedulesStore) schedulesStoreProvider.get());
                TrackFragmentFieldSetter.injectDepartureFilterStore(instance, (DepartureFilterStore) departureFilterStoreProvider.get());
                TrackFragmentFieldSetter.injectTransitVehicleApi(instance, (TransitVehicleApi) transitVehicleApiProvider.get());
                return instance;
            }

            private TrackFragmentSubcomponentImpl(TrackFragment fragment) {
            }
        }

        private final class StopDepartureListFragmentSubcomponentImpl implements StopDepartureListContract {
            @Override
            public void inject(StopDepartureListFragment fragment) {
                injectStopDepartureListFragment(fragment);
            }

            /**
             * Unlike most fragments here, no map factory or common fields are set. Only the four
             * listed values are injected.
             */
            private StopDepartureListFragment injectStopDepartureListFragment(StopDepartureListFragment instance) {
                StopDepartureListFragmentInjector.injectPresenter(instance, (AppImageLoader) appImageLoaderProvider.get());
                StopDepartureListFragmentInjector.injectNavigator(instance, (LocaleProvider2) localeProviderProvider.get());
                StopDepartureListFragmentInjector.injectTracker(instance, (NetworkMonitor) networkMonitorProvider.get());
                StopDepartureListFragmentInjector.injectViewModel(instance, (ViewModel2) viewModel2Provider.get());
                return instance;
            }

            private StopDepartureListFragmentSubcomponentImpl(StopDepartureListFragment fragment) {
            }
        }

        private final class StopTrackListFragmentSubcomponentBuilder implements MigrationLogoutDeps.Builder {
            @Override
            public MigrationLogoutDeps create(StopTrackListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new StopTrackListFragmentSubcomponentImpl(fragment);
            }
        }

        private final class StopTrackListFragmentSubcomponentImpl implements MigrationLogoutDeps {
            @Override
            public void inject(StopTrackListFragment fragment) {
                injectStopTrackListFragment(fragment);
            }

            /**
             * No common fragment fields are set. The three values come straight from the
             * providers.
             */
            private StopTrackListFragment injectStopTrackListFragment(StopTrackListFragment instance) {
                StopTrackListFragmentFieldSetter.injectAppImageLoader(instance, (AppImageLoader) appImageLoaderProvider.get());
                StopTrackListFragmentFieldSetter.injectNetworkMonitor(instance, (NetworkMonitor) networkMonitorProvider.get());
                StopTrackListFragmentFieldSetter.injectViewModel(instance, (ViewModel2) viewModel2Provider.get());
                return instance;
            }

            private StopTrackListFragmentSubcomponentImpl(StopTrackListFragment fragment) {
            }
        }

        private final class TimesFragmentSubcomponentBuilder implements WebPermissionErrorDeps.Builder {
            @Override
            public WebPermissionErrorDeps create(TimesFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new TimesFragmentSubcomponentImpl(fragment);
            }
        }

        private final class TimesFragmentSubcomponentImpl implements WebPermissionErrorDeps {
            @Override
            public void inject(TimesFragment fragment) {
                injectTimesFragment(fragment);
            }

            /**
             * The schedules store, action registry, network monitor, locale and image loader are
             * set after the common fields.
             */
            private TimesFragment injectTimesFragment(TimesFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectSelectionListener(instance, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
                TimesFragmentFieldSetter.injectSchedulesStore(instance, (SchedulesStore) schedulesStoreProvider.get());
                TimesFragmentFieldSetter.injectActionRegistry(instance, (ActionRegistry) actionRegistryProvider.get());
                TimesFragmentFieldSetter.injectNetworkMonitor(instance, (NetworkMonitor) networkMonitorProvider.get());
                TimesFragmentFieldSetter.injectLocaleProvider(instance, (LocaleProvider2) localeProviderProvider.get());
                TimesFragmentFieldSetter.injectAppImageLoader(instance, (AppImageLoader) appImageLoaderProvider.get());
                return instance;
            }

            private TimesFragmentSubcomponentImpl(TimesFragment fragment) {
            }
        }

        private final class NearbyStopDeparturesFragmentSubcomponentBuilder implements LocationSearchDeps.Builder {
            @Override
            public LocationSearchDeps create(NearbyStopDeparturesFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new NearbyStopDeparturesFragmentSubcomponentImpl(fragment);
            }
        }

        private final class NearbyStopDeparturesFragmentSubcomponentImpl implements LocationSearchDeps {
            @Override
            public void inject(NearbyStopDeparturesFragment fragment) {
                injectNearbyStopDeparturesFragment(fragment);
            }

            /**
             * The common fields come first, then the ten fragment-specific ones. Adding a field
             * means adding its setter call here as well.
             */
            private NearbyStopDeparturesFragment injectNearbyStopDeparturesFragment(NearbyStopDeparturesFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectSelectionListener(instance, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
                NearbyStopDeparturesFieldSetter.injectAppImageLoader(instance, (AppImageLoader) appImageLoaderProvider.get());
                NearbyStopDeparturesFieldSetter.injectNetworkMonitor(instance, (NetworkMonitor) networkMonitorProvider.get());
                NearbyStopDeparturesFieldSetter.injectViewModel2(instance, (ViewModel2) viewModel2Provider.get());
                NearbyStopDeparturesFieldSetter.injectDepartureFilterStore(instance, (DepartureFilterStore) departureFilterStoreProvider.get());
                NearbyStopDeparturesFieldSetter.injectMapController(instance, (MapController<Object>) mapControllerProvider.get());
                NearbyStopDeparturesFieldSetter.injectCityManager(instance, (CityManager) cityManagerProvider.get());
                NearbyStopDeparturesFieldSetter.injectLocationSource(instance, (LocationSource) locationSourceProvider.get());
                NearbyStopDeparturesFieldSetter.injectAnnotationManager(instance, (AnnotationManager<Object>) annotationManagerProvider.get());
                NearbyStopDeparturesFieldSetter.injectBearingTracker(instance, (BearingTracker) bearingTrackerProvider.get());
                NearbyStopDeparturesFieldSetter.injectLocaleProvider(instance, (LocaleProvider2) localeProviderProvider.get());
                return instance;
            }

            private NearbyStopDeparturesFragmentSubcomponentImpl(NearbyStopDeparturesFragment fragment) {
            }
        }

        private final class TodayTabFragmentSubcomponentBuilder implements TodayTabContract.Factory {
            @Override
            public TodayTabContract create(TodayTabFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new TodayTabFragmentSubcomponentImpl(fragment);
            }
        }

        private final class TodayTabFragmentSubcomponentImpl implements TodayTabContract {
            @Override
            public void inject(TodayTabFragment fragment) {
            }

            private TodayTabFragmentSubcomponentImpl(TodayTabFragment fragment) {
            }
        }

		private Provider<CameraRoutes> cameraRoutesProvider;

		private Provider<Set<WalletLauncher>> walletLaunchersProvider;

		private Provider<PhoneVerificationSubcomponent.Builder> phoneVerificationBuilderProvider;

		private Provider<ReceiptComponent.ReceiptComponentBuilder> receiptProvider;

		private Provider<VehicleSharingDeps.VehicleSharingDepsBuilder> vehicleSharingDepsBuilderProvider;

		private Provider<VoucherComponent.VoucherComponentBuilder> voucherProvider;

		private Provider<RequirementIntroFragmentFactory.Factory> requirementIntroFactoryProvider;

		private Provider<TicketService> ticketServiceProvider;

		private Provider<BindingHolder<?>> bindingHolderProvider;

		private Provider<TicketService> ticketServiceSecondProvider;

		private Provider<BindingHolder<?>> secondBindingHolderProvider;

		private Provider<BindingHolder<?>> thirdBindingHolderProvider;

		private Provider<BindingHolder<?>> fourthBindingHolderProvider;

		private Provider<BindingHolder<?>> fifthBindingHolderProvider;

		private Provider<Set<WalletLauncher>> walletLaunchersSecondProvider;

		private Provider<LinkContract.LinkContractBuilder> linkBuilderProvider;

		private Provider<SettingsStore> stateProvider;

		private Provider<ResponseModel> responseModelProvider;

		private Provider<LoadingIndicator> loadingIndicatorProvider;

		/**
		 * Injects AdditionalInfoFragment: the injector map, the three common fragment fields, then
		 * the account service and user session.
		 */
		private final class AdditionalInfoSubcomponentImpl implements AdditionalInfoSubcomponent {
			/**
			 * The injector map is set before any other field, so child fragments created from here
			 * can resolve their own injectors; the same first step recurs in every fragment
			 * injector below.
			 */
			private AdditionalInfoFragment injectAdditionalInfo(AdditionalInfoFragment instance) {
				DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
				FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
				FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				AdditionalInfoFragmentSetters.setPrimaryInfo(instance, accountServiceProvider.get());
				AdditionalInfoFragmentSetters.setSecondaryInfo(instance, userSessionProvider.get());
				return instance;
			}

			@Override
			public void inject(AdditionalInfoFragment fragment) {
				injectAdditionalInfo(fragment);
			}

			/**
			 * The fragment is not retained; each injector holds no per-instance state.
			 */
			private AdditionalInfoSubcomponentImpl(AdditionalInfoFragment fragment) {}
		}

		private final class AdditionalInfoSubcomponentBuilder implements AdditionalInfoSubcomponent.AdditionalInfoSubcomponentBuilder {
			@Override
			public AdditionalInfoSubcomponent create(AdditionalInfoFragment fragment) {
				// Every builder in this scope rejects a null target the same way before creating
				// its injector.
				Preconditions.checkNotNull(fragment);
				return new AdditionalInfoSubcomponentImpl(fragment);
			}
		}

		/**
		 * Injects AddPhoneNumberFragment with the common fields plus the user session as its view
		 * state.
		 */
		private final class AddPhoneNumberSubcomponentImpl implements AddPhoneNumberSubcomponent {
			private AddPhoneNumberFragment injectAddPhoneNumber(AddPhoneNumberFragment instance) {
				DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
				FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
				FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				AddPhoneNumberFragmentAccessor.setViewState(instance, userSessionProvider.get());
				return instance;
			}

			@Override
			public void inject(AddPhoneNumberFragment fragment) {
				injectAddPhoneNumber(fragment);
			}

			private AddPhoneNumberSubcomponentImpl(AddPhoneNumberFragment fragment) {}
		}

		private final class AddPhoneNumberSubcomponentBuilder implements AddPhoneNumberSubcomponent.Builder {
			@Override
			public AddPhoneNumberSubcomponent create(AddPhoneNumberFragment fragment) {
				Preconditions.checkNotNull(fragment);
				return new AddPhoneNumberSubcomponentImpl(fragment);
			}
		}

		/**
		 * Injects AddressDetailsFragment; it is the only address screen that also receives the
		 * region and the country list.
		 */
		private final class AddressDetailsSubcomponentImpl implements AddressDetailsFragmentSubcomponent {
			private AddressDetailsFragment injectAddressDetails(AddressDetailsFragment instance) {
				DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
				FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
				FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				AddressDetailsFragmentInjector.setRegion(instance, regionProvider.get());
				AddressDetailsFragmentInjector.setAccountService(instance, accountServiceProvider.get());
				// The action registry is passed as the details state, so this fragment shares that
				// registry with the other screens that take it.
				AddressDetailsFragmentInjector.setDetailsState(instance, actionRegistryProvider.get());
				AddressDetailsFragmentInjector.setUserStore(instance, userSessionProvider.get());
				AddressDetailsFragmentInjector.setAddresses(instance, countriesProvider.get());
				return instance;
			}

			@Override
			public void inject(AddressDetailsFragment fragment) {
				injectAddressDetails(fragment);
			}

			private AddressDetailsSubcomponentImpl(AddressDetailsFragment fragment) {}
		}

		private final class AddressDetailsSubcomponentBuilder implements AddressDetailsFragmentSubcomponent.Builder {
			@Override
			public AddressDetailsFragmentSubcomponent create(AddressDetailsFragment fragment) {
				Preconditions.checkNotNull(fragment);
				return new AddressDetailsSubcomponentImpl(fragment);
			}
		}

		/**
		 * Injects DrivingLicenceFragment; its bindings match IdentitySubcomponentImpl one for one,
		 * so a change to either set usually belongs in both.
		 */
		private final class DrivingLicenceSubcomponentImpl implements DrivingLicenceSubcomponent {
			private DrivingLicenceFragment injectDrivingLicence(DrivingLicenceFragment instance) {
				DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
				FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
				FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				DrivingLicenceFragmentBinder.setUserStore(instance, userSessionProvider.get());
				DrivingLicenceFragmentBinder.setAccountService(instance, accountServiceProvider.get());
				DrivingLicenceFragmentBinder.setSessionStore(instance, firebaseTokenStoreProvider.get());
				// The locale and profile sources are cast on the way in; if the provider ever
				// returns another type this throws ClassCastException at injection time.
				DrivingLicenceFragmentBinder.setLocaleSource(instance, (LocaleSource) localeSourceProvider.get());
				DrivingLicenceFragmentBinder.setProfileSource(instance, (ProfileSource) profileSourceProvider.get());
				return instance;
			}

			@Override
			public void inject(DrivingLicenceFragment fragment) {
				injectDrivingLicence(fragment);
			}

			private DrivingLicenceSubcomponentImpl(DrivingLicenceFragment fragment) {}
		}

		private final class DrivingLicenceSubcomponentBuilder implements DrivingLicenceSubcomponent.Builder {
			@Override
			public DrivingLicenceSubcomponent create(DrivingLicenceFragment fragment) {
				Preconditions.checkNotNull(fragment);
				return new DrivingLicenceSubcomponentImpl(fragment);
			}
		}

		/**
		 * Injects ForbiddenHeadlessFragment. Unlike most fragments here it gets only the navigator
		 * through PresenterInjector, not the state source or AppInfo.
		 */
		private final class ForbiddenSubcomponentImpl implements ForbiddenFragmentHost {
			private ForbiddenHeadlessFragment injectForbidden(ForbiddenHeadlessFragment instance) {
				DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
				PresenterInjector.injectNavigator(instance, navigatorProvider.get());
				ForbiddenFieldInjector.injectUserSession(instance, userSessionProvider.get());
				ForbiddenFieldInjector.injectActionRegistry(instance, actionRegistryProvider.get());
				return instance;
			}

			@Override
			public void inject(ForbiddenHeadlessFragment fragment) {
				injectForbidden(fragment);
			}

			private ForbiddenSubcomponentImpl(ForbiddenHeadlessFragment fragment) {}
		}

		private final class ForbiddenSubcomponentBuilder implements ForbiddenFragmentHost.ForbiddenFragmentHostFactory {
			@Override
			public ForbiddenFragmentHost create(ForbiddenHeadlessFragment fragment) {
				Preconditions.checkNotNull(fragment);
				return new ForbiddenSubcomponentImpl(fragment);
			}
		}

		/**
		 * Injects IdentityFragment with the same account, session and locale bindings as the
		 * driving licence screen.
		 */
		private final class IdentitySubcomponentImpl implements IdentitySubcomponent {
			private IdentityFragment injectIdentity(IdentityFragment instance) {
				DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
				FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
				FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				IdentityFragmentBinder.setUserStore(instance, userSessionProvider.get());
				IdentityFragmentBinder.setAccountService(instance, accountServiceProvider.get());
				IdentityFragmentBinder.setSessionStore(instance, firebaseTokenStoreProvider.get());
				IdentityFragmentBinder.setLocaleSource(instance, (LocaleSource) localeSourceProvider.get());
				IdentityFragmentBinder.setProfileSource(instance, (ProfileSource) profileSourceProvider.get());
				return instance;
			}

			@Override
			public void inject(IdentityFragment fragment) {
				injectIdentity(fragment);
			}

			private IdentitySubcomponentImpl(IdentityFragment fragment) {}
		}

		private final class IdentitySubcomponentBuilder implements IdentitySubcomponent.Builder {
			@Override
			public IdentitySubcomponent create(IdentityFragment fragment) {
				Preconditions.checkNotNull(fragment);
				return new IdentitySubcomponentImpl(fragment);
			}
		}

		/**
		 * Injects MyAccountFragment, which takes the widest set of bindings in this scope; all are
		 * resolved at injection, so any failing provider stops the whole injection.
		 */
		private final class MyAccountSubcomponentImpl implements MyAccountSubcomponent {
			private MyAccountFragment injectMyAccount(MyAccountFragment instance) {
				DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
				FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
				FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				MyAccountFragmentSetters.setAccountService(instance, accountServiceProvider.get());
				MyAccountFragmentSetters.setUserStore(instance, userSessionProvider.get());
				// The config value is cast to Config; another runtime type would throw
				// ClassCastException here.
				MyAccountFragmentSetters.setConfig(instance, (Config) configProvider.get());
				MyAccountFragmentSetters.setRegion(instance, regionProvider.get());
				MyAccountFragmentSetters.setCountries(instance, countriesProvider.get());
				// The requirement summary screen comes from the field named dispatcher; the same
				// provider feeds ProvidersFragment.
				MyAccountFragmentSetters.setRequirementSummary(instance, dispatcher.get());
				MyAccountFragmentSetters.setNetworkMonitor(instance, networkMonitorProvider.get());
				MyAccountFragmentSetters.setFieldTypes(instance, fieldTypesProvider.get());
				MyAccountFragmentSetters.setProfileCellTypes(instance, profileCellTypesProvider.get());
				MyAccountFragmentSetters.setDocumentVerificationSupport(instance, documentVerificationSupportProvider.get());
				return instance;
			}

			@Override
			public void inject(MyAccountFragment fragment) {
				injectMyAccount(fragment);
			}

			private MyAccountSubcomponentImpl(MyAccountFragment fragment) {}
		}

		private final class MyAccountSubcomponentBuilder implements MyAccountSubcomponent.Builder {
			@Override
			public MyAccountSubcomponent create(MyAccountFragment fragment) {
				Preconditions.checkNotNull(fragment);
				return new MyAccountSubcomponentImpl(fragment);
			}
		}

		/**
		 * Injects PhoneVerificationFragment, which additionally needs the SMS retriever hash.
		 */
		private final class PhoneVerificationSubcomponentImpl implements PhoneVerificationSubcomponent {
			private PhoneVerificationFragment injectPhoneVerification(PhoneVerificationFragment instance) {
				DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
				FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
				FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				PhoneVerificationFragmentSetters.setSessionHandler(instance, accountServiceProvider.get());
				PhoneVerificationFragmentSetters.setUserSession(instance, userSessionProvider.get());
				// The hash is cast to SmsRetrieverHash, so the provider must yield that type or
				// injection throws.
				PhoneVerificationFragmentSetters.setSmsRetrieverHash(instance, (SmsRetrieverHash) smsRetrieverHashProvider.get());
				return instance;
			}

			@Override
			public void inject(PhoneVerificationFragment fragment) {
				injectPhoneVerification(fragment);
			}

			private PhoneVerificationSubcomponentImpl(PhoneVerificationFragment fragment) {}
		}

		private final class PhoneVerificationSubcomponentBuilder implements PhoneVerificationSubcomponent.Builder {
			@Override
			public PhoneVerificationSubcomponent create(PhoneVerificationFragment fragment) {
				Preconditions.checkNotNull(fragment);
				return new PhoneVerificationSubcomponentImpl(fragment);
			}
		}

		/**
		 * Injects ProvidersFragment; it receives both an AppImageLoader and the plain ImageLoader,
		 * which are separate bindings.
		 */
		private final class ProvidersSubcomponentImpl implements ProvidersSubcomponent {
			private ProvidersFragment injectProviders(ProvidersFragment instance) {
				DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
				FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
				FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				ProvidersFragmentInjector.injectAccountService(instance, accountServiceProvider.get());
				ProvidersFragmentInjector.injectNetworkMonitor(instance, networkMonitorProvider.get());
				ProvidersFragmentInjector.injectAppImageLoader(instance, appImageLoaderProvider.get());
				ProvidersFragmentInjector.injectRequirementSummaryScreen(instance, dispatcher.get());
				ProvidersFragmentInjector.injectActionRegistry(instance, actionRegistryProvider.get());
				ProvidersFragmentInjector.injectFeedbackPreferences(instance, feedbackPreferencesProvider.get());
				ProvidersFragmentInjector.injectImageLoader(instance, imageLoaderProvider.get());
				ProvidersFragmentInjector.injectUserSession(instance, userSessionProvider.get());
				return instance;
			}

			@Override
			public void inject(ProvidersFragment fragment) {
				injectProviders(fragment);
			}

			private ProvidersSubcomponentImpl(ProvidersFragment fragment) {}
		}

		private final class ProvidersSubcomponentBuilder implements ProvidersSubcomponent.Builder {
			@Override
			public ProvidersSubcomponent create(ProvidersFragment fragment) {
				Preconditions.checkNotNull(fragment);
				return new ProvidersSubcomponentImpl(fragment);
			}
		}

		/**
		 * Injects RequirementIntroFragment with the common fields and the user session.
		 */
		private final class RequirementIntroSubcomponentImpl implements RequirementIntroFragmentFactory {
			private RequirementIntroFragment injectIntro(RequirementIntroFragment instance) {
				DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
				FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
				FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				RequirementIntroFragmentSetter.setFragmentField(instance, userSessionProvider.get());
				return instance;
			}

			@Override
			public void inject(RequirementIntroFragment fragment) {
				injectIntro(fragment);
			}

			private RequirementIntroSubcomponentImpl(RequirementIntroFragment fragment) {}
		}

		private final class RequirementIntroSubcomponentBuilder implements RequirementIntroFragmentFactory.Factory {
			@Override
			public RequirementIntroFragmentFactory create(RequirementIntroFragment fragment) {
				Preconditions.checkNotNull(fragment);
				return new RequirementIntroSubcomponentImpl(fragment);
			}
		}

		/**
		 * Injects RequirementOutroFragment with the common fields and the user session.
		 */
		private final class RequirementOutroSubcomponentImpl implements RequirementOutroSubcomponent {
			private RequirementOutroFragment injectOutro(RequirementOutroFragment instance) {
				DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
				FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
				FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				RequirementOutroFragmentBinder.injectDependency(instance, userSessionProvider.get());
				return instance;
			}

			@Override
			public void inject(RequirementOutroFragment fragment) {
				injectOutro(fragment);
			}

			private RequirementOutroSubcomponentImpl(RequirementOutroFragment fragment) {}
		}

		private final class RequirementOutroSubcomponentBuilder implements RequirementOutroSubcomponent.Builder {
			@Override
			public RequirementOutroSubcomponent create(RequirementOutroFragment fragment) {
				Preconditions.checkNotNull(fragment);
				return new RequirementOutroSubcomponentImpl(fragment);
			}
		}

		/**
		 * Injects RequirementFragment. Like the forbidden screen it uses PresenterInjector for the
		 * navigator and sets AppInfo through its own injector instead of the common field set.
		 */
		private final class RequirementSubcomponentImpl implements RequirementSubcomponent {
			private RequirementFragment injectRequirement(RequirementFragment instance) {
				DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
				PresenterInjector.injectNavigator(instance, navigatorProvider.get());
				RequirementFragmentInjector.setCreditsLimit(instance, userSessionProvider.get());
				RequirementFragmentInjector.setBudgetRule(instance, actionRegistryProvider.get());
				RequirementFragmentInjector.setAppInfo(instance, appInfoProvider.get());
				RequirementFragmentInjector.setMobilityBudgets(instance, mobilityBudgetsProvider.get());
				// The required items set is rebuilt on each injection from the two ticket service
				// providers.
				RequirementFragmentInjector.setRequiredItems(instance, getRequirementModules());
				return instance;
			}

			private Set<TicketService> getRequirementModules() {
				// Holds exactly two contributions; the size hint of 2 should follow the number of
				// add calls.
				return SetBuilder.<TicketService>withExpectedSize(2).add(ticketServiceProvider.get()).add(ticketServiceSecondProvider.get()).build();
			}

			@Override
			public void inject(RequirementFragment fragment) {
				injectRequirement(fragment);
			}

			private RequirementSubcomponentImpl(RequirementFragment fragment) {}
		}

		private final class RequirementSubcomponentBuilder implements RequirementSubcomponent.Builder {
			@Override
			public RequirementSubcomponent create(RequirementFragment fragment) {
				Preconditions.checkNotNull(fragment);
				return new RequirementSubcomponentImpl(fragment);
			}
		}

		/**
		 * Builder for the MVG ticket screen; it only checks for null and delegates to
		 * MvgTicketSubcomponentImpl.
		 */
		private final class MvgTicketSubcomponentBuilder implements MvgTicketSubcomponent.Builder {
			@Override
			public MvgTicketSubcomponent create(MvgTicketFragment fragment) {
				Preconditions.checkNotNull(fragment);
				return new MvgTicketSubcomponentImpl(fragment);
			}
		}

		/**
		 * Modals take their injector map through CountryModalInjector rather than the fragment
		 * path used above.
		 */
		private final class TicketRefundSubcomponentImpl implements TicketRefundComponent {
			private TicketRefundModal injectRefundModal(TicketRefundModal instance) {
				CountryModalInjector.injectInjectorMap(instance, buildMapFactory());
				// The tickets manager is cast on injection; a provider of another type throws
				// ClassCastException.
				TicketRefundModalFieldInjector.injectTicketsManager(instance, (TicketsManager) ticketsManagerProvider.get());
				return instance;
			}

			@Override
			public void inject(TicketRefundModal modal) {
				injectRefundModal(modal);
			}

			private TicketRefundSubcomponentImpl(TicketRefundModal modal) {}
		}

		private final class TicketRefundSubcomponentBuilder implements TicketRefundComponent.Builder {
			@Override
			public TicketRefundComponent create(TicketRefundModal modal) {
				Preconditions.checkNotNull(modal);
				return new TicketRefundSubcomponentImpl(modal);
			}
		}

		/**
		 * Injects TicketHelpModal with the injector map, AppInfo and the navigator, in that order.
		 */
		private final class TicketHelpSubcomponentImpl implements TicketHelpComponent {
			private TicketHelpModal injectHelpModal(TicketHelpModal instance) {
				CountryModalInjector.injectInjectorMap(instance, buildMapFactory());
				AppInfoInjector.injectAppInfo(instance, appInfoProvider.get());
				TicketHelpModalFieldInjector.injectNavigator(instance, navigatorProvider.get());
				return instance;
			}

			@Override
			public void inject(TicketHelpModal modal) {
				injectHelpModal(modal);
			}

			private TicketHelpSubcomponentImpl(TicketHelpModal modal) {}
		}

		private final class TicketHelpSubcomponentBuilder implements TicketHelpComponent.Builder {
			@Override
			public TicketHelpComponent create(TicketHelpModal modal) {
				Preconditions.checkNotNull(modal);
				return new TicketHelpSubcomponentImpl(modal);
			}
		}

		/**
		 * Injects the ticket group debug fragment with only the common fragment fields.
		 */
		private final class TicketGroupDebugSubcomponentImpl implements TicketGroupDebugComponent {
			private TicketGroupDebugModeFragment injectGroupDebugMode(TicketGroupDebugModeFragment instance) {
				DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
				FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
				FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				return instance;
			}

			@Override
			public void inject(TicketGroupDebugModeFragment fragment) {
				injectGroupDebugMode(fragment);
			}

			private TicketGroupDebugSubcomponentImpl(TicketGroupDebugModeFragment fragment) {}
		}

		private final class TicketGroupDebugSubcomponentBuilder implements TicketGroupDebugComponent.Builder {
			@Override
			public TicketGroupDebugComponent create(TicketGroupDebugModeFragment fragment) {
				Preconditions.checkNotNull(fragment);
				return new TicketGroupDebugSubcomponentImpl(fragment);
			}
		}

		/**
		 * Injects UserBirthdayPickerFragment with the account service and user session on top of
		 * the common fields.
		 */
		private final class UserBirthdayPickerSubcomponentImpl implements UserBirthdayPickerCallbacks {
			private UserBirthdayPickerFragment injectBirthdayPicker(UserBirthdayPickerFragment instance) {
				DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
				FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
				FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				UserBirthdayPickerFragmentSetters.setAccountService(instance, accountServiceProvider.get());
				UserBirthdayPickerFragmentSetters.setUserStore(instance, userSessionProvider.get());
				return instance;
			}

			@Override
			public void inject(UserBirthdayPickerFragment fragment) {
				injectBirthdayPicker(fragment);
			}

			private UserBirthdayPickerSubcomponentImpl(UserBirthdayPickerFragment fragment) {}
		}

		private final class UserBirthdayPickerSubcomponentBuilder implements UserBirthdayPickerCallbacks.Callback {
			@Override
			public UserBirthdayPickerCallbacks create(UserBirthdayPickerFragment fragment) {
				Preconditions.checkNotNull(fragment);
				return new UserBirthdayPickerSubcomponentImpl(fragment);
			}
		}

		/**
		 * Injects WebViewProfileFragment; the profile store is read from
		 * ticketStoreFactoryProvider.
		 */
		private final class WebViewProfileSubcomponentImpl implements WebViewProfileSubcomponent {
			private WebViewProfileFragment injectWebViewProfile(WebViewProfileFragment instance) {
				DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
				FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
				FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				WebViewProfileFragmentAccessors.setNetworkMonitor(instance, networkMonitorProvider.get());
				// That value is cast to ProfileStore, so the binding must produce an object of
				// that type or injection throws.
				WebViewProfileFragmentAccessors.setProfileStore(instance, (ProfileStore) ticketStoreFactoryProvider.get());
				return instance;
			}

			@Override
			public void inject(WebViewProfileFragment fragment) {
				injectWebViewProfile(fragment);
			}

			private WebViewProfileSubcomponentImpl(WebViewProfileFragment fragment) {}
		}

		private final class WebViewProfileSubcomponentBuilder implements WebViewProfileSubcomponent.Builder {
			@Override
			public WebViewProfileSubcomponent create(WebViewProfileFragment fragment) {
				Preconditions.checkNotNull(fragment);
				return new WebViewProfileSubcomponentImpl(fragment);
			}
		}
}

  private Provider<SessionTracker> sessionTrackerProvider;

  private Provider<AppInitializerTask<?>> initializerTaskProvider;

  private Provider<Set<AppInitializerTask<?>>> initializerTaskSetProvider;

  private Provider<WorkerFactoryProvider> workerFactoryProvider;

  private Provider<ConfigDataSource> configDataSourceProvider;

  private Provider<ActivityCallbacks> activityCallbacksProvider;

  private Provider<SessionObserver> sessionObserverProvider;

  private Provider<FeatureFlag<?>> eighthFeatureFlag;

  private Provider<ProviderManualsStore> providerManualsStoreProvider;

  private Provider<FeatureFlag<No_MigrationLogoutSkipButton>> noMigrationLogoutSkipButtonFlag;

  private Provider<RentalBookingCache> rentalBookingCacheProvider;

  private Provider<FirebaseRemoteConfigProvider> firebaseRemoteConfigProvider;

  private Provider<LocationSource> locationSourceProvider;

  private Provider<BugsnagInitializerFactory.Builder> bugsnagInitializerProvider;

  private Provider<TermsConfigStore> termsConfigStoreProvider;

  private Provider<FragmentComponent.FragmentComponentBuilder> fragmentComponentBuilderProvider;

  private Provider<MessagingServiceCallbacks.Factory> messagingServiceCallbacksFactoryProvider;

  private Provider<AccountService> accountServiceProvider;

  private Provider<PostSignInActions> countrySelectionProvider;

  private Provider<AnalyticsTracker2> analyticsTracker2Provider;

  private Provider<AccessTokenProvider> accessTokenProvider;

  private Provider<ForbiddenInterceptor> forbiddenAccountProvider;

  private Provider<ApplicationContextHolder2> applicationContextHolderProvider;

  private Provider<ReloginInterceptor> reloginProvider;

  private Provider<com.vallato.whitelabel.util.WhitelabelConfigurator> whitelabelConfiguratorProvider;

  private Provider<Set<Interceptor>> additionalInterceptorSetProvider;

  private Provider<MessagingSettings> messagingSettingsProvider;

  private Provider<Set<FeedbackRegistry.Entry>> feedbackSetTwoProvider;

  private Provider<LocationPermissionState> locationPermissionStateProvider;

  private Provider<Set<AnalyticsTracker2>> analyticsTrackerSetProvider2;
    private Provider<LocaleManager> localeManagerProvider;
    private Provider<SessionManager> sessionManagerProvider;
    private Provider<TicketShopRepository> ticketShopRepositoryProvider;
    private Provider<MoreTicketsFooter> moreTicketsFlagProvider;
    private Provider<RentalRepository> rentalRepositoryProvider;
    private Provider<List<Region>> regionsProvider;
    private Provider<No_MigrationLogoutSkipButton> noMigrationLogoutSkipButtonProvider;
    private Provider<UserRepository> userRepositoryProvider;
    /**
     * Two fields share the type Set<AppInitializer>, so the field itself is the only thing telling
     * the early set apart from the late one. Swapping them compiles without error.
     */
    private Provider<Set<AppInitializer>> appInitializersProvider;
    private Provider<Set<AppInitializer>> lateAppInitializersProvider;
    private Provider<AuthRepository> authRepositoryProvider;
    private Provider<AccountStore> accountStoreProvider;
    private Provider<LinkDomainConfig> linkDomainConfigProvider;
    private Provider<PaymentRepository> paymentRepositoryProvider;
    private Provider<FeatureFlag<No_MigrationLogoutSkipButton>> migrationFlagProvider;
    private Provider<WebSessionStore> webSessionStoreProvider;
    private Provider<FavoritesRepository> favoritesRepositoryProvider;
    private Provider<NotificationRepository> notificationRepositoryProvider;
    private Provider<ConsentManager> consentManagerProvider;
    private Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;
    private Provider<CountryRepository> countryRepositoryProvider;
    private Provider<PermissionManager> permissionManagerProvider;
    /**
     * userStorageProvider and appStorageProvider have the same type, KeyValueStorage. Mixing them
     * up is not caught by the compiler.
     */
    private Provider<KeyValueStorage> userStorageProvider;
    /**
     * backgroundSchedulerProvider and mainSchedulerProvider are both TaskScheduler providers. They
     * are told apart only by their field names.
     */
    private Provider<TaskScheduler> backgroundSchedulerProvider;
    private Provider<KeyValueStorage> appStorageProvider;
    private Provider<No_SideMenuFeedback> sideMenuFeedbackFlagProvider;
    private Provider<TaskScheduler> mainSchedulerProvider;
    private Provider<MainActivityComponent.Factory> mainActivityComponentFactoryProvider;
    private Provider<TicketRepository> ticketRepositoryProvider;
    private Provider<StringResources> stringResourcesProvider;
    private Provider<SessionComponent.Factory> sessionComponentFactoryProvider;
    private Provider<No_PostRideFeedback> postRideFeedbackFlagProvider;
    private Provider<PushTokenRepository> pushTokenRepositoryProvider;
    private Provider<No_HappinessFeedback> happinessFeedbackFlagProvider;
    private Provider<RouteRepository> routeRepositoryProvider;
    private Provider<PurchaseHistoryStore> purchaseHistoryStoreProvider;
    private Provider<FeatureToggleStore> featureToggleStoreProvider;
    /**
     * All four interceptor providers share the type HttpInterceptor. Each must be passed by its
     * field, never by type.
     */
    private Provider<HttpInterceptor> authInterceptorProvider;
    private Provider<HttpInterceptor> headerInterceptorProvider;
    private Provider<HttpInterceptor> languageInterceptorProvider;
    private Provider<HttpInterceptor> loggingInterceptorProvider;
    private Provider<CacheManager> cacheManagerProvider;
    private Provider<MapStyleRepository> mapStyleRepositoryProvider;
    private Provider<ProfileRepository> profileRepositoryProvider;
    private Provider<IntegrationRepository> integrationRepositoryProvider;
    private Provider<IntegrationLauncher> integrationLauncherProvider;
    private Provider<SearchHistoryStore> searchHistoryStoreProvider;
    private Provider<AB_ActiveTrip> abActiveTripProvider;
    private Provider<StopsRepository> stopsRepositoryProvider;
  private Provider<TicketShopApi> ticketShopApiProvider;

  private Provider<TicketOrderService> ticketOrderServiceProvider;

  private Provider<PassOrderService> passOrderServiceProvider;

  private Provider<ConfigStore> configStoreProvider;

  private Provider<de.rendavia.mticket.response.ActivityPlugin> appActivityPluginProvider;

  private Provider<LocationClient> locationClientProvider;

  private Provider<ScreenTracker> screenTrackerProvider;

  private Provider<RideOrderService> rideOrderServiceProvider;

  private Provider<AB_NewJelbiOnboarding> newOnboardingFlagProvider;

  private Provider<PermissionChecker> permissionCheckerProvider;

  private Provider<AbFlagProvider> remoteConfigSourceProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<PaymentService> paymentServiceProvider;

  private Provider<TicketOrderStore> ticketOrderStoreProvider;

  private Provider<PassOrderStore> passOrderStoreProvider;

  private Provider<EventLogger> eventLoggerProvider;

  private Provider<No_SideMenuFeedback> noSideMenuFeedbackFlagProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<FragmentComponent.Factory> fragmentComponentFactoryProvider;

  private Provider<ServiceComponent.Factory> serviceComponentFactoryProvider;

  private Provider<No_PostRideFeedback> noPostRideFeedbackFlagProvider;

  private Provider<CoroutineDispatchers> dispatchersProvider;

  private Provider<RideHistoryStore> rideHistoryStoreProvider;

  private Provider<PriceFormatter> priceFormatterProvider;

  private Provider<com.squareup.moshi.Moshi> jsonProvider;

  private Provider<ApiServiceFactory> apiServiceFactoryProvider;

  private Provider<ActivityObserver> connectivityObserverProvider;

  private Provider<ActivityObserver> locationObserverProvider;

  private Provider<ActivityObserver> lifecycleObserverProvider;

  private Provider<DeviceInfo> deviceInfoProvider;

  private Provider<ForbiddenUserHandler> forbiddenUserHandlerProvider;

  private Provider<ReloginHandler> reloginHandlerProvider;

  private Provider<AppScope> appScopeProvider;
    /**
     * This wildcard provider has the same element type as featureFlagsProvider's set,
     * FeatureFlag<?>, unlike the typed flag providers next to it.
     */
    private Provider<FeatureFlag<?>> featureFlagEntryProvider;
    private Provider<HomeScreenStore> homeScreenStoreProvider;
    private Provider<MyPlacesStore> myPlacesStoreProvider;
    private Provider<TicketCatalog> ticketCatalogProvider;
    private Provider<UserAccountStore> userAccountStoreProvider;
    /**
     * This provider yields the No_RecentTickets value itself, not a FeatureFlag wrapper. Do not
     * confuse it with recentTicketsFlagProvider.
     */
    private Provider<No_RecentTickets> noRecentTicketsProvider;
    private Provider<No_TicketMemory> noTicketMemoryProvider;
    private Provider<List<Country>> countriesProvider;
    private Provider<No_MobilityBudgets> noMobilityBudgetsProvider;
    /**
     * Holds a single AppInitializer<?>. appInitializersProvider holds the Set of them, so the two
     * are not interchangeable.
     */
    private Provider<AppInitializer<?>> appInitializerProvider;
    /**
     * secondToggleListenersProvider has the identical type Set<ToggleListener>. Only the field
     * name tells the two apart, so the compiler will not catch a mix-up between them.
     */
    private Provider<Set<ToggleListener>> toggleListenersProvider;
    private Provider<Set<ToggleListener>> secondToggleListenersProvider;
    private Provider<ErrorReporter> errorReporterProvider;
    private Provider<RemoteConfigManager> remoteConfigManagerProvider;
    private Provider<de.rendavia.mticket.response.NavigationController> navigationControllerProvider;
    private Provider<AnalyticsSession> analyticsSessionProvider;
    private Provider<IntegrityVerifier> integrityVerifierProvider;
    private Provider<NpsFeedbackSettings> npsFeedbackSettingsProvider;
    private Provider<PurchaseRepository> purchaseRepositoryProvider;
    private Provider<MapStyleSource> mapStyleSourceProvider;
    private Provider<PinnedTicketsStore> pinnedTicketsStoreProvider;
    private Provider<AccessTokenProvider> accessTokenProviderProvider;
    /**
     * Provides the Set<FeatureFlag<?>> whose element type matches the wildcard "entry" flag
     * providers above.
     */
    private Provider<Set<FeatureFlag<?>>> featureFlagsProvider;
    private Provider<TripStore> tripStoreProvider;
    private Provider<MobilityProviderRepository> mobilityProviderRepositoryProvider;
    /**
     * This is one of three factory providers owned by the outer component. The MainActivity
     * subcomponent reads it through AppComponent2.this as the map entry for BugsnagInitializer.
     */
    private Provider<BugsnagInitializerComponent.Factory> bugsnagInitializerFactoryProvider;
    private Provider<ProviderhubStorage> providerhubStorageProvider;
    /**
     * Same TripStore type as tripStoreProvider. The two are distinguished only by field name, so
     * wiring one in place of the other still compiles.
     */
    private Provider<TripStore> otherTripStoreProvider;
    /**
     * Despite its name, this provider's type is FragmentComponent.Factory, the factory type that
     * MainActivitySubcomponent implements. The fragment map uses it as the entry for MainActivity.
     */
    private Provider<FragmentComponent.Factory> mainActivityFactoryProvider;
    private Provider<TicketActivationStore> ticketActivationStoreProvider;
    /**
     * The fragment map reads this provider through AppComponent2.this as the entry for
     * FirebaseMessagingService.
     */
    private Provider<MessagingServiceComponent.Factory> firebaseMessagingServiceFactoryProvider;
    private Provider<com.vallato.whitelabel.util.AppUtils> appUtilsProvider;
    private Provider<NotificationChannels> notificationChannelsProvider;
    private Provider<ProviderPrefs> providerPrefsProvider;
    /**
     * Shares the SearchHistoryStore type with searchHistoryStoreProvider. Keep the two fields
     * distinct when wiring.
     */
    private Provider<SearchHistoryStore> otherSearchHistoryStoreProvider;
    private Provider<PushMessageHandler> pushMessageHandlerProvider;
    /**
     * One of four MessageHandler providers, together with second, third and fourth. They differ
     * only by field name and share one type.
     */
    private Provider<MessageHandler> messageHandlerProvider;
    private Provider<DeviceIdSource> deviceIdSourceProvider;
    private Provider<MessageHandler> secondMessageHandlerProvider;
    private Provider<MessageHandler> thirdMessageHandlerProvider;
    private Provider<Context> applicationContextProvider;
    private Provider<OneJsonCoordinator> oneJsonCoordinatorProvider;
    private Provider<MessageHandler> fourthMessageHandlerProvider;
    private Provider<OnboardingStore> onboardingStoreProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<String> otherStringProvider;
    private Provider<ActiveTicketsRepository> activeTicketsRepositoryProvider;
    private Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;
    private Provider<CrashReporter> crashReporterProvider;
    private Provider<ReviewPrompter> reviewPrompterProvider;
    private Provider<DeepLinkHandler> deepLinkHandlerProvider;
    private Provider<LaunchActivityComponent.Factory> launchActivityComponentFactoryProvider;
    private Provider<String> userAgentProvider;
    private Provider<FragmentComponent.Factory> mainActivitySubcomponentFactoryProvider;
    private Provider<FirebaseMessagingServiceSubcomponent.Factory> firebaseMessagingServiceSubcomponentFactoryProvider;
    private Provider<PushTokenUploader> pushTokenUploaderProvider;
    private Provider<LocaleProvider2> localeProvider2Provider;
    private Provider<Set<StartupTask>> startupTasksProvider;
    private Provider<String> apiBaseUrlProvider;
    private Provider<ApiClient> apiClientProvider;
    private Provider<Set<ConfigValue>> configValuesProvider;

    /**
     * Factory for the injector of the messaging service. It rejects a null service.
     */
    private final class FirebaseMessagingServiceInjectorFactory implements FirebaseMessagingServiceSubcomponent.Factory {
        @Override
        public FirebaseMessagingServiceSubcomponent create(FirebaseMessagingService service) {
            Preconditions.checkNotNull(service);
            return new FirebaseMessagingServiceInjector(service);
        }
    }

    /**
     * Injector for the messaging service. It sets the push handlers, the token uploader and the
     * notification channel manager, in that order.
     */
    private final class FirebaseMessagingServiceInjector implements FirebaseMessagingServiceSubcomponent {
        private FirebaseMessagingService injectService(FirebaseMessagingService service) {
            FirebaseMessagingServiceMembersInjector.injectMessageHandlers(service, pushMessageHandlers());
            FirebaseMessagingServiceMembersInjector.injectPushTokenUploader(service, (PushTokenUploader) AppComponent2.this.pushTokenUploaderProvider.get());
            FirebaseMessagingServiceMembersInjector.injectNotificationChannelManager(service, (NotificationChannelManager) AppComponent2.this.notificationChannelManagerProvider.get());
            return service;
        }

        // Handlers that each incoming push message is offered to
        private Set<PushMessageHandler> pushMessageHandlers() {
            // The size hint 5 matches the five add calls. Each handler is fetched once, when the
            // set is built for this injection, so a later change to a provider does not reach a
            // service that is already injected.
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
            injectService(service);
        }

        private FirebaseMessagingServiceInjector(FirebaseMessagingService service) {
        }
    }
    private Provider<LocaleProvider> localeProviderProvider;

    private final class FirebaseMessagingServiceSubcomponentFactory implements MessagingServiceCallbacks.Factory {
        @Override
        public MessagingServiceCallbacks create(FirebaseMessagingService service) {
            // A null service is rejected here, at creation time, because the constructor ignores
            // its argument and would otherwise let a null reach inject.
            Preconditions.checkNotNull(service);
            return new FirebaseMessagingServiceSubcomponentImpl(service);
        }
    }

    private final class BugsnagInitializerInjectorFactory implements BugsnagInitializerFactory.Factory {
        @Override
        public BugsnagInitializerFactory create(BugsnagInitializer initializer) {
            // Fails fast on a null initializer. The created injector ignores the argument, so this
            // is the only null check on that path.
            Preconditions.checkNotNull(initializer);
            return new BugsnagInitializerInjector(initializer);
        }
    }

  private Provider<No_SideMenuFeedback> sideMenuFeedbackProvider;

  private Provider<RideHailingNotificationHandler> rideHailingHandlerProvider;

  private Provider<MessagingServiceCallbacks.Factory> messagingServiceFactoryProvider;

  private Provider<TicketsApi> deleteAccountProvider;

  private Provider<FragmentComponent.FragmentComponentBuilder> mainActivityComponentBuilderProvider;

  private Provider<CoroutineContext> executionContextProvider;

  private Provider<PermissionRequester> permissionRequesterProvider;

  private Provider<RentalBookingRepository> rentalBookingRepositoryProvider;

  private Provider<AccountLinkingWebHandler> accountLinkingWebHandlerProvider;

  private Provider<UserLocationSource> userLocationSourceProvider;

  private Provider<App> applicationProvider;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  private Provider<String> stringValueProvider;

  private Provider<BackendFacade> backendFacadeProvider;

  private Provider<LocalStorage> localStorageProvider;

  private Provider<CoroutineContext> secondaryExecutionContextProvider;

  /**
   * Per-service graph for the Firebase messaging service. It fills the service's push handlers,
   * notification presenter and token handler from the enclosing component's providers.
   */
  private final class FirebaseMessagingSubcomponent implements MessagingServiceCallbacks {
    private FirebaseMessagingService injectFirebaseMessagingService(FirebaseMessagingService service) {
      // The handler set is rebuilt on every injection, and each handler comes from its provider's
      // get() at that moment, so the service holds the instances current when it was injected.
      FirebaseMessagingServiceMembersInjector.injectPushMessageHandlers(service, pushMessageHandlers());
      FirebaseMessagingServiceMembersInjector.injectNotificationPresenter(service, notificationPresenterProvider.get());
      FirebaseMessagingServiceMembersInjector.injectPushTokenHandler(service, pushTokenHandlerProvider.get());
      return service;
    }

    private Set<PushMessageHandler> pushMessageHandlers() {
      // Presized for exactly five handlers; adding or removing a handler below means changing this
      // capacity too. The builder returns a Set, so two providers that hand back the same instance
      // end up as one entry.
      return PresizedSetBuilder.<PushMessageHandler>newSetBuilder(5)
          .add(firstPushMessageHandlerProvider.get())
          .add(secondPushMessageHandlerProvider.get())
          .add(thirdPushMessageHandlerProvider.get())
          .add(fourthPushMessageHandlerProvider.get())
          .add((PushMessageHandler) defaultPushMessageHandlerProvider.get())
          .build();
    }

    @Override
    public void inject(FirebaseMessagingService service) {
      injectFirebaseMessagingService(service);
    }

    /**
     * The service argument is not stored; it is only the key used to create this subcomponent.
     */
    private FirebaseMessagingSubcomponent(FirebaseMessagingService service) {}
  }

  /**
   * Builds the fragment-level graph for one MainActivity. A null activity is rejected before
   * construction.
   */
  private final class FragmentComponentBuilder implements FragmentComponent.FragmentComponentBuilder {
    @Override
    public FragmentComponent create(MainActivity activity) {
      Checks.checkNotNull(activity);
      return new MainActivitySubcomponent(activity);
    }
  }

  /**
   * Crash-reporting subcomponent; the only member it fills is the app info, taken from the
   * app-level provider.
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
    private Provider<RentalBookingStore> rentalBookingStoreProvider;
    private Provider<LocationProvider> locationProvider;
    private Provider<Navigator> navigatorProvider;
    private Provider<String> secondStringProvider;
    private Provider<Logger> loggerProvider;
    private Provider<SecondDependency> secondDependencyProvider;

    private final class FirebaseMessagingSubcomponentImpl implements MessagingServiceCallbacks {
        /**
         * Handlers, notification poster and token store are set in this order on the service
         * instance passed in, and that same instance is returned.
         */
        private FirebaseMessagingService injectFirebaseMessagingService(FirebaseMessagingService service) {
            // The handler set is rebuilt on every inject call, so each call asks all five
            // providers again rather than reusing an earlier set.
            MessagingServiceInjector.injectMessageHandlers(service, createDependencies());
            MessagingServiceInjector.injectNotificationPoster(service, AppComponent2.this.notificationPosterProvider.get());
            MessagingServiceInjector.injectFirebaseTokenStore(service, AppComponent2.this.firebaseTokenStoreProvider.get());
            return service;
        }

        private Set<MessageHandler> createDependencies() {
            // The set is sized for five entries because exactly five handlers are added below.
            // Since this is a set, a provider that returns an instance already added adds nothing,
            // so the service can receive fewer than five handlers. The ride-hailing handler is
            // cast because its provider is not typed as MessageHandler, and a binding of another
            // type fails here with ClassCastException.
            return SetCollector.<MessageHandler>withExpectedSize(5).add(AppComponent2.this.messageHandlerProvider.get())
                    .add(AppComponent2.this.messageHandlerProviderSecond.get())
                    .add(AppComponent2.this.messageHandlerProviderThird.get())
                    .add(AppComponent2.this.messageHandlerFourthProvider.get())
                    .add((MessageHandler) AppComponent2.this.rideHailingNotificationHandlerProvider.get()).build();
        }

        @Override
        public void inject(FirebaseMessagingService service) {
            injectFirebaseMessagingService(service);
        }

        /**
         * The service argument is only checked for null by the builder and is not kept. Everything
         * the subcomponent needs comes from the outer component's providers.
         */
        private FirebaseMessagingSubcomponentImpl(FirebaseMessagingService service) {}
    }

    private final class BugsnagInitializerSubcomponent implements BugsnagInitializerFactory {
        private BugsnagInitializer injectBugsnagInitializer(BugsnagInitializer initializer) {
            // Bugsnag receives only AppInfo from this graph. Any other value it needs must be
            // added here.
            BugsnagInitializerInjector.injectAppInfo(initializer, AppComponent2.this.appInfoProvider.get());
            return initializer;
        }

        @Override
        public void inject(BugsnagInitializer initializer) {
            injectBugsnagInitializer(initializer);
        }

        /**
         * The initializer is not kept. Injection works only on the instance passed to inject.
         */
        private BugsnagInitializerSubcomponent(BugsnagInitializer initializer) {}
    }
  private Provider<ContentStorage> contentStorageProvider;
  private Provider<String> baseUrlProvider;
  private Provider<ServiceConfig> serviceConfigProvider;
  private Provider<HttpClientBuilder> httpClientBuilderProvider;
  private Provider<Set<RequestInterceptor>> requestInterceptorsProvider;
  private Provider<RequestHeaders> requestHeadersProvider;
  private Provider<SustainabilityConfig> sustainabilityConfigProvider;

    /**
     * Factory handed out through messagingServiceCallbacksFactoryProvider. Every create() call
     * returns a fresh subcomponent.
     */
    private final class FirebaseMessagingServiceSubcomponentBuilder implements MessagingServiceCallbacks.Factory {
        @Override
        public MessagingServiceCallbacks create(FirebaseMessagingService service) {
            // Rejects a null service here, before a subcomponent exists, so a missing argument
            // fails at creation rather than later inside inject().
            Preconditions.checkNotNull(service);
            return new FirebaseMessagingServiceSubcomponentImpl(service);
        }
    }

    /**
     * Reads appInfoProvider from the enclosing component, so it must be created through an
     * AppComponent2 instance.
     */
    private final class BugsnagSubcomponentImpl implements BugsnagInitializerFactory {
        @Override
        public void inject(BugsnagInitializer initializer) {
            injectBugsnagInitializer(initializer);
        }

        /**
         * App info is the only dependency injected into the initializer.
         */
        private BugsnagInitializer injectBugsnagInitializer(BugsnagInitializer instance) {
            BugsnagInitializerInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
            return instance;
        }

        private BugsnagSubcomponentImpl(BugsnagInitializer initializer) {
        }
    }

	/**
	 * Injector for BugsnagInitializer; its only dependency is AppInfo.
	 */
	private final class BugsnagInitializerSubcomponentImpl implements BugsnagInitializerFactory {
		private BugsnagInitializer injectBugsnagInitializer(BugsnagInitializer instance) {
			BugsnagInitializerInjector.injectAppInfo(instance, appInfoProvider.get());
			return instance;
		}

		@Override
		public void inject(BugsnagInitializer initializer) {
			injectBugsnagInitializer(initializer);
		}

		/**
		 * The initializer is not kept; injection happens through inject.
		 */
		private BugsnagInitializerSubcomponentImpl(BugsnagInitializer initializer) {}
	}
}
