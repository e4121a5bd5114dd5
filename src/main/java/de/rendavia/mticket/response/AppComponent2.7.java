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

import java.time.Clock;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;

/**
 * This is the application-level component. It holds one provider per app-wide dependency, and the
 * nested subcomponents read those providers directly. Each subcomponent adds only its own scope on
 * top.
 */
public final class AppComponent2 implements AppComponent3 {
    private Provider3<ConfigRepository2> configRepositoryProvider;
    private Provider3<FeedbackStore> feedbackStoreProvider;
    private Provider3<AppLifecycleObserver> appLifecycleObserverProvider;
    private Provider3<LocationSource> locationSourceProvider;
    private Provider3<RemoteConfig> remoteConfigProvider;
    private Provider3<MapStyleRepository> mapStyleRepositoryProvider;
    private Provider3<NotificationChannels> notificationChannelsProvider;
    private Provider3<UserRepository> userRepositoryProvider;
    private Provider3<ConsentManager> consentManagerProvider;
    private Provider3<NetworkMonitor> networkMonitorProvider;
    private Provider3<Clock> clockProvider;
    private Provider3<FragmentComponent.Factory> mainActivityComponentFactoryProvider;
    private Provider3<No_PostRideFeedback> postRideFeedbackFlagProvider;
    private Provider3<App> appProvider;
    private Provider3<No_HappinessFeedback> happinessFeedbackFlagProvider;
    private Provider3<Context> contextProvider;
    private Provider3<DeviceInfo> deviceInfoProvider;
    private Provider3<com.squareup.moshi.Moshi> moshiProvider;
    private Provider3<Set<AppInitializer>> appInitializersProvider;
    private Provider3<AppInfo> appInfoProvider;
    private Provider3<UserSession> userSessionProvider;

    private final class BugsnagInitializerInjector implements BugsnagInitializerFactory {
        private BugsnagInitializer injectBugsnagInitializer(BugsnagInitializer initializer) {
            // AppInfo is taken from the app-level provider at the time of injection, not at the
            // time this injector is created.
            BugsnagInitializerMembersInjector.injectAppInfo(initializer, (AppInfo) appInfoProvider.get());
            return initializer;
        }

        @Override
        public void inject(BugsnagInitializer initializer) {
            injectBugsnagInitializer(initializer);
        }

        /**
         * The constructor argument is accepted but not stored. Injection works only on the
         * instance that is passed to inject().
         */
        private BugsnagInitializerInjector(BugsnagInitializer initializer) {}
    }

    private final class BugsnagSubcomponentBuilder implements BugsnagInitializerFactory.Builder {
        @Override
        public BugsnagInitializerFactory create(BugsnagInitializer initializer) {
            // The same null check as the other subcomponent builders. The initializer itself is
            // not kept by the injector that is returned.
            Preconditions2.checkNotNull(initializer);
            return new BugsnagInitializerInjector(initializer);
        }
    }

    /**
     * This is the only entry point for creating the component. A null App is rejected before
     * construction.
     */
    private static final class AppComponentFactory implements AppComponent3.Factory {
        @Override
        public AppComponent3 create(App app) {
            // Rejects a null App here, so that the component never gets built without its root
            // application object.
            Preconditions2.checkNotNull(app);
            return new AppComponent2(app);
        }
    }

    /**
     * This subcomponent is scoped to one MainActivity. The fragment injectors nested inside it
     * share its providers, so fragments in the same activity receive the same navigator and
     * selection listener that their providers give.
     */
    private final class MainActivitySubcomponent implements FragmentComponent {
        private Provider3<Function0<Fragment>> onboardingStackProvider;
        private Provider3<Function0<Fragment>> nearbyStackProvider;
        private Provider3<Function0<Fragment>> ticketsStackProvider;
        private Provider3<Function0<Fragment>> accountStackProvider;
        private Provider3<Function0<Fragment>> vehicleSubscriptionsStackProvider;
        private Provider3<CompositeNavigator> navigatorProvider;
        private Provider3<AppImageLoader> imageLoaderProvider;
        /**
         * This is the activity that this subcomponent was built for. It is assigned once in the
         * constructor and never changes afterwards.
         */
        private final MainActivity mainActivity;
}
}
