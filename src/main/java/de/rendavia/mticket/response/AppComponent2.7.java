/*
 * Wires dependencies into the app's Android objects. It holds shared providers at application
 * level and passes them to the Bugsnag initializer and to one subcomponent per MainActivity. Each
 * injector class follows one pattern: its public inject method hands the target to a private
 * method. That method pulls values from provider fields with get() and passes each one to a static
 * setter helper, one field at a time. Nested classes that are not static read the provider fields
 * of the outer instance, so those fields must be set before any inject call runs.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import androidx.fragment.app.Fragment;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Locale;
import com.vallato.core.model.Region;
import com.vallato.core.model.TimeFormats;
import com.vallato.feedback.fragments.FeedbackHeadlessFragment;
import com.vallato.feedback.fragments.HappinessFeedbackHeadlessFragment;
import com.vallato.feedback.fragments.NpsHeadlessFragment;
import com.vallato.feedback.fragments.PostRideFeedbackHeadlessFragment;
import com.vallato.home.history.activation.HistoryActivationFragment;
import com.vallato.home.vehiclesubscription.VehicleSubscriptionsFragment;
import com.vallato.monitoring.bugsnag.BugsnagInitializer;
import com.vallato.navigator.multistack.StackFragment;
import com.vallato.onboarding.manuals.ManualStepFragment;
import com.vallato.onboarding.manuals.ProviderManualHeadlessFragment;
import com.vallato.payments.generic.AddPaymentMethodListFragment;
import com.vallato.payments.generic.ChangeDefaultPaymentHeadlessFragment;
import com.vallato.payments.generic.ChangeTripPurposeHeadlessFragment;
import com.vallato.payments.generic.PaymentMethodDetailsFragment;
import com.vallato.payments.generic.PaymentMethodListFragment;
import com.vallato.payments.generic.modal.TripPurposeSelectModal;
import com.vallato.remoteconfig.flag.No_HappinessFeedback;
import com.vallato.remoteconfig.flag.No_MobilityBudgets;
import com.vallato.remoteconfig.flag.No_PostRideFeedback;
import com.vallato.tickets.TicketInfoFragment;
import com.vallato.tickets.active.ActiveTicketsListFragment;
import com.vallato.tickets.mvg.MvgTicketHeadlessFragment;
import com.vallato.tickets.property.TicketProductPropertyHeadlessFragment;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;

import j$.time.Clock;
import java.util.Map;
import java.util.Set;

/**
 * Application-level component. AppComponentFactory creates it from the App instance. Its provider
 * fields serve as the shared source for the Bugsnag injector and for every
 * MainActivitySubcomponent made from the same instance.
 */
public final class AppComponent2 implements AppComponent3 {
    /**
     * Supplies the AppFeedbackStore. The NPS, happiness and post-ride feedback injectors each pass
     * it to a setter named setTracker.
     */
    private Provider3<AppFeedbackStore> configRepositoryProvider;
    /**
     * Read by four feedback injectors: plain feedback, NPS, happiness and post-ride. Each calls
     * get() once for every fragment it injects.
     */
    private Provider3<FeedbackStore> feedbackStoreProvider;
    private Provider3<AppLifecycleObserver> appLifecycleObserverProvider;
    private Provider3<ActiveTicketsRepository> activeTicketsRepositoryProvider;
    private Provider3<LocationSource> locationSourceProvider;
    private Provider3<RemoteConfig> remoteConfigProvider;
    private Provider3<MapStyleRepository> mapStyleRepositoryProvider;
    private Provider3<NotificationChannels> notificationChannelsProvider;
    private Provider3<CrashReporter> crashReporterProvider;
    private Provider3<UserRepository> userRepositoryProvider;
    private Provider3<ConsentManager> consentManagerProvider;
    private Provider3<ReviewPrompter> reviewPrompterProvider;
    private Provider3<DeepLinkHandler> deepLinkHandlerProvider;
    private Provider3<NetworkMonitor> networkMonitorProvider;
    /**
     * Uses Clock from the j$.time package, the desugared java.time API. Its only read here is in
     * createSubscriptionFormatter, which builds the vehicle subscription formatter.
     */
    private Provider3<Clock> clockProvider;
    /**
     * Typed as the factory of FragmentComponent, the interface that MainActivitySubcomponent
     * implements.
     */
    private Provider3<FragmentComponent.Factory> mainActivityComponentFactoryProvider;
    private Provider3<LaunchActivityComponent.Factory> launchActivityComponentFactoryProvider;
    private Provider3<App> appProvider;
    private Provider3<Context> contextProvider;
    private Provider3<DeviceInfo> deviceInfoProvider;
    private Provider3<com.squareup.moshi.k> moshiProvider;
    private Provider3<String> userAgentProvider;
    private Provider3<Set<AppInitializer>> appInitializersProvider;
    /**
     * Read by most injectors and by the Bugsnag injector. Every target that needs AppInfo gets it
     * from this one provider field.
     */
    private Provider3<AppInfo> appInfoProvider;
    /**
     * Passed to NPS, the payment method details and list screens, the default payment change and
     * the add payment method list. Some of those setters name it as a navigator or listener, but
     * the value is always a UserSession.
     */
    private Provider3<UserSession> userSessionProvider;

