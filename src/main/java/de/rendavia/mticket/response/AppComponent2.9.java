/*
 * Wires dependencies into application objects, services, fragments and modals through a
 * Dagger-style component tree. AppComponent2 is the root: AppComponentFactory builds it from the
 * App, and it keeps application-level providers. Small factory classes null-check the incoming
 * instance and return an injector object whose inject method copies provider values onto that
 * instance through static member-injector helpers. MainActivitySubcomponent is an inner class, so
 * its injectors draw from its own providers and, through AppComponent2.this, from the root's
 * providers. The root must exist before any nested factory or subcomponent can be used.
 */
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

import j$.time.Clock;
import java.util.List;
import java.util.Set;

/**
 * Root component and the only type here that implements AppComponent3. Every nested class except
 * AppComponentFactory is an inner class, so all of them share this instance's provider fields.
 */
public final class AppComponent2 implements AppComponent3 {
    /**
     * Provider fields shared by every nested injector. Each injection calls get() again on the
     * matching provider, so whether an injected object is new or reused depends on the provider,
     * not on this class.
     */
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
    private Provider<com.squareup.moshi.k> moshiProvider;
    private Provider<String> stringProvider;
    private Provider<AppSettings> appSettingsProvider;
    private Provider<Set<AnalyticsTracker>> analyticsTrackerSetProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<AppInfo> appInfoProvider;
    private Provider<ChristmasIcons> christmasIconsProvider;

    /**
     * Per-service injector for FirebaseMessagingService. It stores nothing from construction and
     * only acts when inject is called.
     */
    private final class FirebaseMessagingServiceSubcomponentImpl implements MessagingServiceCallbacks {
        /**
         * Sets three members in a fixed order: the handler set, the notification poster, then the
         * token store. It returns the same service it received, so inject can ignore the result.
         */
        private FirebaseMessagingService injectFirebaseMessagingService(FirebaseMessagingService service) {
            MessagingServiceInjector.injectMessageHandlers(service, createDependencies());
            MessagingServiceInjector.injectNotificationPoster(service, AppComponent2.this.notificationPosterProvider.get());
            MessagingServiceInjector.injectTokenStore(service, AppComponent2.this.firebaseTokenStoreProvider.get());
            return service;
        }

        // The five message handlers the messaging service dispatches to.
        private Set<MessageHandler> createDependencies() {
            // The builder is sized for exactly the five add calls that follow, and build()
            // produces the set. Adding a sixth handler means raising this capacity and adding
            // another add call.
            return SetBuilder.<MessageHandler>newSetBuilder(5).add(AppComponent2.this.firstMessageHandlerProvider.get())
                    .add(AppComponent2.this.secondMessageHandlerProvider.get())
                    .add(AppComponent2.this.thirdMessageHandlerProvider.get())
                    .add(AppComponent2.this.fourthMessageHandlerProvider.get())
                    .add((MessageHandler) AppComponent2.this.rideHailingNotificationHandlerProvider.get()).build();
        }

        /**
         * Public entry point; it only delegates, so all wiring rules live in the private helper
         * above.
         */
        @Override
        public void inject(FirebaseMessagingService service) {
            injectFirebaseMessagingService(service);
        }

        /**
         * The service argument is accepted and dropped. The instance that gets injected is the one
         * later passed to inject, not this one.
         */
        private FirebaseMessagingServiceSubcomponentImpl(FirebaseMessagingService service) {}
    }

    /**
     * Factory the root hands out for messaging-service injectors. Each create call returns a new
     * injector bound to the outer component.
     */
    private final class FirebaseMessagingServiceSubcomponentFactory implements MessagingServiceCallbacks.Factory {
        @Override
        public MessagingServiceCallbacks create(FirebaseMessagingService service) {
            // Rejects a null service at creation time, before any injector object exists.
            Preconditions.checkNotNull(service);
            return new FirebaseMessagingServiceSubcomponentImpl(service);
        }
    }

    /**
     * Injector for BugsnagInitializer. Its only dependency is the application-level AppInfo.
     */
    private final class BugsnagInitializerInjector implements BugsnagInitializerFactory {
        private BugsnagInitializer injectBugsnagInitializer(BugsnagInitializer initializer) {
            BugsnagInitializerMembersInjector.injectAppInfo(initializer, AppComponent2.this.appInfoProvider.get());
            return initializer;
        }

        @Override
        public void inject(BugsnagInitializer initializer) {
            injectBugsnagInitializer(initializer);
        }

