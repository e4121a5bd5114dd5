/*
 * Singleton of provider methods that build navigation, map, network, region and routing objects
 * from dependencies passed in by the caller. Most methods null-check their arguments and wrap them
 * in one new object. Two methods return an implementation under a broader interface type.
 * provideSelectedRegion reads stored state and fails if no region is set. provideRouterDelegates
 * gathers routes from every StationStore in the given set into one ActionRegistry, then adds four
 * external-call handlers that share the activity and settings.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Region;
import com.vallato.whitelabel.MainActivity;

import java.util.Set;

@StabilityInferred(parameters = 0)
public final class AppModule2 {
    /**
     * Only instance; the private constructor prevents others.
     */
    public static final AppModule2 INSTANCE = new AppModule2();

    private AppModule2() {
    }

    public final ReverseGeocoder provideServiceHolder(ConfigSource configSource) {
        Intrinsics.checkNotNullParameter(configSource, "service");
        return new ReverseGeocoder(configSource);
    }

    public final AppImageLoader provideAppContext(Context context, AppInfo appInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        return new AppImageLoader(context, appInfo);
    }

    public final ActivityRouter provideActivityRouter(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new ActivityRouter(activity);
    }

    /**
     * Returns a TabRouteRegistrar, so callers see it only through the StationStore interface, the
     * same type that provideRouterDelegates collects.
     */
    public final StationStore provideMultiStackDelegate(ScreenActions navigationDelegate, CompositeNavigator navigator) {
        Intrinsics.checkNotNullParameter(navigationDelegate, "multiStackNavigator");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        return new TabRouteRegistrar(navigationDelegate, navigator);
    }

    public final MapScrimController provideMapController(MainActivity mainActivity, CompositeNavigator navigator, MapController<Object> mapBinding) {
        Intrinsics.checkNotNullParameter(mainActivity, "activity");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(mapBinding, "mapBinding");
        return new MapScrimController(mainActivity, navigator, mapBinding);
    }

    /**
     * Wraps the monitor in a NetworkStateSection and exposes it as a RecyclerDataSource.
     */
    public final RecyclerDataSource provideNetworkStateMonitor(NetworkMonitor networkMonitor) {
        Intrinsics.checkNotNullParameter(networkMonitor, "networkStateReceiver");
        return new NetworkStateSection(networkMonitor);
    }

    /**
     * Fails fast instead of returning null. Any consumer that needs a Region therefore cannot be
     * built until a region has been stored in the settings.
     */
    public final Region provideSelectedRegion(AppSettings appSettings) {
        Intrinsics.checkNotNullParameter(appSettings, "settings");
        Region selectedRegion = appSettings.getSelectedRegion();
        if (selectedRegion == null) {
            throw new IllegalStateException("Selected region must not be null");
        }
        return selectedRegion;
    }

    /**
     * Several arguments are used only to construct the handlers below. Their null checks still run
     * first, so a missing dependency fails before any route is registered.
     */
    public final ActionRegistry provideRouterDelegates(MainActivity activity, AppSettings appSettings, TermsConfigStore configStore, ProviderManualsStore manualStore, Set<StationStore> delegates, UserSession userSession, RemoteConfigVersionStore remoteConfigVersionStore) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        Intrinsics.checkNotNullParameter(configStore, "configStore");
        Intrinsics.checkNotNullParameter(manualStore, "manualStore");
        Intrinsics.checkNotNullParameter(delegates, "delegates");
        Intrinsics.checkNotNullParameter(userSession, "userStore");
        Intrinsics.checkNotNullParameter(remoteConfigVersionStore, "remoteConfigStore");
        ActionRegistry registry = new ActionRegistry();
        // Iteration order follows the set, so no delegate may depend on another delegate having
        // registered first.
        for (StationStore delegate : delegates) {
            delegate.registerRoutes(registry);
        }
        // Each handler is keyed by the class of the call it handles. LoginChanged, SettingsChanged
        // and Reload always restart the activity. LanguageChanged restarts it only when the
        // language differs from the current one.
        registry.registerExternalCall(ClassNameFormatter.keyFor(ExternalCall.LoginChanged.class), new LoginChangedHandler(userSession, appSettings, activity));
        registry.registerExternalCall(ClassNameFormatter.keyFor(ExternalCall.SettingsChanged.class), new SettingsChangedHandler(appSettings, remoteConfigVersionStore, activity));
        registry.registerExternalCall(ClassNameFormatter.keyFor(ExternalCall.LanguageChanged.class), new LanguageChangedHandler(appSettings, activity, configStore, manualStore, remoteConfigVersionStore));
        registry.registerExternalCall(ClassNameFormatter.keyFor(ExternalCall.Reload.class), new ReloadHandler(activity));
        return registry;
    }

    public final SelectionListener provideDrawerController(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new StatusBarStyler(activity);
    }

    /**
     * Returns the same activity object, typed as AppCompatActivity.
     */
    public final AppCompatActivity provideAppCompatActivity(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return activity;
    }
}