    /**
     * Injects one field into a BugsnagInitializer. It is an inner class, so it reaches
     * appInfoProvider on the enclosing AppComponent2.
     */
    private final class BugsnagInitializerInjector implements BugsnagInitializerFactory {
        /**
         * Asks appInfoProvider for an AppInfo at the moment of injection, not when the injector is
         * built. It returns the same initializer it received.
         */
        private BugsnagInitializer injectBugsnagInitializer(BugsnagInitializer initializer) {
            BugsnagInitializerMembersInjector.injectAppInfo(initializer, (AppInfo) appInfoProvider.get());
            return initializer;
        }

        @Override
        public void inject(BugsnagInitializer initializer) {
            injectBugsnagInitializer(initializer);
        }

        /**
         * The initializer passed here is not stored. The target is supplied again through inject.
         */
        private BugsnagInitializerInjector(BugsnagInitializer initializer) {}
    }

    /**
     * Builds a BugsnagInitializerInjector tied to this component instance. Each call to create
     * yields a new injector.
     */
    private final class BugsnagSubcomponentBuilder implements BugsnagInitializerFactory.Builder {
        @Override
        public BugsnagInitializerFactory create(BugsnagInitializer initializer) {
            // Rejects a null initializer before an injector is made for it.
            Preconditions2.checkNotNull(initializer);
            return new BugsnagInitializerInjector(initializer);
        }
    }

    /**
     * Static, so it needs no existing component. Each create call builds a separate AppComponent2
     * with its own provider fields.
     */
    private static final class AppComponentFactory implements AppComponent3.Factory {
        @Override
        public AppComponent3 create(App app) {
            // A null App is rejected here, before the component constructor runs.
            Preconditions2.checkNotNull(app);
            return new AppComponent2(app);
        }
    }