        /**
         * Like the other injector constructors, this keeps no reference to its argument.
         */
        private BugsnagInitializerInjector(BugsnagInitializer initializer) {}
    }

    /**
     * Creates a BugsnagInitializer injector after the same null check the messaging factory uses.
     */
    private final class BugsnagInitializerInjectorFactory implements BugsnagInitializerFactory.Factory {
        @Override
        public BugsnagInitializerFactory create(BugsnagInitializer initializer) {
            Preconditions.checkNotNull(initializer);
            return new BugsnagInitializerInjector(initializer);
        }
    }

    /**
     * Static because it has to work before any AppComponent2 exists. It is the one nested class
     * that does not reach into an outer instance.
     */
    private static final class AppComponentFactory implements AppComponent3.AppComponentBuilder {
        @Override
        public AppComponent3 create(App app) {
            Preconditions.checkNotNull(app);
            // The whole root graph is built from the App alone. A null app never gets here,
            // because it is rejected on the line above.
            return new AppComponent2(app);
        }
    }

    /**
     * Activity-level subcomponent. Being non-static, its nested injectors can read this class's
     * providers through MainActivitySubcomponent.this and the root's through AppComponent2.this.
     */
    private final class MainActivitySubcomponent implements FragmentComponent {
        /**
         * Providers scoped to this subcomponent, alongside the root's. Some injectors below also
         * read historyApiProvider and accountLinkingHandlerProvider from this subcomponent.
         */
        private Provider<TicketPaymentDepsComponent.Builder> ticketPaymentDepsComponentBuilderProvider;
        private Provider<SelectionListener> selectionListenerProvider;
        private Provider<AnnotationManager<Object>> annotationManagerProvider;
        private Provider<SubscriptionHistoryDeps.SubscriptionHistoryDepsBuilder> subscriptionHistoryDepsBuilderProvider;
        private Provider<FeedbackRouter.FeedbackRouterFactory> feedbackRouterFactoryProvider;
        private Provider<RentalHistoryView.Callback> rentalHistoryCallbackProvider;
        private Provider<RideHailingHistorySubcomponent.RideHailingHistorySubcomponentBuilder> rideHailingHistorySubcomponentBuilderProvider;
        private Provider<AccountPaymentSubcomponent.AccountPaymentSubcomponentBuilder> accountPaymentSubcomponentBuilderProvider;
        private Provider<AccountActivationObserver.AccountActivationCallbacks> accountActivationCallbacksProvider;
        private Provider<CompositeNavigator> compositeNavigatorProvider;
        private Provider<LocationFromMapView.ModeCallback> locationFromMapModeCallbackProvider;
        private Provider<RsLocationSearchPresenter.Factory> rsLocationSearchPresenterFactoryProvider;
        private Provider<LocationSearchView.Presenter> locationSearchPresenterProvider;
        private Provider<StopDepartureListContract.Factory> stopDepartureListFactoryProvider;
        private Provider<VehicleSharingHistoryDeps.VehicleSharingHistoryDepsBuilder> vehicleSharingHistoryDepsBuilderProvider;
        private Provider<AppImageLoader> appImageLoaderProvider;
        private Provider<WebPermissionErrorSubcomponent.WebPermissionErrorSubcomponentBuilder> webPermissionErrorSubcomponentBuilderProvider;
        private Provider<TicketHistoryListener.Factory> ticketHistoryListenerFactoryProvider;
        private Provider<ActionRegistry> actionRegistryProvider;
        private Provider<OverviewTicketsListener.Factory> overviewTicketsListenerFactoryProvider;
        private Provider<Region> regionProvider;
        private Provider<SubscriptionHistoryListener.Factory> subscriptionHistoryListenerFactoryProvider;
        private Provider<LocationFromMapDeps.LocationFromMapDepsBuilder> locationFromMapDepsBuilderProvider;
        private Provider<RentalHistoryDeps.RentalHistoryDepsBuilder> rentalHistoryDepsBuilderProvider;
        private Provider<RideHailingHistoryDeps.RideHailingHistoryDepsBuilder> rideHailingHistoryDepsBuilderProvider;
        private Provider<TicketActivationHistoryFragmentSubcomponent.Factory> ticketActivationHistoryFactoryProvider;

