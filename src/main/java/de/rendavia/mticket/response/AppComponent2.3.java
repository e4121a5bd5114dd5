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
 * Application-level component that holds one Provider3 per dependency. Each field is filled in
 * before use, and callers reach a dependency only through its provider's get().
 */
public final class AppComponent2 implements AppComponent3 {
  /**
   * Several fields share the wildcard type FeatureFlag<?>. They differ only by field name, so a
   * wiring change must keep each name pointing at the same flag it was built for.
   */
  private Provider3<FeatureFlag<?>> featureFlagThree;

  private Provider3<ActivityVisibilityTracker> bikeSharingProvider;

  /**
   * The flag's type argument selects which remote-config flag the provider yields. Swapping the
   * type parameter changes which switch a consumer reads.
   */
  private Provider3<FeatureFlag<No_NpsFeedback>> npsFeedbackFlag;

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

  private Provider3<FeatureFlag<AB_ActiveTrip>> activeTripFlag;

  private Provider3<AppHomePreferences> appHomePreferencesProvider;

  private Provider3<FeatureFlag<?>> featureFlagSeven;

  private Provider3<Checkable> checkableProvider;

  private Provider3<FeatureFlag<ActiveTripTracking>> activeTripTrackingFlag;

  private Provider3<FeatureFlag<?>> featureFlagEight;

  private Provider3<FeatureFlag<AB_SkipOnboardingAuth>> skipOnboardingAuthFlag;

  private Provider3<FeatureFlag<?>> featureFlagNine;

  private Provider3<ConfigRepository2> configRepositoryProvider;

  private Provider3<FeatureFlag<ChristmasIcons>> christmasIconsFlag;

  private Provider3<FeatureFlag<?>> featureFlagTen;

  private Provider3<FeatureFlag<No_MobilityBudgets>> mobilityBudgetsFlag;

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
   * Set of every FeatureFlag<?> provider above. A flag left out of this set is still injectable by
   * its own field but is not part of the set.
   */
  private Provider3<Set<FeatureFlag<?>>> featureFlagSet;

  private Provider3<CityManager> cityManagerProvider;

  private Provider3<com.vallato.whitelabel.util.WhitelabelNavigator> rideHailingDetailsProvider;

  private Provider3<App> appProvider;

  private Provider3<AuthStore> rideHailingConfirmProvider;

  /**
   * There are two Context providers, this one and appContextProvider. Nothing in the type
   * separates them, so a consumer gets whichever field it is wired to.
   */
  private Provider3<Context> contextProvider;

  private Provider3<com.squareup.moshi.Moshi> moshiProvider;

  private Provider3<RideHailingSummaryPlaceholder> rideHailingSummaryProvider;

  /**
   * There are two String providers, this one and stringProvider2. They carry different values
   * under the same type, so the field name is the only thing telling them apart.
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
   * There are two Set<AnalyticsTracker2> providers, this one and analyticsTrackerSetProvider2.
   * Merging them would change which trackers a consumer of either set receives.
   */
  private Provider3<Set<AnalyticsTracker2>> analyticsTrackerSetProvider;

  private Provider3<OAuthAuthorizationService> supportProvider;

  private Provider3<AppInfo> appInfoProvider;

  private Provider3<SocketFactory> socketFactoryProvider;

  private Provider3<AuthorizationInterceptor> authorizationInterceptorProvider;

  private Provider3<String> stringProvider2;

  private Provider3<UserSession> userSessionProvider;

  private Provider3<AnalyticsDispatcher> analyticsDispatcherProvider;

  private Provider3<KillSwitch> killSwitchProvider;

  private Provider3<TrafiForBusinessUrl> trafiForBusinessUrlProvider;

  /**
   * There are two Set<Interceptor> providers, this one and additionalInterceptorSetProvider. They
   * are kept as separate sets, so each HTTP client built from them gets only the interceptors of
   * the set it is wired to.
   */
  private Provider3<Set<Interceptor>> interceptorSetProvider;

  private Provider3<AppUpdate> appUpdateProvider;

  private Provider3<Set<ConfigValue>> configValueSetProvider;

  private Provider3<FeatureFlag<No_SideMenuFeedback>> featureFlagProvider;

  /**
   * There are two Set<FeedbackRegistry.Entry> providers, this one and feedbackSetTwoProvider. Each
   * feeds its own consumer; they are not one shared registry.
   */
  private Provider3<Set<FeedbackRegistry.Entry>> feedbackSetProvider;

  private Provider3<FeatureFlag<?>> featureFlagAnyProvider;

  private Provider3<FeatureFlag<No_HappinessFeedback>> happinessFeedbackFlag2;

  private Provider3<AnalyticsTracker> analyticsTrackerProvider;

  private Provider3<FeatureFlag<?>> featureFlagTwo;

  private Provider3<FeatureFlag<No_PostRideFeedback>> postRideFeedbackFlag2;

  /**
   * Per-activity component created for MainActivity. It holds one provider per screen's injector
   * factory and can reach the outer component's providers because it is a non-static inner class.
   */
  private final class MainActivitySubcomponent implements FragmentComponent {

    private Provider3<TicketHistorySubcomponent.Factory> ticketHistoryFactoryProvider;
}
}
