/*
 * Dagger-style dependency wiring for the app: the root component keeps one provider per shared
 * dependency, and nested builder classes turn a target object (the Bugsnag initializer, the
 * Firebase messaging service, the main activity or one of its fragments) into an injector for it.
 * Each builder rejects a null target and then constructs an injector. Calling inject on that
 * injector hands the object to a private method that pulls every dependency through a provider's
 * get() and passes it to static member-injector helpers. The injectors are inner classes, so they
 * read the outer component's provider fields directly. AppComponentFactory creates the root
 * component from the App instance.
 */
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

import j$.time.Clock;
import java.util.Set;

public final class AppComponent2 implements AppComponent3 {
  /**
   * Nothing is cached in these fields: each inject call runs get() again on the provider it needs,
   * so any reuse of instances across injections is up to the provider itself.
   */
  private Provider3<Context> contextProvider;

  private Provider3<Clock> clockProvider;

  private Provider3<No_SideMenuFeedback> sideMenuFeedbackProvider;

  private Provider3<LocaleProvider2> localeProvider;

  /**
   * The App instance given to AppComponentFactory.create is what this component is built from.
   */
  private Provider3<App> appProvider;

  private Provider3<Context> appContextProvider;

  private Provider3<Set<AnalyticsTracker2>> analyticsTrackersProvider;

  private Provider3<AnalyticsTracker2> analyticsTrackerProvider;

  private Provider3<NotificationPoster> notificationPosterProvider;

  private Provider3<com.squareup.moshi.k> moshiProvider;

  private Provider3<String> stringProvider;

  private Provider3<AppFeedbackStore> configRepositoryProvider;

  private Provider3<AppSettings> appSettingsProvider;

  /**
   * Read by the Bugsnag injector and by every fragment injector that sets the common fragment
   * fields, which is every one except the product-property headless fragment.
   */
  private Provider3<AppInfo> appInfoProvider;

  /**
   * Supplies the fifth and last message handler added to the set that the Firebase messaging
   * service receives.
   */
  private Provider3<RideHailingNotificationHandler> rideHailingHandlerProvider;

  /**
   * Shared by the tickets-home, tickets-screen and tickets-by-route-search injectors.
   */
  private Provider3<UserSession> userSessionProvider;

  private Provider3<MessagingServiceCallbacks.Factory> messagingServiceFactoryProvider;

  private Provider3<NetworkMonitor> networkMonitorProvider;

  /**
   * Despite its name, this field supplies the TicketsStore; five fragment injectors read it:
   * tickets home, tickets screen, product property, tickets by route search and the active tickets
   * list.
   */
  private Provider3<TicketsStore> appSettings;

  /**
   * Supplies the RideHailingClient used by the tickets-screen and tickets-by-route-search
   * fragments.
   */
  private Provider3<RideHailingClient> accountSettingsProvider;

  /**
   * Supplies the TicketsManager shared by the tickets screen, tickets by route search, activate
   * ticket and active tickets list injectors.
   */
  private Provider3<TicketsManager> countrySelectionModalProvider;

  private Provider3<PaymentsStore> paymentsStoreProvider;

  private Provider3<MoreTicketsFooter> moreTicketsFooterProvider;

  private Provider3<No_RecentTickets> recentTicketsFlagProvider;

  private Provider3<No_TicketMemory> ticketMemoryProvider;

  /**
   * Read only when the activate-ticket fragment is injected.
   */
  private Provider3<LocationSource> locationSourceProvider;

  private Provider3<FragmentComponent.FragmentComponentBuilder> mainActivityComponentBuilderProvider;

  private final class BugsnagSubcomponentBuilder implements BugsnagInitializerFactory.Builder {
    @Override
    public BugsnagInitializerFactory create(BugsnagInitializer initializer) {
      // A null initializer fails here, before any injector is created.
      Preconditions.checkNotNull(initializer);
      return new BugsnagInitializerInjector(initializer);
    }
  }

  private final class BugsnagInitializerInjector implements BugsnagInitializerFactory {
    private BugsnagInitializerInjector(BugsnagInitializer initializer) {}

