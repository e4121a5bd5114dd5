package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.account.linking.AccountActivationHeadlessFragment;
import com.vallato.account.linking.AccountPaymentHeadlessFragment;
import com.vallato.account.modal.CountrySelectionModal;
import com.vallato.account.profile.WebPermissionErrorModal;
import com.vallato.account.profile.delete.DeleteAccountFragment;
import com.vallato.account.relogin.MigrationLogoutFragment;
import com.vallato.account.requirement.personal.AdditionalInfoFragment;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Region;
import com.vallato.history.RentalHistoryFragment;
import com.vallato.history.RideHailingHistoryFragment;
import com.vallato.history.SubscriptionHistoryFragment;
import com.vallato.history.TicketActivationHistoryFragment;
import com.vallato.history.TicketHistoryFragment;
import com.vallato.history.TripHistoryFragment;
import com.vallato.history.VehicleSharingHistoryFragment;
import com.vallato.locationsearch.LocationFromMapFragment;
import com.vallato.locationsearch.LocationSearchFragment;
import com.vallato.locationsearch.rslocationsearch.RsLocationSearchFragment;
import com.vallato.monitoring.bugsnag.BugsnagInitializer;
import com.vallato.notification.FirebaseMessagingService;
import com.vallato.pt.stopdepartures.StopDepartureListFragment;
import com.vallato.remoteconfig.flag.ChristmasIcons;
import com.vallato.remoteconfig.flag.No_MigrationLogoutSkipButton;
import com.vallato.tickets.TicketInfoFragment;
import com.vallato.tickets.property.TicketProductPropertyHeadlessFragment;
import com.vallato.whitelabel.App;

import java.time.Clock;
import java.util.List;
import java.util.Set;
import javax.inject.Provider;

/**
 * Root component for the app. It holds app-wide providers and the factories for per-service,
 * per-activity and per-fragment injectors, all of which read these fields.
 */
public final class AppComponent2 implements AppComponent3 {
    private Provider<CacheRepository> cacheRepositoryProvider;
    private Provider<No_MigrationLogoutSkipButton> migrationLogoutSkipButtonProvider;
    private Provider<LocationService> locationServiceProvider;
    private Provider<SuggestedLocationsStore> suggestedLocationsStoreProvider;
    private Provider<ConfigRepository> configRepositoryProvider;
    private Provider<RegionRepository> regionRepositoryProvider;
    private Provider<NetworkMonitor> networkMonitorProvider;
    private Provider<LocationSource> locationSourceProvider;
    private Provider<Clock> clockProvider;
    private Provider<FragmentComponent.FragmentComponentBuilder> fragmentComponentBuilderProvider;
    private Provider<CityManager> cityManagerProvider;
    private Provider<MessagingServiceCallbacks.Factory> messagingServiceCallbacksFactoryProvider;
    private Provider<App> appProvider;
    private Provider<Context> contextProvider;
    private Provider<NotificationPoster> notificationPosterProvider;
    private Provider<com.squareup.moshi.Moshi> moshiProvider;
    private Provider<String> stringProvider;
    private Provider<AppSettings> appSettingsProvider;
    private Provider<Set<AnalyticsTracker>> analyticsTrackerSetProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<AppInfo> appInfoProvider;
    private Provider<ChristmasIcons> christmasIconsProvider;

    /**
     * Per-service injector for FirebaseMessagingService. It holds no state of its own and reads
     * every dependency from the enclosing AppComponent2 through AppComponent2.this, so it must not
     * outlive that component.
     */
    private final class FirebaseMessagingServiceSubcomponentImpl implements MessagingServiceCallbacks {
        private FirebaseMessagingService injectFirebaseMessagingService(FirebaseMessagingService service) {
            // The handler set is rebuilt on every injection by calling each provider's get().
            // Whether the handlers are shared between injections depends on how those providers
            // are scoped, not on this method.
            MessagingServiceInjector.injectMessageHandlers(service, createDependencies());
            // Injection runs in this fixed order: handlers, then poster, then token store. If one
            // get() throws, the fields set by the earlier calls stay set on the service.
            MessagingServiceInjector.injectNotificationPoster(service, AppComponent2.this.notificationPosterProvider.get());
            MessagingServiceInjector.injectTokenStore(service, AppComponent2.this.firebaseTokenStoreProvider.get());
            // Returns the same instance it was given, so callers may chain on it. The public
            // inject method discards the result.
            return service;
        }

