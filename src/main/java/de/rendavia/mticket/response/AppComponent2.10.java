package de.rendavia.mticket.response;

import android.content.Context;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Region;
import com.vallato.monitoring.bugsnag.BugsnagInitializer;
import com.vallato.notification.FirebaseMessagingService;
import com.vallato.remoteconfig.flag.MoreTicketsFooter;
import com.vallato.remoteconfig.flag.No_RecentTickets;
import com.vallato.remoteconfig.flag.No_SideMenuFeedback;
import com.vallato.remoteconfig.flag.No_TicketMemory;
import com.vallato.terms.group.GroupedTermsFragment;
import com.vallato.terms.group.provider.ProviderTermsListFragment;
import com.vallato.tickets.TicketInfoFragment;
import com.vallato.tickets.TicketProductCategoryFragment;
import com.vallato.tickets.TicketProductsFragment;
import com.vallato.tickets.TicketsHomeFragment;
import com.vallato.tickets.TicketsScreenFragment;
import com.vallato.tickets.activate.ActivateTicketFragment;
import com.vallato.tickets.active.ActiveTicketsListFragment;
import com.vallato.tickets.buy.BuyTicketFragment;
import com.vallato.tickets.mvg.MvgTicketHeadlessFragment;
import com.vallato.tickets.property.TicketProductPropertyHeadlessFragment;
import com.vallato.tickets.property.TicketsProductPropertyOnboardingIntroFragment;
import com.vallato.tickets.property.TicketsProductPropertyOnboardingOutcomeFragment;
import com.vallato.tickets.search.TicketSearchFragment;
import com.vallato.tickets.ticketroutesearch.TicketsByRouteSearchFragment;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;

import java.time.Clock;
import java.util.Set;

public final class AppComponent2 implements AppComponent3 {
  private Provider3<Context> contextProvider;

  private Provider3<Clock> clockProvider;

  private Provider3<LocaleProvider2> localeProvider;

  private Provider3<App> appProvider;

  private Provider3<Context> appContextProvider;

  private Provider3<Set<AnalyticsTracker2>> analyticsTrackersProvider;

  private Provider3<AnalyticsTracker2> analyticsTrackerProvider;

  private Provider3<NotificationPoster> notificationPosterProvider;

  private Provider3<com.squareup.moshi.Moshi> moshiProvider;

  private Provider3<String> stringProvider;

  private Provider3<ConfigRepository2> configRepositoryProvider;

  private Provider3<AppSettings> appSettingsProvider;

  private Provider3<AppInfo> appInfoProvider;

  private Provider3<UserSession> userSessionProvider;

  private Provider3<NetworkMonitor> networkMonitorProvider;

  private Provider3<TicketsStore> appSettings;

  private Provider3<RideHailingClient> accountSettingsProvider;

  private Provider3<TicketsManager> countrySelectionModalProvider;

  private Provider3<PaymentsStore> paymentsStoreProvider;

  private Provider3<MoreTicketsFooter> moreTicketsFooterProvider;

  private Provider3<No_RecentTickets> recentTicketsFlagProvider;

  private Provider3<No_TicketMemory> ticketMemoryProvider;

  private Provider3<LocationSource> locationSourceProvider;

  private final class BugsnagSubcomponentBuilder implements BugsnagInitializerFactory.Builder {
    @Override
    public BugsnagInitializerFactory create(BugsnagInitializer initializer) {
      // Rejects a null initializer up front, so a null fails at creation rather than later during
      // inject.
      Preconditions.checkNotNull(initializer);
      return new BugsnagInitializerInjector(initializer);
    }
  }

  private final class BugsnagInitializerInjector implements BugsnagInitializerFactory {
    /**
     * The initializer is only null-checked by the builder; nothing keeps it, and inject takes the
     * instance to fill separately.
     */
    private BugsnagInitializerInjector(BugsnagInitializer initializer) {}

    private BugsnagInitializer injectBugsnagInitializer(BugsnagInitializer instance) {
      // AppInfo comes from the app-level provider, so this initializer sees the same AppInfo
      // source as the fragments below.
      BugsnagInitializerMembersInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
      return instance;
    }

    @Override
    public void inject(BugsnagInitializer initializer) {
      injectBugsnagInitializer(initializer);
    }
  }

  private final class FirebaseMessagingSubcomponentBuilder implements MessagingServiceCallbacks.Factory {
    @Override
    public MessagingServiceCallbacks create(FirebaseMessagingService service) {
      // A null service fails here with a NullPointerException rather than when the callbacks are
      // used.
      Preconditions.checkNotNull(service);
      return new FirebaseMessagingServiceSubcomponentImpl(service);
    }
  }

  private final class FirebaseMessagingServiceSubcomponentImpl implements MessagingServiceCallbacks {
    /**
     * The service passed at creation is not stored; inject works on the instance handed to it.
     */
    private FirebaseMessagingServiceSubcomponentImpl(FirebaseMessagingService service) {}