    /**
     * Sets only the AppInfo field, then returns the same object it was given so the call can be
     * chained.
     */
    private BugsnagInitializer injectBugsnagInitializer(BugsnagInitializer instance) {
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
      // A null service fails here, so an injector is never built for a missing service.
      Preconditions.checkNotNull(service);
      return new FirebaseMessagingServiceSubcomponentImpl(service);
    }
  }

  private final class FirebaseMessagingServiceSubcomponentImpl implements MessagingServiceCallbacks {
    private FirebaseMessagingServiceSubcomponentImpl(FirebaseMessagingService service) {}

    private Set<MessageHandler> createDependencies() {
      // The expected size of 5 matches the five add calls. The four numbered handlers are added
      // first and the ride-hailing handler last. A new set is built on every injection, so each
      // service instance gets its own set.
      return SetBuilder.<MessageHandler>newBuilder(5).add((MessageHandler) firstMessageHandlerProvider.get()).add((MessageHandler) secondMessageHandlerProvider.get()).add((MessageHandler) thirdMessageHandlerProvider.get()).add((MessageHandler) fourthMessageHandlerProvider.get()).add((MessageHandler) rideHailingHandlerProvider.get()).build();
    }

    /**
     * The handler set is injected first, then the notification poster, then the token store; no
     * step reads another, so the order carries no dependency.
     */
    private FirebaseMessagingService injectService(FirebaseMessagingService instance) {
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
      // A null activity fails here, before the activity-scoped component is built.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponent(activity);
    }
  }

  // Activity-scoped component that injects the fragments hosted by MainActivity.
  private final class MainActivitySubcomponent implements FragmentComponent {
    private Provider3<BuyTicketFragmentSubcomponent.Builder> buyTicketBuilderProvider;

    private Provider3<SuggestedLocationsSyncer> outcomeFactory;

    private Provider3<TicketCache> ticketCache;

    private Provider3<AppImageLoader> imageLoaderProvider;

    private Provider3<RideHailingPickupListener.Callback> pickupCallbackProvider;

    private Provider3<FeedbackCategoriesCallback.Listener> feedbackCategoriesListenerProvider;

    private Provider3<PaymentMethodsSubcomponent.Builder> paymentMethodsBuilderProvider;

    private Provider3<CardSubcomponent.Builder> cardProvider;

    private Provider3<AccountPaymentDeps.AccountPaymentDepsBuilder> accountPaymentDepsBuilderProvider;

    private Provider3<LocationFromMapDeps.LocationFromMapDepsBuilder> locationFromMapDepsBuilderProvider;

    private Provider3<LocationSearchDeps.LocationSearchDepsBuilder> locationSearchDepsBuilderProvider;

    private Provider3<TransitPaymentsFragmentComponent.Factory> homeFragmentComponentProvider;

    private Provider3<CountrySelectionSubcomponent.CountrySelectionSubcomponentBuilder> productsBuilderProvider;

    private Provider3<CountrySelectionDeps.CountrySelectionDepsBuilder> countrySelectionDepsBuilderProvider;

    private Provider3<WebPermissionErrorDeps.WebPermissionErrorDepsBuilder> webPermissionErrorDepsBuilderProvider;

    private Provider3<RentalHistoryDeps.RentalHistoryDepsBuilder> rentalHistoryDepsBuilderProvider;

    private Provider3<PaymentChangeDeps.PaymentChangeDepsBuilder> paymentChangeDepsBuilderProvider;

    private Provider3<MigrationLogoutDeps.MigrationLogoutDepsBuilder> migrationLogoutDepsBuilderProvider;

    private Provider3<DeleteAccountSubcomponent.DeleteAccountSubcomponentBuilder> activateBuilderProvider;

    private Provider3<RideHailingPaymentEntryComponent.Builder> editModalBuilderProvider;

    private Provider3<RideHailingLandingPaymentComponent.Builder> pmBuilderProvider;

    private Provider3<SuggestedDestination> suggestedDestinationProvider;

    private Provider3<ProductReuseModalNavigator.ComponentBuilder> reuseBuilderProvider;

    private Provider3<TodayTabContract.TodayTabContractBase> todayTabBuilderProvider;

