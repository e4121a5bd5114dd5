/*
 * AppComponent2 keeps one private Provider3 field for each dependency it offers: stores,
 * repositories, trackers, network pieces, Android Context objects and feature flags. The inner
 * MainActivitySubcomponent turns some of these into a lookup table keyed by class. Every field is
 * non-final and has no initializer, so each starts as null and holds whatever Provider3 is later
 * assigned to it. Feature flags mostly come as related fields per flag type: a FeatureFlag<X>
 * provider, a FeatureFlag<?> provider, and often a provider of X itself, alongside one
 * Set<FeatureFlag<?>> provider. MainActivitySubcomponent reads three outer fields through
 * AppComponent2.this when buildFragmentMap runs and combines them with 147 other factory providers
 * into a 150-entry map. Those three outer fields must therefore be assigned before the map is
 * built if it is to receive non-null providers.
 */
package de.rendavia.mticket.response;

import android.content.Context;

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
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.SmsRetrieverHash;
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
import com.vallato.monitoring.bugsnag.BugsnagInitializer;
import com.vallato.navigator.multistack.StackFragment;
import com.vallato.notification.FirebaseMessagingService;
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
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;
import com.vallato.whitelabel.onboarding.OnboardingRouterFragment;
import com.vallato.whitelabel.splash.SplashFragment;
import com.evvotec.verification.web.WebVerificationFragment;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.SocketFactory;

