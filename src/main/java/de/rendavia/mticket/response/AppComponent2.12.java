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

import java.time.Clock;
import java.util.Set;

import javax.net.SocketFactory;
import javax.inject.Provider;

// Dependency graph of the app: the provider fields and the injectors and builders that wire
// Firebase messaging, the main activity, Bugsnag and the rental and sharing screens.
public final class AppComponent2 implements AppComponent3 {
    private Provider<ConfigRepository> configRepositoryProvider;
    private Provider<FeedbackPreferences> feedbackPreferencesProvider;
    private Provider<Clock> clockProvider;
    private Provider<FragmentComponent.Builder> fragmentComponentBuilderProvider;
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
    private Provider<SocketFactory> socketFactoryProvider;
    private Provider<ApplicationContextHolder> applicationContextHolderProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<KillSwitch> killSwitchProvider;
    private Provider<SustainabilityConfigStore> sustainabilityConfigStoreProvider;

    /**
     * Creates a new messaging subcomponent per service instance. Subcomponents share nothing with
     * each other except the outer component's providers.
     */
    private final class FirebaseMessagingSubcomponentBuilder implements MessagingServiceCallbacks.Factory {
        @Override
        public MessagingServiceCallbacks create(FirebaseMessagingService service) {
            // A null service is rejected here, before any subcomponent exists, so inject is never
            // reached with a null target.
            Preconditions2.checkNotNull(service);
            return new FirebaseMessagingSubcomponentImpl(service);
        }
    }

    /**
     * Each activity instance gets its own MainActivitySubcomponent, whose providers hold the
     * per-activity bindings used by all fragment subcomponents.
     */
    private final class MainActivitySubcomponentBuilder implements FragmentComponent.Builder {
        @Override
        public FragmentComponent create(MainActivity activity) {
            // A null activity stops here, so every fragment subcomponent below can assume its
            // MainActivitySubcomponent was built for a real activity.
            Preconditions2.checkNotNull(activity);
            return new MainActivitySubcomponent(activity);
        }
    }

    private final class BugsnagSubcomponentBuilder implements BugsnagInitializerFactory.Builder {
        @Override
        public BugsnagInitializerFactory create(BugsnagInitializer initializer) {
            Preconditions2.checkNotNull(initializer);
            return new BugsnagInitializerSubcomponent(initializer);
        }
    }

    /**
     * Static, so it needs no outer instance. It is the entry point that builds the whole graph
     * from the App, and a null App is rejected before construction.
     */
    private static final class AppComponentFactory implements AppComponent3.Factory {
        @Override
        public AppComponent3 create(App app) {
            Preconditions2.checkNotNull(app);
            return new AppComponent2(app);
        }
    }

    /**
     * Holds the providers scoped to one MainActivity. Fragment subcomponents reach both these and
     * the outer AppComponent2 providers through the enclosing-instance references.
     */
    private final class MainActivitySubcomponent implements FragmentComponent {
        private Provider<SelectionListener> selectionListenerProvider;
        private Provider<BearingTracker> bearingTrackerProvider;
        private Provider<AnnotationManager<Object>> annotationManagerProvider;
        private Provider<MapController<Object>> mapControllerProvider;
        private Provider<RentalHistoryDeps.Builder> rentalHistoryDepsBuilderProvider;
        private Provider<CompositeNavigator> compositeNavigatorProvider;
        private Provider<LocationFromMapDeps.Builder> locationFromMapDepsBuilderProvider;
        private Provider<LocationSearchDeps.Builder> locationSearchDepsBuilderProvider;
        private Provider<StopDepartureListContract.Factory> stopDepartureListFactoryProvider;
        private Provider<MigrationLogoutDeps.Builder> migrationLogoutDepsBuilderProvider;
        private Provider<AppImageLoader> appImageLoaderProvider;
        private Provider<ActionRegistry> actionRegistryProvider;
        private Provider<Region> regionProvider;
        private Provider<AccountPaymentDeps.Builder> accountPaymentDepsBuilderProvider;
        private Provider<TripContract.TripContractFactory> tripContractFactoryProvider;
        private Provider<FeedbackCategoriesCallback.Listener> feedbackCategoriesListenerProvider;

        private final class TicketInfoFragmentSubcomponent implements TicketInfoListener {
            private TicketInfoFragment injectTicketInfoFragment(TicketInfoFragment fragment) {
                // This first step hands the fragment the injector map built from this activity
                // subcomponent. Every fragment subcomponent here runs it before any field
                // injection, so keep it first when adding a screen.
                dagger.android.support.a.a(fragment, MainActivitySubcomponent.this.buildMapFactory());
                // The three FragmentFieldInjector calls fill the shared base-class fields: state
                // source, navigator and AppInfo. Screen-specific injectors run after them.
                FragmentFieldInjector.injectStateSource(fragment, MainActivitySubcomponent.this.selectionListenerProvider.get());
                // The base navigator field receives the composite navigator from this activity,
                // not the app-wide navigator. The two are different bindings, and some screens
                // receive both.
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
}
}