    private Provider3<SearchFragmentRouter.SearchFragmentRouterFactory> searchRouterFactoryProvider;

    private final class ProviderTermsListSubcomponent implements ProviderTermsListHost {
      private ProviderTermsListSubcomponent(ProviderTermsListFragment fragment) {}

      /**
       * Follows the same order as the other fragment injectors: first the dagger.android support
       * call with the map from buildMapFactory(), then the three common fields (state source,
       * navigator, AppInfo), and only then the terms-specific tracker, config store and
       * term-groups store.
       */
      private ProviderTermsListFragment injectFragment(ProviderTermsListFragment instance) {
        dagger.android.support.a.a(instance, buildMapFactory());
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

    private final class TicketsHomeSubcomponentImpl implements TicketsHomeSubcomponent {
      private TicketsHomeSubcomponentImpl(TicketsHomeFragment fragment) {}

      /**
       * Besides the common fields, this sets the tickets store, user session, action registry,
       * saved places store and screen actions. The screen actions come from the same provider the
       * tickets-by-route-search fragment uses.
       */
      private TicketsHomeFragment injectFragment(TicketsHomeFragment instance) {
        dagger.android.support.a.a(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, (SelectionListener) selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
        TicketsHomeMembersInjector.injectTicketsStore(instance, (TicketsStore) appSettings.get());
        TicketsHomeMembersInjector.injectUserSession(instance, (UserSession) userSessionProvider.get());
        TicketsHomeMembersInjector.injectActionRegistry(instance, (ActionRegistry) actionRegistryProvider.get());
        TicketsHomeMembersInjector.injectMyPlacesStore(instance, (MyPlacesStore) myPlacesStoreProvider.get());
        TicketsHomeMembersInjector.injectScreenActions(instance, (ScreenActions) ticketsHomeBuilderProvider.get());
        return instance;
      }

      @Override
      public void inject(TicketsHomeFragment fragment) {
        injectFragment(fragment);
      }
    }

    private final class TicketsScreenSubcomponent implements TicketsScreenPresenter {
      private TicketsScreenSubcomponent(TicketsScreenFragment fragment) {}

      /**
       * This fragment receives the most dependencies of any injector here. The MVG
       * headless-fragment factory is created with new on each injection rather than taken from a
       * provider, as in the active tickets list injector.
       */
      private TicketsScreenFragment injectFragment(TicketsScreenFragment instance) {
        dagger.android.support.a.a(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, (SelectionListener) selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
        TicketsScreenMembersInjector.injectTicketsManager(instance, (TicketsManager) countrySelectionModalProvider.get());
        TicketsScreenMembersInjector.injectTicketsStore(instance, (TicketsStore) appSettings.get());
        TicketsScreenMembersInjector.injectRideHailingClient(instance, (RideHailingClient) accountSettingsProvider.get());
        TicketsScreenMembersInjector.injectUserSession(instance, (UserSession) userSessionProvider.get());
        TicketsScreenMembersInjector.injectNetworkMonitor(instance, (NetworkMonitor) networkMonitorProvider.get());
        TicketsScreenMembersInjector.injectBookingTimeController(instance, (BookingTimeController) bookingTimeProvider.get());
        TicketsScreenMembersInjector.injectRegion(instance, (Region) regionProvider.get());
        TicketsScreenMembersInjector.injectActionRegistry(instance, (ActionRegistry) actionRegistryProvider.get());
        TicketsScreenMembersInjector.injectMvgTicketFactory(instance, new MvgTicketHeadlessFragment.MvgTicketHeadlessFragmentFactory());
        return instance;
      }

      @Override
      public void inject(TicketsScreenFragment fragment) {
        injectFragment(fragment);
      }
    }

    private final class ProductPropertyHeadlessSubcomponent implements TicketProductPropertyComponent {
      private ProductPropertyHeadlessSubcomponent(TicketProductPropertyHeadlessFragment fragment) {}

      /**
       * Unlike the other fragments, this headless fragment gets its navigator through
       * PresenterInjector. It receives neither the state source nor AppInfo, only the navigator
       * and the tickets store after the support call.
       */
      private TicketProductPropertyHeadlessFragment injectFragment(TicketProductPropertyHeadlessFragment instance) {
        dagger.android.support.a.a(instance, buildMapFactory());
        PresenterInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        ProductPropertyMembersInjector.injectTicketsStore(instance, (TicketsStore) appSettings.get());
        return instance;
      }

      @Override
      public void inject(TicketProductPropertyHeadlessFragment fragment) {
        injectFragment(fragment);
      }
    }

    private final class TicketInfoFragmentInjector implements TicketInfoListener {
      private TicketInfoFragmentInjector(TicketInfoFragment fragment) {}

      /**
       * Sets only the support map and the three common fragment fields; this fragment receives
       * nothing beyond those.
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

    private final class TicketProductPropertyFragmentSubcomponentBuilder implements TicketProductPropertyComponent.Builder {
      @Override
      public TicketProductPropertyComponent create(TicketProductPropertyHeadlessFragment fragment) {
        // A null fragment fails here, before the headless-fragment injector is constructed.
        Preconditions.checkNotNull(fragment);
        return new ProductPropertyHeadlessSubcomponent(fragment);
      }
    }

    private final class TicketsByRouteSearchSubcomponent implements TicketsByRouteSearchFragmentInjector {
      private TicketsByRouteSearchSubcomponent(TicketsByRouteSearchFragment fragment) {}

      /**
       * The payment factory and the items mapper come from method calls, not provider fields. The
       * remaining dependencies are read from providers, with the ticket and user stores shared
       * with other fragment injectors.
       */
      private TicketsByRouteSearchFragment injectFragment(TicketsByRouteSearchFragment instance) {
        dagger.android.support.a.a(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, (SelectionListener) selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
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

      /**
       * Builds a new mapper on every call, using the application context from appContextProvider
       * (not contextProvider) and a fresh ItemsModelMapper.
       */
      private TicketProductItemsMapper createSearchFormatter() {
        return new TicketProductItemsMapper((Context) appContextProvider.get(), new ItemsModelMapper());
      }

      @Override
      public void inject(TicketsByRouteSearchFragment fragment) {
        injectFragment(fragment);
      }
    }

    private final class ActivateTicketSubcomponent implements ActivateTicketComponent {
      private ActivateTicketSubcomponent(ActivateTicketFragment fragment) {}

      /**
       * Besides the common fields, this sets the action registry, tickets API, location source,
       * tickets manager and bookings poller. The location source is needed only here, and the
       * bookings poller is shared with the tickets-by-route-search fragment.
       */
      private ActivateTicketFragment injectFragment(ActivateTicketFragment instance) {
        dagger.android.support.a.a(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, (SelectionListener) selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
        ActivateTicketMembersInjector.injectActionRegistry(instance, (ActionRegistry) actionRegistryProvider.get());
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

    /**
     * This builder's method is named createSubcomponent rather than create, but it follows the
     * same rule: reject a null fragment, then build the injector.
     */
    private final class ActiveTicketsListFragmentSubcomponentFactory implements ActiveTicketsListComponent.ActiveTicketsListComponentBuilder {
      @Override
      public ActiveTicketsListComponent createSubcomponent(ActiveTicketsListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ActiveTicketsListFragmentInjector(fragment);
      }
    }

    private final class ActiveTicketsListFragmentInjector implements ActiveTicketsListComponent {
      private ActiveTicketsListFragmentInjector(ActiveTicketsListFragment fragment) {}

      /**
       * After the common fields, this fragment gets a newly created MVG headless-fragment factory,
       * the booking-time controller and the tickets store, the same trio the tickets-screen
       * injector uses.
       */
      private ActiveTicketsListFragment injectActiveTicketsListFragment(ActiveTicketsListFragment instance) {
        dagger.android.support.a.a(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, (SelectionListener) selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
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
   * Being a static nested class, this factory needs no existing component instance, so it can
   * build the root component itself.
   */
  private static final class AppComponentFactory implements AppComponent3.AppComponentBuilder {
    @Override
    public AppComponent3 create(App app) {
      // A null App fails here, so the root component is never built without its application.
      Preconditions.checkNotNull(app);
      return new AppComponent2(app);
    }
  }
}