    /**
     * Per-activity subcomponent. It holds providers scoped to one MainActivity. Its nested
     * injector classes read both these fields and the outer AppComponent2 fields, so a fragment
     * can receive values from both levels in a single injection.
     */
    private final class MainActivitySubcomponent implements FragmentComponent {
        private Provider3<SelectionListener> selectionListenerProvider;
        private Provider3<RentalHistoryDeps.RentalHistoryDepsBuilder> rentalHistoryBuilderProvider;
        private Provider3<FlagBindings.Builder> vehicleCacheProvider;
        private Provider3<ProviderBindings.Builder> providerBindingsBuilderProvider;
        private Provider3<InjectionBindings.Builder> injectionBindingsBuilderProvider;
        private Provider3<ProviderManualFragmentHost.ProviderManualFragmentListener> providerManualFactoryProvider;
        private Provider3<AdditionalInfoSubcomponent.AdditionalInfoSubcomponentBuilder> additionalInfoBuilderProvider;
        private Provider3<MainBindings.Builder> mapCacheProvider;
        /**
         * Five fields share the type Provider3<ValueProvider<Fragment>>: onboarding, nearby,
         * tickets, account and vehicle subscriptions. The compiler cannot tell them apart, so
         * swapping two assignments still builds but serves the wrong stack.
         */
        private Provider3<ValueProvider<Fragment>> onboardingStackProvider;
        private Provider3<CacheBindings.Builder> stackBuilderProvider;
        private Provider3<ValueProvider<Fragment>> nearbyStackProvider;
        private Provider3<MyAccountHost.MyAccountHostCallbacks> feedbackServiceProvider;
        private Provider3<ValueProvider<Fragment>> ticketsStackProvider;
        private Provider3<PaymentBindings.Builder> paymentBindingsBuilderProvider;
        private Provider3<ValueProvider<Fragment>> accountStackProvider;
        private Provider3<ValueProvider<Fragment>> vehicleSubscriptionsStackProvider;
        /**
         * The CompositeNavigator given to every fragment injector in this subcomponent.
         * TripPurposeSelectModal is the one target that does not receive it.
         */
        private Provider3<CompositeNavigator> navigatorProvider;
        private Provider3<LocationFromMapDeps.LocationFromMapDepsBuilder> locationFromMapBuilderProvider;
        private Provider3<LocationSearchDeps.LocationSearchDepsBuilder> locationSearchBuilderProvider;
        private Provider3<CustomTabsManager> postRideProvider;
        private Provider3<StopDepartureListContract.Factory> stopDepartureListFactoryProvider;
        private Provider3<HeaderSource> headerProvider;
        private Provider3<MigrationLogoutDeps.MigrationLogoutDepsBuilder> migrationLogoutBuilderProvider;
        private Provider3<AppImageLoader> imageLoaderProvider;
        private Provider3<WebPermissionErrorDeps.WebPermissionErrorDepsBuilder> webPermissionErrorBuilderProvider;
        private Provider3<AccountPaymentDeps.AccountPaymentDepsBuilder> accountPaymentBuilderProvider;
        private Provider3<TripContract.TripContractFactory> tripContractFactoryProvider;
        private Provider3<FeedbackCategoriesCallback.Listener> feedbackCategoriesListenerProvider;
        /**
         * The activity this subcomponent was created for. It is stored once in the constructor and
         * never reassigned.
         */
        private final MainActivity mainActivity;

        /**
         * Injects ActiveTicketsListFragment. It sets the shared fragment fields first, then the
         * fields specific to ticket lists.
         */
        private final class ActiveTicketsListFragmentInjector implements ActiveTicketsListComponent {
            /**
             * Handles the shared fragment setup first: buildMapFactory, then the state source,
             * navigator and AppInfo. The ticket-specific setters follow, and the same fragment is
             * returned.
             */
            private ActiveTicketsListFragment injectActiveTicketsListFragment(ActiveTicketsListFragment fragment) {
                dagger.android.support.a.a(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, (AppInfo) appInfoProvider.get());
                // Creates a new MvgTicketHeadlessFragment.Factory directly instead of taking it
                // from a provider. Each injected fragment therefore gets its own factory instance.
                ActiveTicketsListFieldInjector.setMvgTicketFactory(fragment, new MvgTicketHeadlessFragment.Factory());
                ActiveTicketsListFieldInjector.setBookingTimeController(fragment, (BookingTimeController) bookingTimeControllerProvider.get());
                ActiveTicketsListFieldInjector.setTicketsStore(fragment, (TicketsStore) appSettings.get());
                return fragment;
            }

            @Override
            public void inject(ActiveTicketsListFragment fragment) {
                injectActiveTicketsListFragment(fragment);
            }

            private ActiveTicketsListFragmentInjector(ActiveTicketsListFragment fragment) {}
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * Stores the activity, then runs four setup steps in a fixed order before returning. The
         * injectors call get() on provider fields, so those fields must already hold values by the
         * time any inject method is reached.
         */
        private MainActivitySubcomponent(MainActivity mainActivityParam) {
            this.mainActivity = mainActivityParam;
            registerBindings(mainActivityParam);
            initProviders(mainActivityParam);
            initBindings(mainActivityParam);
            initLateBindings(mainActivityParam);
        }

