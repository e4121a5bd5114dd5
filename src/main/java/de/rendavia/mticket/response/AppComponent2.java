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
import com.vallato.remoteconfig.value.ConfigValueProvider;
import com.vallato.remoteconfig.value.KillSwitch;
import com.vallato.remoteconfig.value.NewIntegrations;
import com.vallato.remoteconfig.value.TrafiForBusinessUrl;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;
import com.vallato.whitelabel.util.HeaderInterceptor;

import java.time.Clock;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.SocketFactory;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.vallato.core.model.DocumentVerificationSupport;
import com.vallato.core.model.Region;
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
    private Provider<ListenableWorkerFactory<?>> startupActionProvider;
    private Provider<LocationService> locationServiceProvider;
    private Provider<FeatureFlag<?>> featureFlagEight;
    private Provider<Set<ListenableWorkerFactory<?>>> startupActionSetProvider;
    private Provider<SuggestedLocationsStore> suggestedLocationsStoreProvider;
    private Provider<FeatureFlag<AB_SkipOnboardingAuth>> skipOnboardingAuthFlag;
    private Provider<WorkerFactoryProvider> startupActionRunnerProvider;
    private Provider<Set<ToggleListener>> requirementSetProvider;
    private Provider<FeatureFlag<?>> featureFlagNine;
    private Provider<AppFeedbackStore> feedbackStoreProvider;
    private Provider<Set<ToggleListener>> requirementsProvider;
    private Provider<FeatureFlag<ChristmasIcons>> christmasIconsFlag;
    private Provider<FeedbackService> feedbackApiProvider;
    private Provider<RegionRepository> regionRepositoryProvider;
    private Provider<FeatureFlag<?>> featureFlagTen;
    private Provider<ActivityCallbacks> feedbackManagerProvider;
    private Provider<TokenRefresher> feedbackSetProvider;
    private Provider<FeatureFlag<No_MobilityBudgets>> mobilityBudgetsFlag;
    private Provider<PaymentsService> ticketResponseServiceProvider;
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
    private Provider<FeatureFlag<?>> featureFlagThirteen;
    private Provider<FirebaseTokenStore> firebaseTokenStoreProvider;
    private Provider<FeatureFlag<AB_NewJelbiOnboarding>> newJelbiOnboardingFlag;
    private Provider<SharingBookingNotifier> sharingBookingNotifierProvider;
    private Provider<ConfigManager> stackTicketsFragment;
    private Provider<FeatureFlag<?>> eleventhFeatureFlag;
    private Provider<RideHailingNotificationHandler> bookingMessageHandlerProvider;
    private Provider<IdleCounterTracker> firebaseMessagingServiceProvider;
    private Provider<Set<FeatureFlag<?>>> featureFlagSet;
    private Provider<retrofit2.Retrofit> forbiddenProvider;
    private Provider<Migration> statusSourceProvider;
    private Provider<AbFlagProvider> remoteConfigProvider;
    private Provider<TicketsApi> accountPaymentProvider2;
    private Provider<Migration> fragmentStacksProvider;
    private Provider<LocationSource> networkClientProvider;
    private Provider<TicketSyncDelegate> accountActivationProvider;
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
    private Provider<PushMessageHandler> pushNotifierProvider;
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
    private Provider<PostSignInActions> supportStoreProvider;
    private Provider<VoucherPreferences> deepLinkProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<OAuthAuthorizationService> supportProvider;
    private Provider<AppInfo> appInfoProvider;
    private Provider<AccessTokenProvider> authorizationServiceProvider;
    private Provider<FilterPreferenceStore> filterPreferenceStoreProvider;
    private Provider<SocketFactory> socketFactoryProvider;
    private Provider<AuthorizationInterceptor> authorizationInterceptorProvider;
    private Provider<ChristmasIcons> christmasIconsProvider;
    private Provider<String> stringProvider2;
    private Provider<ForbiddenInterceptor> forbiddenInterceptorProvider;
    private Provider<IntegrationPreferences> imageCacheStoreProvider;
    private Provider<InstallStore> deviceIdentityProvider;
    private Provider<ReloginInterceptor> reloginInterceptorProvider;
    private Provider<NewIntegrations> newIntegrationsProvider;
    private Provider<UserSession> userSessionProvider;
    private Provider<AnalyticsDispatcher> analyticsDispatcherProvider;
    private Provider<NewIntegrationsController> imageLoaderProvider;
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
    private Provider<FeatureFlag<?>> featureFlagAnyProvider;
    private Provider<Set<CallAdapter.Factory>> setProvider2;
    private Provider<Locale> localeProvider;
    private Provider<FeatureFlag<No_HappinessFeedback>> happinessFeedbackFlag2;
    private Provider<DiagnoseConsumer> analyticsSettingsProvider;
    private Provider<SupportedLocales> supportedLocalesProvider;
    private Provider<FeatureFlag<?>> featureFlagTwo;
    private Provider<MParticleAnalytics> providerRepositoryProvider;
    private Provider<Config> configProvider;
    private Provider<FeatureFlag<No_PostRideFeedback>> postRideFeedbackFlag2;
    private Provider<Set<AnalyticsTracker2>> analyticsTrackersProvider;
    private Provider<TermGroupsStore> termGroupsStoreProvider;
    private Provider<LocationSource> locationSourceProvider;
    private Provider<Navigator> navigatorProvider;
    private Provider<Region> regionProvider;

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
        analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTrackerProvider.getInstance());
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
        eighthFeatureFlag2 = DoubleCheck.provider(MobilityBudgetsFlagProvider.create(mobilityBudgetsFlag));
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
        supportProvider = DoubleCheck.provider(OAuthAuthorizationServiceFactory.create(userSessionProvider, rideHailingConfirmProvider, () -> accountServiceProvider.get(), supportStoreProvider, coroutineContextOwnerProvider));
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
        DelegateFactory.setDelegate(rideHailingConfirmProvider, DoubleCheck.provider(StoreFactory.create(appContextProvider, moshiProvider, () -> accountServiceProvider.get())));
        // The user-session target is set last in this group because it needs
        // rideHailingConfirmProvider, which needs authApiProvider, which needs
        // rideHailingSummaryProvider. Reordering lines 319–322 would hand a binding an unfilled
        // holder.
        DelegateFactory.setDelegate(userSessionProvider, DoubleCheck.provider(ResponseParserFactory.create(appContextProvider, moshiProvider, rideHailingConfirmProvider)));
        analyticsSettingsProvider = DoubleCheck.provider(() -> new DiagnoseConsumer());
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
        startupActionProvider = DoubleCheck.provider(ClientTrackerFactory.create(userSessionProvider, appHomePreferencesProvider, checkableProvider));
        // There is exactly one startup action, so the count is (1, 0). A new action requires
        // raising the first argument.
        startupActionSetProvider = SetFactory.<ListenableWorkerFactory<?>>builder(1, 0).addProvider(startupActionProvider).build();
        startupActionRunnerProvider = DoubleCheck.provider(InterceptorSetFactory.create(startupActionSetProvider));
        feedbackStoreProvider = DoubleCheck.provider(StorageProviderFactory.create(appContextProvider, moshiProvider));
        feedbackApiProvider = DoubleCheck.provider(FeedbackProviderFactory.create(rideHailingSummaryProvider));
        feedbackManagerProvider = DoubleCheck.provider(MobilityProviderFactory.create(userSessionProvider, configRepositoryProvider, feedbackStoreProvider, feedbackApiProvider));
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
        accountActivationProvider = SdkTicketSyncDelegateFactory.create(appContextProvider);
        deleteAccountProvider3 = DoubleCheck.provider(TicketsApiFactory2.create(rideHailingSummaryProvider));
        accountServiceProvider = DoubleCheck.provider(HelperServiceFactory.create(rideHailingSummaryProvider));
        countrySelectionModalProvider = DoubleCheck.provider(TicketsManagerFactory.create(accountPaymentProvider2, accountActivationProvider, deleteAccountProvider3, appSettings, cityManagerProvider, userSessionProvider, accountServiceProvider));
        // Typed flag providers from initializeFirstBindings are combined here with
        // remoteConfigProvider. So this method must run after initializeFirstBindings, or these
        // fields are still null.
        noNpsFeedbackProvider = DoubleCheck.provider(NoNpsFeedbackFactory.create(npsFeedbackFlag, remoteConfigProvider));
        npsFeedbackBannerProvider = DoubleCheck.provider(ApplicationServiceFactory.create(appContextProvider, feedbackStoreProvider, noNpsFeedbackProvider, appInfoProvider));
        appHandlerProvider = DoubleCheck.provider(CoreComponentFactory.create(appContextProvider, appInfoProvider));
        pushNotifierProvider = DoubleCheck.provider(PushMessageHandlerFactory.create(appContextProvider, appInfoProvider));
        notificationMessageHandlerProvider = DoubleCheck.provider(MessageHandlerProviderFactory.create(pushNotifierProvider));
        accountMessageHandlerProvider = DoubleCheck.provider(DependencyProvider.create(appContextProvider, accountServiceProvider, userSessionProvider, appInfoProvider));
        sharingBookingMessageHandlerProvider = DoubleCheck.provider(RepositoryFactory2.create(sharingBookingNotifierProvider));
        appMessageHandlerProvider = DoubleCheck.provider(ApiServiceFactory.create(appHandlerProvider));
        deepLinkProvider = DoubleCheck.provider(VoucherPreferencesFactory.create(appContextProvider, moshiProvider));
        filterPreferenceStoreProvider = DoubleCheck.provider(FilterPreferenceStoreFactory.create(appContextProvider, moshiProvider));
        christmasIconsProvider = DoubleCheck.provider(ChristmasIconsProvider.create(christmasIconsFlag, remoteConfigProvider));
        imageCacheStoreProvider = DoubleCheck.provider(() -> new IntegrationPreferences(appContextProvider.get(), moshiProvider.get()));
        newIntegrationsProvider = DoubleCheck.provider(NewIntegrationsFactory.create(moshiProvider));
        imageLoaderProvider = DoubleCheck.provider(ImageLoaderFactory.create(imageCacheStoreProvider, providerCatalogProvider, remoteConfigProvider, newIntegrationsProvider));
        sustainabilityConfigStoreProvider = DoubleCheck.provider(HistoryStoreFactory.create(appContextProvider, moshiProvider));
        abTripProvider = DoubleCheck.provider(ActiveTripFlagProvider.create(activeTripFlag, remoteConfigProvider));
        activeTripTrackingProvider = DoubleCheck.provider(ActiveTripTrackingProvider.create(activeTripTrackingFlag, remoteConfigProvider));
        paymentsStoreProvider = DoubleCheck.provider(Ho2Factory.create(appContextProvider, moshiProvider));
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
        requirementsProvider = SetFactory.<ToggleListener>builder(0, 1).addCollectionProvider(requirementSetProvider).build();
        regionRepositoryProvider = DoubleCheck.provider(RegionRepositoryFactory.create(requirementsProvider));
        feedbackSetProvider = DoubleCheck.provider(TokenRefresherFactory.create(supportProvider));
        ticketResponseServiceProvider = DoubleCheck.provider(TicketResponseProvider.create(rideHailingSummaryProvider));
        abSkipOnboardingAuthProvider = DoubleCheck.provider(SkipOnboardingAuthFactory.create(skipOnboardingAuthFlag, remoteConfigProvider));
        abNewJelbiOnboardingProvider = DoubleCheck.provider(NewJelbiOnboardingProvider.create(newJelbiOnboardingFlag, remoteConfigProvider));
        homeApiProvider = DoubleCheck.provider(HomeApiFactory.create(rideHailingSummaryProvider));
        stackTicketsFragment = DoubleCheck.provider(() -> new ConfigManager(rideHailingSummaryProvider.get(), configRepositoryProvider.get()));
        firebaseMessagingServiceProvider = DoubleCheck.provider(SetFactory2.create(requirementsProvider));
        statusSourceProvider = DoubleCheck.provider(AdapterProviderFactory.create(appContextProvider, userSessionProvider));
        fragmentStacksProvider = DoubleCheck.provider(ServiceFactory2.create(configRepositoryProvider, stackTicketsFragment, appSettingsProvider));
        noSideMenuFeedbackProvider = DoubleCheck.provider(NoSideMenuFeedbackFactory.create(featureFlagProvider, remoteConfigProvider));
        clockProvider = DoubleCheck.provider(ClockFactory.create());
        timeFormatsProvider = DoubleCheck.provider(TimeFormatsProvider.create(appContextProvider));
        noPostRideFeedbackProvider = DoubleCheck.provider(PostRideFeedbackFactory.create(postRideFeedbackFlag2, remoteConfigProvider));
        noHappinessFeedbackProvider = DoubleCheck.provider(HappinessFeedbackProvider.create(happinessFeedbackFlag2, remoteConfigProvider));
        notificationPosterProvider = DoubleCheck.provider(ContextHolderFactory.create(appContextProvider));
        // Bindings that the activity's screens read from the application component. Where a type
        // is bound above already, the same provider is handed on, so there is one instance.
        locationSourceProvider = networkClientProvider;
        regionProvider = () -> AppModule2.INSTANCE.provideSelectedRegion(appSettingsProvider.get());
        notificationStoreProvider = DoubleCheck.provider(ContextMoshiProviderFactory2.create(appContextProvider, moshiProvider));
        skipOnboardingAuthProvider = abSkipOnboardingAuthProvider;
        newJelbiOnboardingProvider = abNewJelbiOnboardingProvider;
        rentalBookingCacheProvider = cacheStoreProvider;
        termsConfigStoreProvider = configRepositoryProvider;
        postRideFeedbackFlagProvider = noPostRideFeedbackProvider;
        happinessFeedbackFlagProvider = noHappinessFeedbackProvider;
        abActiveTripProvider = abTripProvider;
        countriesProvider = countryListProvider;
        localeProvider2Provider = localeStoreProvider;
        localeProviderProvider = InstanceFactory.create(LocaleProvider.create(localeStoreProvider));
        deleteAccountProvider = deleteAccountProvider3;
        locationProvider = locationSourceProvider;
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
            BugsnagInitializerMembersInjector.injectAppInfo(bugsnagInitializer, appInfoProvider.get());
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
            MessagingServiceInjector.injectFirebaseTokenStore(firebaseMessagingService, firebaseTokenStoreProvider.get());
            return firebaseMessagingService;
        }

        private FirebaseMessagingServiceSubcomponentImpl(FirebaseMessagingService firebaseMessagingService) {
        }

        /**
         * This set has capacity 5 for exactly these five handlers. A new handler needs both the
         * count and a new a(...) call.
         */
        private Set<MessageHandler> createDependencies() {
            return SetBuilder.<MessageHandler>withCapacity(5).add(notificationMessageHandlerProvider.get()).add(accountMessageHandlerProvider.get()).add(sharingBookingMessageHandlerProvider.get()).add(appMessageHandlerProvider.get()).add((MessageHandler) bookingMessageHandlerProvider.get()).build();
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
   * This is the only public entry point for filling in the App, and all the work is done by
   * injectApp.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

    /**
     * The first method assigns the bindings that the second one reads, so they run in this order.
     */
    private AppComponent2(App app) {
        initializeFirstBindings(app);
        initializeSecondBindings(app);
    }

    /**
     * The subcomponent of one MainActivity. It injects the activity's own fields and holds the
     * injector factories of the fragments and modals shown in it; application-wide bindings are
     * read from the enclosing component.
     */
    private final class MainActivitySubcomponent implements FragmentComponent {

    private Provider<LocationSource> locationSourceProvider;
    private Provider<kotlinx.coroutines.CoroutineDispatcher> priceFormatterProvider;
    private Provider<NewIntegrationsController> imageLoaderProvider;
    private Provider<NetworkMonitor> networkMonitorProvider;
    private Provider<DocumentVerificationSupport> documentVerificationSupportProvider;
    private Provider<Navigator> navigatorProvider;
    private Provider<Region> regionProvider;
    private Provider<RegionRepository> regionRepositoryProvider;
    /**
     * The activity is final and given at creation, so each subcomponent serves exactly one
     * MainActivity and never outlives its use.
     */
    private final MainActivity mainActivity;
        /**
         * The five stack roots share the type StackRoot<Fragment>. They are distinguished by their
         * fields and by the view id each is keyed under in the stack map.
         */
        private Provider<Function0<Fragment>> onboardingStackProvider;
        private Provider<Function0<Fragment>> nearbyStackProvider;
        private Provider<Function0<Fragment>> ticketsStackProvider;
        private Provider<Function0<Fragment>> accountStackProvider;
        private Provider<Function0<Fragment>> vehicleSubscriptionsStackProvider;
        private Provider<SelectionListener> selectionListenerProvider;
        private Provider<PlayStoreReviewLauncher> feedbackFlagProvider;
        private Provider<ContentInsetObservable> stackNavigator;
        private Provider<BearingTracker> bearingTrackerProvider;
        private Provider<AnnotationManager<Object>> annotationManagerProvider;
        private Provider<RequirementSummaryScreen> dispatcher;
        private Provider<CompositeNavigator> compositeNavigatorProvider;
        private Provider<AppImageLoader> appImageLoaderProvider;
        private Provider<ActionRegistry> actionRegistryProvider;
        private Provider<MultiStackNavigator> ticketsHomeBuilderProvider;
        private Provider<MapController<Object>> mapControllerProvider;
        private Provider<ConfigSource> configSourceProvider;
        private Provider<ReverseGeocoder> reverseGeocoderProvider;
        private Provider<LocationFilterStore> locationFilterStoreProvider;
        private Provider<LocalStore> locationRecentsStoreProvider;
        private Provider<HistoryApi> historyApiProvider;
    private Provider<BookingsPoller> ticketsDataSource;
    private Provider<TransitTicketApi> searchState;
    private Provider<MobilityDependency35> mobilityDependencyProductProperty;
        private Provider<BookingTimeController> bookingTimeControllerProvider;
        private Provider<RequirementSummaryScreen> requirementSummaryScreenProvider;
        private Provider<RentalService> rentalApi2Provider;
        private Provider<RentalBookingRepository> rentalBookingRepositoryProvider;
    private Provider<SharingApi> sharingApiProvider;
    private Provider<SharingBookingController> sharingBookingControllerProvider;
        private Provider<GeocodeApi> geocodeApiProvider;
        private Provider<MapReticleController> mapReticleControllerProvider;
        private Provider<TypeIconRenderer> stopMapIconArtistProvider;
        private Provider<Set<MapIconDelegate<?>>> mapIconDelegatesProvider;
        private Provider<MarkerRenderer<Object>> markerRendererProvider;
        private Provider<IconFactory> iconFactoryProvider;
        private Provider<CachedIconFactory<Object>> annotationIconFactoryProvider;
        private Provider<InfoWindowController<Object>> infoWindowControllerProvider;
        private Provider<TransitTripApi> transitTripApiProvider;
        private Provider<TransitApi> transitApiProvider;
        private Provider<RequirementIntroFragmentFactory.Factory> requirementIntroFragmentFactoryProvider;
		private Provider<TicketService> ticketServiceProvider;
		private Provider<TicketService> ticketServiceSecondProvider;
        private Provider<HomeSectionsFactory> homeSectionsFactoryProvider;
        private Provider<IntentEventBus> intentDispatcherProvider;
        private Provider<Set<ActivityCallbacks>> activityCallbacksSetProvider;
        /**
         * The deep link handlers of the activity. MainActivity and NearbyFragment both take this set.
         */
        private Provider<Set<DeepLinkHandler2>> nearbyPluginsProvider;
        private Provider<AppCompatActivity> appCompatActivityProvider;
        private Provider<MainActivity> mainActivityProvider;
        private Provider<CustomTabsManager> customTabsManagerProvider;
        private Provider<UriCallback> uriCallbackProvider;
        private Provider<CustomTabsNavigator> customTabsNavigatorProvider;
        private Provider<TicketNavigationHost> ticketNavigationHostProvider;
        private Provider<Set<MessageHandler>> notificationHandlersProvider;
        private Provider<AndroidInjector.Factory<?>> schedulesFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> trackFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> nearbyStopDeparturesFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> stopDepartureListFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> stopTrackListFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> timesFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> timesTabFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> todayTabFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> searchFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> segmentDeparturesFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> nearbyStopsFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> publicTransportFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> tripFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> disruptionModalFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> routeSearchFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> routeDetailsFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> feedbackCategoriesFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> feedbackCommentFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> activeTripFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> microMobilityFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> vehicleSharingFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> vehicleGroupFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> vehicleScannerFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> vehicleNumberInputFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> sharedVehicleFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> sharedVehicleBookingFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> sharedVehicleBookingSummaryFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> providerPickerModalFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> openSharedVehicleFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> rentalSetupFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> rentalDatePickerFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> rentalTripModePickerFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> rentalStationPickerFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> rentalEditFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> rentalResultsFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> rentalVehicleFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> rentalBookingListFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> rentalBookingDetailFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> rentalBookingSummaryFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> rentalStationInfoModalFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> linkProviderAccountFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> linkAccountWebFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> registerProviderAccountFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> providerAuthDataHeadlessFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> loginDetailsFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> finishRegistrationStepsFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> bookingInfoModalFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> enableLocationModalFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> aboutProviderFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> onDemandCameraFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> photoConfirmationFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> rideHailingPickupFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> rideHailingDropoffFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> rideHailingOptionsFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> rideHailingProductDetailsFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> groupedTermsFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> providerTermsListFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> ticketsHomeFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> ticketsScreenFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> activeTicketsListFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> ticketProductsFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> ticketProductCategoryFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> buyTicketFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> ticketInfoFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> activateTicketFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> ticketSearchFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> ticketsByRouteSearchFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> ticketGroupDebugModeFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> ticketHelpModalFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> addPhoneNumberFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> userBirthdayPickerFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> phoneVerificationFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> myAccountFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> drivingLicenceFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> identityFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> additionalInfoFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> addressDetailsFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> requirementFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> requirementOutroFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> providersFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> webViewProfileFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> forbiddenHeadlessFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> accountPaymentHeadlessFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> accountActivationHeadlessFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> deleteAccountFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> countrySelectionModalFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> webPermissionErrorModalFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> migrationLogoutFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> locationSearchFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> rsLocationSearchFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> locationFromMapFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> tripHistoryFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> rideHailingHistoryFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> vehicleSharingHistoryFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> rentalHistoryFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> ticketHistoryFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> subscriptionHistoryFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> ticketActivationHistoryFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> webViewFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> mapFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> greetingFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> webViewAuthFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> addWebViewPaymentMethodFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> mvgTicketFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> mvgTicketHeadlessFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> webVerificationFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> onboardingStepFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> onboardingRouterFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> splashFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> nearbyFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> accountFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> activationFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> historyActivationFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> vehicleSubscriptionsFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> addPaymentMethodListFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> changeTripPurposeHeadlessFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> tripPurposeSelectModalFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> paymentMethodListFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> paymentMethodDetailsFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> postRideFeedbackHeadlessFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> happinessFeedbackHeadlessFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> npsHeadlessFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> feedbackHeadlessFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> stackFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> providerManualHeadlessFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> manualStepFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> ticketProductPropertyHeadlessFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> changeDefaultPaymentHeadlessFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> ticketsProductPropertyOnboardingIntroFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> ticketsProductPropertyOnboardingOutcomeFragmentFactoryProvider;

        private Provider<AndroidInjector.Factory<?>> rideHailingConfirmFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> rideHailingBookingFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> rideHailingBookingSummaryFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> surgeConfirmationFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> rideHailingPriceFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> settingsFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> regionSelectionFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> countrySelectionFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> supportFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> supportCategoryFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> helpModalFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> termsFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> legalListFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> imprintFragmentFactoryProvider;
        private Provider<AndroidInjector.Factory<?>> analyticTermsFragmentFactoryProvider;
        private Provider<RideHailingBookingController> rideHailingBookingControllerProvider;
        private Provider<DeviceDataCollector> deviceDataCollectorProvider;
        private Provider<DirectionsService> directionsServiceProvider;
        private Provider<ConfigValueProvider> configValueProviderProvider;
        private Provider<AppUpdateController> appUpdateControllerProvider;
        private Provider<TicketStore> ticketStoreProvider;
        private Provider<SupportContactHandler> helpPresenterProvider;

        private Provider<TermsConfigStore> networkConfigProvider;
        private Provider<BudgetUiMapper> budgetUiMapperProvider;
        private Provider<TicketsStore> kd4Provider;
        private Provider<BookingTimeController> amProvider;
        private Provider<TicketNavigationHost> tb4Provider;
        private Provider<BearingTracker> bearingAnnotationBindingProvider;
        private Provider<ActionRegistry> routerProvider;
        private Provider<MessageToaster> inAppNotificationPresenterProvider;
        private Provider<MapController<Object>> mapBindingObjectProvider;
        private Provider<ActiveTripService> activeTripServiceProvider;
        private Provider<TransitApi> routeSearchServiceProvider;
        private Provider<ActiveTripStore> activeTripStoreProvider;
        private Provider<NetworkMonitor> networkStateReceiverProvider;
        private Provider<VerificationNavigator> verificationNavigatorProvider;
        private Provider<FeedbackScreen> feedbackScreenProvider;
        private Provider<FeedbackService> feedbackServiceProvider;
        private Provider<MessageToaster> messageToasterProvider;
        private Provider<ProviderAccountService> sharedAccountServiceProvider;
        private Provider<UserSession> logger2Provider;
        private Provider<ActionRegistry> permissionsCheckerProvider;
        private Provider<ProviderManualsStore> providerManualsStoreProvider;
        private Provider<NetworkClient> networkClientBindingProvider;
        private Provider<RequirementSummaryScreen> valueHolderProvider;
        private Provider<TransitService> departuresProvider;
        private Provider<ViewModel2> viewModel2Provider;
        private Provider<StopInformationService> scheduleServiceProvider;
        private Provider<Directions> directionsProvider;
        private Provider<LocationSourceProvider> locationSourceProviderProvider;
        private Provider<NearbyStopsService> nearbyStopsServiceProvider;
        private Provider<Supplier<ActionRegistry>> supplierActionRegistryProvider;
        private Provider<Supplier<Config>> supplierConfigProvider;
        private Provider<Supplier<AB_SkipOnboardingAuth>> supplierAB_SkipOnboardingAuthProvider;
        private Provider<Supplier<AB_NewJelbiOnboarding>> supplierAB_NewJelbiOnboardingProvider;
        private Provider<PaymentsService> paymentsServiceProvider;
        private Provider<Set<TicketService>> setTicketServiceProvider;
        private Provider<TicketService> juspayCardServiceProvider;
        private Provider<TicketService> sepaServiceProvider;
        private Provider<OnDemandCameraService> uploadServiceProvider;
        private Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;
        private Provider<ProviderAccountService> providerAccountServiceProvider;
        private Provider<NewIntegrationsController> newIntegrationsControllerProvider;
        private Provider<RequirementSummaryScreen> requirementsControllerProvider;
        private Provider<SustainabilityConfigStore> sustainabilityStoreProvider;
        private Provider<RentalService> rentalServiceProvider;
        private Provider<SharingBookingController> bookingManagerProvider;
        private Provider<RideHailingApi> rideHailingApiProvider;
        private Provider<ReverseGeocodeService> reverseGeocodeServiceProvider;
        private Provider<ActionRegistry> screenRouterProvider;
        private Provider<TicketsByRouteSearchParamsMapper> ticketsByRouteSearchParamsMapperProvider;
        private Provider<ActiveTripService> tripServiceProvider;
        private Provider<RouteSearchStore> routeSearchStoreProvider;
        private Provider<Places> placesProvider;
        private Provider<ProviderManualsStore> manualStoreProvider;
        private Provider<UserSession> userStoreProvider;
        private Provider<SharingApi> sharingServiceProvider;
        private Provider<NetworkMonitor> trackerProvider;
        private Provider<BounceAnimationStore> bounceAnimationStoreProvider;
        private Provider<Supplier<Set<SuspendTask>>> supplierSetSuspendTaskProvider;
        private Provider<Supplier<Set<Migration>>> supplierSetStatusSourceProvider;
        private Provider<Set<StationStore>> stationStoresProvider;
        private Provider<Set<ScreenContent<?>>> screenContentsProvider;
        private Provider<BookingsApi> bookingServiceProvider;
        private Provider<BookingService> rentalLinkHandlerProvider;
        private Provider<ServiceSet> serviceSetProvider;
        private Provider<Set<SuspendTask>> suspendTasksProvider;
        private Provider<NotificationsPresenter> notificationsPresenterProvider;
        private Provider<MigrationLogoutListener> nearbyDismissableProvider;
        private Provider<Set<Migration>> statusSourcesProvider;
        private Provider<TicketRepository> ticketRepositoryProvider;
        private Provider<BookingsPoller> dmProvider;
        private Provider<TicketsManager> fc4Provider;
        private Provider<ActionRegistry> fl3Provider;
        private Provider<PaymentsStore> ho2Provider;
        private Provider<UserSession> lo4Provider;
        private Provider<RequirementSummaryScreen> oa3Provider;
        private Provider<TicketProductItemsMapper> r84Provider;
        private Provider<ScreenActions> w72Provider;
        private Provider<RideHailingClient> yc4Provider;
        private Provider<ScreenActions> screenActionsProvider;
        private Provider<UserSession> userSessionStoreProvider;
        private Provider<RideHailingClient> ticketRouteStoreProvider;
        private Provider<TimesService> responseCallProvider;
        private Provider<TransitVehicleApi> transitVehicleApiProvider;
        private Provider<Directions> transitDirectionsProvider;
        private Provider<RequirementSummaryScreen> requirementControllerProvider;
        private Provider<AuthorizeUrlFactory> oauthUrlBuilderProvider;

        private MainActivitySubcomponent(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
            initialize(mainActivity);
        }

        /**
         * Each fragment factory provider returns a new builder on every get(), as the subcomponent
         * builders of the application component do.
         */
        private void initialize(MainActivity mainActivity) {
            schedulesFragmentFactoryProvider = () -> new SchedulesFragmentSubcomponentBuilder();
            trackFragmentFactoryProvider = () -> new TrackFragmentSubcomponentBuilder();
            nearbyStopDeparturesFragmentFactoryProvider = () -> new NearbyStopDeparturesFragmentSubcomponentBuilder();
            stopDepartureListFragmentFactoryProvider = () -> new StopDepartureListFragmentSubcomponentFactory();
            stopTrackListFragmentFactoryProvider = () -> new StopTrackListFragmentSubcomponentBuilder();
            timesFragmentFactoryProvider = () -> new TimesFragmentSubcomponentBuilder();
            timesTabFragmentFactoryProvider = () -> new TimesTabFragmentSubcomponentBuilder();
            todayTabFragmentFactoryProvider = () -> new TodayTabFragmentSubcomponentBuilder();
            searchFragmentFactoryProvider = () -> new SearchFragmentSubcomponentBuilder();
            segmentDeparturesFragmentFactoryProvider = () -> new SegmentDeparturesFragmentSubcomponentBuilder();
            nearbyStopsFragmentFactoryProvider = () -> new NearbyStopsFragmentSubcomponentBuilder();
            publicTransportFragmentFactoryProvider = () -> new PublicTransportFragmentSubcomponentBuilder();
            tripFragmentFactoryProvider = () -> new TripFragmentSubcomponentBuilder();
            disruptionModalFactoryProvider = () -> new DisruptionModalSubcomponentBuilder();
            routeSearchFragmentFactoryProvider = () -> new RouteSearchFragmentSubcomponentBuilder();
            routeDetailsFragmentFactoryProvider = () -> new RouteDetailsFragmentSubcomponentFactoryImpl();
            feedbackCategoriesFragmentFactoryProvider = () -> new FeedbackCategoriesFragmentSubcomponentFactoryImpl();
            feedbackCommentFragmentFactoryProvider = () -> new FeedbackCommentFragmentSubcomponentFactoryImpl();
            activeTripFragmentFactoryProvider = () -> new ActiveTripFragmentSubcomponentFactoryImpl();
            microMobilityFragmentFactoryProvider = () -> new MicroMobilityFragmentSubcomponentFactoryImpl();
            vehicleSharingFragmentFactoryProvider = () -> new VehicleSharingFragmentSubcomponentFactoryImpl();
            vehicleGroupFragmentFactoryProvider = () -> new VehicleGroupFragmentSubcomponentFactoryImpl();
            vehicleScannerFragmentFactoryProvider = () -> new VehicleScannerFragmentSubcomponentFactoryImpl();
            vehicleNumberInputFragmentFactoryProvider = () -> new VehicleNumberInputFragmentSubcomponentFactoryImpl();
            sharedVehicleFragmentFactoryProvider = () -> new SharedVehicleFragmentSubcomponentFactoryImpl();
            sharedVehicleBookingFragmentFactoryProvider = () -> new SharedVehicleBookingFragmentSubcomponentBuilder();
            sharedVehicleBookingSummaryFragmentFactoryProvider = () -> new SharedVehicleBookingSummaryFragmentSubcomponentBuilder();
            providerPickerModalFactoryProvider = () -> new ProviderPickerModalSubcomponentBuilder();
            openSharedVehicleFragmentFactoryProvider = () -> new OpenSharedVehicleFragmentSubcomponentBuilder();
            rentalSetupFragmentFactoryProvider = () -> new RentalSetupFragmentSubcomponentBuilder();
            rentalDatePickerFragmentFactoryProvider = () -> new RentalDatePickerFragmentSubcomponentBuilder();
            rentalTripModePickerFragmentFactoryProvider = () -> new RentalTripModePickerFragmentSubcomponentBuilder();
            rentalStationPickerFragmentFactoryProvider = () -> new RentalStationPickerFragmentSubcomponentBuilder();
            rentalEditFragmentFactoryProvider = () -> new RentalEditFragmentSubcomponentBuilder();
            rentalResultsFragmentFactoryProvider = () -> new RentalResultsFragmentSubcomponentBuilder();
            rentalVehicleFragmentFactoryProvider = () -> new RentalVehicleComponentBuilder();
            rentalBookingListFragmentFactoryProvider = () -> new RentalBookingListComponentBuilder();
            rentalBookingDetailFragmentFactoryProvider = () -> new RentalBookingDetailComponentBuilder();
            rentalBookingSummaryFragmentFactoryProvider = () -> new RentalBookingSummaryFragmentSubcomponentFactory();
            rentalStationInfoModalFactoryProvider = () -> new RentalStationInfoModalSubcomponentFactory();
            linkProviderAccountFragmentFactoryProvider = () -> new LinkProviderAccountFragmentSubcomponentFactory();
            linkAccountWebFragmentFactoryProvider = () -> new LinkAccountWebFragmentSubcomponentFactory();
            registerProviderAccountFragmentFactoryProvider = () -> new RegisterProviderAccountFragmentSubcomponentFactory();
            providerAuthDataHeadlessFragmentFactoryProvider = () -> new ProviderAuthDataHeadlessFragmentSubcomponentFactory();
            loginDetailsFragmentFactoryProvider = () -> new LoginDetailsFragmentSubcomponentFactory();
            finishRegistrationStepsFragmentFactoryProvider = () -> new FinishRegistrationStepsFragmentSubcomponentFactory();
            bookingInfoModalFactoryProvider = () -> new BookingInfoModalSubcomponentFactory();
            enableLocationModalFactoryProvider = () -> new EnableLocationModalSubcomponentFactory();
            aboutProviderFragmentFactoryProvider = () -> new AboutProviderFragmentSubcomponentFactory();
            onDemandCameraFragmentFactoryProvider = () -> new OnDemandCameraFragmentSubcomponentFactory();
            photoConfirmationFragmentFactoryProvider = () -> new PhotoConfirmationFragmentSubcomponentFactory();
            rideHailingPickupFragmentFactoryProvider = () -> new RideHailingPickupFragmentSubcomponentFactory();
            rideHailingDropoffFragmentFactoryProvider = () -> new RideHailingDropoffFragmentSubcomponentFactory();
            rideHailingOptionsFragmentFactoryProvider = () -> new RideHailingOptionsFragmentSubcomponentFactory();
            rideHailingProductDetailsFragmentFactoryProvider = () -> new RideHailingProductDetailsFragmentSubcomponentFactory();
            groupedTermsFragmentFactoryProvider = () -> new GroupedTermsSubcomponentBuilder();
            providerTermsListFragmentFactoryProvider = () -> new ProviderTermsListSubcomponentBuilder();
            ticketsHomeFragmentFactoryProvider = () -> new TicketsHomeSubcomponentBuilder();
            ticketsScreenFragmentFactoryProvider = () -> new TicketsScreenSubcomponentBuilder();
            activeTicketsListFragmentFactoryProvider = () -> new ActiveTicketsListFragmentSubcomponentFactory();
            ticketProductsFragmentFactoryProvider = () -> new TicketProductsSubcomponentBuilder();
            ticketProductCategoryFragmentFactoryProvider = () -> new TicketProductCategorySubcomponentBuilder();
            buyTicketFragmentFactoryProvider = () -> new BuyTicketSubcomponentBuilder();
            ticketInfoFragmentFactoryProvider = () -> new TicketInfoSubcomponentBuilder();
            activateTicketFragmentFactoryProvider = () -> new ActivateTicketSubcomponentBuilder();
            ticketSearchFragmentFactoryProvider = () -> new TicketSearchSubcomponentBuilder();
            ticketsByRouteSearchFragmentFactoryProvider = () -> new TicketsByRouteSearchSubcomponentBuilder();
            ticketGroupDebugModeFragmentFactoryProvider = () -> new TicketGroupDebugSubcomponentBuilder();
            ticketHelpModalFactoryProvider = () -> new TicketHelpSubcomponentBuilder();
            addPhoneNumberFragmentFactoryProvider = () -> new AddPhoneNumberSubcomponentBuilder();
            userBirthdayPickerFragmentFactoryProvider = () -> new UserBirthdayPickerSubcomponentBuilder();
            phoneVerificationFragmentFactoryProvider = () -> new PhoneVerificationSubcomponentBuilder();
            myAccountFragmentFactoryProvider = () -> new MyAccountSubcomponentBuilder();
            drivingLicenceFragmentFactoryProvider = () -> new DrivingLicenceSubcomponentBuilder();
            identityFragmentFactoryProvider = () -> new IdentitySubcomponentBuilder();
            additionalInfoFragmentFactoryProvider = () -> new AdditionalInfoSubcomponentFactory();
            addressDetailsFragmentFactoryProvider = () -> new AddressDetailsSubcomponentBuilder();
            requirementFragmentFactoryProvider = () -> new RequirementSubcomponentBuilder();
            requirementIntroFragmentFactoryProvider = () -> new RequirementIntroSubcomponentBuilder();
            requirementOutroFragmentFactoryProvider = () -> new RequirementOutroSubcomponentBuilder();
            providersFragmentFactoryProvider = () -> new ProvidersSubcomponentBuilder();
            webViewProfileFragmentFactoryProvider = () -> new WebViewProfileSubcomponentBuilder();
            forbiddenHeadlessFragmentFactoryProvider = () -> new ForbiddenSubcomponentBuilder();
            accountPaymentHeadlessFragmentFactoryProvider = () -> new PaymentHeadlessComponentFactory();
            accountActivationHeadlessFragmentFactoryProvider = () -> new ActivationHeadlessComponentFactory();
            deleteAccountFragmentFactoryProvider = () -> new DeleteAccountFragmentSubcomponentFactory();
            countrySelectionModalFactoryProvider = () -> new CountrySelectionModalSubcomponentFactory();
            webPermissionErrorModalFactoryProvider = () -> new WebPermissionErrorModalSubcomponentFactory();
            migrationLogoutFragmentFactoryProvider = () -> new MigrationLogoutFragmentSubcomponentFactory();
            locationSearchFragmentFactoryProvider = () -> new LocationSearchDepsComponentFactory();
            rsLocationSearchFragmentFactoryProvider = () -> new RsLocationSearchFragmentSubcomponentFactory();
            locationFromMapFragmentFactoryProvider = () -> new LocationFromMapFragmentSubcomponentFactory();
            tripHistoryFragmentFactoryProvider = () -> new TripHistoryFragmentSubcomponentFactory();
            rideHailingHistoryFragmentFactoryProvider = () -> new RideHailingHistoryFragmentSubcomponentFactory();
            vehicleSharingHistoryFragmentFactoryProvider = () -> new VehicleSharingHistoryFragmentSubcomponentFactory();
            rentalHistoryFragmentFactoryProvider = () -> new RentalHistoryFragmentSubcomponentFactory();
            ticketHistoryFragmentFactoryProvider = () -> new TicketHistoryFragmentSubcomponentFactory();
            subscriptionHistoryFragmentFactoryProvider = () -> new SubscriptionHistoryFragmentSubcomponentFactory();
            ticketActivationHistoryFragmentFactoryProvider = () -> new TicketActivationHistoryFragmentSubcomponentFactory();
            webViewFragmentFactoryProvider = () -> new WebViewFragmentInjectorBuilder();
            mapFragmentFactoryProvider = () -> new MapFragmentInjectorBuilder();
            greetingFragmentFactoryProvider = () -> new GreetingFragmentInjectorBuilder();
            webViewAuthFragmentFactoryProvider = () -> new WebViewAuthFragmentInjectorBuilder();
            addWebViewPaymentMethodFragmentFactoryProvider = () -> new AddWebViewPaymentMethodFragmentInjectorBuilder();
            mvgTicketFragmentFactoryProvider = () -> new MvgTicketFragmentInjectorBuilder();
            mvgTicketHeadlessFragmentFactoryProvider = () -> new MvgTicketHeadlessFragmentInjectorBuilder();
            webVerificationFragmentFactoryProvider = () -> new WebVerificationFragmentInjectorBuilder();
            onboardingStepFragmentFactoryProvider = () -> new OnboardingStepFragmentInjectorBuilder();
            onboardingRouterFragmentFactoryProvider = () -> new OnboardingRouterFragmentInjectorBuilder();
            splashFragmentFactoryProvider = () -> new SplashFragmentInjectorBuilder();
            nearbyFragmentFactoryProvider = () -> new NearbyFragmentInjectorBuilder();
            accountFragmentFactoryProvider = () -> new AccountFragmentInjectorBuilder();
            activationFragmentFactoryProvider = () -> new ActivationFragmentBuilder();
            historyActivationFragmentFactoryProvider = () -> new HistoryActivationFragmentSubcomponentFactory();
            vehicleSubscriptionsFragmentFactoryProvider = () -> new VehicleSubscriptionsFragmentSubcomponentFactory();
            addPaymentMethodListFragmentFactoryProvider = () -> new AddPaymentMethodListFragmentSubcomponentFactory();
            changeTripPurposeHeadlessFragmentFactoryProvider = () -> new ChangeTripPurposeHeadlessFragmentSubcomponentFactory();
            tripPurposeSelectModalFactoryProvider = () -> new TripPurposeSelectModalSubcomponentFactory();
            paymentMethodListFragmentFactoryProvider = () -> new PaymentMethodListFragmentSubcomponentFactory();
            paymentMethodDetailsFragmentFactoryProvider = () -> new PaymentMethodDetailsFragmentSubcomponentFactory();
            postRideFeedbackHeadlessFragmentFactoryProvider = () -> new PostRideFeedbackHeadlessFragmentSubcomponentFactory();
            happinessFeedbackHeadlessFragmentFactoryProvider = () -> new HappinessFeedbackHeadlessFragmentSubcomponentFactory();
            npsHeadlessFragmentFactoryProvider = () -> new NpsHeadlessFragmentSubcomponentFactory();
            feedbackHeadlessFragmentFactoryProvider = () -> new FeedbackHeadlessFragmentSubcomponentFactory();
            stackFragmentFactoryProvider = () -> new StackFragmentSubcomponentFactory();
            providerManualHeadlessFragmentFactoryProvider = () -> new ProviderManualHeadlessFragmentSubcomponentFactory();
            manualStepFragmentFactoryProvider = () -> new ManualStepFragmentSubcomponentFactory();
            ticketProductPropertyHeadlessFragmentFactoryProvider = () -> new TicketProductPropertyFragmentSubcomponentBuilder();
            changeDefaultPaymentHeadlessFragmentFactoryProvider = () -> new ChangeDefaultPaymentHeadlessFragmentSubcomponentFactory();
            ticketsProductPropertyOnboardingIntroFragmentFactoryProvider = () -> new PropertyOnboardingIntroSubcomponentBuilder();
            ticketsProductPropertyOnboardingOutcomeFragmentFactoryProvider = () -> new PropertyOnboardingOutcomeSubcomponentBuilder();
            rideHailingConfirmFragmentFactoryProvider = () -> new RideHailingConfirmFragmentSubcomponentFactory();
            rideHailingBookingFragmentFactoryProvider = () -> new RideHailingBookingFragmentSubcomponentFactory();
            rideHailingBookingSummaryFragmentFactoryProvider = () -> new RideHailingBookingSummaryFragmentSubcomponentFactory();
            surgeConfirmationFragmentFactoryProvider = () -> new SurgeConfirmationFragmentSubcomponentFactory();
            rideHailingPriceFragmentFactoryProvider = () -> new RideHailingPriceFragmentSubcomponentFactory();
            settingsFragmentFactoryProvider = () -> new SettingsFragmentSubcomponentFactory();
            regionSelectionFragmentFactoryProvider = () -> new RegionSelectionFragmentSubcomponentFactory();
            countrySelectionFragmentFactoryProvider = () -> new CountrySelectionFragmentSubcomponentFactory();
            supportFragmentFactoryProvider = () -> new SupportFragmentSubcomponentFactory();
            supportCategoryFragmentFactoryProvider = () -> new SupportCategoryFragmentSubcomponentFactory();
            helpModalFactoryProvider = () -> new HelpModalSubcomponentFactory();
            termsFragmentFactoryProvider = () -> new TermsFragmentSubcomponentFactory();
            legalListFragmentFactoryProvider = () -> new LegalListFragmentSubcomponentFactory();
            imprintFragmentFactoryProvider = () -> new ImprintFragmentSubcomponentFactory();
            analyticTermsFragmentFactoryProvider = () -> new AnalyticTermsFragmentSubcomponentFactory();
            appCompatActivityProvider = InstanceFactory.<AppCompatActivity>create(mainActivity);
            mainActivityProvider = InstanceFactory.create(mainActivity);
            selectionListenerProvider = DoubleCheck.provider(NavigationProvider.create(mainActivityProvider));
            stackNavigator = DoubleCheck.provider(ComponentProvider4.getInstance());
            // The root fragment of each bottom tab; the onboarding stack starts empty.
            onboardingStackProvider = () -> NavigationFactories.INSTANCE.emptyRootFactory();
            nearbyStackProvider = () -> NavigationFactories.INSTANCE.nearbyRootFactory();
            ticketsStackProvider = () -> NavigationFactories.INSTANCE.ticketsRootFactory(() -> ticketNavigationHostProvider.get());
            accountStackProvider = () -> NavigationFactories.INSTANCE.accountRootFactory();
            vehicleSubscriptionsStackProvider = FragmentProvider2.getInstance();
            ticketsHomeBuilderProvider = DoubleCheck.provider(() -> NavigationFactories.INSTANCE.createStackNavigator(appCompatActivityProvider.get(), stackFragments()));
            // The navigator and the link callback of its custom tabs need each other, so the
            // navigator is handed on as a holder that is filled below.
            compositeNavigatorProvider = new DelegateFactory<>();
            customTabsManagerProvider = DoubleCheck.provider(() -> new CustomTabsManager(mainActivity));
            uriCallbackProvider = DoubleCheck.provider(TicketRepositoryFactory.create(mainActivityProvider));
            customTabsNavigatorProvider = DoubleCheck.provider(CustomTabsNavigatorFactory.create(AppComponent2.this.appContextProvider, mainActivityProvider, uriCallbackProvider, customTabsManagerProvider, AppComponent2.this.appInfoProvider));
            DelegateFactory.setDelegate(compositeNavigatorProvider, DoubleCheck.provider(() -> NavigationFactories.INSTANCE.createTicketNavigator(appCompatActivityProvider.get(), ticketsHomeBuilderProvider.get(), customTabsNavigatorProvider.get())));
            homeSectionsFactoryProvider = () -> new HomeSectionsFactory(AppComponent2.this.appContextProvider.get(), AppComponent2.this.appSettingsProvider.get(), AppComponent2.this.userSessionProvider.get(), AppComponent2.this.deepLinkProvider.get(), AppComponent2.this.appInfoProvider.get(), AppComponent2.this.configRepositoryProvider.get());
            feedbackFlagProvider = DoubleCheck.provider(PlayStoreReviewLauncherFactory.create(appCompatActivityProvider));
            appImageLoaderProvider = DoubleCheck.provider(ContextAppInfoProvider.create(AppComponent2.this.appContextProvider, AppComponent2.this.appInfoProvider));
            configSourceProvider = DoubleCheck.provider(RetrofitClientFactory.create(AppComponent2.this.rideHailingSummaryProvider));
            reverseGeocoderProvider = DoubleCheck.provider(ConfigObjectFactory.create(configSourceProvider));
            locationFilterStoreProvider = DoubleCheck.provider(MoshiRepositoryFactory.create(AppComponent2.this.appContextProvider, AppComponent2.this.moshiProvider));
            historyApiProvider = DoubleCheck.provider(ProvidedDependencyFactory.create(AppComponent2.this.rideHailingSummaryProvider));
            rentalApi2Provider = DoubleCheck.provider(SettingsItemProvider.create(AppComponent2.this.rideHailingSummaryProvider));
            geocodeApiProvider = DoubleCheck.provider(GeocodeApiFactory.create(AppComponent2.this.rideHailingSummaryProvider));
            transitTripApiProvider = DoubleCheck.provider(RetrofitServiceFactory.create(AppComponent2.this.rideHailingSummaryProvider));
            activeTripServiceProvider = DoubleCheck.provider(ProvidedValueFactory.create(AppComponent2.this.rideHailingSummaryProvider));
            activeTripStoreProvider = DoubleCheck.provider(ApiFactory.create(AppComponent2.this.appContextProvider, AppComponent2.this.moshiProvider));
            nearbyStopsServiceProvider = DoubleCheck.provider(AutoCompleteServiceFactory.create(AppComponent2.this.rideHailingSummaryProvider));
            transitVehicleApiProvider = DoubleCheck.provider(ModelProviderFactory.create(AppComponent2.this.rideHailingSummaryProvider));
            screenActionsProvider = () -> ticketsHomeBuilderProvider.get();
            // Application-wide bindings that the screens' injectors read under the activity's names.
            locationSourceProvider = AppComponent2.this.locationSourceProvider;
            imageLoaderProvider = AppComponent2.this.imageLoaderProvider;
            networkMonitorProvider = AppComponent2.this.networkMonitorProvider;
            regionProvider = AppComponent2.this.regionProvider;
            regionRepositoryProvider = AppComponent2.this.regionRepositoryProvider;
            navigatorProvider = () -> compositeNavigatorProvider.get();
            // The dispatcher for work off the main thread.
            priceFormatterProvider = InstanceFactory.create(kotlinx.coroutines.Dispatchers.getDefault());
            documentVerificationSupportProvider = DoubleCheck.provider(DocumentVerificationSupportProvider.getInstance());
            dispatcher = DoubleCheck.provider(DocumentVerificationFactory.create(compositeNavigatorProvider, documentVerificationSupportProvider));
            requirementSummaryScreenProvider = dispatcher;
            requirementControllerProvider = dispatcher;
            // The personal payment methods: card first, then SEPA direct debit.
            juspayCardServiceProvider = TicketServiceFactory.create(AppComponent2.this.appContextProvider, compositeNavigatorProvider);
            sepaServiceProvider = ServiceFactory12.create(AppComponent2.this.appContextProvider, compositeNavigatorProvider);
            ticketServiceProvider = juspayCardServiceProvider;
            ticketServiceSecondProvider = sepaServiceProvider;
            setTicketServiceProvider = () -> SetBuilder.<TicketService>withCapacity(2).add(juspayCardServiceProvider.get()).add(sepaServiceProvider.get()).build();
            // One screen holder shared by the identity and driving licence screens.
            feedbackScreenProvider = DoubleCheck.provider(() -> new ProfileSource());
            dispatcherProvider = InstanceFactory.create(CoroutineDispatchers.INSTANCE.io());
            providerManualsStoreProvider = DoubleCheck.provider(() -> OnboardingModule.INSTANCE.provideOnboardingRepository(AppComponent2.this.appContextProvider.get(), AppComponent2.this.moshiProvider.get()));
            manualStoreProvider = providerManualsStoreProvider;
            locationRecentsStoreProvider = DoubleCheck.provider(() -> LocationSearchModule.INSTANCE.provideLocalStore(AppComponent2.this.appContextProvider.get(), AppComponent2.this.moshiProvider.get()));
            mobilityDependencyProductProperty = DoubleCheck.provider(WeatherRepositoryProvider.getInstance());
            ticketRepositoryProvider = DoubleCheck.provider(RepositoryProviderFactory.create(AppComponent2.this.rideHailingSummaryProvider));
            bookingTimeControllerProvider = DoubleCheck.provider(BookingTimeControllerFactory.create(AppComponent2.this.appContextProvider, networkMonitorProvider, ticketRepositoryProvider));
            sharingApiProvider = DoubleCheck.provider(ServiceFactory14.create(AppComponent2.this.rideHailingSummaryProvider));
            deviceDataCollectorProvider = DoubleCheck.provider(() -> new DeviceDataCollector());
            budgetUiMapperProvider = DoubleCheck.provider(() -> new BudgetUiMapper(AppComponent2.this.clockProvider.get(), AppComponent2.this.localeProvider.get()));
            feedbackServiceProvider = DoubleCheck.provider(() -> FeedbackModule.INSTANCE.provideFeedbackService(AppComponent2.this.rideHailingSummaryProvider.get()));
            directionsProvider = DoubleCheck.provider(() -> PublicTransportModule.INSTANCE.provideDirectionsService(AppComponent2.this.rideHailingSummaryProvider.get()));
            placesProvider = DoubleCheck.provider(() -> PublicTransportModule.INSTANCE.provideSearchService(AppComponent2.this.rideHailingSummaryProvider.get()));
            locationSourceProviderProvider = DoubleCheck.provider(() -> new LocationSourceProvider(locationSourceProvider.get()));
            networkStateReceiverProvider = AppComponent2.this.networkMonitorProvider;
            trackerProvider = AppComponent2.this.networkMonitorProvider;
            logger2Provider = AppComponent2.this.userSessionProvider;
            userStoreProvider = AppComponent2.this.userSessionProvider;
            networkConfigProvider = AppComponent2.this.configRepositoryProvider;
            newIntegrationsControllerProvider = AppComponent2.this.imageLoaderProvider;
            sustainabilityStoreProvider = AppComponent2.this.sustainabilityConfigStoreProvider;
            // The tickets tab's screens come from the ticket SDK's headless fragment.
            ticketNavigationHostProvider = () -> new MvgTicketHeadlessFragment.MvgTicketHeadlessFragmentFactory();
            searchState = DoubleCheck.provider(RepositoryFactory.create(AppComponent2.this.rideHailingSummaryProvider));
            // One permission launcher and one toaster per activity; screens asking for a
            // permission or showing a message share them.
            ticketStoreProvider = DoubleCheck.provider(() -> new ActivityPermissionLauncher(mainActivity));
            messageToasterProvider = DoubleCheck.provider(() -> new ToastMessageToaster(mainActivity));
            networkClientBindingProvider = () -> locationSourceProvider.get();
            directionsServiceProvider = DoubleCheck.provider(() -> AppComponent2.this.rideHailingSummaryProvider.get().create(DirectionsService.class));
            rideHailingApiProvider = DoubleCheck.provider(() -> AppComponent2.this.rideHailingSummaryProvider.get().create(RideHailingApi.class));
            reverseGeocodeServiceProvider = DoubleCheck.provider(() -> AppComponent2.this.rideHailingSummaryProvider.get().create(ReverseGeocodeService.class));
            rideHailingBookingControllerProvider = DoubleCheck.provider(() -> new RideHailingBookingController(AppComponent2.this.rideHailingSummaryProvider.get().create(RideHailingBookingApi.class), AppComponent2.this.bookingStoreProvider.get(), AppComponent2.this.bookingMessageHandlerProvider.get(), AppComponent2.this.userSessionProvider.get(), AppComponent2.this.accountServiceProvider.get()));
            viewModel2Provider = DoubleCheck.provider(() -> AppComponent2.this.rideHailingSummaryProvider.get().create(ViewModel2.class));
            scheduleServiceProvider = DoubleCheck.provider(() -> PublicTransportModule.INSTANCE.provideSchedulesService(AppComponent2.this.rideHailingSummaryProvider.get()));
            responseCallProvider = DoubleCheck.provider(() -> AppComponent2.this.rideHailingSummaryProvider.get().create(TimesService.class));
            intentDispatcherProvider = DoubleCheck.provider(() -> new IntentEventBus());
            routeSearchServiceProvider = DoubleCheck.provider(() -> RouteSearchModule.INSTANCE.provideRouteSearchService(AppComponent2.this.rideHailingSummaryProvider.get()));
            transitApiProvider = routeSearchServiceProvider;
            tripServiceProvider = activeTripServiceProvider;
            rentalServiceProvider = rentalApi2Provider;
            paymentsServiceProvider = AppComponent2.this.ticketResponseServiceProvider;
            uploadServiceProvider = DoubleCheck.provider(() -> CameraServiceFactory.INSTANCE.createOnDemandCameraService(AppComponent2.this.rideHailingSummaryProvider.get()));
            configValueProviderProvider = () -> AppComponent2.this.remoteConfigProvider.get();
            appUpdateControllerProvider = DoubleCheck.provider(() -> new AppUpdateController(appCompatActivityProvider.get(), configValueProviderProvider.get(), AppComponent2.this.remoteConfigProvider.get(), AppComponent2.this.appUpdateProvider.get()));
            // Every part of the app registers its destinations and external calls in the action
            // registry; the registry runs each registrar of this set once when it is built.
            stationStoresProvider = SetFactory.<StationStore>builder(16, 0)
                    .addProvider(RouteRepositoryProviderFactory.create(compositeNavigatorProvider, AppComponent2.this.appSettings, ticketNavigationHostProvider))
                    .addProvider(() -> new CameraRoutes(compositeNavigatorProvider.get()))
                    .addProvider(() -> new GreetingRouteRegistrar(compositeNavigatorProvider.get()))
                    .addProvider(() -> new MembershipRouteRegistrar(compositeNavigatorProvider.get(), Collections.<MembershipTabProvider>emptySet()))
                    .addProvider(() -> new PaymentNavigationRegistrar(compositeNavigatorProvider.get()))
                    .addProvider(() -> new RideHailingRouteRegistrar(compositeNavigatorProvider.get(), AppComponent2.this.bookingStoreProvider.get()))
                    .addProvider(() -> AppModule2.INSTANCE.provideMultiStackDelegate(screenActionsProvider.get(), compositeNavigatorProvider.get()))
                    .addProvider(ActivityBoundFactory.create(appCompatActivityProvider, compositeNavigatorProvider))
                    .addProvider(PairedServiceProvider.create(compositeNavigatorProvider, AppComponent2.this.cityManagerProvider))
                    .addProvider(() -> new OnboardingRouteBinder(compositeNavigatorProvider.get()))
                    .addProvider(() -> RouteSearchModule.INSTANCE.provideRouteNavigation(compositeNavigatorProvider.get()))
                    .addProvider(() -> new DismissRouteRegistrar(compositeNavigatorProvider.get()))
                    .addProvider(() -> new OnboardingRouteRegistrar(compositeNavigatorProvider.get()))
                    .addProvider(ProvidersFactory.create(compositeNavigatorProvider, AppComponent2.this.rentalBookingCacheProvider))
                    .addProvider(() -> new StopPickerRouteRegistrar(compositeNavigatorProvider.get()))
                    .addProvider(() -> WalletLaunchersModule.INSTANCE.provideRouteRegistrar(compositeNavigatorProvider.get(), WalletLaunchersModule.INSTANCE.provideWalletLaunchers()))
                    .build();
            actionRegistryProvider = DoubleCheck.provider(() -> AppModule2.INSTANCE.provideRouterDelegates(mainActivity, AppComponent2.this.appSettingsProvider.get(), AppComponent2.this.configRepositoryProvider.get(), providerManualsStoreProvider.get(), stationStoresProvider.get(), AppComponent2.this.userSessionProvider.get(), AppComponent2.this.remoteConfigVersionStoreProvider.get()));
            supplierActionRegistryProvider = () -> actionRegistryProvider::get;
            routerProvider = actionRegistryProvider;
            permissionsCheckerProvider = actionRegistryProvider;
            supplierConfigProvider = () -> AppComponent2.this.configProvider::get;
            supplierAB_SkipOnboardingAuthProvider = () -> AppComponent2.this.abSkipOnboardingAuthProvider::get;
            supplierAB_NewJelbiOnboardingProvider = () -> AppComponent2.this.abNewJelbiOnboardingProvider::get;
            // The bookings of every kind, polled together; the rental bookings need the poller and
            // the poller needs every kind, so the set is handed on as a holder filled below.
            screenContentsProvider = new DelegateFactory<>();
            bookingServiceProvider = DoubleCheck.provider(() -> ResponseFactory.INSTANCE.createBookingsApi(AppComponent2.this.rideHailingSummaryProvider.get()));
            ticketsDataSource = DoubleCheck.provider(() -> ResponseFactory.INSTANCE.createBookingsPoller(bookingServiceProvider.get(), screenContentsProvider.get(), Collections.<ErrorPredicate>emptySet()));
            rentalBookingRepositoryProvider = DoubleCheck.provider(FeatureDependencyFactory.create(rentalApi2Provider, AppComponent2.this.cacheStoreProvider, ticketsDataSource, AppComponent2.this.firebaseTokenStoreProvider, AppComponent2.this.userSessionProvider, AppComponent2.this.accountServiceProvider));
            DelegateFactory.setDelegate(screenContentsProvider, SetFactory.<ScreenContent<?>>builder(4, 0).addProvider(() -> new RentalBookingProvider(rentalBookingRepositoryProvider.get(), AppComponent2.this.cacheStoreProvider.get())).addProvider(() -> new RideHailingBookingsPresenter(rideHailingBookingControllerProvider.get(), AppComponent2.this.bookingStoreProvider.get(), appImageLoaderProvider.get(), compositeNavigatorProvider.get())).addProvider(() -> StatusStoreFactory.newInstance(sharingBookingControllerProvider.get(), AppComponent2.this.ticketInfoProvider.get(), appImageLoaderProvider.get(), compositeNavigatorProvider.get()))
                    .addProvider(() -> TicketSearchModule.INSTANCE.createTicketsFragmentFactory(AppComponent2.this.countrySelectionModalProvider.get(), AppComponent2.this.appSettings.get(), appImageLoaderProvider.get(), compositeNavigatorProvider.get(), ticketNavigationHostProvider.get(), bookingTimeControllerProvider.get())).build());
            sharingBookingControllerProvider = DoubleCheck.provider(ServiceFactory5.create(sharingApiProvider, AppComponent2.this.firebaseTokenStoreProvider, AppComponent2.this.ticketInfoProvider, ticketsDataSource, AppComponent2.this.sharingBookingNotifierProvider, AppComponent2.this.userSessionProvider, AppComponent2.this.accountServiceProvider));
            bookingManagerProvider = sharingBookingControllerProvider;
            serviceSetProvider = DoubleCheck.provider(() -> ResponseFactory.INSTANCE.createServiceSet(screenContentsProvider.get()));
            // The syncs that the splash screen starts when the app opens.
            suspendTasksProvider = SetFactory.<SuspendTask>builder(12, 0).addProvider(CompositeProviderFactory.create(AppComponent2.this.accountServiceProvider, AppComponent2.this.userSessionProvider)).addProvider(ExpiredTicketRoutesRemoverFactory.create(AppComponent2.this.accountSettingsProvider)).addProvider(DataSourceFactory.create(AppComponent2.this.remoteConfigProvider)).addProvider(() -> new TicketProductsFetcher(AppComponent2.this.countrySelectionModalProvider.get())).addProvider(AccessibilityItemSyncFactory.create(AppComponent2.this.accountServiceProvider, AppComponent2.this.configRepositoryProvider))
                    .addProvider(SuggestedLocationsSyncerFactory.create(AppComponent2.this.locationServiceProvider, AppComponent2.this.suggestedLocationsStoreProvider))
                    .addProvider(QrFactory.create(AppComponent2.this.feedbackApiProvider, AppComponent2.this.feedbackStoreProvider)).addProvider(RentalSessionFactory.create(() -> AppComponent2.this.rideHailingSummaryProvider.get().create(HappinessFeedbackService.class), AppComponent2.this.feedbackStoreProvider)).addProvider(() -> new NpsFeedbackSync(AppComponent2.this.feedbackApiProvider.get(), AppComponent2.this.feedbackStoreProvider.get()))
                    .addProvider(() -> new ProviderManualsSync(sharingApiProvider.get(), providerManualsStoreProvider.get()))
                    .addProvider(SustainabilityRepositoryFactory.create(() -> SustainabilityServiceFactory.provideConfig(AppComponent2.this.rideHailingSummaryProvider.get()), AppComponent2.this.sustainabilityConfigStoreProvider))
                    .addProvider(ResponseModelFactory2.create(AppComponent2.this.termGroupsStoreProvider, AppComponent2.this.legalTermsApiProvider)).build();
            supplierSetSuspendTaskProvider = () -> DoubleCheck.provider(suspendTasksProvider)::get;
            notificationsPresenterProvider = DoubleCheck.provider(() -> NavigationModule3.INSTANCE.provideNotificationsPresenter(NavigationModule3.INSTANCE.provideRetrofitClient(AppComponent2.this.rideHailingSummaryProvider.get()), AppComponent2.this.notificationStoreProvider.get(), AppComponent2.this.configRepositoryProvider.get()));
            nearbyDismissableProvider = DoubleCheck.provider(() -> CellRepository.INSTANCE.createToggleHandler());
            // The pending migrations that the splash screen runs in the order of their state codes.
            statusSourcesProvider = SetFactory.<Migration>builder(6, 0).addProvider(AppComponent2.this.statusSourceProvider).addProvider(AppComponent2.this.fragmentStacksProvider)
                    .addProvider(de.rendavia.mticket.response.InstanceFactory.create(AppComponent2.this.appContextProvider, AppComponent2.this.termGroupsStoreProvider, AppComponent2.this.legalTermsApiProvider)).addProvider(DeviceTermsMigrationFactory.create(AppComponent2.this.appContextProvider, AppComponent2.this.userSessionProvider, AppComponent2.this.termsUpdaterProvider))
                    .addProvider(DependencyBoundFactory.create(AppComponent2.this.remoteConfigProvider, AppComponent2.this.remoteConfigVersionStoreProvider, AppComponent2.this.appContextProvider)).addProvider(() -> new SessionConsistencyChecker(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.rideHailingConfirmProvider.get())).build();
            supplierSetStatusSourceProvider = () -> DoubleCheck.provider(statusSourcesProvider)::get;
            // Every deep link handler of the activity; the first one that accepts an intent handles
            // it.
            nearbyPluginsProvider = SetFactory.<DeepLinkHandler2>builder(13, 0).addProvider(NavigationFactory2.create(compositeNavigatorProvider, AppComponent2.this.appInfoProvider)).addProvider(AppInfoModelFactory.create(actionRegistryProvider, compositeNavigatorProvider, AppComponent2.this.appInfoProvider)).addProvider(ProviderFactory8.create(actionRegistryProvider)).addProvider(ServiceProviderFactory.create(actionRegistryProvider, compositeNavigatorProvider)).addProvider(ProviderFactory.create(actionRegistryProvider, compositeNavigatorProvider)).addProvider(ServiceFactory.create(compositeNavigatorProvider, actionRegistryProvider)).addProvider(DeepLinkHandlerFactory.create(appCompatActivityProvider, AppComponent2.this.appInfoProvider, compositeNavigatorProvider)).addProvider(RegionServiceFactory.create(actionRegistryProvider, regionProvider)).addProvider(DeepLinkIntentHandlerFactory.create(compositeNavigatorProvider)).addProvider(() -> OnDemandModule.INSTANCE.provideRouter(actionRegistryProvider.get(), compositeNavigatorProvider.get())).addProvider(() -> new AccountDeepLinkHandler(compositeNavigatorProvider.get(), actionRegistryProvider.get())).addProvider(() -> RouteSearchModule.INSTANCE.provideRouteNavigator(actionRegistryProvider.get(), compositeNavigatorProvider.get())).addProvider(AppConfigFactory.create(compositeNavigatorProvider, AppComponent2.this.appInfoProvider)).build();
            // The map: one marker model over every icon delegate, the annotation managers and info
            // window drawn with it, and the activity's map controller.
            stopMapIconArtistProvider = DoubleCheck.provider(() -> MapComponentFactory.INSTANCE.createStopMapIconArtist(AppComponent2.this.appContextProvider.get(), appImageLoaderProvider.get()));
            mapIconDelegatesProvider = SetFactory.<MapIconDelegate<?>>builder(15, 0)
                    .addProvider(() -> MapComponentFactory.INSTANCE.createAppIconDelegate(AppComponent2.this.appContextProvider.get(), AppComponent2.this.appInfoProvider.get()))
                    .addProvider(() -> MapComponentFactory.INSTANCE.createStopIconDelegate(stopMapIconArtistProvider.get()))
                    .addProvider(() -> MapComponentFactory.INSTANCE.createDefaultIconDelegate())
                    .addProvider(() -> MapComponentFactory.INSTANCE.createStopDelegate(AppComponent2.this.appContextProvider.get()))
                    .addProvider(() -> MapComponentFactory.INSTANCE.createLocationIconDelegate(AppComponent2.this.appContextProvider.get()))
                    .addProvider(() -> MapComponentFactory.INSTANCE.createEmptyIconDelegate())
                    .addProvider(() -> MapComponentFactory.INSTANCE.createRouteIconDelegate(AppComponent2.this.appContextProvider.get()))
                    .addProvider(ContextBoundProvider.create(AppComponent2.this.appContextProvider))
                    .addProvider(SecondaryProvider.getInstance())
                    .addProvider(() -> PublicTransportModule.INSTANCE.provideStopMapIconAdapter(stopMapIconArtistProvider.get()))
                    .addProvider(() -> PublicTransportModule.INSTANCE.provideImageLoaderAdapter(AppComponent2.this.appContextProvider.get(), appImageLoaderProvider.get(), new MarkerAnimator()))
                    .addProvider(() -> RouteSearchModule.INSTANCE.provideNoopAdapter())
                    .addProvider(() -> MapMarkerRenderer.INSTANCE)
                    .addProvider(() -> OnDemandModule.INSTANCE.provideStopImageAdapter(AppComponent2.this.appContextProvider.get(), appImageLoaderProvider.get()))
                    .addProvider(ContextServiceProvider.create(AppComponent2.this.appContextProvider, stopMapIconArtistProvider))
                    .build();
            markerRendererProvider = DoubleCheck.provider(SetFactory4.create(mapIconDelegatesProvider));
            iconFactoryProvider = DoubleCheck.provider(ContextServiceFactory2.create(AppComponent2.this.appContextProvider));
            annotationIconFactoryProvider = () -> MapComponentFactory.INSTANCE.createAnnotationIconFactory(markerRendererProvider.get(), kotlinx.coroutines.Dispatchers.getDefault(), iconFactoryProvider.get(), new MarkerImageCache(), new MarkerIconCache());
            annotationManagerProvider = DoubleCheck.provider(AnnotationManagerFactory.create(markerRendererProvider, annotationIconFactoryProvider, () -> new AlphaAnimator(), () -> new MarkerAnimator()));
            infoWindowControllerProvider = () -> MapComponentFactory.INSTANCE.createInfoWindowController(markerRendererProvider.get(), annotationManagerProvider.get(), appImageLoaderProvider.get());
            mapControllerProvider = DoubleCheck.provider(MapControllerFactory.create(appCompatActivityProvider, annotationManagerProvider, infoWindowControllerProvider, ticketStoreProvider));
            mapReticleControllerProvider = () -> MapAnnotationModule.instance.createClusterManager(MapAnnotationModule.instance.createAnnotationManager(kotlinx.coroutines.Dispatchers.getDefault(), iconFactoryProvider.get(), new MarkerImageCache(), new MarkerIconCache()));
            bearingTrackerProvider = () -> new BearingTracker((AnnotationManager) annotationManagerProvider.get(), locationSourceProvider.get(), BearingSensorProvider.provideBearingSensor(appCompatActivityProvider.get()));
            // The screens' names for the bindings above.
            bearingAnnotationBindingProvider = bearingTrackerProvider;
            mapBindingObjectProvider = mapControllerProvider;
            inAppNotificationPresenterProvider = messageToasterProvider;
            userSessionStoreProvider = AppComponent2.this.userSessionProvider;
            ticketRouteStoreProvider = AppComponent2.this.accountSettingsProvider;
            departuresProvider = DoubleCheck.provider(() -> AppComponent2.this.rideHailingSummaryProvider.get().create(TransitService.class));
            providerAccountServiceProvider = DoubleCheck.provider(() -> AppComponent2.this.rideHailingSummaryProvider.get().create(ProviderAccountService.class));
            sharedAccountServiceProvider = providerAccountServiceProvider;
            bounceAnimationStoreProvider = DoubleCheck.provider(StoreModuleFactory.create(AppComponent2.this.appContextProvider));
            routeSearchStoreProvider = DoubleCheck.provider(() -> new RouteSearchStore(AppComponent2.this.appContextProvider.get()));
            ticketsByRouteSearchParamsMapperProvider = () -> new TicketsByRouteSearchParamsMapper();
            transitDirectionsProvider = directionsProvider;
            oauthUrlBuilderProvider = DoubleCheck.provider(() -> CellRepository.INSTANCE.createAuthorizeUrlBuilder());
            verificationNavigatorProvider = () -> new WebVerificationNavigator(compositeNavigatorProvider.get());
            helpPresenterProvider = () -> new SupportContactHandler(appCompatActivityProvider.get(), compositeNavigatorProvider.get(), AppComponent2.this.regionProvider.get(), AppComponent2.this.appInfoProvider.get(), AppComponent2.this.userSessionProvider.get());
            requirementsControllerProvider = requirementControllerProvider;
            valueHolderProvider = requirementControllerProvider;
            screenRouterProvider = routerProvider;
            sharingServiceProvider = sharingApiProvider;
            // The ticket screens' names for the same bindings.
            kd4Provider = AppComponent2.this.appSettings;
            amProvider = bookingTimeControllerProvider;
            tb4Provider = ticketNavigationHostProvider;
            dmProvider = ticketsDataSource;
            fc4Provider = AppComponent2.this.countrySelectionModalProvider;
            fl3Provider = routerProvider;
            ho2Provider = AppComponent2.this.paymentsStoreProvider;
            lo4Provider = userStoreProvider;
            oa3Provider = requirementControllerProvider;
            r84Provider = () -> new TicketProductItemsMapper(AppComponent2.this.appContextProvider.get(), new ItemsModelMapper());
            w72Provider = screenActionsProvider;
            yc4Provider = AppComponent2.this.accountSettingsProvider;
            // The activity's lifecycle controllers, called from each of its lifecycle methods.
            // Opens the rental booking of a tapped notification while the activity is shown.
            rentalLinkHandlerProvider = DoubleCheck.provider(() -> new BookingService(rentalApi2Provider.get(), compositeNavigatorProvider.get(), AppComponent2.this.cacheStoreProvider.get(), ticketsDataSource.get()));
            activityCallbacksSetProvider = SetFactory.<ActivityCallbacks>builder(16, 0).addProvider(() -> BindingFactory.INSTANCE.createUserBinding(AppComponent2.this.userSessionProvider.get(), ticketsDataSource.get(), screenContentsProvider.get(), compositeNavigatorProvider.get())).addProvider(appUpdateControllerProvider).addProvider(() -> BindingFactory.INSTANCE.createInAppNotificationBinding((ToastMessageToaster) messageToasterProvider.get()))
                    .addProvider(() -> BindingFactory.INSTANCE.createScrimBinding(AppModule2.INSTANCE.provideMapController(mainActivity, compositeNavigatorProvider.get(), mapControllerProvider.get()))).addProvider(() -> BindingFactory.INSTANCE.createLocationBinding(AppComponent2.this.appContextProvider.get(), AppComponent2.this.locationSourceProvider.get(), ticketStoreProvider.get())).addProvider(() -> new ForbiddenLifecycleObserver(mainActivity, compositeNavigatorProvider.get(), AppComponent2.this.forbiddenInterceptorProvider.get())).addProvider(() -> new LifecycleDelegate(rentalLinkHandlerProvider.get(), AppComponent2.this.appHandlerProvider.get())).addProvider(() -> BindingFactory.INSTANCE.createMainActivityBinding(mainActivity, compositeNavigatorProvider.get(), stackNavigator.get())).addProvider(ProviderFactory3.create(customTabsManagerProvider)).addProvider(AppComponent2.this.feedbackManagerProvider).addProvider(BookingServiceFactory.create(mapControllerProvider, compositeNavigatorProvider, actionRegistryProvider, regionProvider)).addProvider(CoordinatorFactory.create(mainActivityProvider, compositeNavigatorProvider, screenActionsProvider, AppComponent2.this.notificationStoreProvider, AppComponent2.this.npsFeedbackBannerProvider)).addProvider(ConfigFactory2.create(mainActivityProvider, configValueProviderProvider, AppComponent2.this.killSwitchProvider)).addProvider(ActivityCallbacksProvider.create(AppComponent2.this.networkMonitorProvider)).addProvider(() -> RouteSearchModule.INSTANCE.provideTripUpdater(AppComponent2.this.networkMonitorProvider.get(), activeTripServiceProvider.get(), activeTripStoreProvider.get(), AppComponent2.this.locationSourceProvider.get())).addProvider(() -> BindingFactory.INSTANCE.createDelegatesBinding(mainActivity, new LinkedHashSet<>(Arrays.asList(RouteSearchModule.INSTANCE.provideActiveTripPresenter(AppComponent2.this.appContextProvider.get(), compositeNavigatorProvider.get(), activeTripStoreProvider.get()), RouteSetProviderFactory.provide(compositeNavigatorProvider.get(), screenContentsProvider.get()),
                    NavigationModule3.INSTANCE.provideHomeScreen(appCompatActivityProvider.get(), AppComponent2.this.appHomePreferencesProvider.get(), AppComponent2.this.userSessionProvider.get()), AppModule2.INSTANCE.provideNetworkStateMonitor(AppComponent2.this.networkMonitorProvider.get()))), compositeNavigatorProvider.get())).build();
            // The same five handlers that the messaging service gets handle the notifications that
            // open the activity.
            notificationHandlersProvider = SetFactory.<MessageHandler>builder(5, 0).addProvider(AppComponent2.this.notificationMessageHandlerProvider).addProvider(AppComponent2.this.accountMessageHandlerProvider).addProvider(AppComponent2.this.sharingBookingMessageHandlerProvider).addProvider(AppComponent2.this.appMessageHandlerProvider).addProvider((Provider) AppComponent2.this.bookingMessageHandlerProvider).build();
        }

        @Override
        public void inject(MainActivity mainActivity) {
            injectMainActivity(mainActivity);
        }

        /**
         * The fragment injector is set first, so fragments attached while the activity is created
         * find it. The three sets are handed over as suppliers and built on first use.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            ActivityInjectorBinder.bindFragmentInjector(instance, buildMapFactory());
            instance.multiStackNavigator = (ScreenActions) ticketsHomeBuilderProvider.get();
            instance.launchRouter = homeSectionsFactoryProvider.get();
            instance.analyticsDispatcher = AppComponent2.this.analyticsDispatcherProvider.get();
            instance.controllers = de.rendavia.mticket.response.DoubleCheck.asSingleton(activityCallbacksSetProvider);
            instance.navigator = compositeNavigatorProvider.get();
            instance.intentDispatcher = intentDispatcherProvider.get();
            instance.intentHandlers = de.rendavia.mticket.response.DoubleCheck.asSingleton(nearbyPluginsProvider);
            instance.notificationHandlers = de.rendavia.mticket.response.DoubleCheck.asSingleton(notificationHandlersProvider);
            instance.localeProvider = AppComponent2.this.localeStoreProvider.get();
            instance.appInfo = AppComponent2.this.appInfoProvider.get();
            return instance;
        }

        private DispatchingAndroidInjector<Object> buildMapFactory() {
            return DispatchingAndroidInjector_Factory.newInstance(buildFragmentMap(), Collections.emptyMap());
        }

        // Maps each injectable class to the provider of its injector factory.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> buildFragmentMap() {
            // Each key is the class to be injected, and its value is the provider of that class's
            // injector factory. Keep every class to a single entry, because a second put for the
            // same class leaves its lookup depending on how MapBuilder treats duplicates. A class
            // with no entry here cannot be resolved through this map.
            return (Map) MapBuilder.newMapBuilder(150)
                    .put(BugsnagInitializer.class, AppComponent2.this.bugsnagInjectorFactoryProvider)
                    .put(MainActivity.class, AppComponent2.this.mainActivityInjectorFactoryProvider)
                    .put(FirebaseMessagingService.class, AppComponent2.this.messagingServiceInjectorFactoryProvider)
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
                    .put(TicketProductPropertyHeadlessFragment.class, ticketProductPropertyHeadlessFragmentFactoryProvider)
                    .put(ChangeDefaultPaymentHeadlessFragment.class, changeDefaultPaymentHeadlessFragmentFactoryProvider)
                    .put(TicketsProductPropertyOnboardingIntroFragment.class, ticketsProductPropertyOnboardingIntroFragmentFactoryProvider)
                    .put(TicketsProductPropertyOnboardingOutcomeFragment.class, ticketsProductPropertyOnboardingOutcomeFragmentFactoryProvider)
                    .build();
        }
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
                FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, appInfoProvider.get());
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                fragment.store = kd4Provider.get();
                fragment.timeController = amProvider.get();
                fragment.ticketsFragmentFactory = tb4Provider.get();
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
            return MapBuilder.<Integer, Function0<Fragment>>newMapBuilder(5)
                    .put(com.vallato.pt.R.id.stack_onboarding, onboardingStackProvider.get())
                    .put(com.vallato.pt.R.id.stack_nearby, nearbyStackProvider.get())
                    .put(com.vallato.pt.R.id.stack_tickets, ticketsStackProvider.get())
                    .put(com.vallato.pt.R.id.stack_account, accountStackProvider.get())
                    .put(com.vallato.pt.R.id.stack_vehicle_subscriptions, vehicleSubscriptionsStackProvider.get())
                    .build();
        }
        /**
         * Builds a new offers provider around the current fragment store on every call. Nothing is
         * cached here.
         */
        private TicketProductOffersProvider createSubscriptionsFactory() {
            return new TicketProductOffersProvider(searchState.get());
        }
        /**
         * Each search repository gets its own new offers provider from createSubscriptionsFactory(),
         * and maps on the default dispatcher.
         */
        private TicketSearchRepository createTicketSearchRepository() {
            return new TicketSearchRepository(createSubscriptionsFactory(), priceFormatterProvider.get());
        }
        private final class ManualStepFragmentInjector implements ManualStepComponent {
            private ManualStepFragment injectManualStepFragment(ManualStepFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, appInfoProvider.get());
                FragmentBinder.setStepView(fragment, appImageLoaderProvider.get());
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
                fragment.navigator = compositeNavigatorProvider.get();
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
            public ProviderManualFragmentHost create(ProviderManualHeadlessFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ProviderManualHeadlessFragmentInjector(fragment);
            }
        }
        private final class StackFragmentInjector implements StackComponent {
            private StackFragment injectStackFragment(StackFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                StackFragmentSetters.setMoshi(fragment, moshiProvider.get());
                // The stack fragment gets its root fragment factories from stackFragments(), so a
                // StackFragment can only host the five stack ids listed there. Any other id has no
                // entry in the map.
                StackFragmentSetters.setFragmentFactories(fragment, stackFragments());
                StackFragmentSetters.setHost(fragment, stackNavigator.get());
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
                fragment.navigator = compositeNavigatorProvider.get();
                fragment.feedbackService = feedbackServiceProvider.get();
                FeedbackFragmentInjector.injectTracker(fragment, messageToasterProvider.get());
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
                fragment.navigator = compositeNavigatorProvider.get();
                NpsFragmentInjector.setAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                NpsFragmentInjector.setFeedbackService(fragment, feedbackServiceProvider.get());
                NpsFragmentInjector.setFeedbackStore(fragment, AppComponent2.this.feedbackStoreProvider.get());
                NpsFragmentInjector.setUserStore(fragment, AppComponent2.this.userSessionProvider.get());
                return fragment;
            }

            @Override
            public void inject(NpsHeadlessFragment fragment) {
                injectNpsFragment(fragment);
            }

            private NpsHeadlessFragmentInjector(NpsHeadlessFragment fragment) {}
        }
        private final class NpsHeadlessFragmentSubcomponentFactory implements NpsFragmentCallbacks.NpsFragmentFactory {
            @Override
            public NpsFragmentCallbacks create(NpsHeadlessFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new NpsHeadlessFragmentInjector(fragment);
            }
        }
        private final class HappinessFeedbackHeadlessFragmentInjector implements HappinessFeedbackComponent {
            private HappinessFeedbackHeadlessFragment injectHappinessFeedbackFragment(HappinessFeedbackHeadlessFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                fragment.navigator = compositeNavigatorProvider.get();
                HappinessFeedbackInjector.setAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                HappinessFeedbackInjector.setFeedbackFlag(fragment, AppComponent2.this.noHappinessFeedbackProvider.get());
                HappinessFeedbackInjector.setStore(fragment, feedbackServiceProvider.get());
                HappinessFeedbackInjector.setTracker(fragment, AppComponent2.this.feedbackStoreProvider.get());
                HappinessFeedbackInjector.setLogger(fragment, messageToasterProvider.get());
                HappinessFeedbackInjector.setRouter(fragment, feedbackFlagProvider.get());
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
                fragment.navigator = compositeNavigatorProvider.get();
                fragment.appInfo = AppComponent2.this.appInfoProvider.get();
                fragment.noPostRideFeedback = AppComponent2.this.noPostRideFeedbackProvider.get();
                fragment.feedbackService = feedbackServiceProvider.get();
                fragment.feedbackStore = AppComponent2.this.feedbackStoreProvider.get();
                return fragment;
            }

            @Override
            public void inject(PostRideFeedbackHeadlessFragment fragment) {
                injectPostRideFeedbackFragment(fragment);
            }

            private PostRideFeedbackHeadlessFragmentInjector(PostRideFeedbackHeadlessFragment fragment) {}
        }
        private final class PostRideFeedbackHeadlessFragmentSubcomponentFactory implements PostRideFeedbackRouter.PostRideFeedbackRouterFactory {
            @Override
            public PostRideFeedbackRouter create(PostRideFeedbackHeadlessFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PostRideFeedbackHeadlessFragmentInjector(fragment);
            }
        }
        private final class PaymentMethodDetailsFragmentInjector implements PaymentMethodDetailsComponent {
            private PaymentMethodDetailsFragment injectPaymentMethodDetailsFragment(PaymentMethodDetailsFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                fragment.service = paymentsServiceProvider.get();
                FragmentFieldSetters.setDetailsState(fragment, AppComponent2.this.userSessionProvider.get());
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
                FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                de.rendavia.mticket.response.PaymentMethodListFragmentInjector.injectNoMobilityBudget(fragment, AppComponent2.this.mobilityBudgetsProvider.get());
                de.rendavia.mticket.response.PaymentMethodListFragmentInjector.injectRouter(fragment, actionRegistryProvider.get());
                de.rendavia.mticket.response.PaymentMethodListFragmentInjector.injectPaymentsStore(fragment, AppComponent2.this.paymentsStoreProvider.get());
                de.rendavia.mticket.response.PaymentMethodListFragmentInjector.injectUserStore(fragment, AppComponent2.this.userSessionProvider.get());
                de.rendavia.mticket.response.PaymentMethodListFragmentInjector.injectRequirementController(fragment, dispatcher.get());
                de.rendavia.mticket.response.PaymentMethodListFragmentInjector.injectAppImageLoader(fragment, appImageLoaderProvider.get());
                de.rendavia.mticket.response.PaymentMethodListFragmentInjector.injectPersonalPaymentMethods(fragment, setTicketServiceProvider.get());
                return fragment;
            }

            /**
             * Both payment plugin sets hold the same two services in the same order. The expected
             * size of 2 matches the two add calls. If both providers return the same instance, the
             * set may hold fewer elements.
             */
            private Set<TicketService> createPaymentPlugins() {
                return SetBuilder.<TicketService>withCapacity(2)
                        .add(juspayCardServiceProvider.get())
                        .add(sepaServiceProvider.get())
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
                modal.setAndroidInjector(buildMapFactory());
                AppInfoInjector.setAppInfo(modal, AppComponent2.this.appInfoProvider.get());
                modal.appImageLoader = appImageLoaderProvider.get();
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
                fragment.navigator = compositeNavigatorProvider.get();
                ChangeTripPurposeInjector.injectPurposeSelector(fragment, AppComponent2.this.paymentsStoreProvider.get());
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
                fragment.navigator = compositeNavigatorProvider.get();
                ChangeDefaultPaymentInjector.setDefaultPaymentHelper(fragment, paymentsServiceProvider.get());
                ChangeDefaultPaymentInjector.setDefaultPaymentNavigator(fragment, AppComponent2.this.userSessionProvider.get());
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
                fragment.navigator = compositeNavigatorProvider.get();
                AddPaymentMethodListFragmentSetters.setAvailableMethods(fragment, createAddPaymentPlugins());
                AddPaymentMethodListFragmentSetters.setService(fragment, paymentsServiceProvider.get());
                AddPaymentMethodListFragmentSetters.setUserStore(fragment, AppComponent2.this.userSessionProvider.get());
                return fragment;
            }

            /**
             * This mirrors createPaymentPlugins in the list injector. If a payment service is
             * added to one set, it must be added to the other as well, or the add screen and the
             * list screen will offer different methods.
             */
            private Set<TicketService> createAddPaymentPlugins() {
                return SetBuilder.<TicketService>withCapacity(2)
                        .add(juspayCardServiceProvider.get())
                        .add(sepaServiceProvider.get())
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
                return new TimeFormatter(timeFormatsProvider.get(), localeProvider.get());
            }

            private VehicleSubscriptionsFragment injectVehicleSubscriptionsFragment(VehicleSubscriptionsFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                de.rendavia.mticket.response.VehicleSubscriptionsFragmentInjector.setRegion(fragment, AppComponent2.this.regionProvider.get());
                de.rendavia.mticket.response.VehicleSubscriptionsFragmentInjector.setSubscriptionOffer(fragment, actionRegistryProvider.get());
                de.rendavia.mticket.response.VehicleSubscriptionsFragmentInjector.setSubscriptionPlan(fragment, AppComponent2.this.cacheStoreProvider.get());
                de.rendavia.mticket.response.VehicleSubscriptionsFragmentInjector.setSubscriptionStatus(fragment, AppComponent2.this.cityManagerProvider.get());
                de.rendavia.mticket.response.VehicleSubscriptionsFragmentInjector.setSubscriptionTerms(fragment, createSubscriptionFormatter());
                return fragment;
            }

            /**
             * Builds the formatter dependencies fresh on each injection. The time formatter is
             * created first, from the time formats and locale providers, and is then passed in
             * along with the application context and the clock.
             */
            private VehicleSubscriptionFormatter createSubscriptionFormatter() {
                return new VehicleSubscriptionFormatter(appContextProvider.get(), clockProvider.get(), createTimeFormatter());
            }

            @Override
            public void inject(VehicleSubscriptionsFragment fragment) {
                injectVehicleSubscriptionsFragment(fragment);
            }

            private VehicleSubscriptionsFragmentInjector(VehicleSubscriptionsFragment fragment) {}
        }
        private final class VehicleSubscriptionsFragmentSubcomponentFactory implements VehicleSubscriptionsListener.VehicleSubscriptionsListenerFactory {
            @Override
            public VehicleSubscriptionsListener create(VehicleSubscriptionsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new VehicleSubscriptionsFragmentInjector(fragment);
            }
        }
        private final class HistoryActivationFragmentInjector implements HistoryActivationComponent {
            private HistoryActivationFragment injectHistoryActivationFragment(HistoryActivationFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, appInfoProvider.get());
                de.rendavia.mticket.response.HistoryActivationFragmentInjector.injectUserStore(fragment, userSessionProvider.get());
                de.rendavia.mticket.response.HistoryActivationFragmentInjector.injectRequirementController(fragment, dispatcher.get());
                de.rendavia.mticket.response.HistoryActivationFragmentInjector.injectRouter(fragment, actionRegistryProvider.get());
                de.rendavia.mticket.response.HistoryActivationFragmentInjector.injectHomeStore(fragment, appHomePreferencesProvider.get());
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
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                instance.christmasIcons = AppComponent2.this.christmasIconsProvider.get();
                instance.noSideMenuFeedbackConfig = AppComponent2.this.noSideMenuFeedbackProvider.get();
                instance.configStore = networkConfigProvider.get();
                instance.router = actionRegistryProvider.get();
                instance.accountMobilityBudgetMapper = budgetUiMapperProvider.get();
                instance.userStore = AppComponent2.this.userSessionProvider.get();
                instance.requirementController = dispatcher.get();
                instance.appImageLoader = appImageLoaderProvider.get();
                return instance;
            }

            /**
             * Builds the budget mapper from the app-wide clock and locale.
             */
            private BudgetUiMapper createHelper() {
                // A mapper is made per call and is never cached, so the clock and locale are read
                // again at each injection.
                Clock clock = AppComponent2.this.clockProvider.get();
                return new BudgetUiMapper(clock, AppComponent2.this.localeProvider.get());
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
                FragmentFieldInjector.injectStateSource(instance, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                NearbyFragmentSetters.injectAppImageLoader(instance, MainActivitySubcomponent.this.appImageLoaderProvider.get());
                NearbyFragmentSetters.injectMapBinding(instance, (MapController) MainActivitySubcomponent.this.mapControllerProvider.get());
                NearbyFragmentSetters.injectAnnotationManager(instance, (AnnotationManager) MainActivitySubcomponent.this.annotationManagerProvider.get());
                NearbyFragmentSetters.injectBearingAnnotationBinding(instance, MainActivitySubcomponent.this.bearingTrackerProvider.get());
                NearbyFragmentSetters.injectRouter(instance, MainActivitySubcomponent.this.actionRegistryProvider.get());
                NearbyFragmentSetters.injectService(instance, AppComponent2.this.homeApiProvider.get());
                NearbyFragmentSetters.injectNotificationsStore(instance, AppComponent2.this.notificationStoreProvider.get());
                NearbyFragmentSetters.injectNpsNotificationBannerLauncher(instance, AppComponent2.this.npsFeedbackBannerProvider.get());
                NearbyFragmentSetters.injectFeedbackStore(instance, AppComponent2.this.feedbackStoreProvider.get());
                NearbyFragmentSetters.injectNetworkStateReceiver(instance, AppComponent2.this.networkMonitorProvider.get());
                NearbyFragmentSetters.injectInAppNotificationPresenter(instance, MainActivitySubcomponent.this.messageToasterProvider.get());
                NearbyFragmentSetters.injectAnalyticsTracker(instance, AppComponent2.this.localeProvider2Provider.get());
                NearbyFragmentSetters.injectLocationProvider(instance, AppComponent2.this.locationSourceProvider.get());
                NearbyFragmentSetters.injectNotificationsUpdater(instance, MainActivitySubcomponent.this.notificationsPresenterProvider.get());
                // The plugins are wrapped in DoubleCheck2.lazy rather than fetched, so
                // nearbyPluginsProvider is not asked for a value during injection.
                NearbyFragmentSetters.injectIntentHandlers(instance, DoubleCheck.lazy(MainActivitySubcomponent.this.nearbyPluginsProvider));
                NearbyFragmentSetters.injectNewIntegrationsController(instance, AppComponent2.this.imageLoaderProvider.get());
                NearbyFragmentSetters.injectCityManager(instance, AppComponent2.this.cityManagerProvider.get());
                NearbyFragmentSetters.injectBookingCounter(instance, MainActivitySubcomponent.this.serviceSetProvider.get());
                NearbyFragmentSetters.injectMigrationLogoutListener(instance, MainActivitySubcomponent.this.nearbyDismissableProvider.get());
                NearbyFragmentSetters.injectUserStore(instance, AppComponent2.this.userSessionProvider.get());
                NearbyFragmentSetters.injectChristmasIcons(instance, AppComponent2.this.christmasIconsProvider.get());
                NearbyFragmentSetters.injectMyPlaceStore(instance, new CacheRepository(AppComponent2.this.appContextProvider.get(), AppComponent2.this.moshiProvider.get()));
                NearbyFragmentSetters.injectPermissionLauncher(instance, MainActivitySubcomponent.this.ticketStoreProvider.get());
                return instance;
            }
        }
        /**
         * Builder for the splash injector.
         */
        private final class SplashFragmentInjectorBuilder implements SplashScreenContract.Factory {
            @Override
            public SplashScreenContract create(SplashFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SplashFragmentInjector(instance);
            }
        }
        /**
         * Injector for the splash screen: the app-wide syncs and the pending migrations are handed
         * over as suppliers, built on first use.
         */
        private final class SplashFragmentInjector implements SplashScreenContract {

            @Override
            public void inject(SplashFragment instance) {
                injectFragment(instance);
            }

            private SplashFragmentInjector(SplashFragment arg) {
            }

            /**
             * The base members are set first, then splash-specific members that come from the root
             * component's providers.
             */
            private SplashFragment injectFragment(SplashFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                instance.remoteConfigProvider = AppComponent2.this.remoteConfigProvider.get();
                instance.syncs = supplierSetSuspendTaskProvider.get();
                instance.globalScope = AppComponent2.this.coroutineContextOwnerProvider.get();
                instance.coroutineWithIdlingResources = AppComponent2.this.firebaseMessagingServiceProvider.get();
                instance.networkStateReceiver = AppComponent2.this.networkMonitorProvider.get();
                instance.migrations = supplierSetStatusSourceProvider.get();
                return instance;
            }
        }
        private final class OnboardingRouterFragmentInjectorBuilder implements OnboardingRouter.OnboardingRouterFactory {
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
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                instance.navigator = compositeNavigatorProvider.get();
                de.rendavia.mticket.response.OnboardingRouterFragmentInjector.setMainActivity(instance, mainActivityProvider.get());
                de.rendavia.mticket.response.OnboardingRouterFragmentInjector.setSearchSource(instance, homeSectionsFactoryProvider.get());
                de.rendavia.mticket.response.OnboardingRouterFragmentInjector.setAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                de.rendavia.mticket.response.OnboardingRouterFragmentInjector.setOnboardingRequest(instance, AppComponent2.this.appSettingsProvider.get());
                de.rendavia.mticket.response.OnboardingRouterFragmentInjector.setOnboardingStep(instance, AppComponent2.this.userSessionProvider.get());
                de.rendavia.mticket.response.OnboardingRouterFragmentInjector.setTripSource(instance, AppComponent2.this.deepLinkProvider.get());
                instance.router = supplierActionRegistryProvider.get();
                instance.config = supplierConfigProvider.get();
                instance.abSkipOnboardingAuth = supplierAB_SkipOnboardingAuthProvider.get();
                instance.abNewJelbiOnboarding = supplierAB_NewJelbiOnboardingProvider.get();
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
                FragmentFieldInjector.injectStateSource(instance, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                ActivationFragmentSetters.setAppImageLoader(instance, MainActivitySubcomponent.this.appImageLoaderProvider.get());
                ActivationFragmentSetters.setHomeStore(instance, AppComponent2.this.appHomePreferencesProvider.get());
                ActivationFragmentSetters.setUserStore(instance, AppComponent2.this.userSessionProvider.get());
                ActivationFragmentSetters.setHomeService(instance, AppComponent2.this.homeApiProvider.get());
                ActivationFragmentSetters.setRequirementController(instance, MainActivitySubcomponent.this.dispatcher.get());
                ActivationFragmentSetters.setRouter(instance, MainActivitySubcomponent.this.actionRegistryProvider.get());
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
                FragmentFieldInjector.injectStateSource(instance, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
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
                FragmentFieldInjector.injectStateSource(instance, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                de.rendavia.mticket.response.WebVerificationFragmentInjector.injectNetworkStateReceiver(instance, AppComponent2.this.networkMonitorProvider.get());
                de.rendavia.mticket.response.WebVerificationFragmentInjector.injectPermissionLauncher(instance, MainActivitySubcomponent.this.ticketStoreProvider.get());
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
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                instance.navigator = compositeNavigatorProvider.get();
                return instance;
            }
        }
        private final class MvgTicketFragmentInjector implements MvgTicketFragmentSubcomponent {
            /**
             * Only the shared base members are set.
             */
            private MvgTicketFragment injectFragment(MvgTicketFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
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
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                AddWebViewPaymentMethodInjector.injectRepository(instance, AppComponent2.this.ticketResponseServiceProvider.get());
                AddWebViewPaymentMethodInjector.injectPresenter(instance, AppComponent2.this.networkMonitorProvider.get());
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
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                instance.userStore = logger2Provider.get();
                instance.oauthUrlBuilder = oauthUrlBuilderProvider.get();
                instance.authCodeDelegate = AppComponent2.this.feedbackSetProvider.get();
                instance.networkStateReceiver = trackerProvider.get();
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
                FragmentFieldInjector.injectStateSource(instance, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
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
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                de.rendavia.mticket.response.MapFragmentInjector.injectMapBinding(instance, mapControllerProvider.get());
                de.rendavia.mticket.response.MapFragmentInjector.injectPermissionLauncher(instance, ticketStoreProvider.get());
                de.rendavia.mticket.response.MapFragmentInjector.injectMapLocationSource(instance, AppComponent2.this.networkClientProvider.get());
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
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                instance.setNetworkStateReceiver(AppComponent2.this.networkMonitorProvider.get());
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
        private final class AdditionalInfoSubcomponentFactory implements AdditionalInfoSubcomponent.Factory {
            @Override
            public AdditionalInfoSubcomponent create(AdditionalInfoFragment fragment) {
                Preconditions.checkNotNull(fragment);
                // Null is rejected here, before the per-fragment component is built.
                return new AdditionalInfoSubcomponentImpl(fragment);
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                // The ticket activation history screen adds only the seasonal icon flag on top of
                // the base members. It has no HistoryApi, unlike the other history screens.
                TicketActivationHistoryFragmentSetters.setChristmasIcons(fragment, AppComponent2.this.christmasIconsProvider.get());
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                fragment.service = historyApiProvider.get();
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                TicketHistoryFragmentInjector.setService(fragment, MainActivitySubcomponent.this.historyApiProvider.get());
                TicketHistoryFragmentInjector.setChristmasIcons(fragment, AppComponent2.this.christmasIconsProvider.get());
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                // The map controller is injected before the annotation manager. The
                // vehicle-sharing, ride-hailing and location-from-map screens use the same order,
                // so map-based screens stay consistent if the fragment's setters depend on it.
                RentalHistoryFragmentInjector.injectLoader(fragment, MainActivitySubcomponent.this.mapControllerProvider.get());
                RentalHistoryFragmentInjector.injectEventBus(fragment, MainActivitySubcomponent.this.annotationManagerProvider.get());
                RentalHistoryFragmentInjector.injectTracker(fragment, MainActivitySubcomponent.this.historyApiProvider.get());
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                // Same four extra dependencies, in the same order, as the rental and ride-hailing
                // history screens. A change to one map history screen usually has to be mirrored
                // in the other two.
                VehicleSharingHistoryInjector.injectListener(fragment, MainActivitySubcomponent.this.mapControllerProvider.get());
                VehicleSharingHistoryInjector.injectLoader(fragment, MainActivitySubcomponent.this.annotationManagerProvider.get());
                VehicleSharingHistoryInjector.injectIconSet(fragment, MainActivitySubcomponent.this.historyApiProvider.get());
                VehicleSharingHistoryInjector.injectChristmasIcons(fragment, AppComponent2.this.christmasIconsProvider.get());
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                RideHailingHistoryInjector.injectMapBinding(fragment, MainActivitySubcomponent.this.mapControllerProvider.get());
                RideHailingHistoryInjector.injectAnnotationManager(fragment, MainActivitySubcomponent.this.annotationManagerProvider.get());
                RideHailingHistoryInjector.injectService(fragment, MainActivitySubcomponent.this.historyApiProvider.get());
                RideHailingHistoryInjector.injectChristmasIcons(fragment, AppComponent2.this.christmasIconsProvider.get());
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                fragment.appImageLoader = appImageLoaderProvider.get();
                fragment.service = historyApiProvider.get();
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                // Region comes from the activity component, while RegionRepository and CityManager
                // further down come from the app component. The fragment therefore mixes
                // activity-scoped and app-scoped sources.
                LocationFromMapInjector.injectRegion(fragment, MainActivitySubcomponent.this.regionProvider.get());
                LocationFromMapInjector.injectMapBinding(fragment, MainActivitySubcomponent.this.mapControllerProvider.get());
                LocationFromMapInjector.injectAnnotationManager(fragment, MainActivitySubcomponent.this.annotationManagerProvider.get());
                LocationFromMapInjector.injectReverseGeocode(fragment, MainActivitySubcomponent.this.configSourceProvider.get());
                // These two dependencies are app-wide and are read through AppComponent2.this
                // rather than through the activity component.
                LocationFromMapInjector.injectMainThreadExecutor(fragment, AppComponent2.this.regionRepositoryProvider.get());
                LocationFromMapInjector.injectCityManager(fragment, AppComponent2.this.cityManagerProvider.get());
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                RsLocationSearchInjector.setAppImageLoader(fragment, MainActivitySubcomponent.this.appImageLoaderProvider.get());
                RsLocationSearchInjector.setLocationProvider(fragment, AppComponent2.this.locationSourceProvider.get());
                RsLocationSearchInjector.setAutocomplete(fragment, AppComponent2.this.locationServiceProvider.get());
                RsLocationSearchInjector.setReverseGeocodeService(fragment, MainActivitySubcomponent.this.configSourceProvider.get());
                // The filter and recents stores are activity-scoped, while the suggested-locations
                // store and cache repository that follow are app-scoped.
                RsLocationSearchInjector.setRecentLocationSearchStore(fragment, MainActivitySubcomponent.this.locationFilterStoreProvider.get());
                RsLocationSearchInjector.setFavoritePlacesStore(fragment, MainActivitySubcomponent.this.locationRecentsStoreProvider.get());
                RsLocationSearchInjector.setSuggestedLocationsStore(fragment, AppComponent2.this.suggestedLocationsStoreProvider.get());
                RsLocationSearchInjector.setMyPlaceStore(fragment, AppComponent2.this.cacheRepositoryProvider.get());
                RsLocationSearchInjector.setRouter(fragment, MainActivitySubcomponent.this.actionRegistryProvider.get());
                RsLocationSearchInjector.setChristmasIcons(fragment, AppComponent2.this.christmasIconsProvider.get());
                fragment.setPreferences(AppComponent2.this.appSettingsProvider.get());
                fragment.setSettingsStore(AppComponent2.this.appSettingsProvider.get());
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                LocationSearchInjector.injectAppImageLoader(fragment, MainActivitySubcomponent.this.appImageLoaderProvider.get());
                LocationSearchInjector.injectLocationProvider(fragment, AppComponent2.this.locationSourceProvider.get());
                LocationSearchInjector.injectReverseGeocode(fragment, MainActivitySubcomponent.this.reverseGeocoderProvider.get());
                LocationSearchInjector.injectAutocomplete(fragment, AppComponent2.this.locationServiceProvider.get());
                LocationSearchInjector.injectRecentLocationSearchStore(fragment, MainActivitySubcomponent.this.locationFilterStoreProvider.get());
                LocationSearchInjector.injectFavoritePlacesStore(fragment, MainActivitySubcomponent.this.locationRecentsStoreProvider.get());
                LocationSearchInjector.injectMyPlaceStore(fragment, AppComponent2.this.cacheRepositoryProvider.get());
                LocationSearchInjector.injectChristmasIcons(fragment, AppComponent2.this.christmasIconsProvider.get());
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                fragment.router = actionRegistryProvider.get();
                MigrationLogoutInjector.injectLogger(fragment, logger2Provider.get());
                MigrationLogoutInjector.injectSkipButton(fragment, AppComponent2.this.migrationLogoutSkipButtonProvider.get());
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
                modal.setAndroidInjector(buildMapFactory());
                AppInfoInjector.setAppInfo(modal, AppComponent2.this.appInfoProvider.get());
                ModalPresenter.setModalContent(modal, compositeNavigatorProvider.get());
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
                modal.setAndroidInjector(buildMapFactory());
                AppInfoInjector.setAppInfo(modal, AppComponent2.this.appInfoProvider.get());
                CountrySelectionModalHelper.setCountries(modal, AppComponent2.this.countryListProvider.get());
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                fragment.navigator = compositeNavigatorProvider.get();
                fragment.router = actionRegistryProvider.get();
                fragment.userStore = AppComponent2.this.userSessionProvider.get();
                fragment.requirementController = dispatcher.get();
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                fragment.navigator = compositeNavigatorProvider.get();
                AccountPaymentInjector.setRouter(fragment, actionRegistryProvider.get());
                AccountPaymentInjector.setUserStore(fragment, AppComponent2.this.userSessionProvider.get());
                AccountPaymentInjector.setRequirementController(fragment, dispatcher.get());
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
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        GroupedTermsInjector.injectTracker(instance, intentDispatcherProvider.get());
        // The navigator slot receives a TermsConfigStore; go by the cast, not the method name.
        GroupedTermsInjector.injectNavigator(instance, termsConfigStoreProvider.get());
        GroupedTermsInjector.injectTermsRepository(instance, termGroupsStoreProvider.get());
        // The logger slot receives the UserSession.
        GroupedTermsInjector.injectLogger(instance, userSessionProvider.get());
        // The preferences slot receives the TermsUpdater.
        GroupedTermsInjector.injectPreferences(instance, termsUpdaterProvider.get());
        // The view-model factory slot receives the CoroutineContextOwner.
        GroupedTermsInjector.injectViewModelFactory(instance, coroutineContextOwnerProvider.get());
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
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
        ProviderTermsFragmentInjector.injectConfig(instance, networkConfigProvider.get());
        instance.intentDispatcher = intentDispatcherProvider.get();
        ProviderTermsFragmentInjector.injectGroupStore(instance, AppComponent2.this.termGroupsStoreProvider.get());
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
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
        instance.myPlaceStore = AppComponent2.this.cacheRepositoryProvider.get();
        instance.injectedFactory = screenActionsProvider.get();
        instance.injectedService = AppComponent2.this.userSessionProvider.get();
        instance.ticketsStore = AppComponent2.this.appSettings.get();
        instance.router = actionRegistryProvider.get();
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
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
        instance.manager = AppComponent2.this.countrySelectionModalProvider.get();
        instance.store = AppComponent2.this.appSettings.get();
        instance.userStore = userSessionStoreProvider.get();
        instance.ticketsFragmentFactory = ticketNavigationHostProvider.get();
        instance.timeController = bookingTimeControllerProvider.get();
        instance.networkStateReceiver = networkStateReceiverProvider.get();
        instance.ticketsRoutesStore = ticketRouteStoreProvider.get();
        instance.region = AppComponent2.this.regionProvider.get();
        instance.router = routerProvider.get();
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
        instance.navigator = compositeNavigatorProvider.get();
        instance.store = AppComponent2.this.appSettings.get();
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
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        TicketProductsFieldInjector.setMoreTicketsFooter(instance, moreTicketsFooterProvider.get());
        TicketProductsFieldInjector.setStore(instance, appSettings.get());
        TicketProductsFieldInjector.setUserStore(instance, userSessionProvider.get());
        TicketProductsFieldInjector.setManager(instance, countrySelectionModalProvider.get());
        TicketProductsFieldInjector.setRouter(instance, actionRegistryProvider.get());
        // Remote-config flag; this fragment reads it at injection time from the app-level
        // provider.
        TicketProductsFieldInjector.setNoRecentTickets(instance, recentTicketsFlagProvider.get());
        TicketProductsFieldInjector.setCityManager(instance, cityManagerProvider.get());
        TicketProductsFieldInjector.setAppImageLoader(instance, appImageLoaderProvider.get());
        instance.setTicketHelper(new TicketHelper());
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
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        // Only the image loader is added beyond the shared fields.
        OnboardingFragmentInjector.injectDependency(instance, appImageLoaderProvider.get());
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
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        FragmentInjector.setImageLoader(instance, appImageLoaderProvider.get());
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
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        BuyTicketFragmentInjector.setPaymentHandler(instance, actionRegistryProvider.get());
        BuyTicketFragmentInjector.setTicketRepository(instance, userSessionProvider.get());
        // deleteAccountProvider supplies the TicketsApi.
        BuyTicketFragmentInjector.setTimeTable(instance, deleteAccountProvider.get());
        BuyTicketFragmentInjector.setRouteSelector(instance, locationSourceProvider.get());
        BuyTicketFragmentInjector.setTariffProvider(instance, countrySelectionModalProvider.get());
        BuyTicketFragmentInjector.setVoucherStore(instance, appSettings.get());
        BuyTicketFragmentInjector.setValidator(instance, paymentsStoreProvider.get());
        // dispatcher supplies the RequirementSummaryScreen and ticketsDataSource the
        // BookingsPoller.
        BuyTicketFragmentInjector.setSeatMap(instance, dispatcher.get());
        BuyTicketFragmentInjector.setPriceCalculator(instance, ticketsDataSource.get());
        BuyTicketFragmentInjector.setTicketMemory(instance, ticketMemoryProvider.get());
        // The last field before initialize; anything added after initialize would not be seen by
        // it.
        BuyTicketFragmentInjector.setPassengerModel(instance, mobilityDependencyProductProperty.get());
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
    private final class TicketProductCategorySubcomponentBuilder implements TicketProductCategoryNavigator.Builder {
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
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        // setCategory receives the TicketsStore.
        FragmentCategoryBinder.setCategory(instance, appSettings.get());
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
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
        instance.bookingUpdater = dmProvider.get();
        instance.manager = fc4Provider.get();
        instance.router = fl3Provider.get();
        instance.paymentsStore = ho2Provider.get();
        instance.ticketStore = kd4Provider.get();
        instance.userStore = lo4Provider.get();
        instance.requirementController = oa3Provider.get();
        instance.ticketSearchRepository = createTicketSearchRepository();
        instance.ticketProductUiModelMapper = r84Provider.get();
        instance.multiStackNavigator = w72Provider.get();
        instance.ticketsRoutesStore = yc4Provider.get();
        return instance;
      }

      private TicketProductItemsMapper createSearchFormatter() {
        // Uses the application context from appContextProvider, not an activity context, so the
        // mapper does not hold the activity.
        return new TicketProductItemsMapper(appContextProvider.get(), new ItemsModelMapper());
      }

      @Override
      public void inject(TicketsByRouteSearchFragment fragment) {
        injectFragment(fragment);
      }
    }
    private final class TicketsByRouteSearchSubcomponentBuilder implements TicketsByRouteSearchFragmentInjector.Factory {
      @Override
      public TicketsByRouteSearchFragmentInjector create(TicketsByRouteSearchFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TicketsByRouteSearchSubcomponent(fragment);
      }
    }
    private final class TicketSearchSubcomponent implements TicketSearchComponent {
      private TicketSearchSubcomponent(TicketSearchFragment fragment) {}

      private TicketSearchFragment injectFragment(TicketSearchFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        // searchState supplies the TransitTicketApi.
        TicketSearchFragmentInjector.injectTicketSearch(instance, searchState.get());
        TicketSearchFragmentInjector.injectLocationProvider(instance, locationSourceProvider.get());
        TicketSearchFragmentInjector.injectRouter(instance, actionRegistryProvider.get());
        TicketSearchFragmentInjector.injectStore(instance, appSettings.get());
        TicketSearchFragmentInjector.injectUserStore(instance, userSessionProvider.get());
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
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
        instance.service = AppComponent2.this.accountPaymentProvider2.get();
        instance.locationProvider = AppComponent2.this.networkClientProvider.get();
        instance.manager = AppComponent2.this.countrySelectionModalProvider.get();
        instance.bookingUpdater = ticketsDataSource.get();
        instance.router = actionRegistryProvider.get();
        return instance;
      }

      @Override
      public void inject(ActivateTicketFragment fragment) {
        injectFragment(fragment);
      }
    }
    private final class RideHailingProductDetailsFragmentSubcomponent implements RideHailingProductDetailsFragmentComponent {
      private RideHailingProductDetailsFragment injectRideHailingProductDetailsFragment(RideHailingProductDetailsFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
        FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
        fragment.appImageLoader = appImageLoaderProvider.get();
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
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
        FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
        RideHailingOptionsInjector.injectEventBus(fragment, annotationManagerProvider.get());
        RideHailingOptionsInjector.injectTripStore(fragment, bearingTrackerProvider.get());
        RideHailingOptionsInjector.injectPriceFormatter(fragment, priceFormatterProvider.get());
        RideHailingOptionsInjector.injectLocationProvider(fragment, appImageLoaderProvider.get());
        RideHailingOptionsInjector.injectRequestSender(fragment, mapControllerProvider.get());
        RideHailingOptionsInjector.injectResourceProvider(fragment, dispatcher.get());
        RideHailingOptionsInjector.injectNavigator(fragment, actionRegistryProvider.get());
        RideHailingOptionsInjector.injectAnalytics(fragment, rideHailingApiProvider.get());
        RideHailingOptionsInjector.injectUserStore(fragment, AppComponent2.this.userSessionProvider.get());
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
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
        fragment.navigator = compositeNavigatorProvider.get();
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
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
        FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
        PickupFragmentFieldSetter.setRegion(fragment, AppComponent2.this.regionProvider.get());
        fragment.mapBinding = mapControllerProvider.get();
        PickupFragmentFieldSetter.setDispatcher(fragment, bearingTrackerProvider.get());
        PickupFragmentFieldSetter.setLoader(fragment, AppComponent2.this.networkClientProvider.get());
        PickupFragmentFieldSetter.setCallback(fragment, annotationManagerProvider.get());
        PickupFragmentFieldSetter.setViewModel(fragment, rideHailingApiProvider.get());
        fragment.geocodeService = reverseGeocodeServiceProvider.get();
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
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
        FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
        fragment.service = uploadServiceProvider.get();
        fragment.ioDispatcher = dispatcherProvider.get();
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
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
        FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
        fragment.router = routerProvider.get();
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
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
        FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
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
          modal.setAndroidInjector(buildMapFactory());
        AppInfoInjector.setAppInfo(modal, AppComponent2.this.appInfoProvider.get());
        modal.permissionLauncher = ticketStoreProvider.get();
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
          modal.setAndroidInjector(buildMapFactory());
        AppInfoInjector.setAppInfo(modal, AppComponent2.this.appInfoProvider.get());
        BookingInfoModalInjector.setDetails(modal, appImageLoaderProvider.get());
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
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
        FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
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
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
        FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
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
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
        fragment.navigator = compositeNavigatorProvider.get();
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
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
        FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
        fragment.service = providerAccountServiceProvider.get();
        RegisterProviderAccountInjector.injectUserStore(fragment, AppComponent2.this.userSessionProvider.get());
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
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
        FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
        fragment.service = AppComponent2.this.accountServiceProvider.get();
        fragment.userStore = AppComponent2.this.userSessionProvider.get();
        fragment.networkStateReceiver = AppComponent2.this.networkMonitorProvider.get();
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
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
        FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
        LinkProviderAccountInjector.injectAccountStore(fragment, messageToasterProvider.get());
        fragment.service = sharedAccountServiceProvider.get();
        fragment.userStore = logger2Provider.get();
        LinkProviderAccountInjector.injectNavigator(fragment, dispatcher.get());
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
          modal.setAndroidInjector(buildMapFactory());
        AppInfoInjector.setAppInfo(modal, AppComponent2.this.appInfoProvider.get());
        modal.appImageLoader = appImageLoaderProvider.get();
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
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
        FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
        RentalBookingSummaryInjector.setDispatcher(fragment, AppComponent2.this.cityManagerProvider.get());
        RentalBookingSummaryInjector.setObserver(fragment, annotationManagerProvider.get());
        RentalBookingSummaryInjector.setResultLauncher(fragment, mapControllerProvider.get());
        RentalBookingSummaryInjector.setPresenter(fragment, providerManualsStoreProvider.get());
        RentalBookingSummaryInjector.setNavigator(fragment, AppComponent2.this.cacheStoreProvider.get());
        RentalBookingSummaryInjector.setFlow(fragment, actionRegistryProvider.get());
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
        private final class RentalBookingDetailFragmentSubcomponent implements RentalBookingDetailComponent {
            private RentalBookingDetailFragment injectRentalBookingDetailFragment(RentalBookingDetailFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                fragment.region = AppComponent2.this.regionProvider.get();
                fragment.router = actionRegistryProvider.get();
                fragment.service = rentalApi2Provider.get();
                fragment.mapBinding = mapControllerProvider.get();
                fragment.annotationManager = annotationManagerProvider.get();
                fragment.appImageLoader = appImageLoaderProvider.get();
                fragment.bookingManager = rentalBookingRepositoryProvider.get();
                fragment.bookingStore = AppComponent2.this.cacheStoreProvider.get();
                fragment.sustainabilityStore = AppComponent2.this.sustainabilityConfigStoreProvider.get();
                fragment.manualStore = providerManualsStoreProvider.get();
                fragment.paymentsStore = AppComponent2.this.paymentsStoreProvider.get();
                fragment.userStore = AppComponent2.this.userSessionProvider.get();
                fragment.bookingTimeController = bookingTimeControllerProvider.get();
                fragment.locationProvider = AppComponent2.this.networkClientProvider.get();
                fragment.localeProvider = AppComponent2.this.localeProvider2Provider.get();
                fragment.bearingAnnotationBinding = bearingTrackerProvider.get();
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                fragment.timeController = bookingTimeControllerProvider.get();
                fragment.router = actionRegistryProvider.get();
                fragment.bookingStore = AppComponent2.this.cacheStoreProvider.get();
                fragment.localeProvider = AppComponent2.this.localeProvider2Provider.get();
                fragment.appImageLoader = appImageLoaderProvider.get();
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                fragment.newIntegrationsController = newIntegrationsControllerProvider.get();
                fragment.requirementsController = requirementsControllerProvider.get();
                fragment.manualStore = providerManualsStoreProvider.get();
                fragment.sustainabilityStore = sustainabilityStoreProvider.get();
                fragment.service = rentalServiceProvider.get();
                fragment.accountService = AppComponent2.this.accountServiceProvider.get();
                fragment.paymentsStore = AppComponent2.this.paymentsStoreProvider.get();
                fragment.bookingManager = rentalBookingRepositoryProvider.get();
                fragment.deviceDataCollector = deviceDataCollectorProvider.get();
                fragment.userStore = AppComponent2.this.userSessionProvider.get();
                fragment.locationProvider = AppComponent2.this.networkClientProvider.get();
                fragment.mapBinding = mapControllerProvider.get();
                fragment.bearingAnnotationBinding = bearingTrackerProvider.get();
                fragment.localeProvider = AppComponent2.this.localeProvider2Provider.get();
                fragment.appImageLoader = appImageLoaderProvider.get();
                fragment.annotationManager = annotationManagerProvider.get();
                fragment.router = routerProvider.get();
                fragment.region = AppComponent2.this.regionProvider.get();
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                RentalResultsFragmentInjector.injectAppImageLoader(fragment, appImageLoaderProvider.get());
                RentalResultsFragmentInjector.injectNewIntegrationsController(fragment, AppComponent2.this.imageLoaderProvider.get());
                fragment.localeProvider = AppComponent2.this.localeProvider2Provider.get();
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                RentalEditFragmentSetters.setService(fragment, rentalApi2Provider.get());
                RentalEditFragmentSetters.setLocationProvider(fragment, AppComponent2.this.networkClientProvider.get());
                RentalEditFragmentSetters.setLocaleProvider(fragment, AppComponent2.this.localeStoreProvider.get());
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                fragment.bearingAnnotationBinding = bearingTrackerProvider.get();
                fragment.cityManager = AppComponent2.this.cityManagerProvider.get();
                fragment.mapBinding = mapControllerProvider.get();
                fragment.locationProvider = AppComponent2.this.networkClientProvider.get();
                fragment.reticleBinding = mapReticleControllerProvider.get();
                fragment.service = rentalApi2Provider.get();
                fragment.annotationManager = annotationManagerProvider.get();
                fragment.appImageLoader = appImageLoaderProvider.get();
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
                RentalTripModePickerBindings.setDependency(fragment, MainActivitySubcomponent.this.rentalApi2Provider.get());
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                fragment.localeProvider = AppComponent2.this.localeProvider2Provider.get();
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                fragment.navigator = compositeNavigatorProvider.get();
                return fragment;
            }

            @Override
            public void inject(RentalSetupFragment fragment) {
                injectRentalSetupFragment(fragment);
            }

            private RentalSetupFragmentSubcomponent(RentalSetupFragment fragment) {}
        }
        private final class RentalSetupFragmentSubcomponentBuilder implements RentalSetupContract.RentalSetupCallbacks {
            @Override
            public RentalSetupContract create(RentalSetupFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RentalSetupFragmentSubcomponent(fragment);
            }
        }
        private final class OpenSharedVehicleFragmentSubcomponent implements OpenSharedVehicleComponent {
            private OpenSharedVehicleFragment injectOpenSharedVehicleFragment(OpenSharedVehicleFragment fragment) {
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                fragment.navigator = compositeNavigatorProvider.get();
                OpenSharedVehicleInjector.injectRouter(fragment, actionRegistryProvider.get());
                OpenSharedVehicleInjector.injectService(fragment, sharingApiProvider.get());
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
                modal.setAndroidInjector(buildMapFactory());
                AppInfoInjector.setAppInfo(modal, AppComponent2.this.appInfoProvider.get());
                ProviderPickerModalMembersInjector.injectAppImageLoader(modal, appImageLoaderProvider.get());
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                fragment.router = actionRegistryProvider.get();
                SharedVehicleBookingSummaryFragmentInjector.injectPresenter(fragment, manualStoreProvider.get());
                fragment.mapBinding = mapControllerProvider.get();
                fragment.locationProvider = AppComponent2.this.networkClientProvider.get();
                SharedVehicleBookingSummaryFragmentInjector.injectCoordinator(fragment, AppComponent2.this.sharingBookingNotifierProvider.get());
                SharedVehicleBookingSummaryFragmentInjector.injectTracker(fragment, trackerProvider.get());
                SharedVehicleBookingSummaryFragmentInjector.injectNavigator(fragment, AppComponent2.this.ticketInfoProvider.get());
                SharedVehicleBookingSummaryFragmentInjector.injectStore(fragment, sharingApiProvider.get());
                fragment.annotationManager = annotationManagerProvider.get();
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
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                fragment.bearingAnnotationBinding = bearingAnnotationBindingProvider.get();
                fragment.newIntegrationsController = newIntegrationsControllerProvider.get();
                fragment.router = routerProvider.get();
                fragment.sustainabilityStore = sustainabilityStoreProvider.get();
                SharedVehicleBookingFragmentSetters.injectPaymentsStore(fragment, AppComponent2.this.paymentsStoreProvider.get());
                fragment.manualStore = manualStoreProvider.get();
                fragment.mapBinding = mapBindingObjectProvider.get();
                fragment.userStore = userStoreProvider.get();
                fragment.locationProvider = AppComponent2.this.locationProvider.get();
                fragment.bookingManager = bookingManagerProvider.get();
                SharedVehicleBookingFragmentSetters.injectAnnotationManager(fragment, annotationManagerProvider.get());
                SharedVehicleBookingFragmentSetters.injectAppImageLoader(fragment, appImageLoaderProvider.get());
                fragment.networkStateReceiver = networkStateReceiverProvider.get();
                fragment.bookingStore = AppComponent2.this.ticketInfoProvider.get();
                fragment.service = sharingServiceProvider.get();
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
    private final class SharedVehicleFragmentSubcomponentImpl implements SharedVehicleFragmentSubcomponent {
      private SharedVehicleFragmentSubcomponentImpl(SharedVehicleFragment fragment) {}

      /**
       * Each get call asks its provider again. Whether two fragments receive the same object
       * depends on the provider's scoping, not on this method.
       */
      private SharedVehicleFragment injectSharedVehicleFragment(SharedVehicleFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
        SharedVehicleFragmentInjector.injectMapBinding(instance, mapControllerProvider.get());
        SharedVehicleFragmentInjector.injectService(instance, sharingApiProvider.get());
        SharedVehicleFragmentInjector.injectBookingManager(instance, sharingBookingControllerProvider.get());
        SharedVehicleFragmentInjector.injectPaymentsStore(instance, AppComponent2.this.paymentsStoreProvider.get());
        SharedVehicleFragmentInjector.injectManualStore(instance, providerManualsStoreProvider.get());
        SharedVehicleFragmentInjector.injectUserStore(instance, AppComponent2.this.userSessionProvider.get());
        SharedVehicleFragmentInjector.injectLocationProvider(instance, AppComponent2.this.networkClientProvider.get());
        SharedVehicleFragmentInjector.injectAnnotationManager(instance, annotationManagerProvider.get());
        SharedVehicleFragmentInjector.injectBearingAnnotationBinding(instance, bearingTrackerProvider.get());
        SharedVehicleFragmentInjector.injectRequirementsController(instance, dispatcher.get());
        SharedVehicleFragmentInjector.injectSustainabilityStore(instance, AppComponent2.this.sustainabilityConfigStoreProvider.get());
        SharedVehicleFragmentInjector.injectBounceAnimationStore(instance, bounceAnimationStoreProvider.get());
        SharedVehicleFragmentInjector.injectAppImageLoader(instance, appImageLoaderProvider.get());
        SharedVehicleFragmentInjector.injectNetworkStateReceiver(instance, AppComponent2.this.networkMonitorProvider.get());
        SharedVehicleFragmentInjector.injectNewIntegrationsController(instance, AppComponent2.this.imageLoaderProvider.get());
        SharedVehicleFragmentInjector.injectDeviceDataCollector(instance, deviceDataCollectorProvider.get());
        SharedVehicleFragmentInjector.injectRouter(instance, actionRegistryProvider.get());
        SharedVehicleFragmentInjector.injectAccountService(instance, AppComponent2.this.accountServiceProvider.get());
        return instance;
      }

      @Override
      public void inject(SharedVehicleFragment fragment) {
        injectSharedVehicleFragment(fragment);
      }
    }
    private final class SharedVehicleFragmentSubcomponentFactoryImpl implements SharedVehicleFragmentSubcomponent.Factory {
      @Override
      public SharedVehicleFragmentSubcomponent create(SharedVehicleFragment fragment) {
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
        FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
        instance.viewModelFactory = networkClientBindingProvider.get();
        instance.sharingRouter = dispatcher.get();
        instance.sharingTracker = sharingBookingControllerProvider.get();
        instance.service = sharingApiProvider.get();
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
        FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
        instance.newIntegrationsController = newIntegrationsControllerProvider.get();
        instance.router = routerProvider.get();
        instance.sustainabilityStore = sustainabilityStoreProvider.get();
        instance.paymentsStore = AppComponent2.this.paymentsStoreProvider.get();
        instance.accountService = AppComponent2.this.accountServiceProvider.get();
        instance.manualStore = manualStoreProvider.get();
        instance.userStore = userStoreProvider.get();
        instance.locationProvider = AppComponent2.this.locationProvider.get();
        instance.requirementController = requirementControllerProvider.get();
        instance.bookingManager = bookingManagerProvider.get();
        instance.appImageLoader = appImageLoaderProvider.get();
        instance.permissionLauncher = ticketStoreProvider.get();
        instance.deviceDataCollector = deviceDataCollectorProvider.get();
        instance.networkStateReceiver = networkStateReceiverProvider.get();
        instance.service = sharingApiProvider.get();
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
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) navigatorProvider.get());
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
        FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
        instance.bearingAnnotationBinding = bearingTrackerProvider.get();
        instance.newIntegrationsController = newIntegrationsControllerProvider.get();
        instance.controller = actionRegistryProvider.get();
        instance.presenter = AppComponent2.this.accountServiceProvider.get();
        instance.cityManager = AppComponent2.this.cityManagerProvider.get();
        instance.mapBinding = mapControllerProvider.get();
        instance.navigator2 = AppComponent2.this.userSessionProvider.get();
        instance.locationProvider = AppComponent2.this.networkClientProvider.get();
        instance.annotationManager = annotationManagerProvider.get();
        instance.appImageLoader = appImageLoaderProvider.get();
        instance.networkStateReceiver = AppComponent2.this.networkMonitorProvider.get();
        instance.service = sharingApiProvider.get();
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
        FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
        MicroMobilityFragmentInjector.injectBearingAnnotationBinding(instance, bearingTrackerProvider.get());
        MicroMobilityFragmentInjector.injectNewIntegrationsController(instance, AppComponent2.this.imageLoaderProvider.get());
        instance.router = permissionsCheckerProvider.get();
        MicroMobilityFragmentInjector.injectInAppNotificationPresenter(instance, messageToasterProvider.get());
        MicroMobilityFragmentInjector.injectSustainabilityStore(instance, AppComponent2.this.sustainabilityConfigStoreProvider.get());
        MicroMobilityFragmentInjector.injectPaymentsStore(instance, AppComponent2.this.paymentsStoreProvider.get());
        MicroMobilityFragmentInjector.injectAccountService(instance, AppComponent2.this.accountServiceProvider.get());
        MicroMobilityFragmentInjector.injectManualStore(instance, providerManualsStoreProvider.get());
        MicroMobilityFragmentInjector.injectMapBinding(instance, mapControllerProvider.get());
        MicroMobilityFragmentInjector.injectUserStore(instance, AppComponent2.this.userSessionProvider.get());
        instance.locationProvider = networkClientBindingProvider.get();
        instance.requirementsController = valueHolderProvider.get();
        MicroMobilityFragmentInjector.injectBookingManager(instance, sharingBookingControllerProvider.get());
        MicroMobilityFragmentInjector.injectReticleBinding(instance, mapReticleControllerProvider.get());
        MicroMobilityFragmentInjector.injectAnnotationManager(instance, annotationManagerProvider.get());
        MicroMobilityFragmentInjector.injectAppImageLoader(instance, appImageLoaderProvider.get());
        MicroMobilityFragmentInjector.injectDeviceDataCollector(instance, deviceDataCollectorProvider.get());
        MicroMobilityFragmentInjector.injectNetworkStateReceiver(instance, AppComponent2.this.networkMonitorProvider.get());
        MicroMobilityFragmentInjector.injectService(instance, sharingApiProvider.get());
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
        FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
        ActiveTripFragmentBinder.injectActiveTripTracking(instance, AppComponent2.this.activeTripTrackingProvider.get());
        instance.bearingAnnotationBinding = bearingAnnotationBindingProvider.get();
        instance.router = routerProvider.get();
        instance.inAppNotificationPresenter = inAppNotificationPresenterProvider.get();
        instance.mapBinding = mapBindingObjectProvider.get();
        instance.locationProvider = AppComponent2.this.locationProvider.get();
        ActiveTripFragmentBinder.injectService(instance, activeTripServiceProvider.get());
        instance.routeSearchService = routeSearchServiceProvider.get();
        ActiveTripFragmentBinder.injectAnnotationManager(instance, annotationManagerProvider.get());
        ActiveTripFragmentBinder.injectAppImageLoader(instance, appImageLoaderProvider.get());
        ActiveTripFragmentBinder.injectActiveTripStore(instance, activeTripStoreProvider.get());
        instance.networkStateReceiver = networkStateReceiverProvider.get();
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
        FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
        FeedbackCommentFragmentInjector.injectFeedbackService(instance, feedbackServiceProvider.get());
        return instance;
      }

      @Override
      public void inject(FeedbackCommentFragment fragment) {
        injectFeedbackCommentFragment(fragment);
      }
    }
    private final class FeedbackCategoriesFragmentSubcomponentFactoryImpl implements FeedbackCategoriesCallback.Factory {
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
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) navigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
        FeedbackCategoriesBinder.setListener(instance, feedbackServiceProvider.get());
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
        FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
        instance.abActiveTrip = AppComponent2.this.abTripProvider.get();
        instance.bearingAnnotationBinding = bearingAnnotationBindingProvider.get();
        instance.router = screenRouterProvider.get();
        instance.sustainabilityStore = sustainabilityStoreProvider.get();
        instance.ticketsByRouteSearchParamsMapper = ticketsByRouteSearchParamsMapperProvider.get();
        instance.mapBinding = mapBindingObjectProvider.get();
        instance.locationProvider = AppComponent2.this.locationProvider.get();
        instance.tripService = tripServiceProvider.get();
        instance.service = routeSearchServiceProvider.get();
        instance.annotationManager = annotationManagerProvider.get();
        instance.appImageLoader = appImageLoaderProvider.get();
        instance.activeTripStore = activeTripStoreProvider.get();
        instance.networkStateReceiver = networkStateReceiverProvider.get();
        return instance;
      }

      @Override
      public void inject(RouteDetailsFragment fragment) {
        injectRouteDetailsFragment(fragment);
      }
    }
        private final class NearbyStopsFragmentSubcomponentBuilder implements AccountPaymentDeps.AccountPaymentDepsBuilder {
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
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                NearbyStopsFragmentInjector.injectLocationProvider(instance, AppComponent2.this.networkClientProvider.get());
                NearbyStopsFragmentInjector.injectService(instance, nearbyStopsServiceProvider.get());
                NearbyStopsFragmentInjector.injectAppImageLoader(instance, appImageLoaderProvider.get());
                NearbyStopsFragmentInjector.injectNetworkStateReceiver(instance, AppComponent2.this.networkMonitorProvider.get());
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
                instance.setAndroidInjector(buildMapFactory());
                AppInfoInjector.setAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                DisruptionModalSetters.setNavigator(instance, compositeNavigatorProvider.get());
                DisruptionModalSetters.setAppImageLoader(instance, appImageLoaderProvider.get());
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
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                PublicTransportInjector.injectChristmasIcons(instance, AppComponent2.this.christmasIconsProvider.get());
                PublicTransportInjector.injectBearingAnnotationBinding(instance, bearingTrackerProvider.get());
                instance.ptService = geocodeApiProvider.get();
                PublicTransportInjector.injectCityManager(instance, AppComponent2.this.cityManagerProvider.get());
                instance.mapBinding = mapBindingObjectProvider.get();
                PublicTransportInjector.injectLocationProvider(instance, AppComponent2.this.networkClientProvider.get());
                PublicTransportInjector.injectPtFilterStore(instance, AppComponent2.this.filterPreferenceStoreProvider.get());
                PublicTransportInjector.injectReticleBinding(instance, mapReticleControllerProvider.get());
                instance.localeProvider = AppComponent2.this.localeProvider2Provider.get();
                PublicTransportInjector.injectAnnotationManager(instance, annotationManagerProvider.get());
                PublicTransportInjector.injectAppImageLoader(instance, appImageLoaderProvider.get());
                PublicTransportInjector.injectNetworkStateReceiver(instance, AppComponent2.this.networkMonitorProvider.get());
                return instance;
            }

            private PublicTransportFragmentSubcomponentImpl(PublicTransportFragment fragment) {
            }
        }
        private final class TripFragmentSubcomponentBuilder implements TripContract.TripContractFactory {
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
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
                TripFragmentInjector.setTripCoordinator(instance, transitTripApiProvider.get());
                TripFragmentInjector.setTripEventBus(instance, appImageLoaderProvider.get());
                TripFragmentInjector.setTripRouter(instance, actionRegistryProvider.get());
                TripFragmentInjector.setTripStore(instance, networkMonitorProvider.get());
                TripFragmentInjector.setTripRegion(instance, regionProvider.get());
                return instance;
            }

            private TripFragmentSubcomponentImpl(TripFragment fragment) {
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
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
                SchedulesFragmentInjector.injectAnalytics(instance, appImageLoaderProvider.get());
                SchedulesFragmentInjector.injectSchedules(instance, scheduleServiceProvider.get());
                SchedulesFragmentInjector.injectPreferences(instance, networkMonitorProvider.get());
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
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                instance.region = AppComponent2.this.regionProvider.get();
                instance.routeSearch = transitApiProvider.get();
                instance.locationProvider = AppComponent2.this.networkClientProvider.get();
                instance.geocodeService = reverseGeocodeServiceProvider.get();
                instance.feedbackService = feedbackServiceProvider.get();
                instance.appImageLoader = appImageLoaderProvider.get();
                instance.newIntegrationsController = AppComponent2.this.imageLoaderProvider.get();
                instance.remoteConfigProvider = AppComponent2.this.remoteConfigProvider.get();
                instance.router = actionRegistryProvider.get();
                instance.store = routeSearchStoreProvider.get();
                instance.sustainabilityStore = AppComponent2.this.sustainabilityConfigStoreProvider.get();
                instance.networkStateReceiver = AppComponent2.this.networkMonitorProvider.get();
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
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
                SegmentDeparturesFragmentMembersInjector.injectAppImageLoader(instance, appImageLoaderProvider.get());
                SegmentDeparturesFragmentMembersInjector.injectService(instance, viewModel2Provider.get());
                SegmentDeparturesFragmentMembersInjector.injectNetworkStateReceiver(instance, networkMonitorProvider.get());
                SegmentDeparturesFragmentMembersInjector.injectLocaleProvider(instance, AppComponent2.this.localeStoreProvider.get());
                return instance;
            }

            private SegmentDeparturesFragmentSubcomponentImpl(SegmentDeparturesFragment fragment) {
            }
        }
        private final class SearchFragmentSubcomponentBuilder implements SearchFragmentRouter.SearchFragmentRouterFactory {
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
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                instance.searchService = placesProvider.get();
                return instance;
            }

            private SearchFragmentSubcomponentImpl(SearchFragment fragment) {
            }
        }
        private final class TrackFragmentSubcomponentBuilder implements LocationFromMapDeps.LocationFromMapDepsBuilder {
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
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                instance.vehicles = transitVehicleApiProvider.get();
                instance.schedules = scheduleServiceProvider.get();
                instance.directions = transitDirectionsProvider.get();
                instance.locationProvider = AppComponent2.this.networkClientProvider.get();
                instance.mapBinding = mapControllerProvider.get();
                instance.annotationManager = annotationManagerProvider.get();
                instance.bearingAnnotationBinding = bearingTrackerProvider.get();
                instance.appImageLoader = appImageLoaderProvider.get();
                instance.networkStateReceiver = AppComponent2.this.networkMonitorProvider.get();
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
                StopDepartureListFragmentInjector.injectPresenter(instance, appImageLoaderProvider.get());
                StopDepartureListFragmentInjector.injectNavigator(instance, AppComponent2.this.localeStoreProvider.get());
                StopDepartureListFragmentInjector.injectTracker(instance, networkMonitorProvider.get());
                StopDepartureListFragmentInjector.injectViewModel(instance, viewModel2Provider.get());
                return instance;
            }

            private StopDepartureListFragmentSubcomponentImpl(StopDepartureListFragment fragment) {
            }
        }
        private final class StopTrackListFragmentSubcomponentBuilder implements MigrationLogoutDeps.MigrationLogoutDepsBuilder {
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
                instance.departuresService = viewModel2Provider.get();
                instance.appImageLoader = appImageLoaderProvider.get();
                instance.networkStateReceiver = networkMonitorProvider.get();
                return instance;
            }

            private StopTrackListFragmentSubcomponentImpl(StopTrackListFragment fragment) {
            }
        }
        private final class TimesFragmentSubcomponentBuilder implements WebPermissionErrorDeps.WebPermissionErrorDepsBuilder {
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
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                TimesFragmentFieldSetter.setRouter(instance, actionRegistryProvider.get());
                TimesFragmentFieldSetter.setAppImageLoader(instance, appImageLoaderProvider.get());
                instance.service = responseCallProvider.get();
                TimesFragmentFieldSetter.setLocaleProvider(instance, AppComponent2.this.localeStoreProvider.get());
                instance.networkStateReceiver = trackerProvider.get();
                return instance;
            }

            private TimesFragmentSubcomponentImpl(TimesFragment fragment) {
            }
        }
        private final class NearbyStopDeparturesFragmentSubcomponentBuilder implements LocationSearchDeps.LocationSearchDepsBuilder {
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
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                instance.bearingAnnotationBinding = bearingTrackerProvider.get();
                instance.departures = departuresProvider.get();
                instance.cityManager = AppComponent2.this.cityManagerProvider.get();
                instance.mapBinding = mapControllerProvider.get();
                instance.directions = directionsProvider.get();
                instance.locationProvider = locationSourceProviderProvider.get();
                instance.annotationManager = annotationManagerProvider.get();
                instance.appImageLoader = appImageLoaderProvider.get();
                instance.networkStateReceiver = networkStateReceiverProvider.get();
                return instance;
            }

            private NearbyStopDeparturesFragmentSubcomponentImpl(NearbyStopDeparturesFragment fragment) {
            }
        }
        private final class TodayTabFragmentSubcomponentBuilder implements TodayTabContract.TodayTabContractBase {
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
				FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				instance.accountService = accountServiceProvider.get();
				instance.userStore = userSessionProvider.get();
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
		/**
		 * Injects AddPhoneNumberFragment with the common fields plus the user session as its view
		 * state.
		 */
		private final class AddPhoneNumberSubcomponentImpl implements AddPhoneNumberSubcomponent {
			private AddPhoneNumberFragment injectAddPhoneNumber(AddPhoneNumberFragment instance) {
				DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
				FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
				FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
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
				FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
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
				FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
				instance.notificationStore = AppComponent2.this.firebaseTokenStoreProvider.get();
				instance.accountService = AppComponent2.this.accountServiceProvider.get();
				instance.userStore = AppComponent2.this.userSessionProvider.get();
				instance.verificationLauncher = verificationNavigatorProvider.get();
				instance.verificationLifecycleController = feedbackScreenProvider.get();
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
				instance.navigator = compositeNavigatorProvider.get();
				ForbiddenHeadlessFragmentSetters.setSessionHandler(instance, AppComponent2.this.userSessionProvider.get());
				ForbiddenHeadlessFragmentSetters.setSessionStep(instance, actionRegistryProvider.get());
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
				FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				IdentityFragmentBinder.setUserStore(instance, userSessionProvider.get());
				IdentityFragmentBinder.setAccountService(instance, accountServiceProvider.get());
				IdentityFragmentBinder.setSessionStore(instance, firebaseTokenStoreProvider.get());
				IdentityFragmentBinder.setVerificationLauncher(instance, verificationNavigatorProvider.get());
				IdentityFragmentBinder.setProfileSource(instance, feedbackScreenProvider.get());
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
				FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
				instance.accountService = AppComponent2.this.accountServiceProvider.get();
				instance.userStore = AppComponent2.this.userSessionProvider.get();
				instance.config = AppComponent2.this.configProvider.get();
				instance.region = AppComponent2.this.regionProvider.get();
				instance.countries = AppComponent2.this.countryListProvider.get();
				instance.requirementSummary = dispatcher.get();
				instance.networkMonitor = AppComponent2.this.networkMonitorProvider.get();
				instance.documentVerificationSupport = documentVerificationSupportProvider.get();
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
				FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				instance.accountService = accountServiceProvider.get();
				instance.userStore = userSessionProvider.get();
				instance.smsRetrieverHash = smsRetrieverHashProvider.get();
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
		 * Injects ProvidersFragment; it receives both an AppImageLoader and the plain NewIntegrationsController,
		 * which are separate bindings.
		 */
		private final class ProvidersSubcomponentImpl implements ProvidersSubcomponent {
			private ProvidersFragment injectProviders(ProvidersFragment instance) {
				DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
				FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
				FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
				ProvidersFragmentInjector.injectNewIntegrationsController(instance, AppComponent2.this.imageLoaderProvider.get());
				ProvidersFragmentInjector.injectRouter(instance, actionRegistryProvider.get());
				ProvidersFragmentInjector.injectAccountService(instance, AppComponent2.this.accountServiceProvider.get());
				ProvidersFragmentInjector.injectManualStore(instance, providerManualsStoreProvider.get());
				ProvidersFragmentInjector.injectUserStore(instance, AppComponent2.this.userSessionProvider.get());
				ProvidersFragmentInjector.injectRequirementController(instance, dispatcher.get());
				ProvidersFragmentInjector.injectAppImageLoader(instance, appImageLoaderProvider.get());
				ProvidersFragmentInjector.injectNetworkStateReceiver(instance, AppComponent2.this.networkMonitorProvider.get());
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
				FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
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
				FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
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
				instance.navigator = compositeNavigatorProvider.get();
				RequirementFragmentInjector.setCreditsLimit(instance, AppComponent2.this.userSessionProvider.get());
				RequirementFragmentInjector.setAppInfo(instance, AppComponent2.this.appInfoProvider.get());
				RequirementFragmentInjector.setBudgetRule(instance, actionRegistryProvider.get());
				instance.noMobilityBudget = AppComponent2.this.mobilityBudgetsProvider.get();
				instance.personalPaymentMethods = setTicketServiceProvider.get();
				return instance;
			}

			private Set<TicketService> getRequirementModules() {
				// Holds exactly two contributions; the size hint of 2 should follow the number of
				// add calls.
				return SetBuilder.<TicketService>withCapacity(2).add(ticketServiceProvider.get()).add(ticketServiceSecondProvider.get()).build();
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
		 * Injects TicketHelpModal with the injector map, AppInfo and the navigator, in that order.
		 */
		private final class TicketHelpSubcomponentImpl implements TicketHelpComponent {
			private TicketHelpModal injectHelpModal(TicketHelpModal instance) {
				instance.setAndroidInjector(buildMapFactory());
				AppInfoInjector.setAppInfo(instance, AppComponent2.this.appInfoProvider.get());
				instance.navigator = compositeNavigatorProvider.get();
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
				FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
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
				FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				BirthdayPickerInjector.injectHelper(instance, accountServiceProvider.get());
				BirthdayPickerInjector.injectPresenter(instance, userSessionProvider.get());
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
				FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
				WebViewProfileFragmentAccessors.injectPermissionLauncher(instance, ticketStoreProvider.get());
				WebViewProfileFragmentAccessors.injectNetworkStateReceiver(instance, AppComponent2.this.networkMonitorProvider.get());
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

        private final class RideHailingConfirmFragmentSubcomponentImpl implements AndroidInjector<RideHailingConfirmFragment> {
            private RideHailingConfirmFragmentSubcomponentImpl(RideHailingConfirmFragment fragment) {
            }

            @Override
            public void inject(RideHailingConfirmFragment fragment) {
                injectRideHailingConfirmFragment(fragment);
            }

            private RideHailingConfirmFragment injectRideHailingConfirmFragment(RideHailingConfirmFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                RideHailingConfirmFragmentInjector.injectCallbackHandler(instance, annotationManagerProvider.get());
                RideHailingConfirmFragmentInjector.injectTimer(instance, bearingTrackerProvider.get());
                RideHailingConfirmFragmentInjector.injectRouteProvider(instance, rideHailingBookingControllerProvider.get());
                RideHailingConfirmFragmentInjector.injectPaymentHandler(instance, deviceDataCollectorProvider.get());
                RideHailingConfirmFragmentInjector.injectAnalyticsTracker(instance, directionsServiceProvider.get());
                RideHailingConfirmFragmentInjector.injectPriceFormatter(instance, AppComponent2.this.networkClientProvider.get());
                RideHailingConfirmFragmentInjector.injectEventBus(instance, mapControllerProvider.get());
                RideHailingConfirmFragmentInjector.injectStringProvider(instance, AppComponent2.this.firebaseTokenStoreProvider.get());
                RideHailingConfirmFragmentInjector.injectPreferences(instance, AppComponent2.this.paymentsStoreProvider.get());
                RideHailingConfirmFragmentInjector.injectImageLoader(instance, actionRegistryProvider.get());
                RideHailingConfirmFragmentInjector.injectNavigator(instance, AppComponent2.this.userSessionProvider.get());
                return instance;
            }
        }

        private final class RideHailingConfirmFragmentSubcomponentFactory implements AndroidInjector.Factory<RideHailingConfirmFragment> {
            @Override
            public AndroidInjector<RideHailingConfirmFragment> create(RideHailingConfirmFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RideHailingConfirmFragmentSubcomponentImpl(fragment);
            }
        }

        private final class RideHailingBookingFragmentSubcomponentImpl implements AndroidInjector<RideHailingBookingFragment> {
            private RideHailingBookingFragmentSubcomponentImpl(RideHailingBookingFragment fragment) {
            }

            @Override
            public void inject(RideHailingBookingFragment fragment) {
                injectRideHailingBookingFragment(fragment);
            }

            private RideHailingBookingFragment injectRideHailingBookingFragment(RideHailingBookingFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                RideHailingBookingInjector.injectEventFlow(instance, annotationManagerProvider.get());
                RideHailingBookingInjector.injectViewModel(instance, appImageLoaderProvider.get());
                RideHailingBookingInjector.injectDispatcher(instance, bearingTrackerProvider.get());
                RideHailingBookingInjector.injectRepository(instance, rideHailingBookingControllerProvider.get());
                RideHailingBookingInjector.injectStore(instance, AppComponent2.this.bookingStoreProvider.get());
                RideHailingBookingInjector.injectRouter(instance, directionsServiceProvider.get());
                RideHailingBookingInjector.injectPresenter(instance, AppComponent2.this.networkClientProvider.get());
                RideHailingBookingInjector.injectObserver(instance, mapControllerProvider.get());
                RideHailingBookingInjector.injectNavigator(instance, AppComponent2.this.networkMonitorProvider.get());
                return instance;
            }
        }

        private final class RideHailingBookingFragmentSubcomponentFactory implements AndroidInjector.Factory<RideHailingBookingFragment> {
            @Override
            public AndroidInjector<RideHailingBookingFragment> create(RideHailingBookingFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RideHailingBookingFragmentSubcomponentImpl(fragment);
            }
        }

        private final class RideHailingBookingSummaryFragmentSubcomponentImpl implements AndroidInjector<RideHailingBookingSummaryFragment> {
            private RideHailingBookingSummaryFragmentSubcomponentImpl(RideHailingBookingSummaryFragment fragment) {
            }

            @Override
            public void inject(RideHailingBookingSummaryFragment fragment) {
                injectRideHailingBookingSummaryFragment(fragment);
            }

            private RideHailingBookingSummaryFragment injectRideHailingBookingSummaryFragment(RideHailingBookingSummaryFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                instance.bookingStore = AppComponent2.this.bookingStoreProvider.get();
                instance.mapBinding = mapControllerProvider.get();
                instance.annotationManager = annotationManagerProvider.get();
                return instance;
            }
        }

        private final class RideHailingBookingSummaryFragmentSubcomponentFactory implements AndroidInjector.Factory<RideHailingBookingSummaryFragment> {
            @Override
            public AndroidInjector<RideHailingBookingSummaryFragment> create(RideHailingBookingSummaryFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RideHailingBookingSummaryFragmentSubcomponentImpl(fragment);
            }
        }

        private final class SurgeConfirmationFragmentSubcomponentImpl implements AndroidInjector<SurgeConfirmationFragment> {
            private SurgeConfirmationFragmentSubcomponentImpl(SurgeConfirmationFragment fragment) {
            }

            @Override
            public void inject(SurgeConfirmationFragment fragment) {
                injectSurgeConfirmationFragment(fragment);
            }

            private SurgeConfirmationFragment injectSurgeConfirmationFragment(SurgeConfirmationFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                instance.networkStateReceiver = AppComponent2.this.networkMonitorProvider.get();
                return instance;
            }
        }

        private final class SurgeConfirmationFragmentSubcomponentFactory implements AndroidInjector.Factory<SurgeConfirmationFragment> {
            @Override
            public AndroidInjector<SurgeConfirmationFragment> create(SurgeConfirmationFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SurgeConfirmationFragmentSubcomponentImpl(fragment);
            }
        }

        private final class RideHailingPriceFragmentSubcomponentImpl implements AndroidInjector<RideHailingPriceFragment> {
            private RideHailingPriceFragmentSubcomponentImpl(RideHailingPriceFragment fragment) {
            }

            @Override
            public void inject(RideHailingPriceFragment fragment) {
                injectRideHailingPriceFragment(fragment);
            }

            private RideHailingPriceFragment injectRideHailingPriceFragment(RideHailingPriceFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                RideHailingPriceFragmentInjector.injectRouteProvider(instance, rideHailingBookingControllerProvider.get());
                RideHailingPriceFragmentInjector.injectFareCalculator(instance, AppComponent2.this.bookingStoreProvider.get());
                RideHailingPriceFragmentInjector.injectPreferences(instance, AppComponent2.this.paymentsStoreProvider.get());
                RideHailingPriceFragmentInjector.injectImageLoader(instance, actionRegistryProvider.get());
                RideHailingPriceFragmentInjector.injectNavigator(instance, AppComponent2.this.userSessionProvider.get());
                return instance;
            }
        }

        private final class RideHailingPriceFragmentSubcomponentFactory implements AndroidInjector.Factory<RideHailingPriceFragment> {
            @Override
            public AndroidInjector<RideHailingPriceFragment> create(RideHailingPriceFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RideHailingPriceFragmentSubcomponentImpl(fragment);
            }
        }

        private final class SettingsFragmentSubcomponentImpl implements AndroidInjector<SettingsFragment> {
            private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {
            }

            @Override
            public void inject(SettingsFragment fragment) {
                injectSettingsFragment(fragment);
            }

            private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                SettingsFragmentInjector.setAppUpdate(instance, AppComponent2.this.appUpdateProvider.get());
                SettingsFragmentInjector.setAnalyticsTracker(instance, AppComponent2.this.coroutineContextOwnerProvider.get());
                SettingsFragmentInjector.setConfigValueProvider(instance, configValueProviderProvider.get());
                SettingsFragmentInjector.setCurrentLocale(instance, AppComponent2.this.localeProvider.get());
                SettingsFragmentInjector.setCurrentRegion(instance, AppComponent2.this.regionProvider.get());
                SettingsFragmentInjector.setNetworkConfig(instance, AppComponent2.this.configRepositoryProvider.get());
                SettingsFragmentInjector.setProfileLoader(instance, AppComponent2.this.userSessionProvider.get());
                SettingsFragmentInjector.setSessionStore(instance, appUpdateControllerProvider.get());
                SettingsFragmentInjector.setPermissionsChecker(instance, actionRegistryProvider.get());
                SettingsFragmentInjector.setSupportedLocales(instance, AppComponent2.this.supportedLocalesProvider.get());
                SettingsFragmentInjector.setSyncState(instance, AppComponent2.this.termsUpdaterProvider.get());
                return instance;
            }
        }

        private final class SettingsFragmentSubcomponentFactory implements AndroidInjector.Factory<SettingsFragment> {
            @Override
            public AndroidInjector<SettingsFragment> create(SettingsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SettingsFragmentSubcomponentImpl(fragment);
            }
        }

        private final class RegionSelectionFragmentSubcomponentImpl implements AndroidInjector<RegionSelectionFragment> {
            private RegionSelectionFragmentSubcomponentImpl(RegionSelectionFragment fragment) {
            }

            @Override
            public void inject(RegionSelectionFragment fragment) {
                injectRegionSelectionFragment(fragment);
            }

            private RegionSelectionFragment injectRegionSelectionFragment(RegionSelectionFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                instance.config = AppComponent2.this.configProvider.get();
                instance.region = AppComponent2.this.regionProvider.get();
                return instance;
            }
        }

        private final class RegionSelectionFragmentSubcomponentFactory implements AndroidInjector.Factory<RegionSelectionFragment> {
            @Override
            public AndroidInjector<RegionSelectionFragment> create(RegionSelectionFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RegionSelectionFragmentSubcomponentImpl(fragment);
            }
        }

        private final class CountrySelectionFragmentSubcomponentImpl implements AndroidInjector<CountrySelectionFragment> {
            private CountrySelectionFragmentSubcomponentImpl(CountrySelectionFragment fragment) {
            }

            @Override
            public void inject(CountrySelectionFragment fragment) {
                injectCountrySelectionFragment(fragment);
            }

            private CountrySelectionFragment injectCountrySelectionFragment(CountrySelectionFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                CountrySelectionInjector.injectPresenter(instance, AppComponent2.this.networkClientProvider.get());
                CountrySelectionInjector.injectRegion(instance, AppComponent2.this.regionProvider.get());
                CountrySelectionInjector.injectConfig(instance, AppComponent2.this.configProvider.get());
                CountrySelectionInjector.injectNavigator(instance, ticketStoreProvider.get());
                return instance;
            }
        }

        private final class CountrySelectionFragmentSubcomponentFactory implements AndroidInjector.Factory<CountrySelectionFragment> {
            @Override
            public AndroidInjector<CountrySelectionFragment> create(CountrySelectionFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new CountrySelectionFragmentSubcomponentImpl(fragment);
            }
        }

        private final class SupportFragmentSubcomponentImpl implements AndroidInjector<SupportFragment> {
            private SupportFragmentSubcomponentImpl(SupportFragment fragment) {
            }

            @Override
            public void inject(SupportFragment fragment) {
                injectSupportFragment(fragment);
            }

            private SupportFragment injectSupportFragment(SupportFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                SupportFragmentSetters.setNetworkMonitor(instance, AppComponent2.this.networkMonitorProvider.get());
                SupportFragmentSetters.setAccountService(instance, AppComponent2.this.accountServiceProvider.get());
                return instance;
            }
        }

        private final class SupportFragmentSubcomponentFactory implements AndroidInjector.Factory<SupportFragment> {
            @Override
            public AndroidInjector<SupportFragment> create(SupportFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SupportFragmentSubcomponentImpl(fragment);
            }
        }

        private final class SupportCategoryFragmentSubcomponentImpl implements AndroidInjector<SupportCategoryFragment> {
            private SupportCategoryFragmentSubcomponentImpl(SupportCategoryFragment fragment) {
            }

            @Override
            public void inject(SupportCategoryFragment fragment) {
                injectSupportCategoryFragment(fragment);
            }

            private SupportCategoryFragment injectSupportCategoryFragment(SupportCategoryFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                return instance;
            }
        }

        private final class SupportCategoryFragmentSubcomponentFactory implements AndroidInjector.Factory<SupportCategoryFragment> {
            @Override
            public AndroidInjector<SupportCategoryFragment> create(SupportCategoryFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SupportCategoryFragmentSubcomponentImpl(fragment);
            }
        }

        private final class HelpModalSubcomponentImpl implements AndroidInjector<HelpModal> {
            private HelpModalSubcomponentImpl(HelpModal fragment) {
            }

            @Override
            public void inject(HelpModal fragment) {
                injectHelpModal(fragment);
            }

            private HelpModal injectHelpModal(HelpModal instance) {
                instance.setAndroidInjector(buildMapFactory());
                AppInfoInjector.setAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                HelpModalBinder.setHelpPresenter(instance, helpPresenterProvider.get());
                return instance;
            }
        }

        private final class HelpModalSubcomponentFactory implements AndroidInjector.Factory<HelpModal> {
            @Override
            public AndroidInjector<HelpModal> create(HelpModal fragment) {
                Preconditions.checkNotNull(fragment);
                return new HelpModalSubcomponentImpl(fragment);
            }
        }

        private final class TermsFragmentSubcomponentImpl implements AndroidInjector<TermsFragment> {
            private TermsFragmentSubcomponentImpl(TermsFragment fragment) {
            }

            @Override
            public void inject(TermsFragment fragment) {
                injectTermsFragment(fragment);
            }

            private TermsFragment injectTermsFragment(TermsFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                instance.service = AppComponent2.this.legalTermsApiProvider.get();
                instance.configStore = AppComponent2.this.configRepositoryProvider.get();
                instance.globalScope = AppComponent2.this.coroutineContextOwnerProvider.get();
                instance.config = AppComponent2.this.configProvider.get();
                instance.store = AppComponent2.this.userSessionProvider.get();
                instance.manager = AppComponent2.this.termsUpdaterProvider.get();
                return instance;
            }
        }

        private final class TermsFragmentSubcomponentFactory implements AndroidInjector.Factory<TermsFragment> {
            @Override
            public AndroidInjector<TermsFragment> create(TermsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new TermsFragmentSubcomponentImpl(fragment);
            }
        }

        private final class LegalListFragmentSubcomponentImpl implements AndroidInjector<LegalListFragment> {
            private LegalListFragmentSubcomponentImpl(LegalListFragment fragment) {
            }

            @Override
            public void inject(LegalListFragment fragment) {
                injectLegalListFragment(fragment);
            }

            private LegalListFragment injectLegalListFragment(LegalListFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                LegalListFragmentInjector.setConfig(instance, AppComponent2.this.configProvider.get());
                LegalListFragmentInjector.setSettings(instance, actionRegistryProvider.get());
                LegalListFragmentInjector.setTermsSource(instance, AppComponent2.this.legalTermsApiProvider.get());
                LegalListFragmentInjector.setProvider(instance, AppComponent2.this.userSessionProvider.get());
                return instance;
            }
        }

        private final class LegalListFragmentSubcomponentFactory implements AndroidInjector.Factory<LegalListFragment> {
            @Override
            public AndroidInjector<LegalListFragment> create(LegalListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new LegalListFragmentSubcomponentImpl(fragment);
            }
        }

        private final class ImprintFragmentSubcomponentImpl implements AndroidInjector<ImprintFragment> {
            private ImprintFragmentSubcomponentImpl(ImprintFragment fragment) {
            }

            @Override
            public void inject(ImprintFragment fragment) {
                injectImprintFragment(fragment);
            }

            private ImprintFragment injectImprintFragment(ImprintFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                return instance;
            }
        }

        private final class ImprintFragmentSubcomponentFactory implements AndroidInjector.Factory<ImprintFragment> {
            @Override
            public AndroidInjector<ImprintFragment> create(ImprintFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ImprintFragmentSubcomponentImpl(fragment);
            }
        }

        private final class AnalyticTermsFragmentSubcomponentImpl implements AndroidInjector<AnalyticTermsFragment> {
            private AnalyticTermsFragmentSubcomponentImpl(AnalyticTermsFragment fragment) {
            }

            @Override
            public void inject(AnalyticTermsFragment fragment) {
                injectAnalyticTermsFragment(fragment);
            }

            private AnalyticTermsFragment injectAnalyticTermsFragment(AnalyticTermsFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, AppComponent2.this.appInfoProvider.get());
                AnalyticTermsFragmentInjector.setConfig(instance, AppComponent2.this.configProvider.get());
                AnalyticTermsFragmentInjector.setTermsNavigator(instance, AppComponent2.this.termsUpdaterProvider.get());
                AnalyticTermsFragmentInjector.setTermsPresenter(instance, AppComponent2.this.userSessionProvider.get());
                AnalyticTermsFragmentInjector.setTermsRepository(instance, AppComponent2.this.configRepositoryProvider.get());
                AnalyticTermsFragmentInjector.setTermsTracker(instance, AppComponent2.this.coroutineContextOwnerProvider.get());
                return instance;
            }
        }

        private final class AnalyticTermsFragmentSubcomponentFactory implements AndroidInjector.Factory<AnalyticTermsFragment> {
            @Override
            public AndroidInjector<AnalyticTermsFragment> create(AnalyticTermsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new AnalyticTermsFragmentSubcomponentImpl(fragment);
            }
        }
    }
  private Provider<NotificationStore> notificationStoreProvider;
  private Provider<AB_SkipOnboardingAuth> skipOnboardingAuthProvider;
  private Provider<AB_NewJelbiOnboarding> newJelbiOnboardingProvider;
  private Provider<RentalBookingCache> rentalBookingCacheProvider;
  private Provider<TermsConfigStore> termsConfigStoreProvider;
  private Provider<AccountService> accountServiceProvider;
    private Provider<No_PostRideFeedback> postRideFeedbackFlagProvider;
    private Provider<No_HappinessFeedback> happinessFeedbackFlagProvider;
    private Provider<AB_ActiveTrip> abActiveTripProvider;
    private Provider<List<Country>> countriesProvider;
    private Provider<LocaleProvider2> localeProvider2Provider;
    private Provider<LocaleProvider> localeProviderProvider;
  private Provider<TicketsApi> deleteAccountProvider;
  private Provider<CoroutineContext> executionContextProvider;
  private Provider<CoroutineContext> secondaryExecutionContextProvider;
    private Provider<LocationSource> locationProvider;
}