// Dependency-injection component holding the app's providers.
public final class AppComponent2 implements de.rendavia.mticket.response.AppComponent3 {
    /**
     * Unlike the other FeatureFlag<?> fields, this one has no same-named FeatureFlag<X> partner,
     * so nothing in this class ties it to a particular flag type; its type matches the element
     * type of the set supplied by featureFlagsProvider.
     */
    private Provider3<FeatureFlag<?>> featureFlagEntryProvider;
    private Provider3<HomeScreenStore> homeScreenStoreProvider;
    private Provider3<MyPlacesStore> myPlacesStoreProvider;
    /**
     * Typed field for the No_NpsFeedback flag. Its wildcard partner npsFeedbackFlagEntryProvider
     * drops the type argument, and noNpsFeedbackProvider supplies No_NpsFeedback itself, so code
     * that needs a FeatureFlag<No_NpsFeedback> must read this field, not either of the other two.
     */
    private Provider3<FeatureFlag<No_NpsFeedback>> npsFeedbackFlagProvider;
    private Provider3<SessionTracker> sessionTrackerProvider;
    private Provider3<TicketCatalog> ticketCatalogProvider;
    /**
     * Wildcard-typed partner of npsFeedbackFlagProvider: a FeatureFlag<?> can sit beside flags
     * with other type parameters, as in Set<FeatureFlag<?>>, but reading from it yields no
     * flag-specific type, so a cast or the typed field is needed to get one back.
     */
    private Provider3<FeatureFlag<?>> npsFeedbackFlagEntryProvider;
    private Provider3<TicketRepository> ticketRepositoryProvider;
    /**
     * Supplies the MoreTicketsFooter type itself, separate from the FeatureFlag<MoreTicketsFooter>
     * in moreTicketsFooterFlagProvider and its wildcard partner moreTicketsFooterFlagEntryProvider
     * declared further down; changing how this flag is wired touches all three.
     */
    private Provider3<MoreTicketsFooter> moreTicketsFooterProvider;
    /**
     * Typed field for No_TicketMemory; its companions ticketMemoryFlagEntryProvider and
     * noTicketMemoryProvider are declared apart from it, so search for all three names when
     * changing this flag's wiring.
     */
    private Provider3<FeatureFlag<No_TicketMemory>> ticketMemoryFlagProvider;
    private Provider3<UserAccountStore> userAccountStoreProvider;
    /**
     * Provider of No_RecentTickets itself; the flag fields recentTicketsFlagProvider and
     * recentTicketsFlagEntryProvider come a few declarations later, so declaration order here does
     * not show which fields belong together.
     */
    private Provider3<No_RecentTickets> noRecentTicketsProvider;
    private Provider3<FeatureFlag<?>> ticketMemoryFlagEntryProvider;
    private Provider3<BookingStore> bookingStoreProvider;
    private Provider3<No_TicketMemory> noTicketMemoryProvider;
    private Provider3<FeatureFlag<No_RecentTickets>> recentTicketsFlagProvider;
    private Provider3<UserPropertyTracker> userPropertyTrackerProvider;
    private Provider3<SmsRetrieverHash> smsRetrieverHashProvider;
    private Provider3<FeatureFlag<?>> recentTicketsFlagEntryProvider;
    private Provider3<UserStoreAnalyticsListener> userStoreAnalyticsListenerProvider;
    /**
     * Provides the countries as a single List<Country> value rather than as one Provider3 per
     * country.
     */
    private Provider3<List<Country>> countriesProvider;
    /**
     * AB_ActiveTrip has only this typed field and activeTripFlagEntryProvider; unlike
     * No_NpsFeedback, no field here supplies AB_ActiveTrip itself.
     */
    private Provider3<FeatureFlag<AB_ActiveTrip>> activeTripFlagProvider;
    private Provider3<AppHomePreferences> appHomePreferencesProvider;
    private Provider3<No_MobilityBudgets> noMobilityBudgetsProvider;
    private Provider3<FeatureFlag<?>> activeTripFlagEntryProvider;
    private Provider3<de.rendavia.mticket.response.Checkable> checkableProvider;
    /**
     * Supplies No_MigrationLogoutSkipButton itself; the matching typed and wildcard flag fields,
     * migrationLogoutSkipButtonFlagProvider and migrationLogoutSkipButtonFlagEntryProvider, appear
     * much later.
     */
    private Provider3<No_MigrationLogoutSkipButton> noMigrationLogoutSkipButtonProvider;
    /**
     * ActiveTripTracking has only this typed field and activeTripTrackingFlagEntryProvider; no
     * field supplies ActiveTripTracking directly.
     */
    private Provider3<FeatureFlag<ActiveTripTracking>> activeTripTrackingFlagProvider;
    /**
     * A single AppInitializer<?> provider kept beside the Set<AppInitializer<?>> of
     * appInitializersProvider; the two are separate fields, so assigning one leaves the other
     * unchanged.
     */
    private Provider3<AppInitializer<?>> appInitializerProvider;
    private Provider3<LocationService> locationServiceProvider;
    private Provider3<FeatureFlag<?>> activeTripTrackingFlagEntryProvider;
    private Provider3<Set<AppInitializer<?>>> appInitializersProvider;
    private Provider3<SuggestedLocationsStore> suggestedLocationsStoreProvider;
    private Provider3<FeatureFlag<AB_SkipOnboardingAuth>> skipOnboardingAuthFlagProvider;
    private Provider3<WorkerFactoryProvider> workerFactoryProvider;
    /**
     * Same type as secondToggleListenersProvider, Set<ToggleListener>; the compiler cannot catch a
     * swap between the two, so the field name is the only guide at each use.
     */
    private Provider3<Set<ToggleListener>> toggleListenersProvider;
    private Provider3<FeatureFlag<?>> skipOnboardingAuthFlagEntryProvider;
    /**
     * Typed to AppFeedbackStore; when looking for the provider of that store, search by this type
     * rather than by the field name.
     */
    private Provider3<AppFeedbackStore> configRepositoryProvider;
    private Provider3<Set<ToggleListener>> secondToggleListenersProvider;
    /**
     * Typed field for ChristmasIcons; christmasIconsFlagEntryProvider holds the wildcard form and
     * christmasIconsProvider, the last fields of the class, supplies ChristmasIcons itself.
     */
    private Provider3<FeatureFlag<ChristmasIcons>> christmasIconsFlagProvider;
    private Provider3<ErrorReporter> errorReporterProvider;
    private Provider3<RemoteConfigManager> remoteConfigManagerProvider;
    private Provider3<FeatureFlag<?>> christmasIconsFlagEntryProvider;
    private Provider3<de.rendavia.mticket.response.NavigationController> navigationControllerProvider;
    private Provider3<AnalyticsSession> analyticsSessionProvider;
    /**
     * Typed field for No_MobilityBudgets, grouped by name with mobilityBudgetsFlagEntryProvider
     * and with noMobilityBudgetsProvider, which is declared well above it.
     */
    private Provider3<FeatureFlag<No_MobilityBudgets>> mobilityBudgetsFlagProvider;
    private Provider3<ConsentManager> consentManagerProvider;
    private Provider3<IntegrityVerifier> integrityVerifierProvider;
    private Provider3<FeatureFlag<?>> mobilityBudgetsFlagEntryProvider;
    private Provider3<NpsFeedbackSettings> npsFeedbackSettingsProvider;
    /**
     * Supplies AB_SkipOnboardingAuth itself; the typed flag field skipOnboardingAuthFlagProvider
     * and its wildcard partner skipOnboardingAuthFlagEntryProvider are declared above.
     */
    private Provider3<AB_SkipOnboardingAuth> skipOnboardingAuthProvider;
    private Provider3<FeatureFlag<No_MigrationLogoutSkipButton>> migrationLogoutSkipButtonFlagProvider;
    private Provider3<PurchaseRepository> purchaseRepositoryProvider;
    private Provider3<FeatureFlag<?>> migrationLogoutSkipButtonFlagEntryProvider;
    private Provider3<PaymentRepository> paymentRepositoryProvider;
    private Provider3<FeatureFlag<MoreTicketsFooter>> moreTicketsFooterFlagProvider;
    private Provider3<MapStyleSource> mapStyleSourceProvider;
    private Provider3<FeatureFlag<?>> moreTicketsFooterFlagEntryProvider;
    private Provider3<AuthStore> authStoreProvider;
    /**
     * AB_NewJelbiOnboarding has only this typed field and newJelbiOnboardingFlagEntryProvider; no
     * field supplies the AB_NewJelbiOnboarding type on its own.
     */
    private Provider3<FeatureFlag<AB_NewJelbiOnboarding>> newJelbiOnboardingFlagProvider;
    private Provider3<PinnedTicketsStore> pinnedTicketsStoreProvider;
    private Provider3<FeatureFlag<?>> newJelbiOnboardingFlagEntryProvider;
    private Provider3<AccessTokenProvider> accessTokenProviderProvider;
    /**
     * Supplies the flags as one Set<FeatureFlag<?>>; as a set it keeps equal elements only once,
     * and its element type is the wildcard type used by the twelve fields ending in
     * FlagEntryProvider.
     */
    private Provider3<Set<FeatureFlag<?>>> featureFlagsProvider;
    /**
     * Shares the type Provider3<SearchHistoryStore> with otherSearchHistoryStoreProvider, so the
     * two are interchangeable to the compiler and a mixed-up use still compiles.
     */
    private Provider3<SearchHistoryStore> searchHistoryStoreProvider;
    private Provider3<FirebaseRemoteConfigProvider> firebaseRemoteConfigProvider;
    /**
     * Shares the type Provider3<TripStore> with otherTripStoreProvider; nothing but the names
     * distinguishes them, so check the name wherever one is read or assigned.
     */
    private Provider3<TripStore> tripStoreProvider;
    private Provider3<NetworkClient> networkClientProvider;
    private Provider3<MobilityProviderRepository> mobilityProviderRepositoryProvider;
    /**
     * One of the three outer fields passed into MainActivitySubcomponent's map, under
     * BugsnagInitializer.class; its value is read at the moment buildFragmentMap runs.
     */
    private Provider3<BugsnagInitializerComponent.Factory> bugsnagInitializerFactoryProvider;
    private Provider3<ProviderhubStorage> providerhubStorageProvider;
    private Provider3<TripStore> otherTripStoreProvider;
    /**
     * Typed to FragmentComponent.Factory, the nested Factory type of the interface
     * MainActivitySubcomponent implements, even though buildFragmentMap files it under
     * MainActivity.class.
     */
    private Provider3<FragmentComponent.Factory> mainActivityFactoryProvider;
    private Provider3<CityManager> cityManagerProvider;
    private Provider3<TicketActivationStore> ticketActivationStoreProvider;
    /**
     * Typed to MessagingServiceComponent.Factory and filed under FirebaseMessagingService.class,
     * so the subcomponent's map holds factories of three different component types under one
     * Injector.Factory<?> value type.
     */
    private Provider3<MessagingServiceComponent.Factory> firebaseMessagingServiceFactoryProvider;
    private Provider3<com.vallato.whitelabel.util.AppUtils> appUtilsProvider;
    private Provider3<No_NpsFeedback> noNpsFeedbackProvider;
    private Provider3<App> appProvider;
    private Provider3<NotificationChannels> notificationChannelsProvider;
    private Provider3<NpsFeedbackBanner> npsFeedbackBannerProvider;
    /**
     * Both this field and applicationContextProvider are Provider3<Context>; the Android Context
     * type does not record whether a value is an application or an activity context, so the name
     * is the only guide when choosing one.
     */
    private Provider3<Context> contextProvider;
    private Provider3<ProviderPrefs> providerPrefsProvider;
    private Provider3<AppHandler> appHandlerProvider;
    private Provider3<com.squareup.moshi.k> moshiProvider;
    private Provider3<SearchHistoryStore> otherSearchHistoryStoreProvider;
    private Provider3<PushMessageHandler> pushMessageHandlerProvider;
    /**
     * This field and otherStringProvider both supply a plain String; nothing in the type records
     * what each string holds, so a swapped use still compiles.
     */
    private Provider3<String> stringProvider;
    private Provider3<LegalTermsApi> legalTermsApiProvider;
    /**
     * First of four Provider3<MessageHandler> fields, with secondMessageHandlerProvider,
     * thirdMessageHandlerProvider and fourthMessageHandlerProvider; the type system treats them as
     * interchangeable, so only the ordinal names tell them apart.
     */
    private Provider3<MessageHandler> messageHandlerProvider;
    private Provider3<de.rendavia.mticket.response.AppSettings> appSettingsProvider;
    private Provider3<DeviceIdSource> deviceIdSourceProvider;
    private Provider3<MessageHandler> secondMessageHandlerProvider;
    private Provider3<LocaleProvider2> localeProvider;
    private Provider3<TermsUpdater> termsUpdaterProvider;
    private Provider3<MessageHandler> thirdMessageHandlerProvider;
    private Provider3<Context> applicationContextProvider;
    private Provider3<OneJsonCoordinator> oneJsonCoordinatorProvider;
    private Provider3<MessageHandler> fourthMessageHandlerProvider;
    /**
     * A Set of AnalyticsTracker2 values, separate from the single-tracker analyticsTrackerProvider
     * below; filling one field does not fill the other.
     */
    private Provider3<Set<de.rendavia.mticket.response.AnalyticsTracker2>> analyticsTrackersProvider;
    private Provider3<OnboardingStore> onboardingStoreProvider;
    private Provider3<Clock> clockProvider;
    private Provider3<de.rendavia.mticket.response.AnalyticsTracker2> analyticsTrackerProvider;
    private Provider3<PushTokenStore> pushTokenStoreProvider;
    private Provider3<OrderRepository> orderRepositoryProvider;
    private Provider3<AppInfo> appInfoProvider;
    private Provider3<UserStore> userStoreProvider;
    private Provider3<FilterPreferenceStore> filterPreferenceStoreProvider;
    /**
     * Supplies a javax.net.SocketFactory, the standard JDK factory whose createSocket methods
     * produce sockets.
     */
    private Provider3<SocketFactory> socketFactoryProvider;
    private Provider3<AuthorizationInterceptor> authorizationInterceptorProvider;
    /**
     * Supplies ChristmasIcons itself, the third field for that flag type beside
     * christmasIconsFlagProvider and christmasIconsFlagEntryProvider.
     */
    private Provider3<ChristmasIcons> christmasIconsProvider;
    private Provider3<String> otherStringProvider;
    /**
     * The type is fully qualified to com.vallato.account.user.forbidden.ForbiddenUserHandler because
     * it is not among the imports.
     */
    private Provider3<com.vallato.account.user.forbidden.ForbiddenUserHandler> forbiddenUserHandlerProvider;

    /**
     * Non-static inner class: each instance belongs to one AppComponent2 instance and reads that
     * instance's private provider fields through AppComponent2.this. Because it is private, only
     * code inside AppComponent2 can name or create it. It implements FragmentComponent, whose
     * nested Factory type is what the outer mainActivityFactoryProvider holds.
     */
    private final class MainActivitySubcomponent implements FragmentComponent {

        // Maps each injectable class to the provider of its injector factory.
        private Map<Class<?>, Provider3<de.rendavia.mticket.response.Injector.Factory<?>>> buildFragmentMap() {
            // Starts a fresh builder on every call, sized 150, which equals the number of put
            // calls that follow; adding a 151st class means adding a put and raising 150 to 151.
            // The first three values are outer fields read at call time, so reassigning one later
            // does not change what this call passed; the other 147 are referenced by plain name.
            // Class does not override equals, so a subclass of a listed fragment matches no key
            // unless it gets its own put; each of the 150 keys here is a different class.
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
    }
}
