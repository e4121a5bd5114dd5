/*
 * Injects dependencies into Android components through a two-level graph of providers.
 * AppComponentFactory.create(App) builds the app-level AppComponent2. Its provider fields hold
 * services shared by the whole app. Nested builders take a FirebaseMessagingService, a
 * BugsnagInitializer or a MainActivity and return a subcomponent whose inject method copies
 * provider values into that instance through static injector helpers. MainActivitySubcomponent
 * adds activity-level providers, and its nested fragment subcomponents read from both levels
 * through qualified this references. Each get() call happens at injection time, so whether two
 * screens share an instance depends on how the provider behind that field is bound.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Region;
import com.vallato.monitoring.bugsnag.BugsnagInitializer;
import com.vallato.notification.FirebaseMessagingService;
import com.vallato.ondemand.rental.booking.detail.RentalBookingDetailFragment;
import com.vallato.ondemand.rental.booking.list.RentalBookingListFragment;
import com.vallato.ondemand.rental.edit.RentalEditFragment;
import com.vallato.ondemand.rental.setup.RentalDatePickerFragment;
import com.vallato.ondemand.rental.setup.RentalResultsFragment;
import com.vallato.ondemand.rental.setup.RentalSetupFragment;
import com.vallato.ondemand.rental.setup.RentalStationPickerFragment;
import com.vallato.ondemand.rental.setup.RentalTripModePickerFragment;
import com.vallato.ondemand.rental.vehicle.RentalVehicleFragment;
import com.vallato.ondemand.sharing.booking.SharedVehicleBookingFragment;
import com.vallato.ondemand.sharing.booking.SharedVehicleBookingSummaryFragment;
import com.vallato.ondemand.sharing.modal.ProviderPickerModal;
import com.vallato.ondemand.sharing.vehicle.OpenSharedVehicleFragment;
import com.vallato.pt.stopdepartures.StopDepartureListFragment;
import com.vallato.remoteconfig.value.KillSwitch;
import com.vallato.tickets.TicketInfoFragment;
import com.vallato.tickets.property.TicketProductPropertyHeadlessFragment;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;

import j$.time.Clock;
import java.util.Set;

import javax.net.SocketFactory;

// Dependency graph of the app: the provider fields and the injectors and builders that wire
// Firebase messaging, the main activity, Bugsnag and the rental and sharing screens.
public final class AppComponent2 implements AppComponent3 {
    /**
     * App-level providers. Inner subcomponents reach them as AppComponent2.this.fieldName, so one
     * field can feed the messaging service, Bugsnag and many screens at once.
     */
    private Provider2<ConfigRepository> configRepositoryProvider;
    private Provider2<FeedbackPreferences> feedbackPreferencesProvider;
    private Provider2<RentalBookingStore> rentalBookingStoreProvider;
    private Provider2<LocationProvider> locationProvider;
    private Provider2<Clock> clockProvider;
    /**
     * Typed as the FragmentComponent.Builder interface that MainActivitySubcomponentBuilder
     * implements. It is a provider of that builder, not the builder itself.
     */
    private Provider2<FragmentComponent.Builder> fragmentComponentBuilderProvider;
    /**
     * Typed as the MessagingServiceCallbacks.Factory interface that
     * FirebaseMessagingSubcomponentBuilder implements.
     */
    private Provider2<MessagingServiceCallbacks.Factory> messagingServiceCallbacksFactoryProvider;
    private Provider2<App> appProvider;
    private Provider2<Context> contextProvider;
    private Provider2<NotificationPoster> notificationPosterProvider;
    private Provider2<com.squareup.moshi.k> moshiProvider;
    /**
     * This field and secondStringProvider have the same Provider2<String> type. The field name is
     * the only thing that separates them, so a caller must read the intended field rather than
     * rely on the type.
     */
    private Provider2<String> stringProvider;
    private Provider2<AppSettings> appSettingsProvider;
    private Provider2<Navigator> navigatorProvider;
    private Provider2<Set<AnalyticsTracker>> analyticsTrackerSetProvider;
    private Provider2<AnalyticsTracker> analyticsTrackerProvider;
    /**
     * Read by the Bugsnag injector and by nearly every screen injector below. It is the most
     * widely shared value in this graph.
     */
    private Provider2<AppInfo> appInfoProvider;
    private Provider2<SocketFactory> socketFactoryProvider;
    private Provider2<String> secondStringProvider;
    private Provider2<ApplicationContextHolder> applicationContextHolderProvider;
    private Provider2<Logger> loggerProvider;
    /**
     * Supplies the argument to the injectImageLoader calls of the vehicle, results and
     * shared-vehicle booking screens. It is separate from the activity-level
     * appImageLoaderProvider, and some of those screens receive values from both fields.
     */
    private Provider2<NewIntegrationsController> imageLoaderProvider;
    private Provider2<KillSwitch> killSwitchProvider;
    private Provider2<SustainabilityConfigStore> sustainabilityConfigStoreProvider;
    private Provider2<SecondDependency> secondDependencyProvider;

    /**
     * Injects a FirebaseMessagingService. It hands the service a set of message handlers, a
     * notification poster and a token store, all taken from app-level providers. The instance
     * passed to inject is the one that gets filled.
     */
    private final class FirebaseMessagingSubcomponentImpl implements MessagingServiceCallbacks {
        /**
         * Runs in this order: handler set, then poster, then token store. It returns the same
         * service object it received so callers can chain.
         */
        private FirebaseMessagingService injectFirebaseMessagingService(FirebaseMessagingService service) {
            // The handler set is built fresh on every call to inject rather than cached, so each
            // injected service gets its own Set object.
            MessagingServiceInjector.injectMessageHandlers(service, createDependencies());
            MessagingServiceInjector.injectNotificationPoster(service, AppComponent2.this.notificationPosterProvider.get());
            MessagingServiceInjector.injectFirebaseTokenStore(service, AppComponent2.this.firebaseTokenStoreProvider.get());
            return service;
        }

        /**
         * Collects five handlers from five app-level providers, and the expected size 5 matches
         * the five add calls. The last provider's value is cast to MessageHandler. If that
         * provider returns another runtime type, the cast throws ClassCastException while the
         * service is being injected.
         */
        private Set<MessageHandler> createDependencies() {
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
         * The service argument is not stored. Injection only ever works on the instance later
         * passed to inject.
         */
        private FirebaseMessagingSubcomponentImpl(FirebaseMessagingService service) {}
    }

    /**
     * Factory that turns a FirebaseMessagingService into its injecting subcomponent. Reaching this
     * class through the MessagingServiceCallbacks.Factory interface is how the service gets its
     * injector.
     */
    private final class FirebaseMessagingSubcomponentBuilder implements MessagingServiceCallbacks.Factory {
        @Override
        public MessagingServiceCallbacks create(FirebaseMessagingService service) {
            // The argument is passed through Preconditions2.checkNotNull before construction, even
            // though the subcomponent constructor ignores it.
            Preconditions2.checkNotNull(service);
            return new FirebaseMessagingSubcomponentImpl(service);
        }
    }

    /**
     * Builds the activity-level subcomponent for a MainActivity. All fragment and modal injectors
     * in this document live inside the result.
     */
    private final class MainActivitySubcomponentBuilder implements FragmentComponent.Builder {
        @Override
        public FragmentComponent create(MainActivity activity) {
            // The activity is passed through Preconditions2.checkNotNull before the subcomponent
            // is created.
            Preconditions2.checkNotNull(activity);
            return new MainActivitySubcomponent(activity);
        }
    }

    /**
     * Injects a BugsnagInitializer with a single value, the AppInfo from the app-level provider.
     * It returns the same initializer it received.
     */
    private final class BugsnagInitializerSubcomponent implements BugsnagInitializerFactory {
        private BugsnagInitializer injectBugsnagInitializer(BugsnagInitializer initializer) {
            BugsnagInitializerInjector.injectAppInfo(initializer, AppComponent2.this.appInfoProvider.get());
            return initializer;
        }

        @Override
        public void inject(BugsnagInitializer initializer) {
            injectBugsnagInitializer(initializer);
        }

        /**
         * The initializer argument is not kept. Only the instance given to inject is filled.
         */
        private BugsnagInitializerSubcomponent(BugsnagInitializer initializer) {}
    }

    /**
     * Factory for the Bugsnag subcomponent. It follows the same create-then-inject sequence as the
     * messaging and activity builders.
     */
    private final class BugsnagSubcomponentBuilder implements BugsnagInitializerFactory.Builder {
        @Override
        public BugsnagInitializerFactory create(BugsnagInitializer initializer) {
            // The initializer is passed through Preconditions2.checkNotNull before construction.
            Preconditions2.checkNotNull(initializer);
            return new BugsnagInitializerSubcomponent(initializer);
        }
    }

    /**
     * Entry point that builds the whole graph from the App. Being static, it needs no enclosing
     * AppComponent2 and can run before any graph exists, unlike the inner builders, which all
     * depend on an outer instance.
     */
    private static final class AppComponentFactory implements AppComponent3.Factory {
        @Override
        public AppComponent3 create(App app) {
            // The App is passed through Preconditions2.checkNotNull before the AppComponent2
            // constructor receives it.
            Preconditions2.checkNotNull(app);
            return new AppComponent2(app);
        }
    }

    /**
     * Activity-level scope. Its provider fields hold values tied to one MainActivity, such as map
     * control, bearing, annotations, region and action registry. Each nested fragment subcomponent
     * mixes these with app-level providers when it injects a screen.
     */
    private final class MainActivitySubcomponent implements FragmentComponent {
        private Provider2<BookingTimeController> bookingTimeControllerProvider;
        private Provider2<SelectionListener> selectionListenerProvider;
        private Provider2<BearingTracker> bearingTrackerProvider;
        /**
         * The map-related trio (annotationManagerProvider, mapControllerProvider,
         * bearingTrackerProvider) is always injected together into the rental detail, vehicle and
         * station picker screens and the shared-vehicle booking screen. The summary screen takes
         * the annotation manager and map controller but not the bearing tracker.
         */
        private Provider2<AnnotationManager<Object>> annotationManagerProvider;
        private Provider2<MapController<Object>> mapControllerProvider;
        private Provider2<RentalHistoryDeps.Builder> rentalHistoryDepsBuilderProvider;
        private Provider2<AdditionalInfoSubcomponent.Builder> additionalInfoSubcomponentBuilderProvider;
        private Provider2<TicketDeps.Builder> ticketDepsBuilderProvider;
        private Provider2<MobilityDependency22> mobilityDependency22Provider;
        private Provider2<RequirementSummaryScreen> requirementSummaryScreenProvider;
        private Provider2<RideHailingPickupListener.Callback> rideHailingPickupCallbackProvider;
        /**
         * Feeds the shared injectNavigator step of FragmentFieldInjector and PresenterInjector.
         * Most screens also get the app-level navigatorProvider through their own injector, so
         * they hold two navigator references.
         */
        private Provider2<CompositeNavigator> compositeNavigatorProvider;
        private Provider2<LocationFromMapDeps.Builder> locationFromMapDepsBuilderProvider;
        private Provider2<LocationSearchDeps.Builder> locationSearchDepsBuilderProvider;
        private Provider2<StopDepartureListContract.Factory> stopDepartureListFactoryProvider;
        private Provider2<MigrationLogoutDeps.Builder> migrationLogoutDepsBuilderProvider;
        /**
         * Activity-level image loader, distinct from the app-level imageLoaderProvider. The
         * detail, list, vehicle, results, station picker, modal and shared booking screens receive
         * this one.
         */
        private Provider2<AppImageLoader> appImageLoaderProvider;
        private Provider2<MigrationDeps.Builder> migrationDepsBuilderProvider;
        private Provider2<MigrationTicketsDeps.Builder> migrationTicketsDepsBuilderProvider;
        private Provider2<ActionRegistry> actionRegistryProvider;
        private Provider2<TodayTabContract.TodayTabContractBase> todayTabContractBaseProvider;
        private Provider2<Region> regionProvider;
        private Provider2<SearchFragmentRouter.SearchFragmentRouterFactory> searchFragmentRouterFactoryProvider;
        private Provider2<AccountPaymentDeps.Builder> accountPaymentDepsBuilderProvider;
        private Provider2<AccountDeps.Builder> accountDepsBuilderProvider;
        private Provider2<TripContract.TripContractFactory> tripContractFactoryProvider;
        private Provider2<HomeDeps.Builder> homeDepsBuilderProvider;
        private Provider2<FeedbackFormDeps.Builder> feedbackFormDepsBuilderProvider;
        private Provider2<FeedbackDetailsDeps.Builder> feedbackDetailsDepsBuilderProvider;
        /**
         * Typed as RentalService. It goes to every injectRentalApi call and to
         * RentalEditFragmentSetters.setDelegate.
         */
        private Provider2<RentalService> rentalApi2Provider;
        private Provider2<FeedbackCategoriesCallback.Listener> feedbackCategoriesListenerProvider;
        private Provider2<InputDeps.Builder> inputDepsBuilderProvider;
        /**
         * Repository passed only to the rental booking detail and rental vehicle screens.
         */
        private Provider2<RentalBookingRepository> rentalBookingRepositoryProvider;

        /**
         * Injects a TicketInfoFragment with only the common base set: the result of
         * buildMapFactory, a selection listener as state source, the composite navigator and the
         * app info.
         */
        private final class TicketInfoFragmentSubcomponent implements TicketInfoListener {
            private TicketInfoFragment injectTicketInfoFragment(TicketInfoFragment fragment) {
                // Every fragment injector here starts with this call, passing the result of
                // buildMapFactory. The provider-backed fields are set only after it.
                dagger.android.support.a.a(fragment, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                return fragment;
            }

            @Override
            public void inject(TicketInfoFragment fragment) {
                injectTicketInfoFragment(fragment);
            }

            private TicketInfoFragmentSubcomponent(TicketInfoFragment fragment) {}
        }

        /**
         * Builder for the headless product-property fragment. It returns a
         * ProductPropertyHeadlessSubcomponent for the given fragment.
         */
        private final class TicketProductPropertySubcomponentBuilder implements TicketProductPropertyComponent.Builder {
            @Override
            public TicketProductPropertyComponent create(TicketProductPropertyHeadlessFragment fragment) {
                // The fragment is passed through Preconditions2.checkNotNull before the
                // subcomponent is built.
                Preconditions2.checkNotNull(fragment);
                return new ProductPropertyHeadlessSubcomponent(fragment);
            }
        }

        /**
         * Builder for the stop departure list screen. It wraps the fragment in a
         * StopDepartureListFragmentSubcomponentImpl.
         */
        private final class StopDepartureListSubcomponentBuilder implements StopDepartureListContract.Factory {
            @Override
            public StopDepartureListContract create(StopDepartureListFragment fragment) {
                // The fragment is passed through Preconditions2.checkNotNull before construction.
                Preconditions2.checkNotNull(fragment);
                return new StopDepartureListFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injects the rental booking detail screen with the largest dependency set in this file.
         * That set covers the common base fields plus feedback, logging, sustainability config,
         * booking store and repository, map trio, region, booking time controller and rental API.
         */
        private final class RentalBookingDetailFragmentSubcomponent implements RentalBookingDetailComponent {
            private RentalBookingDetailFragment injectRentalBookingDetailFragment(RentalBookingDetailFragment fragment) {
                dagger.android.support.a.a(fragment, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                // Values qualified with AppComponent2.this come from the app-level graph. Values
                // qualified with MainActivitySubcomponent.this come from the current activity's
                // scope. Swapping the qualifier changes which lifetime the value has.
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
                // This is the app-level navigator. The composite navigator was already injected
                // through FragmentFieldInjector, so the fragment ends up with both.
                RentalBookingDetailInjector.injectNavigator(fragment, AppComponent2.this.navigatorProvider.get());
                RentalBookingDetailInjector.injectBookingTimeController(fragment, MainActivitySubcomponent.this.bookingTimeControllerProvider.get());
                RentalBookingDetailInjector.injectRentalBookingRepository(fragment, MainActivitySubcomponent.this.rentalBookingRepositoryProvider.get());
                RentalBookingDetailInjector.injectRentalApi(fragment, MainActivitySubcomponent.this.rentalApi2Provider.get());
                return fragment;
            }

            @Override
            public void inject(RentalBookingDetailFragment fragment) {
                injectRentalBookingDetailFragment(fragment);
            }

            private RentalBookingDetailFragmentSubcomponent(RentalBookingDetailFragment fragment) {}
        }

        /**
         * Injects the rental booking list with the base fields plus booking store, activity image
         * loader, app navigator, action registry and booking time controller.
         */
        private final class RentalBookingListFragmentSubcomponent implements RentalBookingListComponent {
            private RentalBookingListFragment injectRentalBookingListFragment(RentalBookingListFragment fragment) {
                dagger.android.support.a.a(fragment, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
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

        /**
         * Injects the rental vehicle screen with the base fields plus map, logging,
         * sustainability, region, requirement summary, repository, location, feedback, both image
         * loaders, navigator, rental API and two mobility dependencies.
         */
        private final class RentalVehicleFragmentSubcomponent implements RentalVehicleComponent {
            private RentalVehicleFragment injectRentalVehicleFragment(RentalVehicleFragment fragment) {
                dagger.android.support.a.a(fragment, MainActivitySubcomponent.this.buildMapFactory());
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
                RentalVehicleInjector.injectRequirementSummaryScreen(fragment, MainActivitySubcomponent.this.requirementSummaryScreenProvider.get());
                RentalVehicleInjector.injectRentalBookingRepository(fragment, MainActivitySubcomponent.this.rentalBookingRepositoryProvider.get());
                RentalVehicleInjector.injectLocationProvider(fragment, AppComponent2.this.locationProvider.get());
                RentalVehicleInjector.injectFeedbackPreferences(fragment, AppComponent2.this.feedbackPreferencesProvider.get());
                RentalVehicleInjector.injectImageLoader(fragment, AppComponent2.this.imageLoaderProvider.get());
                RentalVehicleInjector.injectAppImageLoader(fragment, MainActivitySubcomponent.this.appImageLoaderProvider.get());
                RentalVehicleInjector.injectNavigator(fragment, AppComponent2.this.navigatorProvider.get());
                RentalVehicleInjector.injectRentalApi(fragment, MainActivitySubcomponent.this.rentalApi2Provider.get());
                RentalVehicleInjector.injectMobilityDependency22(fragment, MainActivitySubcomponent.this.mobilityDependency22Provider.get());
                // The value for injectMobilityDependency35 comes from the activity-level
                // ticketsStore field, called with get() like the other providers.
                RentalVehicleInjector.injectMobilityDependency35(fragment, MainActivitySubcomponent.this.ticketsStore.get());
                return fragment;
            }

            @Override
            public void inject(RentalVehicleFragment fragment) {
                injectRentalVehicleFragment(fragment);
            }

            private RentalVehicleFragmentSubcomponent(RentalVehicleFragment fragment) {}
        }

        /**
         * Injects the rental results screen with the base fields plus both image loaders and the
         * app navigator.
         */
        private final class RentalResultsFragmentSubcomponent implements RentalResultsComponent {
            private RentalResultsFragment injectRentalResultsFragment(RentalResultsFragment fragment) {
                dagger.android.support.a.a(fragment, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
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

        /**
         * Injects the rental edit screen through RentalEditFragmentSetters, whose setter names do
         * not follow the injected types. setDelegate receives the RentalService, setController
         * receives the LocationProvider and setPresenter receives the Navigator.
         */
        private final class RentalEditComponent implements RentalEditFragmentComponent {
            private RentalEditFragment injectRentalEditFragment(RentalEditFragment fragment) {
                dagger.android.support.a.a(fragment, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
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

        /**
         * Injects the station picker with the base fields plus the map trio, activity image
         * loader, rental API, map reticle controller, location provider and city manager.
         */
        private final class RentalStationPickerFragmentSubcomponent implements RentalStationPickerComponent {
            private RentalStationPickerFragment injectRentalStationPickerFragment(RentalStationPickerFragment fragment) {
                dagger.android.support.a.a(fragment, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                RentalStationPickerInjector.injectMapController(fragment, MainActivitySubcomponent.this.mapControllerProvider.get());
                RentalStationPickerInjector.injectBearingTracker(fragment, MainActivitySubcomponent.this.bearingTrackerProvider.get());
                RentalStationPickerInjector.injectAnnotationManager(fragment, MainActivitySubcomponent.this.annotationManagerProvider.get());
                RentalStationPickerInjector.injectAppImageLoader(fragment, MainActivitySubcomponent.this.appImageLoaderProvider.get());
                RentalStationPickerInjector.injectRentalApi(fragment, MainActivitySubcomponent.this.rentalApi2Provider.get());
                RentalStationPickerInjector.injectMapReticleController(fragment, MainActivitySubcomponent.this.mapReticleControllerProvider.get());
                RentalStationPickerInjector.injectLocationProvider(fragment, AppComponent2.this.locationProvider.get());
                // The app-level value is cast to CityManager. A different runtime type throws
                // ClassCastException while the screen is being injected.
                RentalStationPickerInjector.injectCityManager(fragment, (CityManager) AppComponent2.this.cityManagerProvider.get());
                return fragment;
            }

            @Override
            public void inject(RentalStationPickerFragment fragment) {
                injectRentalStationPickerFragment(fragment);
            }

            private RentalStationPickerFragmentSubcomponent(RentalStationPickerFragment fragment) {}
        }

        /**
         * Injects the date picker with the base fields plus only the app-level navigator.
         */
        private final class RentalDatePickerFragmentSubcomponent implements RentalDatePickerComponent {
            private RentalDatePickerFragment injectRentalDatePickerFragment(RentalDatePickerFragment fragment) {
                dagger.android.support.a.a(fragment, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                RentalDatePickerInjector.injectNavigator(fragment, AppComponent2.this.navigatorProvider.get());
                return fragment;
            }

            @Override
            public void inject(RentalDatePickerFragment fragment) {
                injectRentalDatePickerFragment(fragment);
            }

            private RentalDatePickerFragmentSubcomponent(RentalDatePickerFragment fragment) {}
        }

        /**
         * Unlike most screens, the setup fragment skips FragmentFieldInjector. After the
         * buildMapFactory step it receives only the composite navigator through PresenterInjector,
         * with no state source or app info.
         */
        private final class RentalSetupFragmentSubcomponent implements RentalSetupContract {
            private RentalSetupFragment injectRentalSetupFragment(RentalSetupFragment fragment) {
                dagger.android.support.a.a(fragment, MainActivitySubcomponent.this.buildMapFactory());
                PresenterInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                return fragment;
            }

            @Override
            public void inject(RentalSetupFragment fragment) {
                injectRentalSetupFragment(fragment);
            }

            private RentalSetupFragmentSubcomponent(RentalSetupFragment fragment) {}
        }

        /**
         * Uses the same PresenterInjector path as the setup screen. It then adds the sharing API
         * and the action registry.
         */
        private final class OpenSharedVehicleFragmentSubcomponent implements OpenSharedVehicleComponent {
            private OpenSharedVehicleFragment injectOpenSharedVehicleFragment(OpenSharedVehicleFragment fragment) {
                dagger.android.support.a.a(fragment, MainActivitySubcomponent.this.buildMapFactory());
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

        /**
         * Injects the provider picker modal through CountryModalInjector and AppInfoInjector
         * instead of the fragment helpers. It gets the buildMapFactory result, app info and
         * activity image loader, but no navigator or state source.
         */
        private final class ProviderPickerModalSubcomponent implements ProviderPickerModalComponent {
            private ProviderPickerModal injectProviderPickerModal(ProviderPickerModal modal) {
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

        /**
         * Injects the shared-vehicle booking summary with the base fields plus sharing API,
         * network monitor, booking repository, map controller, annotation manager, booking
         * notifier, location, feedback and action registry.
         */
        private final class SharedVehicleBookingSummaryFragmentSubcomponent implements SharedVehicleBookingSummaryComponent {
            private SharedVehicleBookingSummaryFragment injectSharedVehicleBookingSummaryFragment(SharedVehicleBookingSummaryFragment fragment) {
                dagger.android.support.a.a(fragment, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                SharedVehicleBookingSummaryInjector.injectSharingApi(fragment, MainActivitySubcomponent.this.sharingApiProvider.get());
                // The casts to NetworkMonitor, SharingBookingRepository and SharingBookingNotifier
                // narrow app-level provider values. A mismatched runtime type fails with
                // ClassCastException at injection time, not at graph construction.
                SharedVehicleBookingSummaryInjector.injectNetworkMonitor(fragment, (NetworkMonitor) AppComponent2.this.networkMonitorProvider.get());
                // The repository is read from the app-level ticketInfoProvider and cast. The
                // shared-vehicle booking screen takes the same provider and the same cast.
                SharedVehicleBookingSummaryInjector.injectSharingBookingRepository(fragment, (SharingBookingRepository) AppComponent2.this.ticketInfoProvider.get());
                SharedVehicleBookingSummaryInjector.injectMapController(fragment, MainActivitySubcomponent.this.mapControllerProvider.get());
                SharedVehicleBookingSummaryInjector.injectAnnotationManager(fragment, MainActivitySubcomponent.this.annotationManagerProvider.get());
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

        /**
         * Injects the shared-vehicle booking screen with the base fields plus sharing API and
         * controller, both image loaders, location, repository, logging, network monitor, map
         * trio, sustainability, feedback and action registry.
         */
        private final class SharedVehicleBookingFragmentSubcomponent implements SharedVehicleBookingComponent {
            private SharedVehicleBookingFragment injectSharedVehicleBookingFragment(SharedVehicleBookingFragment fragment) {
                dagger.android.support.a.a(fragment, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                SharedVehicleBookingInjector.injectSharingApi(fragment, MainActivitySubcomponent.this.sharingApiProvider.get());
                SharedVehicleBookingInjector.injectAppImageLoader(fragment, MainActivitySubcomponent.this.appImageLoaderProvider.get());
                SharedVehicleBookingInjector.injectLocationProvider(fragment, AppComponent2.this.locationProvider.get());
                SharedVehicleBookingInjector.injectSharingBookingRepository(fragment, (SharingBookingRepository) AppComponent2.this.ticketInfoProvider.get());
                SharedVehicleBookingInjector.injectLogger(fragment, AppComponent2.this.loggerProvider.get());
                SharedVehicleBookingInjector.injectSecondDependency(fragment, AppComponent2.this.secondDependencyProvider.get());
                // The booking controller is activity-scoped. The repository and network monitor
                // injected around it come from the app-level graph.
                SharedVehicleBookingInjector.injectSharingBookingController(fragment, MainActivitySubcomponent.this.sharingBookingControllerProvider.get());
                SharedVehicleBookingInjector.injectNetworkMonitor(fragment, (NetworkMonitor) AppComponent2.this.networkMonitorProvider.get());
                SharedVehicleBookingInjector.injectMapController(fragment, MainActivitySubcomponent.this.mapControllerProvider.get());
                SharedVehicleBookingInjector.injectBearingTracker(fragment, MainActivitySubcomponent.this.bearingTrackerProvider.get());
                SharedVehicleBookingInjector.injectAnnotationManager(fragment, MainActivitySubcomponent.this.annotationManagerProvider.get());
                SharedVehicleBookingInjector.injectSustainabilityConfigStore(fragment, AppComponent2.this.sustainabilityConfigStoreProvider.get());
                SharedVehicleBookingInjector.injectFeedbackPreferences(fragment, AppComponent2.this.feedbackPreferencesProvider.get());
                SharedVehicleBookingInjector.injectActionRegistry(fragment, MainActivitySubcomponent.this.actionRegistryProvider.get());
                // Receives the app-level image loader after the activity-level appImageLoader was
                // injected earlier, so both loaders end up on this screen.
                SharedVehicleBookingInjector.injectImageLoader(fragment, AppComponent2.this.imageLoaderProvider.get());
                return fragment;
            }

            @Override
            public void inject(SharedVehicleBookingFragment fragment) {
                injectSharedVehicleBookingFragment(fragment);
            }

            private SharedVehicleBookingFragmentSubcomponent(SharedVehicleBookingFragment fragment) {}
        }

    }
}
