/*
 * Builds the app-wide object graph. Fields hold providers, and inner factory classes create small
 * per-target components whose inject method fills a given Firebase messaging service, Bugsnag
 * initializer or fragment by passing provider results to static injector helpers. The static
 * AppComponentFactory is the entry point that creates an AppComponent2 from an App. Every other
 * nested class is an inner class, so it exists only alongside one AppComponent2 and reads that
 * graph's provider fields. MainActivitySubcomponent adds providers of its own, and its fragment
 * components draw on both its fields and the outer ones.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Region;
import com.vallato.monitoring.bugsnag.BugsnagInitializer;
import com.vallato.notification.FirebaseMessagingService;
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
import com.vallato.remoteconfig.flag.ChristmasIcons;
import com.vallato.routesearch.search.RouteSearchFragment;
import com.vallato.tickets.TicketInfoFragment;
import com.vallato.tickets.property.TicketProductPropertyHeadlessFragment;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;

import j$.time.Clock;
import java.util.Set;

// Dependency graph of the app: provider fields and the generated subcomponents that inject the
// messaging service, the Bugsnag initializer, the main activity and its fragments.
public final class AppComponent2 implements AppComponent3 {
    /**
     * The inner component classes read these provider fields on every inject call. Whether a given
     * get returns a shared object or a fresh one depends on how that provider was built, and
     * nothing in this class fixes which.
     */
    private Provider2<AppFeedbackStore> configRepositoryProvider;
    private Provider2<NetworkMonitor> networkMonitorProvider;
    /**
     * Typed as FirebaseRemoteConfigProvider, but its value is also cast to AbFlagProvider when a
     * route search fragment is injected. The supplied object must implement both types, or that
     * injection fails with a ClassCastException.
     */
    private Provider2<FirebaseRemoteConfigProvider> remoteConfigProvider;
    private Provider2<LocationSource> locationSourceProvider;
    private Provider2<Clock> clockProvider;
    /**
     * Supplies FragmentComponent.Builder, the type that MainActivitySubcomponentBuilder
     * implements; through it a MainActivity gets its own per-activity component.
     */
    private Provider2<FragmentComponent.Builder> fragmentComponentBuilderProvider;
    private Provider2<CityManager> cityManagerProvider;
    /**
     * Supplies MessagingServiceCallbacks.Factory, the type that
     * FirebaseMessagingServiceSubcomponentBuilder implements for building per-service components.
     */
    private Provider2<MessagingServiceCallbacks.Factory> messagingServiceCallbacksFactoryProvider;
    private Provider2<App> appProvider;
    private Provider2<Context> contextProvider;
    private Provider2<NotificationPoster> notificationPosterProvider;
    /**
     * Its value reaches search fragments only through SearchFragmentFieldSetter.injectMoshi.
     */
    private Provider2<com.squareup.moshi.k> moshiProvider;
    private Provider2<String> stringProvider;
    private Provider2<AppSettings> appSettingsProvider;
    private Provider2<LocaleProvider2> localeProviderProvider;
    private Provider2<Set<AnalyticsTracker2>> analyticsTrackersProvider;
    private Provider2<AnalyticsTracker2> analyticsTrackerProvider;
    private Provider2<AppInfo> appInfoProvider;
    private Provider2<FilterPreferenceStore> filterPreferenceStoreProvider;
    private Provider2<ChristmasIcons> christmasIconsProvider;
    /**
     * Despite the name, this is typed NewIntegrationsController; route search fragments receive
     * its value through RouteSearchFragmentFieldSetter.injectImageLoader.
     */
    private Provider2<NewIntegrationsController> imageLoaderProvider;
    private Provider2<SustainabilityConfigStore> sustainabilityConfigStoreProvider;

    /**
     * Component for one FirebaseMessagingService. Inject fills the service's handler set,
     * notification poster and token store from providers read at the time of the call.
     */
    private final class FirebaseMessagingServiceSubcomponentImpl implements MessagingServiceCallbacks {
        /**
         * Each call reads three providers again, so injecting a second service asks them anew. The
         * method returns the instance it was given, but inject ignores that result.
         */
        private FirebaseMessagingService injectFirebaseMessagingService(FirebaseMessagingService instance) {
            MessagingServiceInjector.injectMessageHandlers(instance, createDependencies());
            MessagingServiceInjector.injectNotificationPoster(instance, (NotificationPoster) notificationPosterProvider.get());
            MessagingServiceInjector.injectFirebaseTokenStore(instance, (FirebaseTokenStore) firebaseTokenStoreProvider.get());
            return instance;
        }

        /**
         * Collects the values of the five handler providers into one set. The 5 passed to
         * newBuilder matches the five add calls, so adding or removing a handler means keeping
         * that number in step.
         */
        private Set<MessageHandler> createDependencies() {
            return SetBuilder.<MessageHandler>newBuilder(5).add((MessageHandler) firstMessageHandlerProvider.get()).add((MessageHandler) secondMessageHandlerProvider.get()).add((MessageHandler) thirdMessageHandlerProvider.get()).add((MessageHandler) fourthMessageHandlerProvider.get()).add((MessageHandler) fifthMessageHandlerProvider.get()).build();
        }

        @Override
        public void inject(FirebaseMessagingService service) {
            injectFirebaseMessagingService(service);
        }

        /**
         * The service argument is not stored; the instance to fill arrives later as the argument
         * of inject.
         */
        private FirebaseMessagingServiceSubcomponentImpl(FirebaseMessagingService service) {
        }
    }

    /**
     * Each create call passes the service through Preconditions2.checkNotNull, then returns a new
     * component for it. Components are never reused between services.
     */
    private final class FirebaseMessagingServiceSubcomponentBuilder implements MessagingServiceCallbacks.Factory {
        @Override
        public MessagingServiceCallbacks create(FirebaseMessagingService service) {
            Preconditions2.checkNotNull(service);
            return new FirebaseMessagingServiceSubcomponentImpl(service);
        }
    }

    /**
     * Each create call builds a separate MainActivitySubcomponent. Fragments under different
     * activities therefore get activity-level providers from different instances, while still
     * sharing the outer AppComponent2 fields.
     */
    private final class MainActivitySubcomponentBuilder implements FragmentComponent.Builder {
        @Override
        public FragmentComponent create(MainActivity activity) {
            Preconditions2.checkNotNull(activity);
            return new MainActivitySubcomponent(activity);
        }
    }

    /**
     * Per-activity component. The provider fields below exist once per MainActivitySubcomponent,
     * and each fragment component nested in it reads both these and the enclosing AppComponent2's
     * providers.
     */
    private final class MainActivitySubcomponent implements FragmentComponent {
        private Provider2<SelectionListener> selectionListenerProvider;
        private Provider2<BearingTracker> bearingTrackerProvider;
        private Provider2<AnnotationManager<Object>> annotationManagerProvider;
        /**
         * Read by the public transport, track and nearby stop departures fragment components.
         */
        private Provider2<MapController<Object>> mapControllerProvider;
        private Provider2<GeocodeApi> geocodeApiProvider;
        private Provider2<RentalHistoryDeps.Builder> rentalHistoryDepsBuilderProvider;
        private Provider2<MapReticleController> mapReticleControllerProvider;
        private Provider2<TransitTripApi> transitTripApiProvider;
        private Provider2<TransitApi> transitApiProvider;
        private Provider2<ConfigSource> configSourceProvider;
        private Provider2<RouteSearchHelper> routeSearchHelperProvider;
        private Provider2<RouteSearchConfig> routeSearchConfigProvider;
        private Provider2<RequirementIntroFragmentFactory.Factory> requirementIntroFragmentFactoryProvider;
        private Provider2<NearbyHeadless.Builder> nearbyHeadlessBuilderProvider;
        private Provider2<RideHailingPickupListener.Callback> rideHailingPickupCallbackProvider;
        /**
         * Every fragment and modal component in this class takes its CompositeNavigator from this
         * one provider, through either FragmentFieldInjector.injectNavigator or
         * DisruptionModalFieldSetter.injectNavigator.
         */
        private Provider2<CompositeNavigator> navigatorProvider;
        private Provider2<LocationFromMapDeps.Builder> locationFromMapDepsBuilderProvider;
        private Provider2<RsLocationSearchDeps.Builder> rsLocationSearchDepsBuilderProvider;
        private Provider2<LocationSearchDeps.Builder> locationSearchDepsBuilderProvider;
        private Provider2<StopDepartureListContract.Factory> stopDepartureListFactoryProvider;
        private Provider2<MigrationLogoutDeps.Builder> migrationLogoutDepsBuilderProvider;
        private Provider2<AppImageLoader> appImageLoaderProvider;
        private Provider2<WebPermissionErrorDeps.Builder> webPermissionErrorDepsBuilderProvider;
        private Provider2<CountrySelectionDeps.Builder> countrySelectionDepsBuilderProvider;
        private Provider2<ActionRegistry> actionRegistryProvider;
        private Provider2<TodayTabContract.Factory> todayTabContractFactoryProvider;
        private Provider2<Region> regionProvider;
        private Provider2<SearchFragmentRouter.Factory> searchFragmentRouterFactoryProvider;
        private Provider2<AccountPaymentDeps.Builder> accountPaymentDepsBuilderProvider;
        private Provider2<PublicTransportFragmentInjector.Factory> publicTransportFragmentInjectorFactoryProvider;
        private Provider2<TripContract.Factory> tripContractFactoryProvider;
        private Provider2<SubscriptionHistorySubcomponent.Builder> subscriptionHistoryBuilderProvider;
        private Provider2<TicketActivationHistorySubcomponent.Builder> ticketActivationHistoryBuilderProvider;
        private Provider2<ProductSelection.Builder> productSelectionBuilderProvider;
        private Provider2<Share.Builder> shareBuilderProvider;

        /**
         * Component for NearbyStopsFragment. It sets the four base fields shared by most fragments
         * here, then the image loader, location source, network monitor and nearby stops store.
         */
        private final class NearbyStopsFragmentSubcomponentImpl implements AccountPaymentDeps {
            @Override
            public void inject(NearbyStopsFragment fragment) {
                injectNearbyStopsFragment(fragment);
            }

            /**
             * The base block comes first in every fragment component of this class, in the same
             * order: the call with buildMapFactory(), then selection listener, navigator and app
             * info. A change to that block has to be repeated in each of them.
             */
            private NearbyStopsFragment injectNearbyStopsFragment(NearbyStopsFragment instance) {
                dagger.android.support.a.a(instance, buildMapFactory());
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
             * The fragment argument is not kept; inject receives the instance to fill.
             */
            private NearbyStopsFragmentSubcomponentImpl(NearbyStopsFragment fragment) {
            }
        }

        /**
         * Unlike the fragment components, the modal gets its map factory through
         * CountryModalInjector and its app info through AppInfoInjector, and it receives no
         * selection listener.
         */
        private final class DisruptionModalSubcomponentImpl implements DisruptionModalSubcomponent {
            @Override
            public void inject(DisruptionModal modal) {
                injectDisruptionModal(modal);
            }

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

        /**
         * Component for PublicTransportFragment. After the base block it sets twelve dependencies.
         * The map controller, geocode API, annotation manager, bearing tracker and reticle
         * controller come from the activity's providers, while filter preferences, city manager,
         * locale and Christmas icons come from app-level ones.
         */
        private final class PublicTransportFragmentSubcomponentImpl implements PublicTransportFragmentInjector {
            @Override
            public void inject(PublicTransportFragment fragment) {
                injectPublicTransportFragment(fragment);
            }

            private PublicTransportFragment injectPublicTransportFragment(PublicTransportFragment instance) {
                dagger.android.support.a.a(instance, buildMapFactory());
                FragmentFieldInjector.injectSelectionListener(instance, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
                // The map, annotation and bearing values here come from the same activity
                // providers the track and nearby stop departures components use, so the three
                // fragments can only share objects if those providers return shared objects.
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

        /**
         * Component for TicketInfoFragment. It sets only the four base fields and nothing specific
         * to the fragment.
         */
        private final class TicketInfoFragmentInjector implements TicketInfoListener {
            @Override
            public void inject(TicketInfoFragment fragment) {
                injectTicketInfoFragment(fragment);
            }

            private TicketInfoFragment injectTicketInfoFragment(TicketInfoFragment instance) {
                dagger.android.support.a.a(instance, buildMapFactory());
                FragmentFieldInjector.injectSelectionListener(instance, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
                return instance;
            }

            private TicketInfoFragmentInjector(TicketInfoFragment fragment) {
            }
        }

        /**
         * Each create checks the headless fragment with Preconditions2.checkNotNull and returns a
         * new TicketProductPropertyHeadlessFragmentSubcomponentImpl for it.
         */
        private final class TicketProductPropertyHeadlessFragmentSubcomponentBuilder implements TicketProductPropertyHeadlessFragmentSubcomponent.Factory {
            @Override
            public TicketProductPropertyHeadlessFragmentSubcomponent create(TicketProductPropertyHeadlessFragment fragment) {
                Preconditions2.checkNotNull(fragment);
                return new TicketProductPropertyHeadlessFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Component for RouteSearchFragment. Besides the base block it sets twelve dependencies
         * mixing activity providers (transit API, config source, helper, route search config,
         * region, action registry) and app-level ones (location, network, remote config,
         * sustainability config).
         */
        private final class RouteSearchFragmentSubcomponentImpl implements RouteSearchFragmentSubcomponent {
            @Override
            public void inject(RouteSearchFragment fragment) {
                injectRouteSearchFragment(fragment);
            }

            private RouteSearchFragment injectRouteSearchFragment(RouteSearchFragment instance) {
                dagger.android.support.a.a(instance, buildMapFactory());
                FragmentFieldInjector.injectSelectionListener(instance, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
                RouteSearchFragmentFieldSetter.injectTransitApi(instance, (TransitApi) transitApiProvider.get());
                RouteSearchFragmentFieldSetter.injectLocationSource(instance, (LocationSource) locationSourceProvider.get());
                RouteSearchFragmentFieldSetter.injectAppImageLoader(instance, (AppImageLoader) appImageLoaderProvider.get());
                RouteSearchFragmentFieldSetter.injectConfigSource(instance, (ConfigSource) configSourceProvider.get());
                RouteSearchFragmentFieldSetter.injectRouteSearchHelper(instance, (RouteSearchHelper) routeSearchHelperProvider.get());
                // The same object that backs remoteConfigProvider is handed over as an
                // AbFlagProvider, which relies on the cast described at that field.
                RouteSearchFragmentFieldSetter.injectAbFlagProvider(instance, (AbFlagProvider) remoteConfigProvider.get());
                RouteSearchFragmentFieldSetter.injectImageLoader(instance, (NewIntegrationsController) imageLoaderProvider.get());
                RouteSearchFragmentFieldSetter.injectNetworkMonitor(instance, (NetworkMonitor) networkMonitorProvider.get());
                RouteSearchFragmentFieldSetter.injectRouteSearchConfig(instance, (RouteSearchConfig) routeSearchConfigProvider.get());
                RouteSearchFragmentFieldSetter.injectSustainabilityConfigStore(instance, (SustainabilityConfigStore) sustainabilityConfigStoreProvider.get());
                // The region comes from the activity-level regionProvider, so route search
                // fragments under different activities may see different Region values.
                RouteSearchFragmentFieldSetter.injectRegion(instance, (Region) regionProvider.get());
                RouteSearchFragmentFieldSetter.injectActionRegistry(instance, (ActionRegistry) actionRegistryProvider.get());
                return instance;
            }

            private RouteSearchFragmentSubcomponentImpl(RouteSearchFragment fragment) {
            }
        }

        /**
         * Component for SearchFragment. After the base block it sets the Moshi value, suggestion
         * and search state stores, image loader, location source and network monitor.
         */
        private final class SearchFragmentSubcomponentImpl implements SearchFragmentRouter {
            @Override
            public void inject(SearchFragment fragment) {
                injectSearchFragment(fragment);
            }

            private SearchFragment injectSearchFragment(SearchFragment instance) {
                dagger.android.support.a.a(instance, buildMapFactory());
                FragmentFieldInjector.injectSelectionListener(instance, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
                SearchFragmentFieldSetter.injectMoshi(instance, (com.squareup.moshi.k) moshiProvider.get());
                SearchFragmentFieldSetter.injectSuggestionStore(instance, (SearchSuggestionStore) searchSuggestionStoreProvider.get());
                SearchFragmentFieldSetter.injectAppImageLoader(instance, (AppImageLoader) appImageLoaderProvider.get());
                SearchFragmentFieldSetter.injectLocationSource(instance, (LocationSource) locationSourceProvider.get());
                // No cast is needed here because networkMonitorProvider is already typed to
                // NetworkMonitor; the casts on the other lines do not change behavior either.
                SearchFragmentFieldSetter.injectNetworkMonitor(instance, networkMonitorProvider.get());
                SearchFragmentFieldSetter.injectSearchStateStore(instance, (SearchStateStore) searchStateStoreProvider.get());
                return instance;
            }

            private SearchFragmentSubcomponentImpl(SearchFragment fragment) {
            }
        }

        /**
         * Component for TrackFragment. After the base block it sets map, annotation and bearing
         * helpers, schedules and departure filter stores, and the transit vehicle API.
         */
        private final class TrackFragmentSubcomponentImpl implements LocationFromMapDeps {
            @Override
            public void inject(TrackFragment fragment) {
                injectTrackFragment(fragment);
            }

            private TrackFragment injectTrackFragment(TrackFragment instance) {
                dagger.android.support.a.a(instance, buildMapFactory());
                FragmentFieldInjector.injectSelectionListener(instance, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
                TrackFragmentFieldSetter.injectNetworkMonitor(instance, (NetworkMonitor) networkMonitorProvider.get());
                TrackFragmentFieldSetter.injectAppImageLoader(instance, (AppImageLoader) appImageLoaderProvider.get());
                TrackFragmentFieldSetter.injectLocationSource(instance, (LocationSource) locationSourceProvider.get());
                TrackFragmentFieldSetter.injectMapController(instance, (MapController<Object>) mapControllerProvider.get());
                TrackFragmentFieldSetter.injectBearingTracker(instance, (BearingTracker) bearingTrackerProvider.get());
                TrackFragmentFieldSetter.injectAnnotationManager(instance, (AnnotationManager<Object>) annotationManagerProvider.get());
                // The same schedules store provider feeds times fragments, and the departure
                // filter store provider also feeds nearby stop departures fragments.
                TrackFragmentFieldSetter.injectSchedulesStore(instance, (SchedulesStore) schedulesStoreProvider.get());
                TrackFragmentFieldSetter.injectDepartureFilterStore(instance, (DepartureFilterStore) departureFilterStoreProvider.get());
                TrackFragmentFieldSetter.injectTransitVehicleApi(instance, (TransitVehicleApi) transitVehicleApiProvider.get());
                return instance;
            }

            private TrackFragmentSubcomponentImpl(TrackFragment fragment) {
            }
        }

        /**
         * Each create checks the list fragment with Preconditions2.checkNotNull and returns a new
         * StopDepartureListFragmentSubcomponentImpl for it.
         */
        private final class StopDepartureListFragmentSubcomponentBuilder implements StopDepartureListContract.Factory {
            @Override
            public StopDepartureListContract create(StopDepartureListFragment fragment) {
                Preconditions2.checkNotNull(fragment);
                return new StopDepartureListFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Component for TimesFragment. After the base block it sets the schedules store, action
         * registry, network monitor, locale provider and image loader.
         */
        private final class TimesFragmentSubcomponentImpl implements WebPermissionErrorDeps {
            @Override
            public void inject(TimesFragment fragment) {
                injectTimesFragment(fragment);
            }

            private TimesFragment injectTimesFragment(TimesFragment instance) {
                dagger.android.support.a.a(instance, buildMapFactory());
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

        /**
         * Component for NearbyStopDeparturesFragment. After the base block it sets ten
         * dependencies, including the map, annotation and bearing helpers it shares with the track
         * and public transport components.
         */
        private final class NearbyStopDeparturesFragmentSubcomponentImpl implements LocationSearchDeps {
            @Override
            public void inject(NearbyStopDeparturesFragment fragment) {
                injectNearbyStopDeparturesFragment(fragment);
            }

            private NearbyStopDeparturesFragment injectNearbyStopDeparturesFragment(NearbyStopDeparturesFragment instance) {
                dagger.android.support.a.a(instance, buildMapFactory());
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

    }

    /**
     * Each create checks the initializer with Preconditions2.checkNotNull and returns a new
     * BugsnagSubcomponentImpl for it.
     */
    private final class BugsnagSubcomponentBuilder implements BugsnagInitializerFactory.Builder {
        @Override
        public BugsnagInitializerFactory create(BugsnagInitializer initializer) {
            Preconditions2.checkNotNull(initializer);
            return new BugsnagSubcomponentImpl(initializer);
        }
    }

    /**
     * Component for BugsnagInitializer. Inject sets only the app info, read from the app-level
     * appInfoProvider at call time.
     */
    private final class BugsnagSubcomponentImpl implements BugsnagInitializerFactory {
        @Override
        public void inject(BugsnagInitializer initializer) {
            injectBugsnagInitializer(initializer);
        }

        private BugsnagInitializer injectBugsnagInitializer(BugsnagInitializer instance) {
            BugsnagInitializerInjector.injectAppInfo(instance, (AppInfo) appInfoProvider.get());
            return instance;
        }

        /**
         * The initializer argument is not kept; inject receives the instance to fill.
         */
        private BugsnagSubcomponentImpl(BugsnagInitializer initializer) {
        }
    }

    /**
     * Unlike every other nested class here, this one is static, because it creates the
     * AppComponent2 instead of working inside an existing one. Each create call passes the App
     * through Preconditions2.checkNotNull and returns a new, separate graph, so calling it twice
     * yields two sets of providers.
     */
    private static final class AppComponentFactory implements AppComponent3.Builder {
        @Override
        public AppComponent3 create(App app) {
            Preconditions2.checkNotNull(app);
            return new AppComponent2(app);
        }
    }
}
