/*
 * Wires an app-level dependency graph as Provider3 fields whose get() hands out each dependency on
 * demand. AppComponent2, an AppComponent3, holds one provider per dependency: remote-config
 * feature flags and values, stores, analytics trackers, interceptors, a socket factory, Context,
 * and sets of such items. Its inner MainActivitySubcomponent, a FragmentComponent, can reach those
 * fields through its implicit link to the enclosing instance. Its initialize(MainActivity) fills a
 * second tier of providers, one per screen subcomponent factory, and each builds a new factory
 * only when get() runs. Those fields stay null until initialize has run, so it must be called
 * before any of them is read.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import com.vallato.account.user.forbidden.ForbiddenInterceptor;
import com.vallato.core.model.AppInfo;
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
import com.vallato.remoteconfig.value.TrafiForBusinessUrl;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;
import java.util.Set;

import javax.net.SocketFactory;

/**
 * Every dependency sits behind a Provider3 rather than being held as a direct instance, so the
 * object is produced only when someone calls get(). Whether get() returns a shared or a fresh
 * instance is decided by the Provider3 implementation placed in the field, not by this class.
 */
public final class AppComponent2 implements AppComponent3 {
  /**
   * A wildcard FeatureFlag<?> field accepts a flag with any type argument. Code reading it gets
   * back only FeatureFlag<?>, so the concrete flag type is lost, and the compiler cannot tell this
   * field apart from the other wildcard flag fields.
   */
  private Provider3<FeatureFlag<?>> featureFlagThree;

  private Provider3<ActivityVisibilityTracker> bikeSharingProvider;

  /**
   * Unlike the wildcard fields around it, this flag's type argument names its flag class. Generics
   * are invariant, so the compiler rejects assigning a provider for any other flag type here.
   */
  private Provider3<FeatureFlag<No_NpsFeedback>> npsFeedbackFlag;

  private Provider3<SessionTracker> sessionTrackerProvider;

  private Provider3<FeatureFlag<?>> featureFlagFour;

  private Provider3<TicketsStore> appSettings;

  private Provider3<FeatureFlag<No_TicketMemory>> ticketMemoryFlag;

  private Provider3<StatusRepository> ticketInfoProvider;

  private Provider3<FeatureFlag<?>> featureFlagFive;

  private Provider3<BookingStore> bookingStoreProvider;

  private Provider3<FeatureFlag<No_RecentTickets>> recentTicketsFlag;

  private Provider3<UserPropertyTracker> userPropertyTrackerProvider;

  private Provider3<FeatureFlag<?>> featureFlagSix;

  private Provider3<UserStoreAnalyticsListener> userStoreAnalyticsListenerProvider;

  /**
   * This field and the active-trip tracking flag below each carry their own flag class as the type
   * argument. A provider meant for one cannot be stored in the other without a compile error.
   */
  private Provider3<FeatureFlag<AB_ActiveTrip>> activeTripFlag;

  private Provider3<AppHomePreferences> appHomePreferencesProvider;

  private Provider3<FeatureFlag<?>> featureFlagSeven;

  private Provider3<Checkable> checkableProvider;

  private Provider3<FeatureFlag<ActiveTripTracking>> activeTripTrackingFlag;

  /**
   * Holds a single initializer task with an unknown type argument, separate from the provider of a
   * whole set of tasks declared just below.
   */
  private Provider3<AppInitializerTask<?>> initializerTaskProvider;

  private Provider3<FeatureFlag<?>> featureFlagEight;

  /**
   * The Set contract gives no iteration order. Code that runs tasks taken from this set cannot
   * count on a sequence unless the Set implementation returned by get() defines one.
   */
  private Provider3<Set<AppInitializerTask<?>>> initializerTaskSetProvider;

  private Provider3<FeatureFlag<AB_SkipOnboardingAuth>> skipOnboardingAuthFlag;

  private Provider3<WorkerFactoryProvider> workerFactoryProvider;

  private Provider3<FeatureFlag<?>> featureFlagNine;

  private Provider3<AppFeedbackStore> configRepositoryProvider;

  private Provider3<FeatureFlag<ChristmasIcons>> christmasIconsFlag;

  private Provider3<ConfigDataSource> configDataSourceProvider;

  private Provider3<FeatureFlag<?>> featureFlagTen;

  private Provider3<ActivityCallbacks> activityCallbacksProvider;

  private Provider3<FeatureFlag<No_MobilityBudgets>> mobilityBudgetsFlag;

  private Provider3<SessionObserver> sessionObserverProvider;

  private Provider3<FeatureFlag<?>> eighthFeatureFlag;

  private Provider3<ProviderManualsStore> providerManualsStoreProvider;

  private Provider3<FeatureFlag<No_MigrationLogoutSkipButton>> noMigrationLogoutSkipButtonFlag;

  private Provider3<FeatureFlag<?>> featureFlagTwelve;

  private Provider3<RemoteConfigVersionStore> remoteConfigVersionStoreProvider;

  private Provider3<FeatureFlag<MoreTicketsFooter>> moreTicketsFooterFlag;

  private Provider3<NetworkMonitor> networkMonitorProvider;