        /**
         * Applies only the base sequence shared by most fragment injectors here. Four steps run in
         * this order: the dispatching injector from this subcomponent, state source, navigator,
         * and application AppInfo.
         */
        private final class TicketInfoFragmentInjector implements TicketInfoListener {
            private TicketInfoFragment injectTicketInfoFragment(TicketInfoFragment fragment) {
                // Every fragment injector below starts with this same call on this subcomponent's
                // dispatching injector. If the base sequence changes, it has to change in each of
                // them.
                dagger.android.support.a.a(fragment, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                BaseFragmentInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                BaseFragmentInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                BaseFragmentInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                return fragment;
            }

            @Override
            public void inject(TicketInfoFragment fragment) {
                injectTicketInfoFragment(fragment);
            }

            private TicketInfoFragmentInjector(TicketInfoFragment fragment) {}
        }

        /**
         * Unlike the other nested factories, this builder returns a separate
         * ProductPropertyHeadlessSubcomponent rather than an injector declared next to it.
         */
        private final class TicketProductPropertyComponentBuilder implements TicketProductPropertyComponent.Builder {
            @Override
            public TicketProductPropertyComponent create(TicketProductPropertyHeadlessFragment fragment) {
                // A null headless fragment fails here, before the subcomponent is constructed.
                Preconditions.checkNotNull(fragment);
                return new ProductPropertyHeadlessSubcomponent(fragment);
            }
        }

        /**
         * Runs the four base steps, then adds the history API. Field-specific injection always
         * comes after the shared base fields.
         */
        private final class SubscriptionHistoryFragmentSubcomponentImpl implements SubscriptionHistoryFragmentSubcomponent {
            private SubscriptionHistoryFragment injectSubscriptionHistoryFragment(SubscriptionHistoryFragment fragment) {
                dagger.android.support.a.a(fragment, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                BaseFragmentInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                BaseFragmentInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                BaseFragmentInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                SubscriptionHistoryFragmentInjector.injectHistoryApi(fragment, MainActivitySubcomponent.this.historyApiProvider.get());
                return fragment;
            }

            @Override
            public void inject(SubscriptionHistoryFragment fragment) {
                injectSubscriptionHistoryFragment(fragment);
            }

            private SubscriptionHistoryFragmentSubcomponentImpl(SubscriptionHistoryFragment fragment) {}
        }

        /**
         * Same base sequence as the subscription history injector. It then injects the image
         * loader before the history API, both taken from this subcomponent's providers.
         */
        private final class TripHistoryFragmentSubcomponentImpl implements TripHistoryFragmentSubcomponent {
            private TripHistoryFragment injectTripHistoryFragment(TripHistoryFragment fragment) {
                dagger.android.support.a.a(fragment, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                BaseFragmentInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                BaseFragmentInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                BaseFragmentInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                TripHistoryFragmentInjector.injectImageLoader(fragment, MainActivitySubcomponent.this.appImageLoaderProvider.get());
                TripHistoryFragmentInjector.injectHistoryApi(fragment, MainActivitySubcomponent.this.historyApiProvider.get());
                return fragment;
            }

            @Override
            public void inject(TripHistoryFragment fragment) {
                injectTripHistoryFragment(fragment);
            }

            private TripHistoryFragmentSubcomponentImpl(TripHistoryFragment fragment) {}
        }

        /**
         * Mixes both levels: the action registry comes from this subcomponent, while the user
         * account store and skip-button flag come from the root.
         */
        private final class MigrationLogoutFragmentSubcomponentImpl implements MigrationLogoutComponent {
            private MigrationLogoutFragment injectMigrationLogoutFragment(MigrationLogoutFragment fragment) {
                dagger.android.support.a.a(fragment, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                BaseFragmentInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                BaseFragmentInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                BaseFragmentInjector.injectAppInfo(fragment, AppComponent2.this.appInfoProvider.get());
                MigrationLogoutFragmentInjector.injectActionRegistry(fragment, MainActivitySubcomponent.this.actionRegistryProvider.get());
                MigrationLogoutFragmentInjector.injectUserAccountStore(fragment, (UserAccountStore) AppComponent2.this.userAccountStoreProvider.get());
                // The skip-button flag provider is declared on the root, so every migration logout
                // fragment gets its flag from application-level state rather than activity-level
                // state.
                MigrationLogoutFragmentInjector.injectSkipButtonFlag(fragment, AppComponent2.this.migrationLogoutSkipButtonProvider.get());
                return fragment;
            }

            @Override
            public void inject(MigrationLogoutFragment fragment) {
                injectMigrationLogoutFragment(fragment);
            }

            private MigrationLogoutFragmentSubcomponentImpl(MigrationLogoutFragment fragment) {}
        }

