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

import java.time.Clock;
import java.util.Set;
import javax.inject.Provider;

// Dependency graph of the app: provider fields and the generated subcomponents that inject the
// messaging service, the Bugsnag initializer, the main activity and its fragments.
public final class AppComponent2 implements AppComponent3 {
    /**
     * App-level providers shared by every subcomponent below. Inner classes read them through the
     * enclosing instance.
     */
    private Provider<ConfigRepository2> configRepositoryProvider;
    private Provider<NetworkMonitor> networkMonitorProvider;
    private Provider<FirebaseRemoteConfigProvider> remoteConfigProvider;
    private Provider<LocationSource> locationSourceProvider;
    private Provider<Clock> clockProvider;
    private Provider<FragmentComponent.Builder> fragmentComponentBuilderProvider;
    private Provider<CityManager> cityManagerProvider;
    private Provider<MessagingServiceCallbacks.Factory> messagingServiceCallbacksFactoryProvider;
    private Provider<App> appProvider;
    private Provider<Context> contextProvider;
    private Provider<NotificationPoster> notificationPosterProvider;
    private Provider<com.squareup.moshi.Moshi> moshiProvider;
    private Provider<String> stringProvider;
    private Provider<AppSettings> appSettingsProvider;
    private Provider<LocaleProvider2> localeProviderProvider;
    private Provider<Set<AnalyticsTracker2>> analyticsTrackersProvider;
    private Provider<AnalyticsTracker2> analyticsTrackerProvider;
    private Provider<AppInfo> appInfoProvider;
    private Provider<FilterPreferenceStore> filterPreferenceStoreProvider;
    private Provider<ChristmasIcons> christmasIconsProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<SustainabilityConfigStore> sustainabilityConfigStoreProvider;

    /**
     * Non-static so it can read the enclosing component's provider fields directly. Each instance
     * serves one service injection.
     */
    private final class FirebaseMessagingServiceSubcomponentImpl implements MessagingServiceCallbacks {
        /**
         * All three fields are set before the instance is returned. A service used before inject()
         * runs would still have unset handler, poster and token store fields.
         */
        private FirebaseMessagingService injectFirebaseMessagingService(FirebaseMessagingService instance) {
            // Builds a new handler set on every injection, so each service instance receives its
            // own set filled from the five providers at that moment.
            MessagingServiceInjector.injectMessageHandlers(instance, createDependencies());
            MessagingServiceInjector.injectNotificationPoster(instance, (NotificationPoster) notificationPosterProvider.get());
            MessagingServiceInjector.injectFirebaseTokenStore(instance, (FirebaseTokenStore) firebaseTokenStoreProvider.get());
            return instance;
        }

        private Set<MessageHandler> createDependencies() {
            // The 5 is only the expected size given to the builder. Handlers are added in this
            // fixed order, first through fifth, and the built set holds whatever those providers
            // return.
            return SetBuilder.<MessageHandler>newBuilder(5).add((MessageHandler) firstMessageHandlerProvider.get()).add((MessageHandler) secondMessageHandlerProvider.get()).add((MessageHandler) thirdMessageHandlerProvider.get()).add((MessageHandler) fourthMessageHandlerProvider.get()).add((MessageHandler) fifthMessageHandlerProvider.get()).build();
        }

        @Override
        public void inject(FirebaseMessagingService service) {
            injectFirebaseMessagingService(service);
        }

        /**
         * The service argument is not stored. It only has to pass the null check in the factory
         * before this runs.
         */
        private FirebaseMessagingServiceSubcomponentImpl(FirebaseMessagingService service) {
        }
    }

    /**
     * Entry point from the activity into the fragment-level graph. Each create() call yields a
     * separate MainActivitySubcomponent, so its provider fields belong to that activity's graph
     * only.
     */
    private final class MainActivitySubcomponentBuilder implements FragmentComponent.Builder {
        @Override
        public FragmentComponent create(MainActivity activity) {
            // Null is refused before any activity-scoped providers are set up.
            Preconditions2.checkNotNull(activity);
            return new MainActivitySubcomponent(activity);
        }
    }

    /**
     * Holds the providers that only exist per activity, such as map, navigation, region and API
     * bindings. Fragment subcomponents nested here read both these fields and the app-level ones.
     */
    private final class MainActivitySubcomponent implements FragmentComponent {
        /**
         * Activity-level providers. Fragment subcomponents nested in this class see them alongside
         * the app-level fields.
         */
        private Provider<SelectionListener> selectionListenerProvider;
        private Provider<BearingTracker> bearingTrackerProvider;
        private Provider<AnnotationManager<Object>> annotationManagerProvider;
        private Provider<MapController<Object>> mapControllerProvider;
        private Provider<RentalHistoryDeps.Builder> rentalHistoryDepsBuilderProvider;
        private Provider<ConfigSource> configSourceProvider;
        private Provider<RideHailingPickupListener.Callback> rideHailingPickupCallbackProvider;
        private Provider<CompositeNavigator> navigatorProvider;
        private Provider<LocationFromMapDeps.Builder> locationFromMapDepsBuilderProvider;
        private Provider<LocationSearchDeps.Builder> locationSearchDepsBuilderProvider;
        private Provider<StopDepartureListContract.Factory> stopDepartureListFactoryProvider;
        private Provider<MigrationLogoutDeps.Builder> migrationLogoutDepsBuilderProvider;
        private Provider<AppImageLoader> appImageLoaderProvider;
        private Provider<WebPermissionErrorDeps.Builder> webPermissionErrorDepsBuilderProvider;
        private Provider<CountrySelectionDeps.Builder> countrySelectionDepsBuilderProvider;
        private Provider<ActionRegistry> actionRegistryProvider;
        private Provider<TodayTabContract.Factory> todayTabContractFactoryProvider;
        private Provider<Region> regionProvider;
        private Provider<SearchFragmentRouter.Factory> searchFragmentRouterFactoryProvider;
        private Provider<AccountPaymentDeps.Builder> accountPaymentDepsBuilderProvider;
        private Provider<TripContract.Factory> tripContractFactoryProvider;

        private final class TicketInfoFragmentInjector implements TicketInfoListener {
            @Override
            public void inject(TicketInfoFragment fragment) {
                injectTicketInfoFragment(fragment);
            }

            /**
             * Only the four common fields are injected, with no fragment-specific setters.
             */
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

        private final class StopDepartureListFragmentSubcomponentBuilder implements StopDepartureListContract.Factory {
            @Override
            public StopDepartureListContract create(StopDepartureListFragment fragment) {
                Preconditions2.checkNotNull(fragment);
                return new StopDepartureListFragmentSubcomponentImpl(fragment);
            }
        }
}

    /**
     * Creates a fresh subcomponent per initializer and refuses null first.
     */
    private final class BugsnagSubcomponentBuilder implements BugsnagInitializerFactory.Builder {
        @Override
        public BugsnagInitializerFactory create(BugsnagInitializer initializer) {
            Preconditions2.checkNotNull(initializer);
            return new BugsnagSubcomponentImpl(initializer);
        }
    }

    /**
     * Static because it builds the outer component itself and needs no enclosing instance. A null
     * app is rejected before the constructor runs.
     */
    private static final class AppComponentFactory implements AppComponent3.Builder {
        @Override
        public AppComponent3 create(App app) {
            Preconditions2.checkNotNull(app);
            return new AppComponent2(app);
        }
    }
}