  private Provider3<FeatureFlag<?>> featureFlagThirteen;

  private Provider3<FirebaseTokenStore> firebaseTokenStoreProvider;

  private Provider3<FeatureFlag<AB_NewJelbiOnboarding>> newJelbiOnboardingFlag;

  private Provider3<SharingBookingNotifier> sharingBookingNotifierProvider;

  private Provider3<FeatureFlag<?>> eleventhFeatureFlag;

  /**
   * As a Set, equal flags (by equals) are kept once. A flag added twice becomes a single entry,
   * whereas the individually held wildcard flag fields above are separate slots.
   */
  private Provider3<Set<FeatureFlag<?>>> featureFlagSet;

  private Provider3<FirebaseRemoteConfigProvider> firebaseRemoteConfigProvider;

  private Provider3<LocationSource> locationSourceProvider;

  private Provider3<BugsnagInitializerFactory.Builder> bugsnagInitializerProvider;

  private Provider3<TermsConfigStore> termsConfigStoreProvider;

  /**
   * Supplies a builder for FragmentComponent, the interface MainActivitySubcomponent implements
   * below. What the builder actually produces is decided by the implementation placed behind this
   * provider.
   */
  private Provider3<FragmentComponent.FragmentComponentBuilder> fragmentComponentBuilderProvider;

  private Provider3<CityManager> cityManagerProvider;

  private Provider3<MessagingServiceCallbacks.Factory> messagingServiceCallbacksFactoryProvider;

  private Provider3<com.vallato.whitelabel.util.WhitelabelNavigator> rideHailingDetailsProvider;

  private Provider3<App> appProvider;

  private Provider3<AuthStore> rideHailingConfirmProvider;

  /**
   * This field and appContextProvider share the type Provider3<Context>. The compiler cannot catch
   * one being used where the other was meant, so choose by field, not by type.
   */
  private Provider3<Context> contextProvider;

  private Provider3<AccountService> accountServiceProvider;

  private Provider3<com.squareup.moshi.k> moshiProvider;

  private Provider3<RideHailingSummaryPlaceholder> rideHailingSummaryProvider;

  /**
   * stringProvider2 shares the type Provider3<String> with this field. The two are interchangeable
   * to the compiler, and only the field read decides which string a caller receives.
   */
  private Provider3<String> stringProvider;

  private Provider3<LegalTermsApi> legalTermsApiProvider;

  private Provider3<AppSettings> appSettingsProvider;

  private Provider3<ContextStore> ridePriceProvider;

  private Provider3<LocaleProvider2> localeProvider;

  private Provider3<TermsUpdater> termsUpdaterProvider;

  private Provider3<Context> appContextProvider;

  private Provider3<CoroutineContextOwner> coroutineContextOwnerProvider;

  /**
   * analyticsTrackerSetProvider2 has the same Provider3<Set<AnalyticsTracker2>> type. Each field
   * yields its own Set, and duplicates are collapsed only within one set, not across the two.
   */
  private Provider3<Set<AnalyticsTracker2>> analyticsTrackerSetProvider;

  private Provider3<PostSignInActions> countrySelectionProvider;

  private Provider3<AnalyticsTracker2> analyticsTracker2Provider;

  private Provider3<OAuthAuthorizationService> supportProvider;

  private Provider3<AppInfo> appInfoProvider;

  private Provider3<AccessTokenProvider> accessTokenProvider;

  /**
   * SocketFactory is the javax.net type whose createSocket methods produce sockets. Whatever
   * instance this provider returns determines how sockets are built for code that uses it.
   */
  private Provider3<SocketFactory> socketFactoryProvider;

  private Provider3<AuthorizationInterceptor> authorizationInterceptorProvider;

  private Provider3<String> stringProvider2;

  private Provider3<ForbiddenInterceptor> forbiddenAccountProvider;

  private Provider3<InstallStore> applicationContextHolderProvider;

  private Provider3<ReloginInterceptor> reloginProvider;

  private Provider3<UserSession> userSessionProvider;

  private Provider3<AnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * KillSwitch, TrafiForBusinessUrl and AppUpdate each have a field typed by their own class. A
   * reader that needs one of them reads that field instead of searching the Set<ConfigValue> held
   * further down.
   */
  private Provider3<KillSwitch> killSwitchProvider;

  private Provider3<com.vallato.whitelabel.util.WhitelabelConfigurator> whitelabelConfiguratorProvider;

  private Provider3<TrafiForBusinessUrl> trafiForBusinessUrlProvider;

  /**
   * additionalInterceptorSetProvider has the identical Provider3<Set<Interceptor>> type. The two
   * sets are distinct objects, and which one a client uses depends only on the field it reads.
   */
  private Provider3<Set<Interceptor>> interceptorSetProvider;

  private Provider3<AppUpdate> appUpdateProvider;

  private Provider3<Set<Interceptor>> additionalInterceptorSetProvider;

  /**
   * A Set of ConfigValue follows the usual Set rules: entries equal by equals are stored once, and
   * the interface itself promises no order.
   */
  private Provider3<Set<ConfigValue>> configValueSetProvider;

  private Provider3<MessagingSettings> messagingSettingsProvider;