    private Set<MessageHandler> createDependencies() {
      // Five handlers, so the set is sized for exactly five entries; adding a handler here means
      // raising the size to match.
      return SetBuilder.<MessageHandler>newBuilder(5).add((MessageHandler) firstMessageHandlerProvider.get()).add((MessageHandler) secondMessageHandlerProvider.get()).add((MessageHandler) thirdMessageHandlerProvider.get()).add((MessageHandler) fourthMessageHandlerProvider.get()).add((MessageHandler) rideHailingHandlerProvider.get()).build();
    }

    private FirebaseMessagingService injectService(FirebaseMessagingService instance) {
      // Handlers go in before the notification poster and token store; the service gets all three
      // before inject returns.
      MessagingServiceInjector.injectHandlers(instance, createDependencies());
      MessagingServiceInjector.injectNotificationPoster(instance, (NotificationPoster) notificationPosterProvider.get());
      MessagingServiceInjector.injectTokenStore(instance, (FirebaseTokenStore) tokenStoreProvider.get());
      return instance;
    }

    @Override
    public void inject(FirebaseMessagingService service) {
      injectService(service);
    }
  }

  private final class MainActivitySubcomponentBuilder implements FragmentComponent.FragmentComponentBuilder {
    @Override
    public FragmentComponent create(MainActivity activity) {
      // A null activity is rejected before any fragment subcomponent can be built from it.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponent(activity);
    }
  }

  // Activity-scoped component that injects the fragments hosted by MainActivity.
  private final class MainActivitySubcomponent implements FragmentComponent {

    private Provider3<MultiStackNavigator> ticketsHomeBuilderProvider;

    private Provider3<CompositeNavigator> compositeNavigatorProvider;

    private Provider3<ActionRegistry> actionRegistryProvider;

    private Provider3<SelectionListener> selectionListenerProvider;

    private Provider3<RequirementSummaryScreen> dispatcher;

    private Provider3<AppImageLoader> imageLoaderProvider;

    private Provider3<FeedbackCategoriesCallback.Listener> feedbackCategoriesListenerProvider;

    private Provider3<LocationFromMapDeps.LocationFromMapDepsBuilder> locationFromMapDepsBuilderProvider;

    private Provider3<LocationSearchDeps.LocationSearchDepsBuilder> locationSearchDepsBuilderProvider;

    private Provider3<CountrySelectionDeps.CountrySelectionDepsBuilder> countrySelectionDepsBuilderProvider;

    private Provider3<WebPermissionErrorDeps.WebPermissionErrorDepsBuilder> webPermissionErrorDepsBuilderProvider;

    private Provider3<RentalHistoryDeps.RentalHistoryDepsBuilder> rentalHistoryDepsBuilderProvider;

    private Provider3<MigrationLogoutDeps.MigrationLogoutDepsBuilder> migrationLogoutDepsBuilderProvider;

    private final class TicketInfoFragmentInjector implements TicketInfoListener {
      private TicketInfoFragmentInjector(TicketInfoFragment fragment) {}

      /**
       * Gets only the shared fields; nothing ticket-specific is injected.
       */
      private TicketInfoFragment injectTicketInfoFragment(TicketInfoFragment instance) {
        dagger.android.support.a.a(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, (SelectionListener) selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
        return instance;
      }

      @Override
      public void inject(TicketInfoFragment fragment) {
        injectTicketInfoFragment(fragment);
      }
    }

    /**
     * Builds ProductPropertyHeadlessSubcomponent, which is declared further up.
     */
    private final class TicketProductPropertyFragmentSubcomponentBuilder implements TicketProductPropertyComponent.Builder {
      @Override
      public TicketProductPropertyComponent create(TicketProductPropertyHeadlessFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ProductPropertyHeadlessSubcomponent(fragment);
      }
    }

    private final class ActiveTicketsListFragmentSubcomponentFactory implements ActiveTicketsListComponent.ActiveTicketsListComponentBuilder {
      @Override
      public ActiveTicketsListComponent createSubcomponent(ActiveTicketsListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ActiveTicketsListFragmentInjector(fragment);
      }
    }

    private final class ActiveTicketsListFragmentInjector implements ActiveTicketsListComponent {
      private ActiveTicketsListFragmentInjector(ActiveTicketsListFragment fragment) {}

      private ActiveTicketsListFragment injectActiveTicketsListFragment(ActiveTicketsListFragment instance) {
        dagger.android.support.a.a(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, (SelectionListener) selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
        // Like the tickets screen, gets its own new factory instance per injection.
        ActiveTicketsListMembersInjector.injectMvgTicketFactory(instance, new MvgTicketHeadlessFragment.MvgTicketHeadlessFragmentFactory());
        ActiveTicketsListMembersInjector.injectBookingTimeController(instance, (BookingTimeController) bookingTimeProvider.get());
        ActiveTicketsListMembersInjector.injectTicketsStore(instance, (TicketsStore) appSettings.get());
        return instance;
      }

      @Override
      public void inject(ActiveTicketsListFragment fragment) {
        injectActiveTicketsListFragment(fragment);
      }
    }
}

  /**
   * Static, so it can build the root component without an existing one; a null app is rejected
   * before construction.
   */
  private static final class AppComponentFactory implements AppComponent3.AppComponentBuilder {
    @Override
    public AppComponent3 create(App app) {
      Preconditions.checkNotNull(app);
      return new AppComponent2(app);
    }
  }
}