        /**
         * Injects ProviderManualHeadlessFragment. It needs only buildMapFactory and the navigator.
         */
        private final class ProviderManualHeadlessFragmentInjector implements ProviderManualFragmentHost {
            private ProviderManualHeadlessFragment injectProviderManualFragment(ProviderManualHeadlessFragment fragment) {
                dagger.android.support.a.a(fragment, buildMapFactory());
                FragmentNavigatorInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                return fragment;
            }

            @Override
            public void inject(ProviderManualHeadlessFragment fragment) {
                injectProviderManualFragment(fragment);
            }

            private ProviderManualHeadlessFragmentInjector(ProviderManualHeadlessFragment fragment) {}
        }

        /**
         * Injects FeedbackHeadlessFragment. Along with buildMapFactory and the navigator, it gets
         * the feedback store and a MessageToaster.
         */
        private final class FeedbackHeadlessFragmentInjector implements FeedbackHeadlessFragmentComponent {
            private FeedbackHeadlessFragment injectFeedbackFragment(FeedbackHeadlessFragment fragment) {
                dagger.android.support.a.a(fragment, buildMapFactory());
                FragmentNavigatorInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                FeedbackFieldInjector.injectStore(fragment, (FeedbackStore) feedbackStoreProvider.get());
                // The MessageToaster comes from the feedbackPreferences provider. The happiness
                // feedback injector uses the same provider for its toaster.
                FeedbackFieldInjector.injectToaster(fragment, (MessageToaster) feedbackPreferences.get());
                return fragment;
            }

            @Override
            public void inject(FeedbackHeadlessFragment fragment) {
                injectFeedbackFragment(fragment);
            }

            private FeedbackHeadlessFragmentInjector(FeedbackHeadlessFragment fragment) {}
        }

        /**
         * Injects NpsHeadlessFragment. It receives the feedback store, the AppFeedbackStore as its
         * tracker, AppInfo and the user session.
         */
        private final class NpsHeadlessFragmentInjector implements NpsFragmentCallbacks {
            private NpsHeadlessFragment injectNpsFragment(NpsHeadlessFragment fragment) {
                dagger.android.support.a.a(fragment, buildMapFactory());
                FragmentNavigatorInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                NpsFragmentInjector.setFeedbackStore(fragment, (FeedbackStore) feedbackStoreProvider.get());
                NpsFragmentInjector.setTracker(fragment, (AppFeedbackStore) configRepositoryProvider.get());
                NpsFragmentInjector.setAppInfo(fragment, (AppInfo) appInfoProvider.get());
                NpsFragmentInjector.setUserSession(fragment, (UserSession) userSessionProvider.get());
                return fragment;
            }

            @Override
            public void inject(NpsHeadlessFragment fragment) {
                injectNpsFragment(fragment);
            }

            private NpsHeadlessFragmentInjector(NpsHeadlessFragment fragment) {}
        }

        /**
         * Injects HappinessFeedbackHeadlessFragment. Its seven setter calls make it the widest of
         * the feedback injectors.
         */
        private final class HappinessFeedbackHeadlessFragmentInjector implements HappinessFeedbackComponent {
            private HappinessFeedbackHeadlessFragment injectHappinessFeedbackFragment(HappinessFeedbackHeadlessFragment fragment) {
                dagger.android.support.a.a(fragment, buildMapFactory());
                FragmentNavigatorInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                HappinessFeedbackInjector.setStore(fragment, (FeedbackStore) feedbackStoreProvider.get());
                HappinessFeedbackInjector.setAppInfo(fragment, (AppInfo) appInfoProvider.get());
                HappinessFeedbackInjector.setTracker(fragment, (AppFeedbackStore) configRepositoryProvider.get());
                // Passes the No_HappinessFeedback remote config flag, so the fragment gets the
                // flag object itself and not a value read from it.
                HappinessFeedbackInjector.setFeedbackFlag(fragment, (No_HappinessFeedback) happinessFeedbackFlagProvider.get());
                HappinessFeedbackInjector.setToaster(fragment, (MessageToaster) feedbackPreferences.get());
                // The review launcher is a PlayStoreReviewLauncher, taken from the
                // feedbackFlagProvider field.
                HappinessFeedbackInjector.setReviewLauncher(fragment, (PlayStoreReviewLauncher) feedbackFlagProvider.get());
                return fragment;
            }

