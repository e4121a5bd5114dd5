package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.Region;
import com.vallato.remoteconfig.value.ConfigValueProvider;
import com.vallato.remoteconfig.value.KillSwitch;
import com.vallato.whitelabel.MainActivity;

import java.util.Set;

/**
 * Stateless factory; each method checks its arguments for null and wraps them in the matching
 * activity lifecycle observer.
 */
@StabilityInferred(parameters = 0)
public final class BindingFactory {

    public static final BindingFactory INSTANCE = new BindingFactory();

    private BindingFactory() {
    }

    public final ActivityCallbacks createUserBinding(UserSession userStore, BookingsPoller bookingUpdater, Set<ScreenContent<?>> delegates, CompositeNavigator navigator) {
        bj1.f(userStore, "userStore");
        bj1.f(bookingUpdater, "bookingUpdater");
        bj1.f(delegates, "delegates");
        bj1.f(navigator, "navigator");
        return new BookingActivityObserver(userStore, bookingUpdater, delegates, navigator);
    }

    public final ActivityCallbacks createMainActivityBinding(MainActivity mainActivity, CompositeNavigator navigator, ContentInsetObservable contentInsetsProvider) {
        bj1.f(mainActivity, "mainActivity");
        bj1.f(navigator, "navigator");
        bj1.f(contentInsetsProvider, "contentInsetsProvider");
        return new BottomUiInsetsController(mainActivity, navigator, contentInsetsProvider);
    }

    public final ActivityCallbacks createCustomTabsBinding(CustomTabsManager customTabsManager) {
        bj1.f(customTabsManager, "customTabsManager");
        return new CustomTabsLifecycleObserver(customTabsManager);
    }

    public final ActivityCallbacks createKillSwitchBinding(MainActivity activity, ConfigValueProvider configValueProvider, KillSwitch killSwitch) {
        bj1.f(activity, "activity");
        bj1.f(configValueProvider, "configValueProvider");
        bj1.f(killSwitch, "killSwitch");
        return new KillSwitchObserver(activity, configValueProvider, killSwitch);
    }

    public final ActivityCallbacks createLocationBinding(Context context, LocationSource locationProvider, TicketStore permissionLauncher) {
        bj1.f(context, "context");
        bj1.f(locationProvider, "locationProvider");
        bj1.f(permissionLauncher, "permissionLauncher");
        return new LocationLifecycleObserver(context, locationProvider, permissionLauncher);
    }

    /**
     * The region and router are passed to MapAnnotationClickHandler in swapped order compared with
     * this method's parameters.
     */
    public final ActivityCallbacks createMapBinding(MapController<Object> mapBinding, CompositeNavigator navigator, ft1<ActionRegistry> router, ft1<Region> region) {
        bj1.f(mapBinding, "mapBinding");
        bj1.f(navigator, "navigator");
        bj1.f(router, "router");
        bj1.f(region, "region");
        return new MapAnnotationClickHandler(mapBinding, navigator, region, router);
    }

    public final ActivityCallbacks createNetworkStateBinding(NetworkMonitor networkStateReceiver) {
        bj1.f(networkStateReceiver, "networkStateReceiver");
        return new NetworkStateObserver(networkStateReceiver);
    }

    public final ActivityCallbacks createDelegatesBinding(MainActivity mainActivity, Set<RecyclerDataSource> delegates, CompositeNavigator navigator) {
        bj1.f(mainActivity, "mainActivity");
        bj1.f(delegates, "delegates");
        bj1.f(navigator, "navigator");
        return new DelegatesObserver(mainActivity, delegates, navigator);
    }

    public final ActivityCallbacks createNotificationsBinding(MainActivity mainActivity, CompositeNavigator navigator, ScreenActions multiStackNavigator, NotificationStore notificationsStore, NpsFeedbackBanner npsNotificationBannerLauncher) {
        bj1.f(mainActivity, "mainActivity");
        bj1.f(navigator, "navigator");
        bj1.f(multiStackNavigator, "multiStackNavigator");
        bj1.f(notificationsStore, "notificationsStore");
        bj1.f(npsNotificationBannerLauncher, "npsNotificationBannerLauncher");
        return new MainBottomNavController(mainActivity, navigator, multiStackNavigator, notificationsStore, npsNotificationBannerLauncher);
    }

    /**
     * Returns the controller itself, because it already acts as ActivityCallbacks.
     */
    public final ActivityCallbacks createInAppNotificationBinding(InAppNotificationController inAppNotificationController) {
        bj1.f(inAppNotificationController, "inAppNotificationController");
        return inAppNotificationController;
    }

    /**
     * Returns the given controller unchanged, as it already implements the callbacks.
     */
    public final ActivityCallbacks createScrimBinding(MapScrimController sharedMapScrimController) {
        bj1.f(sharedMapScrimController, "sharedMapScrimController");
        return sharedMapScrimController;
    }
}
