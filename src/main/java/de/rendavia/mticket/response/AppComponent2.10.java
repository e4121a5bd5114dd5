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
  private Provider3<Context> contextProvider;

  private Provider3<Clock> clockProvider;

  private Provider3<No_SideMenuFeedback> sideMenuFeedbackProvider;

  private Provider3<LocaleProvider2> localeProvider;

  private Provider3<App> appProvider;

  private Provider3<Context> appContextProvider;

  private Provider3<Set<AnalyticsTracker2>> analyticsTrackersProvider;

  private Provider3<AnalyticsTracker2> analyticsTrackerProvider;

  private Provider3<NotificationPoster> notificationPosterProvider;

  private Provider3<com.squareup.moshi.k> moshiProvider;

  private Provider3<String> stringProvider;

  private Provider3<ConfigRepository2> configRepositoryProvider;

  private Provider3<AppSettings> appSettingsProvider;

  private Provider3<AppInfo> appInfoProvider;

  private Provider3<RideHailingNotificationHandler> rideHailingHandlerProvider;

  private Provider3<UserSession> userSessionProvider;

  private Provider3<MessagingServiceCallbacks.Factory> messagingServiceFactoryProvider;

  private Provider3<NetworkMonitor> networkMonitorProvider;

  private Provider3<TicketsStore> appSettings;

  private Provider3<TicketsApi> deleteAccountProvider;

  private Provider3<RideHailingClient> accountSettingsProvider;

  private Provider3<TicketsManager> countrySelectionModalProvider;

  private Provider3<PaymentsStore> paymentsStoreProvider;

  private Provider3<MoreTicketsFooter> moreTicketsFooterProvider;

  private Provider3<No_RecentTickets> recentTicketsFlagProvider;

  private Provider3<No_TicketMemory> ticketMemoryProvider;

  private Provider3<LocationSource> locationSourceProvider;

  private Provider3<FragmentComponent.FragmentComponentBuilder> mainActivityComponentBuilderProvider;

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
    private Provider3<BuyTicketFragmentSubcomponent.Builder> buyTicketBuilderProvider;

    private Provider3<EventTracker> termsBuilderProvider;

    private Provider3<BookingsPoller> ticketsDataSource;

    private Provider3<SuggestedLocationsSyncer> outcomeFactory;

    private Provider3<MultiStackNavigator> ticketsHomeBuilderProvider;

    private Provider3<CompositeNavigator> compositeNavigatorProvider;

    private Provider3<ActionRegistry> actionRegistryProvider;

    private Provider3<TicketCache> ticketCache;

    private Provider3<SelectionListener> selectionListenerProvider;

    private Provider3<RequirementSummaryScreen> dispatcher;

    private Provider3<AppImageLoader> imageLoaderProvider;

    private Provider3<RideHailingPickupListener.Callback> pickupCallbackProvider;

    private Provider3<TransitTicketApi> searchState;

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

    private Provider3<MobilityDependency35> mobilityDependencyProductProperty;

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
        dagger.android.support.a.a(instance, buildMapFactory());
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
        dagger.android.support.a.a(instance, buildMapFactory());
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
        dagger.android.support.a.a(instance, buildMapFactory());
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
        dagger.android.support.a.a(instance, buildMapFactory());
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
        dagger.android.support.a.a(instance, buildMapFactory());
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
        dagger.android.support.a.a(instance, buildMapFactory());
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
        dagger.android.support.a.a(instance, buildMapFactory());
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
        dagger.android.support.a.a(instance, buildMapFactory());
        FragmentFieldInjector.injectStateSource(instance, (SelectionListener) selectionListenerProvider.get());
        FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) compositeNavigatorProvider.get());
        FragmentFieldInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
        BuyTicketMembersInjector.injectActionRegistry(instance, (ActionRegistry) actionRegistryProvider.get());
        BuyTicketMembersInjector.injectUserSession(instance, (UserSession) userSessionProvider.get());
        // deleteAccountProvider supplies the TicketsApi.
        BuyTicketMembersInjector.injectTicketsApi(instance, (TicketsApi) deleteAccountProvider.get());
        BuyTicketMembersInjector.injectLocationSource(instance, (LocationSource) locationSourceProvider.get());
        BuyTicketMembersInjector.injectTicketsManager(instance, (TicketsManager) countrySelectionModalProvider.get());
        BuyTicketMembersInjector.injectTicketsStore(instance, (TicketsStore) appSettings.get());
        BuyTicketMembersInjector.injectPaymentsStore(instance, (PaymentsStore) paymentsStoreProvider.get());
        // dispatcher supplies the RequirementSummaryScreen and ticketsDataSource the
        // BookingsPoller.
        BuyTicketMembersInjector.injectRequirementSummaryScreen(instance, (RequirementSummaryScreen) dispatcher.get());
        BuyTicketMembersInjector.injectBookingsPoller(instance, (BookingsPoller) ticketsDataSource.get());
        BuyTicketMembersInjector.injectTicketMemory(instance, (No_TicketMemory) ticketMemoryProvider.get());
        // The last field before initialize; anything added after initialize would not be seen by
        // it.
        BuyTicketMembersInjector.injectMobilityDependency(instance, (MobilityDependency35) mobilityDependencyProductProperty.get());
        // Runs only after every field above has been set, so anything it reads from the fragment
        // is already injected; keep it as the last step.
        BuyTicketMembersInjector.initialize(instance);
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
        dagger.android.support.a.a(instance, buildMapFactory());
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
        dagger.android.support.a.a(instance, buildMapFactory());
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
        dagger.android.support.a.a(instance, buildMapFactory());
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
        dagger.android.support.a.a(instance, buildMapFactory());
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
