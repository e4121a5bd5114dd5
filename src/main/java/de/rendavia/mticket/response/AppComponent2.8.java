package de.rendavia.mticket.response;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import com.vallato.auth.webview.GreetingFragment;
import com.vallato.auth.webview.WebViewAuthFragment;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Locale;
import com.vallato.home.NearbyFragment;
import com.vallato.home.activation.ActivationFragment;
import com.vallato.home.sidemenu.AccountFragment;
import com.vallato.map.MapFragment;
import com.vallato.monitoring.bugsnag.BugsnagInitializer;
import com.vallato.notification.FirebaseMessagingService;
import com.vallato.onboarding.OnboardingStepFragment;
import com.vallato.payments.web.AddWebViewPaymentMethodFragment;
import com.vallato.remoteconfig.flag.ChristmasIcons;
import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_SideMenuFeedback;
import com.vallato.remoteconfig.value.AppUpdate;
import com.vallato.remoteconfig.value.ConfigValue;
import com.vallato.remoteconfig.value.KillSwitch;
import com.vallato.remoteconfig.value.TrafiForBusinessUrl;
import com.vallato.tickets.TicketInfoFragment;
import com.vallato.tickets.mvg.MvgTicketFragment;
import com.vallato.tickets.mvg.MvgTicketHeadlessFragment;
import com.vallato.tickets.property.TicketProductPropertyHeadlessFragment;
import com.vallato.webview.WebViewFragment;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.onboarding.OnboardingRouterFragment;
import com.vallato.whitelabel.splash.SplashFragment;
import com.evvotec.verification.web.WebVerificationFragment;

import java.time.Clock;
import java.util.Set;

import javax.net.SocketFactory;

/**
 * Root component. It holds the app-wide providers, and the nested injectors read them through
 * AppComponent2.this, so every fragment shares these app-level instances.
 */
public final class AppComponent2 implements AppComponent3 {
    private Provider3<MyPlacesStore> myPlacesStoreProvider;
    private Provider3<AppHomePreferences> appHomePreferencesProvider;
    private Provider3<ConfigRepository2> configRepositoryProvider;
    private Provider3<HomeApi> homeApiProvider;
    private Provider3<NetworkMonitor> networkMonitorProvider;
    private Provider3<LocationSource> locationSourceProvider;
    private Provider3<No_SideMenuFeedback> noSideMenuFeedbackProvider;
    private Provider3<TermsConfigStore> termsConfigStoreProvider;
    private Provider3<Clock> clockProvider;
    private Provider3<CityManager> cityManagerProvider;
    private Provider3<App> appProvider;
    private Provider3<NpsFeedbackBanner> npsFeedbackBannerProvider;
    private Provider3<Context> contextProvider;
    private Provider3<com.squareup.moshi.Moshi> moshiProvider;
    private Provider3<String> packageNameProvider;
    private Provider3<AppSettings> appSettingsProvider;
    private Provider3<StartupTask> startupTaskProvider;
    private Provider3<AppInfo> appInfoProvider;
    private Provider3<SocketFactory> socketFactoryProvider;
    private Provider3<ChristmasIcons> christmasIconsProvider;
    private Provider3<UserSession> userSessionProvider;
    private Provider3<ImageLoader> imageLoaderProvider;
    private Provider3<KillSwitch> killSwitchProvider;
    private Provider3<TrafiForBusinessUrl> trafiForBusinessUrlProvider;
    private Provider3<AppUpdate> appUpdateProvider;
    private Provider3<FeatureFlag<No_SideMenuFeedback>> noSideMenuFeedbackFlagProvider;
    private Provider3<FeatureFlag<?>> featureFlagProvider;
    private Provider3<Locale> localeProvider;

    /**
     * Factory that creates the root component for one App instance.
     */
    private static final class AppComponentFactory implements AppComponent3.Factory {
        @Override
        public AppComponent3 create(App app) {
            // A null app is rejected here, before any provider is wired.
            Preconditions2.checkNotNull(app);
            return new AppComponent2(app);
        }
    }

    /**
     * Builder for the injector that fills a BugsnagInitializer.
     */
    private final class BugsnagSubcomponentBuilder implements BugsnagInitializerFactory.Builder {
        @Override
        public BugsnagInitializerFactory create(BugsnagInitializer initializer) {
            Preconditions2.checkNotNull(initializer);
            return new BugsnagInitializerInjector(initializer);
        }
    }

    /**
     * Injector that fills a BugsnagInitializer with the app info. It keeps no reference to the
     * instance passed at creation.
     */
    private final class BugsnagInitializerInjector implements BugsnagInitializerFactory {
        @Override
        public void inject(BugsnagInitializer instance) {
            injectBugsnagInitializer(instance);
        }

        private BugsnagInitializerInjector(BugsnagInitializer arg) {
        }

        private BugsnagInitializer injectBugsnagInitializer(BugsnagInitializer instance) {
            // App info is the only member this injector sets.
            BugsnagInitializerMembersInjector.injectAppInfo(instance, (AppInfo) AppComponent2.this.appInfoProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent scoped to the main activity. Its providers are shared by all fragment injectors
     * nested in it, while app-level values come from AppComponent2.
     */
    private final class MainActivitySubcomponent implements FragmentComponent {
        private Provider3<SelectionListener> selectionListenerProvider;
        private Provider3<TripContract.Factory> tripContractFactoryProvider;
        private Provider3<FeedbackCategoriesCallback.Listener> feedbackCategoriesListenerProvider;

        /**
         * Builder for the product-property headless fragment. It rejects null and returns a
         * ProductPropertyHeadlessSubcomponent.
         */
        private final class TicketProductPropertyFragmentSubcomponentBuilder implements TicketProductPropertyComponent.Builder {
            @Override
            public TicketProductPropertyComponent create(TicketProductPropertyHeadlessFragment instance) {
                Preconditions2.checkNotNull(instance);
                return new ProductPropertyHeadlessSubcomponent(instance);
            }
        }

        private final class TicketInfoFragmentInjector implements TicketInfoFragmentSubcomponent {
            /**
             * Only the shared base members are set.
             */
            private TicketInfoFragment injectFragment(TicketInfoFragment instance) {
                dagger.android.support.a.a(instance, MainActivitySubcomponent.this.buildMapFactory());
                FragmentFieldInjector.injectStateSource(instance, (SelectionListener) MainActivitySubcomponent.this.selectionListenerProvider.get());
                FragmentFieldInjector.injectNavigator(instance, (CompositeNavigator) MainActivitySubcomponent.this.compositeNavigatorProvider.get());
                FragmentFieldInjector.injectAppInfo(instance, (AppInfo) AppComponent2.this.appInfoProvider.get());
                return instance;
            }

            @Override
            public void inject(TicketInfoFragment instance) {
                injectFragment(instance);
            }

            private TicketInfoFragmentInjector(TicketInfoFragment arg) {
            }
        }
}
}