  /**
   * Despite its generic field name, this flag is identified by its type argument,
   * No_SideMenuFeedback.
   */
  private Provider3<FeatureFlag<No_SideMenuFeedback>> featureFlagProvider;

  /**
   * feedbackSetTwoProvider below has the same Set<FeedbackRegistry.Entry> type. Entries are
   * deduplicated only inside one set, so an entry can appear in both.
   */
  private Provider3<Set<FeedbackRegistry.Entry>> feedbackSetProvider;

  private Provider3<FeatureFlag<?>> featureFlagAnyProvider;

  private Provider3<Set<FeedbackRegistry.Entry>> feedbackSetTwoProvider;

  private Provider3<FeatureFlag<No_HappinessFeedback>> happinessFeedbackFlag2;

  private Provider3<AnalyticsTracker> analyticsTrackerProvider;

  private Provider3<FeatureFlag<?>> featureFlagTwo;

  private Provider3<LocationPermissionState> locationPermissionStateProvider;

  private Provider3<FeatureFlag<No_PostRideFeedback>> postRideFeedbackFlag2;

  private Provider3<Set<AnalyticsTracker2>> analyticsTrackerSetProvider2;

  /**
   * As a non-static inner class, each MainActivitySubcomponent holds a reference to the
   * AppComponent2 that created it. It can therefore read the outer provider fields directly, and
   * it keeps that outer instance reachable for as long as it lives. Its own fields start as null
   * and are filled only by initialize.
   */
  private final class MainActivitySubcomponent implements FragmentComponent {
    /**
     * Null until initialize assigns it. A read made before that call yields null rather than a
     * provider.
     */
    private Provider3<LocationPermissionSubcomponent.Factory> locationPermissionFactoryProvider;

    /**
     * Assigned near the end of initialize, after the ticket confirmation provider. No provider
     * reads another, so that position carries no dependency.
     */
    private Provider3<TicketZonesSubcomponent.Factory> ticketZonesFactoryProvider;

    private Provider3<NotificationPermissionSubcomponent.Factory> notificationPermissionFactoryProvider;

    private Provider3<TicketValiditySubcomponent.Factory> ticketValidityFactoryProvider;

    private Provider3<OnboardingCompleteSubcomponent.Factory> onboardingCompleteFactoryProvider;

    private Provider3<TicketHistorySubcomponent.Factory> ticketHistoryFactoryProvider;