        // The five message handlers the messaging service dispatches to.
        private Set<MessageHandler> createDependencies() {
            // The builder is sized for exactly five entries. Adding a sixth handler means raising
            // this count as well. Because the result is a Set, two providers that return equal
            // handlers collapse into one entry, so the service may end up with fewer than five.
            return SetBuilder.<MessageHandler>newSetBuilder(5).add(AppComponent2.this.firstMessageHandlerProvider.get())
                    .add(AppComponent2.this.secondMessageHandlerProvider.get())
                    .add(AppComponent2.this.thirdMessageHandlerProvider.get())
                    .add(AppComponent2.this.fourthMessageHandlerProvider.get())
                    .add((MessageHandler) AppComponent2.this.rideHailingNotificationHandlerProvider.get()).build();
        }

        /**
         * The entry point used by the messaging service. It delegates so that the helper can
         * return the instance.
         */
        @Override
        public void inject(FirebaseMessagingService service) {
            injectFirebaseMessagingService(service);
        }

        /**
         * The service argument is accepted only to match the factory's call and is not stored. All
         * wiring happens later, in inject.
         */
        private FirebaseMessagingServiceSubcomponentImpl(FirebaseMessagingService service) {}
    }

    /**
     * Injects only AppInfo into BugsnagInitializer. This injector keeps no reference to the
     * initializer it was created for.
     */
    private final class BugsnagInitializerInjector implements BugsnagInitializerFactory {
        private BugsnagInitializer injectBugsnagInitializer(BugsnagInitializer initializer) {
            // AppInfo is taken from the app-level provider on each injection.
            BugsnagInitializerMembersInjector.injectAppInfo(initializer, AppComponent2.this.appInfoProvider.get());
            return initializer;
        }

        @Override
        public void inject(BugsnagInitializer initializer) {
            injectBugsnagInitializer(initializer);
        }

        private BugsnagInitializerInjector(BugsnagInitializer initializer) {}
    }

    /**
     * Static because it has to build the root component before any AppComponent2 instance exists.
     * Every other factory in this file is an inner class and needs an enclosing instance.
     */
    private static final class AppComponentFactory implements AppComponent3.AppComponentBuilder {
        @Override
        public AppComponent3 create(App app) {
            // A null App is rejected before construction, so the component is never built without
            // its root object.
            Preconditions.checkNotNull(app);
            // Each call builds a separate component with its own providers. Calling create twice
            // gives two independent graphs.
            return new AppComponent2(app);
        }
    }

    /**
     * Per-activity component. It owns the provider fields declared below, and every nested
     * fragment or modal injector reaches them through MainActivitySubcomponent.this and reaches
     * app-wide ones through AppComponent2.this. So a nested injector keeps both enclosing
     * components reachable for as long as it is held.
     */
    private final class MainActivitySubcomponent implements FragmentComponent {
        private Provider<SelectionListener> selectionListenerProvider;
        private Provider<AnnotationManager<Object>> annotationManagerProvider;
        private Provider<CompositeNavigator> compositeNavigatorProvider;
        private Provider<StopDepartureListContract.Factory> stopDepartureListFactoryProvider;
        private Provider<AppImageLoader> appImageLoaderProvider;
        private Provider<ActionRegistry> actionRegistryProvider;
        private Provider<Region> regionProvider;
        private Provider<LocationFromMapDeps.LocationFromMapDepsBuilder> locationFromMapDepsBuilderProvider;
        private Provider<RentalHistoryDeps.RentalHistoryDepsBuilder> rentalHistoryDepsBuilderProvider;

        /**
         * TicketInfoFragment gets only the three base members plus the step above, with no
         * fragment-specific injections.
         */
        private final class TicketInfoFragmentInjector implements TicketInfoListener {
            private TicketInfoFragment injectTicketInfoFragment(TicketInfoFragment fragment) {
                // This call comes first, before the BaseFragmentInjector steps. Every fragment
                // injector in this class keeps the same order, and new fragment injectors should
                // follow it.
                dagger.android.support.a.a(fragment, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                // The three base members are state source, navigator and app info, injected in
                // that order, and every BaseFragmentInjector-based fragment below repeats the
                // trio. A fragment added to this class needs all three, or its shared base members
                // stay unset.
                BaseFragmentInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                BaseFragmentInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                BaseFragmentInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                return fragment;
            }

            @Override
            public void inject(TicketInfoFragment fragment) {
                injectTicketInfoFragment(fragment);
            }

            /**
             * The fragment argument is not stored. Injection takes the fragment passed to inject,
             * which may be a different instance from the one given to the factory.
             */
            private TicketInfoFragmentInjector(TicketInfoFragment fragment) {}
        }
}
}