            @Override
            public void inject(HappinessFeedbackHeadlessFragment fragment) {
                injectHappinessFeedbackFragment(fragment);
            }

            private HappinessFeedbackHeadlessFragmentInjector(HappinessFeedbackHeadlessFragment fragment) {}
        }

        /**
         * Injects PostRideFeedbackHeadlessFragment. Its setter calls mirror the happiness
         * injector, with the No_PostRideFeedback flag and no toaster or review launcher.
         */
        private final class PostRideFeedbackHeadlessFragmentInjector implements PostRideFeedbackRouter {
            private PostRideFeedbackHeadlessFragment injectPostRideFeedbackFragment(PostRideFeedbackHeadlessFragment fragment) {
                dagger.android.support.a.a(fragment, buildMapFactory());
                FragmentNavigatorInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                PostRideFeedbackFieldInjector.setStore(fragment, (FeedbackStore) feedbackStoreProvider.get());
                PostRideFeedbackFieldInjector.setAppInfo(fragment, (AppInfo) appInfoProvider.get());
                PostRideFeedbackFieldInjector.setTracker(fragment, (AppFeedbackStore) configRepositoryProvider.get());
                PostRideFeedbackFieldInjector.setFeedbackFlag(fragment, (No_PostRideFeedback) postRideFeedbackFlagProvider.get());
                return fragment;
            }

            @Override
            public void inject(PostRideFeedbackHeadlessFragment fragment) {
                injectPostRideFeedbackFragment(fragment);
            }

            private PostRideFeedbackHeadlessFragmentInjector(PostRideFeedbackHeadlessFragment fragment) {}
        }

        /**
         * Injects PaymentMethodDetailsFragment. After the shared fragment fields it adds the
         * payment methods repository and the user session.
         */
        private final class PaymentMethodDetailsFragmentInjector implements PaymentMethodDetailsComponent {
            private PaymentMethodDetailsFragment injectPaymentMethodDetailsFragment(PaymentMethodDetailsFragment fragment) {
                dagger.android.support.a.a(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, (AppInfo) appInfoProvider.get());
                PaymentMethodDetailsFieldInjector.injectHelper(fragment, (PaymentMethodsRepository) paymentMethodsRepositoryProvider.get());
                PaymentMethodDetailsFieldInjector.injectSession(fragment, (UserSession) userSessionProvider.get());
                return fragment;
            }

            @Override
            public void inject(PaymentMethodDetailsFragment fragment) {
                injectPaymentMethodDetailsFragment(fragment);
            }

            private PaymentMethodDetailsFragmentInjector(PaymentMethodDetailsFragment fragment) {}
        }

        /**
         * Injects PaymentMethodListFragment. Besides the shared fragment fields it sets eight
         * values, among them a new set of payment plugins built for each injection.
         */
        private final class PaymentMethodListFragmentInjector implements PaymentMethodListComponent {
            private PaymentMethodListFragment injectPaymentMethodListFragment(PaymentMethodListFragment fragment) {
                dagger.android.support.a.a(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, (AppInfo) appInfoProvider.get());
                PaymentMethodListFieldInjector.setPaymentState(fragment, (UserSession) userSessionProvider.get());
                PaymentMethodListFieldInjector.setPaymentHeader(fragment, (PaymentsStore) paymentsStoreProvider.get());
                PaymentMethodListFieldInjector.setPaymentRouter(fragment, (ActionRegistry) actionRegistryProvider.get());
                PaymentMethodListFieldInjector.setMobilityBudgetsFlag(fragment, (No_MobilityBudgets) mobilityBudgetsProvider.get());
                // Calls createPaymentPlugins on every injection, so each fragment gets a newly
                // built set and no set is shared between fragments.
                PaymentMethodListFieldInjector.setPaymentMethodSet(fragment, createPaymentPlugins());
                PaymentMethodListFieldInjector.setPaymentOption(fragment, (RequirementSummaryScreen) dispatcher.get());
                PaymentMethodListFieldInjector.setAddPaymentCallback(fragment, (AppImageLoader) imageLoaderProvider.get());
                return fragment;
            }