    // Creates the providers of the injector factories for the activity's screens.
    private void initialize(MainActivity activity) {
      // Each assignment stores an anonymous Provider3 whose get() runs new on every call, so the
      // factory is not cached. Two get() calls give two distinct factory objects, and initialize
      // itself constructs none of them.
      this.accountOverviewFactoryProvider = new Provider3<AccountOverviewSubcomponent.Factory>() {
        @Override
        public AccountOverviewSubcomponent.Factory get() {
          return new AccountOverviewSubcomponentFactory();
        }
      };

      // Creating the provider costs one small object. The factory's constructor runs later, inside
      // get(), so a failure in that constructor surfaces at the first get() call, not during
      // initialize.
      this.profileEditFactoryProvider = new Provider3<ProfileEditSubcomponent.Factory>() {
        @Override
        public ProfileEditSubcomponent.Factory get() {
          return new ProfileEditSubcomponentFactory();
        }
      };

      // get() takes no argument and reads no field, so this provider depends on no earlier
      // assignment in initialize. Reordering these statements does not change what any provider
      // returns.
      this.accountDeleteFactoryProvider = new Provider3<AccountDeleteSubcomponent.Factory>() {
        @Override
        public AccountDeleteSubcomponent.Factory get() {
          return new AccountDeleteSubcomponentFactory();
        }
      };

      // A caller that wants to reuse one factory must keep the instance it got. Asking this
      // provider again hands back a new EmailChangeSubcomponentFactory.
      this.emailChangeFactoryProvider = new Provider3<EmailChangeSubcomponent.Factory>() {
        @Override
        public EmailChangeSubcomponent.Factory get() {
          return new EmailChangeSubcomponentFactory();
        }
      };

      // Each get() returns its own object, so two screens built from this provider never share
      // state held inside the factory instance.
      this.passwordChangeFactoryProvider = new Provider3<PasswordChangeSubcomponent.Factory>() {
        @Override
        public PasswordChangeSubcomponent.Factory get() {
          return new PasswordChangeSubcomponentFactory();
        }
      };

      // Calling initialize a second time overwrites this field with a new provider. Providers
      // handed out earlier still work, because their get() reads no state of this class.
      this.phoneChangeFactoryProvider = new Provider3<PhoneChangeSubcomponent.Factory>() {
        @Override
        public PhoneChangeSubcomponent.Factory get() {
          return new PhoneChangeSubcomponentFactory();
        }
      };

      // The declared return type is the Factory interface, so callers see only
      // PhoneVerificationSubcomponent.Factory. The concrete class chosen here can change without
      // touching them, as long as it still implements that interface.
      this.phoneVerificationFactoryProvider = new Provider3<PhoneVerificationSubcomponent.Factory>() {
        @Override
        public PhoneVerificationSubcomponent.Factory get() {
          return new PhoneVerificationSubcomponentFactory();
        }
      };

      this.personalDetailsFactoryProvider = new Provider3<PersonalDetailsSubcomponent.Factory>() {
        @Override
        public PersonalDetailsSubcomponent.Factory get() {
          return new PersonalDetailsSubcomponentFactory();
        }
      };

      // get() never returns null, because a new expression either yields an object or throws.
      // Callers need a null check only on the provider field itself, in case initialize has not
      // run.
      this.accountSecurityFactoryProvider = new Provider3<AccountSecuritySubcomponent.Factory>() {
        @Override
        public AccountSecuritySubcomponent.Factory get() {
          return new AccountSecuritySubcomponentFactory();
        }
      };

      this.accountConsentFactoryProvider = new Provider3<AccountConsentSubcomponent.Factory>() {
        @Override
        public AccountConsentSubcomponent.Factory get() {
          return new AccountConsentSubcomponentFactory();
        }
      };

      this.accountLinkingFactoryProvider = new Provider3<AccountLinkingSubcomponent.Factory>() {
        @Override
        public AccountLinkingSubcomponent.Factory get() {
          return new AccountLinkingSubcomponentFactory();
        }
      };

      this.accountLogoutFactoryProvider = new Provider3<AccountLogoutSubcomponent.Factory>() {
        @Override
        public AccountLogoutSubcomponent.Factory get() {
          return new AccountLogoutSubcomponentFactory();
        }
      };

      // If the factory's constructor throws, the exception leaves get() unchanged and reaches
      // whoever asked for the factory. Nothing in this provider catches or retries it.
      this.accountMigrationFactoryProvider = new Provider3<AccountMigrationSubcomponent.Factory>() {
        @Override
        public AccountMigrationSubcomponent.Factory get() {
          return new AccountMigrationSubcomponentFactory();
        }
      };

      this.accountBlockedFactoryProvider = new Provider3<AccountBlockedSubcomponent.Factory>() {
        @Override
        public AccountBlockedSubcomponent.Factory get() {
          return new AccountBlockedSubcomponentFactory();
        }
      };

      // The provider keeps no reference to what it returns. A factory dropped by its caller can be
      // garbage-collected while the provider stays alive in its field.
      this.paymentMethodListFactoryProvider = new Provider3<PaymentMethodListSubcomponent.Factory>() {
        @Override
        public PaymentMethodListSubcomponent.Factory get() {
          return new PaymentMethodListSubcomponentFactory();
        }
      };

      this.paymentMethodAddFactoryProvider = new Provider3<PaymentMethodAddSubcomponent.Factory>() {
        @Override
        public PaymentMethodAddSubcomponent.Factory get() {
          return new PaymentMethodAddSubcomponentFactory();
        }
      };

      this.cardDetailsFactoryProvider = new Provider3<CardDetailsSubcomponent.Factory>() {
        @Override
        public CardDetailsSubcomponent.Factory get() {
          return new CardDetailsSubcomponentFactory();
        }
      };

      // The get() body touches no field, so concurrent calls from several threads do not contend
      // inside it. Whatever the factory constructor does is outside this provider.
      this.paymentConfirmationFactoryProvider = new Provider3<PaymentConfirmationSubcomponent.Factory>() {
        @Override
        public PaymentConfirmationSubcomponent.Factory get() {
          return new PaymentConfirmationSubcomponentFactory();
        }
      };

      this.paymentMethodSelectionFactoryProvider = new Provider3<PaymentMethodSelectionSubcomponent.Factory>() {
        @Override
        public PaymentMethodSelectionSubcomponent.Factory get() {
          return new PaymentMethodSelectionSubcomponentFactory();
        }
      };

      // new WelcomeSubcomponentFactory() must be assignable to WelcomeSubcomponent.Factory. A
      // factory class that stops implementing that interface breaks this line at build time rather
      // than at run time.
      this.welcomeFactoryProvider = new Provider3<WelcomeSubcomponent.Factory>() {
        @Override
        public WelcomeSubcomponent.Factory get() {
          return new WelcomeSubcomponentFactory();
        }
      };

      this.signInFactoryProvider = new Provider3<SignInSubcomponent.Factory>() {
        @Override
        public SignInSubcomponent.Factory get() {
          return new SignInSubcomponentFactory();
        }
      };

      this.signUpFactoryProvider = new Provider3<SignUpSubcomponent.Factory>() {
        @Override
        public SignUpSubcomponent.Factory get() {
          return new SignUpSubcomponentFactory();
        }
      };

      // These provider objects belong to the MainActivitySubcomponent whose initialize created
      // them. Another instance of that class holds its own, separately created providers.
      this.forgotPasswordFactoryProvider = new Provider3<ForgotPasswordSubcomponent.Factory>() {
        @Override
        public ForgotPasswordSubcomponent.Factory get() {
          return new ForgotPasswordSubcomponentFactory();
        }
      };

      this.resetPasswordFactoryProvider = new Provider3<ResetPasswordSubcomponent.Factory>() {
        @Override
        public ResetPasswordSubcomponent.Factory get() {
          return new ResetPasswordSubcomponentFactory();
        }
      };

      this.termsAcceptanceFactoryProvider = new Provider3<TermsAcceptanceSubcomponent.Factory>() {
        @Override
        public TermsAcceptanceSubcomponent.Factory get() {
          return new TermsAcceptanceSubcomponentFactory();
        }
      };

      // To add a screen in the same way, declare a Provider3 field for its Factory and assign it
      // here. A field left unassigned stays null and fails with a NullPointerException on the
      // first get() call.
      this.onboardingIntroFactoryProvider = new Provider3<OnboardingIntroSubcomponent.Factory>() {
        @Override
        public OnboardingIntroSubcomponent.Factory get() {
          return new OnboardingIntroSubcomponentFactory();
        }
      };

      // The declaration above fixes this field's type as Provider3 of
      // LocationPermissionSubcomponent.Factory. Because generics are invariant, the anonymous
      // class must use exactly that type argument.
      this.locationPermissionFactoryProvider = new Provider3<LocationPermissionSubcomponent.Factory>() {
        @Override
        public LocationPermissionSubcomponent.Factory get() {
          return new LocationPermissionSubcomponentFactory();
        }
      };

      this.notificationPermissionFactoryProvider = new Provider3<NotificationPermissionSubcomponent.Factory>() {
        @Override
        public NotificationPermissionSubcomponent.Factory get() {
          return new AesGcmKeyManager();
        }
      };

      this.onboardingCompleteFactoryProvider = new Provider3<OnboardingCompleteSubcomponent.Factory>() {
        @Override
        public OnboardingCompleteSubcomponent.Factory get() {
          return new AesCtrKeyFormatProto();
        }
      };

      this.vehicleDetailsFactoryProvider = new Provider3<VehicleDetailsSubcomponent.Factory>() {
        @Override
        public VehicleDetailsSubcomponent.Factory get() {
          return new VehicleDetailsSubcomponentFactory();
        }
      };

      // Worked case: three get() calls yield three separate VehicleUnlockSubcomponentFactory
      // objects, and comparing any pair of them with == gives false.
      this.vehicleUnlockFactoryProvider = new Provider3<VehicleUnlockSubcomponent.Factory>() {
        @Override
        public VehicleUnlockSubcomponent.Factory get() {
          return new VehicleUnlockSubcomponentFactory();
        }
      };

      this.rideInProgressFactoryProvider = new Provider3<RideInProgressSubcomponent.Factory>() {
        @Override
        public RideInProgressSubcomponent.Factory get() {
          return new RideInProgressSubcomponentFactory();
        }
      };

      this.rideEndFactoryProvider = new Provider3<RideEndSubcomponent.Factory>() {
        @Override
        public RideEndSubcomponent.Factory get() {
          return new RideEndSubcomponentFactory();
        }
      };

      // Nothing here records whether get() was ever called. A provider that no one asks stays a
      // single idle object, and its factory is never constructed.
      this.parkingPhotoFactoryProvider = new Provider3<ParkingPhotoSubcomponent.Factory>() {
        @Override
        public ParkingPhotoSubcomponent.Factory get() {
          return new ParkingPhotoSubcomponentFactory();
        }
      };

      this.rideSummaryFactoryProvider = new Provider3<RideSummarySubcomponent.Factory>() {
        @Override
        public RideSummarySubcomponent.Factory get() {
          return new RideSummarySubcomponentFactory();
        }
      };

      this.vehicleReservationFactoryProvider = new Provider3<VehicleReservationSubcomponent.Factory>() {
        @Override
        public VehicleReservationSubcomponent.Factory get() {
          return new VehicleReservationSubcomponentFactory();
        }
      };

      this.driverLicenceFactoryProvider = new Provider3<DriverLicenceSubcomponent.Factory>() {
        @Override
        public DriverLicenceSubcomponent.Factory get() {
          return new DriverLicenceSubcomponentFactory();
        }
      };

      this.providerAccountFactoryProvider = new Provider3<ProviderAccountSubcomponent.Factory>() {
        @Override
        public ProviderAccountSubcomponent.Factory get() {
          return new ProviderAccountSubcomponentFactory();
        }
      };

      this.providerTermsFactoryProvider = new Provider3<ProviderTermsSubcomponent.Factory>() {
        @Override
        public ProviderTermsSubcomponent.Factory get() {
          return new ProviderTermsSubcomponentFactory();
        }
      };

      this.damageReportFactoryProvider = new Provider3<DamageReportSubcomponent.Factory>() {
        @Override
        public DamageReportSubcomponent.Factory get() {
          return new DamageReportSubcomponentFactory();
        }
      };

      this.mapHomeFactoryProvider = new Provider3<MapHomeSubcomponent.Factory>() {
        @Override
        public MapHomeSubcomponent.Factory get() {
          return new MapHomeSubcomponentFactory();
        }
      };

      this.mapFilterFactoryProvider = new Provider3<MapFilterSubcomponent.Factory>() {
        @Override
        public MapFilterSubcomponent.Factory get() {
          return new MapFilterSubcomponentFactory();
        }
      };

      this.placeSearchFactoryProvider = new Provider3<PlaceSearchSubcomponent.Factory>() {
        @Override
        public PlaceSearchSubcomponent.Factory get() {
          return new PlaceSearchSubcomponentFactory();
        }
      };

      this.placeDetailsFactoryProvider = new Provider3<PlaceDetailsSubcomponent.Factory>() {
        @Override
        public PlaceDetailsSubcomponent.Factory get() {
          return new PlaceDetailsSubcomponentFactory();
        }
      };

      this.mapLayersFactoryProvider = new Provider3<MapLayersSubcomponent.Factory>() {
        @Override
        public MapLayersSubcomponent.Factory get() {
          return new MapLayersSubcomponentFactory();
        }
      };

      this.stopDetailsFactoryProvider = new Provider3<StopDetailsSubcomponent.Factory>() {
        @Override
        public StopDetailsSubcomponent.Factory get() {
          return new StopDetailsSubcomponentFactory();
        }
      };

      this.favouritePlacesFactoryProvider = new Provider3<FavouritePlacesSubcomponent.Factory>() {
        @Override
        public FavouritePlacesSubcomponent.Factory get() {
          return new FavouritePlacesSubcomponentFactory();
        }
      };

      this.favouriteEditFactoryProvider = new Provider3<FavouriteEditSubcomponent.Factory>() {
        @Override
        public FavouriteEditSubcomponent.Factory get() {
          return new FavouriteEditSubcomponentFactory();
        }
      };

      this.favouriteAddFactoryProvider = new Provider3<FavouriteAddSubcomponent.Factory>() {
        @Override
        public FavouriteAddSubcomponent.Factory get() {
          return new FavouriteAddSubcomponentFactory();
        }
      };

      // The factory is created on whichever thread calls get(), so its constructor runs on that
      // thread, whether main or background.
      this.nearbyDeparturesFactoryProvider = new Provider3<NearbyDeparturesSubcomponent.Factory>() {
        @Override
        public NearbyDeparturesSubcomponent.Factory get() {
          return new NearbyDeparturesSubcomponentFactory();
        }
      };

      this.departureBoardFactoryProvider = new Provider3<DepartureBoardSubcomponent.Factory>() {
        @Override
        public DepartureBoardSubcomponent.Factory get() {
          return new DepartureBoardSubcomponentFactory();
        }
      };

      this.routeSearchFactoryProvider = new Provider3<RouteSearchSubcomponent.Factory>() {
        @Override
        public RouteSearchSubcomponent.Factory get() {
          return new RouteSearchSubcomponentFactory();
        }
      };

      this.routeResultsFactoryProvider = new Provider3<RouteResultsSubcomponent.Factory>() {
        @Override
        public RouteResultsSubcomponent.Factory get() {
          return new RouteResultsSubcomponentFactory();
        }
      };

      // Swapping what this provider returns only requires another class implementing
      // RouteDetailsSubcomponent.Factory. The field's type constrains nothing else about it.
      this.routeDetailsFactoryProvider = new Provider3<RouteDetailsSubcomponent.Factory>() {
        @Override
        public RouteDetailsSubcomponent.Factory get() {
          return new RouteDetailsSubcomponentFactory();
        }
      };

      this.routeOptionsFactoryProvider = new Provider3<RouteOptionsSubcomponent.Factory>() {
        @Override
        public RouteOptionsSubcomponent.Factory get() {
          return new RouteOptionsSubcomponentFactory();
        }
      };

      this.routeNavigationFactoryProvider = new Provider3<RouteNavigationSubcomponent.Factory>() {
        @Override
        public RouteNavigationSubcomponent.Factory get() {
          return new RouteNavigationSubcomponentFactory();
        }
      };

      this.dateTimePickerFactoryProvider = new Provider3<DateTimePickerSubcomponent.Factory>() {
        @Override
        public DateTimePickerSubcomponent.Factory get() {
          return new DateTimePickerSubcomponentFactory();
        }
      };

      this.routeAlternativesFactoryProvider = new Provider3<RouteAlternativesSubcomponent.Factory>() {
        @Override
        public RouteAlternativesSubcomponent.Factory get() {
          return new RouteAlternativesSubcomponentFactory();
        }
      };

      this.routeShareFactoryProvider = new Provider3<RouteShareSubcomponent.Factory>() {
        @Override
        public RouteShareSubcomponent.Factory get() {
          return new RouteShareSubcomponentFactory();
        }
      };

      this.routeDisruptionsFactoryProvider = new Provider3<RouteDisruptionsSubcomponent.Factory>() {
        @Override
        public RouteDisruptionsSubcomponent.Factory get() {
          return new RouteDisruptionsSubcomponentFactory();
        }
      };

      // Each statement is a plain field write, and initialize returns nothing. A provider paired
      // with the wrong factory is caught only by the type check, or otherwise at use.
      this.settingsFactoryProvider = new Provider3<SettingsSubcomponent.Factory>() {
        @Override
        public SettingsSubcomponent.Factory get() {
          return new SettingsSubcomponentFactory();
        }
      };

      this.languageSettingsFactoryProvider = new Provider3<LanguageSettingsSubcomponent.Factory>() {
        @Override
        public LanguageSettingsSubcomponent.Factory get() {
          return new LanguageSettingsSubcomponentFactory();
        }
      };

      this.notificationSettingsFactoryProvider = new Provider3<NotificationSettingsSubcomponent.Factory>() {
        @Override
        public NotificationSettingsSubcomponent.Factory get() {
          return new NotificationSettingsSubcomponentFactory();
        }
      };

      this.privacySettingsFactoryProvider = new Provider3<PrivacySettingsSubcomponent.Factory>() {
        @Override
        public PrivacySettingsSubcomponent.Factory get() {
          return new PrivacySettingsSubcomponentFactory();
        }
      };

      this.aboutFactoryProvider = new Provider3<AboutSubcomponent.Factory>() {
        @Override
        public AboutSubcomponent.Factory get() {
          return new AboutSubcomponentFactory();
        }
      };

      this.licensesFactoryProvider = new Provider3<LicensesSubcomponent.Factory>() {
        @Override
        public LicensesSubcomponent.Factory get() {
          return new LicensesSubcomponentFactory();
        }
      };

      this.supportFactoryProvider = new Provider3<SupportSubcomponent.Factory>() {
        @Override
        public SupportSubcomponent.Factory get() {
          return new SupportSubcomponentFactory();
        }
      };

      this.feedbackFactoryProvider = new Provider3<FeedbackSubcomponent.Factory>() {
        @Override
        public FeedbackSubcomponent.Factory get() {
          return new FeedbackSubcomponentFactory();
        }
      };

      this.feedbackRatingFactoryProvider = new Provider3<FeedbackRatingSubcomponent.Factory>() {
        @Override
        public FeedbackRatingSubcomponent.Factory get() {
          return new FeedbackRatingSubcomponentFactory();
        }
      };

      this.faqFactoryProvider = new Provider3<FaqSubcomponent.Factory>() {
        @Override
        public FaqSubcomponent.Factory get() {
          return new FaqSubcomponentFactory();
        }
      };

      // Each get() call allocates. Calling it ten times in a loop creates ten
      // ContactFormSubcomponentFactory objects, one per iteration.
      this.contactFormFactoryProvider = new Provider3<ContactFormSubcomponent.Factory>() {
        @Override
        public ContactFormSubcomponent.Factory get() {
          return new ContactFormSubcomponentFactory();
        }
      };

      this.reportIssueFactoryProvider = new Provider3<ReportIssueSubcomponent.Factory>() {
        @Override
        public ReportIssueSubcomponent.Factory get() {
          return new ReportIssueSubcomponentFactory();
        }
      };

      // The field names only the nested Factory interface of its subcomponent type. The concrete
      // class appears nowhere but in this new expression.
      this.ticketShopFactoryProvider = new Provider3<TicketShopSubcomponent.Factory>() {
        @Override
        public TicketShopSubcomponent.Factory get() {
          return new TicketShopSubcomponentFactory();
        }
      };

      this.ticketDetailsFactoryProvider = new Provider3<TicketDetailsSubcomponent.Factory>() {
        @Override
        public TicketDetailsSubcomponent.Factory get() {
          return new TicketDetailsSubcomponentFactory();
        }
      };

      this.ticketListFactoryProvider = new Provider3<TicketListSubcomponent.Factory>() {
        @Override
        public TicketListSubcomponent.Factory get() {
          return new TicketListSubcomponentFactory();
        }
      };

      this.ticketPurchaseFactoryProvider = new Provider3<TicketPurchaseSubcomponent.Factory>() {
        @Override
        public TicketPurchaseSubcomponent.Factory get() {
          return new TicketPurchaseSubcomponentFactory();
        }
      };

      this.ticketCheckoutFactoryProvider = new Provider3<TicketCheckoutSubcomponent.Factory>() {
        @Override
        public TicketCheckoutSubcomponent.Factory get() {
          return new TicketCheckoutSubcomponentFactory();
        }
      };

      this.ticketConfirmationFactoryProvider = new Provider3<TicketConfirmationSubcomponent.Factory>() {
        @Override
        public TicketConfirmationSubcomponent.Factory get() {
          return new TicketConfirmationSubcomponentFactory();
        }
      };

      // The field declared above is neither volatile nor guarded by a lock. Another thread is
      // guaranteed to see this write only if some other happens-before edge links it to this
      // assignment.
      this.ticketZonesFactoryProvider = new Provider3<TicketZonesSubcomponent.Factory>() {
        @Override
        public TicketZonesSubcomponent.Factory get() {
          return new TicketZonesSubcomponentFactory();
        }
      };

      // Once initialize returns, this field holds the only reference to its provider that is
      // visible here. Overwriting the field drops the old provider.
      this.ticketValidityFactoryProvider = new Provider3<TicketValiditySubcomponent.Factory>() {
        @Override
        public TicketValiditySubcomponent.Factory get() {
          return new TicketValiditySubcomponentFactory();
        }
      };

      this.ticketHistoryFactoryProvider = new Provider3<TicketHistorySubcomponent.Factory>() {
        @Override
        public TicketHistorySubcomponent.Factory get() {
          return new BottomSheetMapBinder();
        }
      };

      this.ticketReceiptFactoryProvider = new Provider3<TicketReceiptSubcomponent.Factory>() {
        @Override
        public TicketReceiptSubcomponent.Factory get() {
          return new TicketReceiptSubcomponentFactory();
        }
      };

      this.ticketPassengersFactoryProvider = new Provider3<TicketPassengersSubcomponent.Factory>() {
        @Override
        public TicketPassengersSubcomponent.Factory get() {
          return new TicketPassengersSubcomponentFactory();
        }
      };

      this.ticketProductInfoFactoryProvider = new Provider3<TicketProductInfoSubcomponent.Factory>() {
        @Override
        public TicketProductInfoSubcomponent.Factory get() {
          return new TicketProductInfoSubcomponentFactory();
        }
      };

      this.ticketInspectionFactoryProvider = new Provider3<TicketInspectionSubcomponent.Factory>() {
        @Override
        public TicketInspectionSubcomponent.Factory get() {
          return new TicketInspectionSubcomponentFactory();
        }
      };

      this.ticketActivationFactoryProvider = new Provider3<TicketActivationSubcomponent.Factory>() {
        @Override
        public TicketActivationSubcomponent.Factory get() {
          return new TicketActivationSubcomponentFactory();
        }
      };

      this.ticketFilterFactoryProvider = new Provider3<TicketFilterSubcomponent.Factory>() {
        @Override
        public TicketFilterSubcomponent.Factory get() {
          return new TicketFilterSubcomponentFactory();
        }
      };

      // Like every provider here, this one builds its factory with a no-argument constructor, so
      // the factory starts with no data from the caller. Anything it needs must arrive through the
      // Factory interface's own methods.
      this.ticketRefundFactoryProvider = new Provider3<TicketRefundSubcomponent.Factory>() {
        @Override
        public TicketRefundSubcomponent.Factory get() {
          return new TicketRefundSubcomponentFactory();
        }
      };

      this.mobilityBudgetFactoryProvider = new Provider3<MobilityBudgetSubcomponent.Factory>() {
        @Override
        public MobilityBudgetSubcomponent.Factory get() {
          return new MobilityBudgetSubcomponentFactory();
        }
      };

      this.budgetDetailsFactoryProvider = new Provider3<BudgetDetailsSubcomponent.Factory>() {
        @Override
        public BudgetDetailsSubcomponent.Factory get() {
          return new BudgetDetailsSubcomponentFactory();
        }
      };

      this.businessProfileFactoryProvider = new Provider3<BusinessProfileSubcomponent.Factory>() {
        @Override
        public BusinessProfileSubcomponent.Factory get() {
          return new BusinessProfileSubcomponentFactory();
        }
      };

      this.businessInviteFactoryProvider = new Provider3<BusinessInviteSubcomponent.Factory>() {
        @Override
        public BusinessInviteSubcomponent.Factory get() {
          return new BusinessInviteSubcomponentFactory();
        }
      };

      this.vouchersFactoryProvider = new Provider3<VouchersSubcomponent.Factory>() {
        @Override
        public VouchersSubcomponent.Factory get() {
          return new VouchersSubcomponentFactory();
        }
      };

      this.voucherRedeemFactoryProvider = new Provider3<VoucherRedeemSubcomponent.Factory>() {
        @Override
        public VoucherRedeemSubcomponent.Factory get() {
          return new VoucherRedeemSubcomponentFactory();
        }
      };

      // Reading this field and calling get() are two separate steps. Holding the provider instead
      // of a factory lets a caller defer construction until the moment the factory is needed.
      this.tripHistoryFactoryProvider = new Provider3<TripHistorySubcomponent.Factory>() {
        @Override
        public TripHistorySubcomponent.Factory get() {
          return new TripHistorySubcomponentFactory();
        }
      };

      this.tripDetailsFactoryProvider = new Provider3<TripDetailsSubcomponent.Factory>() {
        @Override
        public TripDetailsSubcomponent.Factory get() {
          return new TripDetailsSubcomponentFactory();
        }
      };

      this.receiptsFactoryProvider = new Provider3<ReceiptsSubcomponent.Factory>() {
        @Override
        public ReceiptsSubcomponent.Factory get() {
          return new ReceiptsSubcomponentFactory();
        }
      };

      this.receiptDetailsFactoryProvider = new Provider3<ReceiptDetailsSubcomponent.Factory>() {
        @Override
        public ReceiptDetailsSubcomponent.Factory get() {
          return new ReceiptDetailsSubcomponentFactory();
        }
      };

      this.invoicesFactoryProvider = new Provider3<InvoicesSubcomponent.Factory>() {
        @Override
        public InvoicesSubcomponent.Factory get() {
          return new InvoicesSubcomponentFactory();
        }
      };

      // This is the last assignment. When initialize returns, every field it writes holds a
      // non-null provider, since each statement assigns a freshly created anonymous object.
      this.expenseReportFactoryProvider = new Provider3<ExpenseReportSubcomponent.Factory>() {
        @Override
        public ExpenseReportSubcomponent.Factory get() {
          return new ExpenseReportSubcomponentFactory();
        }
      };
    }
  }
}