        /**
         * Modals follow a different base sequence than fragments. It has three steps: the
         * dispatching injector through DaggerModalInjector, AppInfo through ModalInjector, then
         * the modal-specific navigator, with no state source.
         */
        private final class WebPermissionErrorModalSubcomponentImpl implements WebPermissionErrorModalSubcomponent {
            private WebPermissionErrorModal injectWebPermissionErrorModal(WebPermissionErrorModal modal) {
                DaggerModalInjector.injectAndroidInjector(modal, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                ModalInjector.injectAppInfo(modal, AppComponent2.this.appInfoProvider.get());
                WebPermissionErrorModalInjector.injectNavigator(modal, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                return modal;
            }

            @Override
            public void inject(WebPermissionErrorModal modal) {
                injectWebPermissionErrorModal(modal);
            }

            private WebPermissionErrorModalSubcomponentImpl(WebPermissionErrorModal modal) {}
        }

        /**
         * Uses the same modal base sequence, then sets the country list from the root's countries
         * provider. The provider's value is cast to a raw List before it is handed over.
         */
        private final class CountrySelectionSubcomponentImpl implements CountrySelectionSubcomponent {
            private CountrySelectionModal injectCountrySelectionModal(CountrySelectionModal modal) {
                DaggerModalInjector.injectAndroidInjector(modal, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                ModalInjector.injectAppInfo(modal, AppComponent2.this.appInfoProvider.get());
                CountrySelectionModalInjector.injectCountries(modal, (List) AppComponent2.this.countriesProvider.get());
                return modal;
            }

            @Override
            public void inject(CountrySelectionModal modal) {
                injectCountrySelectionModal(modal);
            }

            private CountrySelectionSubcomponentImpl(CountrySelectionModal modal) {}
        }

        /**
         * Headless fragments get only the navigator from the base set, with no state source or
         * AppInfo. They then receive the user account store from the root, plus the action
         * registry and account linking handler from this subcomponent.
         */
        private final class ActivationHeadlessComponentImpl implements ActivationHeadlessComponent {
            private AccountActivationHeadlessFragment injectAccountActivationHeadlessFragment(AccountActivationHeadlessFragment fragment) {
                dagger.android.support.a.a(fragment, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                HeadlessFragmentInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                // The user account store is read through the root provider, which is also the
                // source for the migration logout and payment headless injectors.
                AccountActivationHeadlessFragmentInjector.injectUserAccountStore(fragment, (UserAccountStore) AppComponent2.this.userAccountStoreProvider.get());
                AccountActivationHeadlessFragmentInjector.injectActionRegistry(fragment, MainActivitySubcomponent.this.actionRegistryProvider.get());
                AccountActivationHeadlessFragmentInjector.injectAccountLinkingHandler(fragment, MainActivitySubcomponent.this.accountLinkingHandlerProvider.get());
                return fragment;
            }

            @Override
            public void inject(AccountActivationHeadlessFragment fragment) {
                injectAccountActivationHeadlessFragment(fragment);
            }

            private ActivationHeadlessComponentImpl(AccountActivationHeadlessFragment fragment) {}
        }

        /**
         * Takes the same dependencies, in the same order, as the activation headless injector.
         * Only the member-injector helper class differs, so a change to one of the two usually
         * needs the matching change in the other.
         */
        private final class PaymentHeadlessComponentImpl implements PaymentHeadlessComponent {
            private AccountPaymentHeadlessFragment injectAccountPaymentHeadlessFragment(AccountPaymentHeadlessFragment fragment) {
                dagger.android.support.a.a(fragment, MainActivitySubcomponent.this.dispatchingAndroidInjector());
                HeadlessFragmentInjector.injectNavigator(fragment, MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                AccountPaymentHeadlessFragmentInjector.injectUserAccountStore(fragment, (UserAccountStore) AppComponent2.this.userAccountStoreProvider.get());
                AccountPaymentHeadlessFragmentInjector.injectActionRegistry(fragment, MainActivitySubcomponent.this.actionRegistryProvider.get());
                AccountPaymentHeadlessFragmentInjector.injectAccountLinkingHandler(fragment, MainActivitySubcomponent.this.accountLinkingHandlerProvider.get());
                return fragment;
            }

            @Override
            public void inject(AccountPaymentHeadlessFragment fragment) {
                injectAccountPaymentHeadlessFragment(fragment);
            }

            /**
             * As with every injector here, the fragment passed at construction is discarded.
             * Injection happens only through inject.
             */
            private PaymentHeadlessComponentImpl(AccountPaymentHeadlessFragment fragment) {}
        }

    }
}