            /**
             * Builds a set of the two TicketService values, the card service and the SEPA service,
             * in that order of adding.
             */
            private Set<TicketService> createPaymentPlugins() {
                // The builder is sized for 2 to match the two add calls below. Adding a third
                // service means changing this number too.
                return SetBuilder.<TicketService>newBuilder(2)
                        .add((TicketService) juspayCardServiceProvider.get())
                        .add((TicketService) sepaServiceProvider.get())
                        .build();
            }

            @Override
            public void inject(PaymentMethodListFragment fragment) {
                injectPaymentMethodListFragment(fragment);
            }

            private PaymentMethodListFragmentInjector(PaymentMethodListFragment fragment) {}
        }

        /**
         * Injects TripPurposeSelectModal. As a modal it takes the map through
         * CountryModalInjector.injectMap and gets no navigator.
         */
        private final class TripPurposeSelectModalInjector implements TripPurposeSelectComponent {
            private TripPurposeSelectModal injectTripPurposeSelectModal(TripPurposeSelectModal modal) {
                // Passes the result of buildMapFactory through CountryModalInjector. The fragment
                // injectors pass theirs through a different helper.
                CountryModalInjector.injectMap(modal, buildMapFactory());
                ModalFieldInjector.injectAppInfo(modal, (AppInfo) appInfoProvider.get());
                TripPurposeSelectFieldInjector.injectImageLoader(modal, (AppImageLoader) imageLoaderProvider.get());
                return modal;
            }

            @Override
            public void inject(TripPurposeSelectModal modal) {
                injectTripPurposeSelectModal(modal);
            }

            private TripPurposeSelectModalInjector(TripPurposeSelectModal modal) {}
        }

        /**
         * Injects ChangeTripPurposeHeadlessFragment with buildMapFactory, the navigator and the
         * PaymentsStore. PaymentMethodListFragment reads that store from the same provider.
         */
        private final class ChangeTripPurposeHeadlessFragmentInjector implements ChangeTripPurposeComponent {
            private ChangeTripPurposeHeadlessFragment injectChangeTripPurposeFragment(ChangeTripPurposeHeadlessFragment fragment) {
                dagger.android.support.a.a(fragment, buildMapFactory());
                FragmentNavigatorInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                ChangeTripPurposeFieldInjector.injectPaymentsStore(fragment, (PaymentsStore) paymentsStoreProvider.get());
                return fragment;
            }

            @Override
            public void inject(ChangeTripPurposeHeadlessFragment fragment) {
                injectChangeTripPurposeFragment(fragment);
            }

            private ChangeTripPurposeHeadlessFragmentInjector(ChangeTripPurposeHeadlessFragment fragment) {}
        }

        /**
         * Injects ChangeDefaultPaymentHeadlessFragment with the payment methods repository and the
         * user session. The user session goes to a setter named setDefaultPaymentNavigator.
         */
        private final class ChangeDefaultPaymentHeadlessFragmentInjector implements ChangeDefaultPaymentComponent {
            private ChangeDefaultPaymentHeadlessFragment injectChangeDefaultPaymentFragment(ChangeDefaultPaymentHeadlessFragment fragment) {
                dagger.android.support.a.a(fragment, buildMapFactory());
                FragmentNavigatorInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                ChangeDefaultPaymentInjector.setDefaultPaymentHelper(fragment, (PaymentMethodsRepository) paymentMethodsRepositoryProvider.get());
                ChangeDefaultPaymentInjector.setDefaultPaymentNavigator(fragment, (UserSession) userSessionProvider.get());
                return fragment;
            }

            @Override
            public void inject(ChangeDefaultPaymentHeadlessFragment fragment) {
                injectChangeDefaultPaymentFragment(fragment);
            }

            private ChangeDefaultPaymentHeadlessFragmentInjector(ChangeDefaultPaymentHeadlessFragment fragment) {}
        }

        /**
         * Injects AddPaymentMethodListFragment. The available methods come from
         * createAddPaymentPlugins, and the repository and session come from providers.
         */
        private final class AddPaymentMethodListFragmentInjector implements AddPaymentMethodListComponent {
            private AddPaymentMethodListFragment injectAddPaymentMethodFragment(AddPaymentMethodListFragment fragment) {
                dagger.android.support.a.a(fragment, buildMapFactory());
                FragmentNavigatorInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                // Builds a new plugin set for each injected fragment, so it is never shared with
                // PaymentMethodListFragment.
                AddPaymentMethodListFragmentSetters.setAvailableMethods(fragment, createAddPaymentPlugins());
                AddPaymentMethodListFragmentSetters.setSelectedMethod(fragment, (PaymentMethodsRepository) paymentMethodsRepositoryProvider.get());
                AddPaymentMethodListFragmentSetters.setListener(fragment, (UserSession) userSessionProvider.get());
                return fragment;
            }

            /**
             * Holds the same two services as createPaymentPlugins and adds them in the same order.
             * Any change to the payment plugins must be made in both methods.
             */
            private Set<TicketService> createAddPaymentPlugins() {
                return SetBuilder.<TicketService>newBuilder(2)
                        .add((TicketService) juspayCardServiceProvider.get())
                        .add((TicketService) sepaServiceProvider.get())
                        .build();
            }

            @Override
            public void inject(AddPaymentMethodListFragment fragment) {
                injectAddPaymentMethodFragment(fragment);
            }

            private AddPaymentMethodListFragmentInjector(AddPaymentMethodListFragment fragment) {}
        }

        /**
         * Injects VehicleSubscriptionsFragment. It builds the subscription formatter in two steps:
         * a TimeFormatter, then a VehicleSubscriptionFormatter that wraps it.
         */
        private final class VehicleSubscriptionsFragmentInjector implements VehicleSubscriptionsListener {
            /**
             * Makes a new TimeFormatter from the current TimeFormats and Locale provider values
             * each time it is called.
             */
            private TimeFormatter createTimeFormatter() {
                return new TimeFormatter((TimeFormats) timeFormatsProvider.get(), (Locale) localeProvider.get());
            }

            /**
             * After the shared fragment fields, it sets a newly built formatter, then the rental
             * booking cache, city manager, region and action registry, each taken from its
             * provider.
             */
            private VehicleSubscriptionsFragment injectVehicleSubscriptionsFragment(VehicleSubscriptionsFragment fragment) {
                dagger.android.support.a.a(fragment, buildMapFactory());
                FragmentFieldInjector.injectStateSource(fragment, (SelectionListener) selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(fragment, (CompositeNavigator) navigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(fragment, (AppInfo) appInfoProvider.get());
                VehicleSubscriptionsFieldInjector.setSubscriptionFormatter(fragment, createSubscriptionFormatter());
                VehicleSubscriptionsFieldInjector.setRentalBookingCache(fragment, (RentalBookingCache) rentalBookingCacheProvider.get());
                VehicleSubscriptionsFieldInjector.setCityManager(fragment, (CityManager) cityManagerProvider.get());
                VehicleSubscriptionsFieldInjector.setRegion(fragment, (Region) regionProvider.get());
                VehicleSubscriptionsFieldInjector.setActionRegistry(fragment, (ActionRegistry) actionRegistryProvider.get());
                return fragment;
            }

            /**
             * Combines the context, clock and a new TimeFormatter. Each injection therefore
             * creates two new formatter objects.
             */
            private VehicleSubscriptionFormatter createSubscriptionFormatter() {
                return new VehicleSubscriptionFormatter((Context) contextProvider.get(), (Clock) clockProvider.get(), createTimeFormatter());
            }

            @Override
            public void inject(VehicleSubscriptionsFragment fragment) {
                injectVehicleSubscriptionsFragment(fragment);
            }

            private VehicleSubscriptionsFragmentInjector(VehicleSubscriptionsFragment fragment) {}
        }

    }
}
