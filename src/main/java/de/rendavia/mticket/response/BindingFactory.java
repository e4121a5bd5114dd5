/*
 * Stateless factory that turns injected collaborators into ActivityCallbacks, with one method per
 * feature: bookings, bottom insets, custom tabs, kill switch, location, map annotations, network
 * state, snackbars, bottom navigation, in-app notifications and map scrim. Each method passes
 * every argument to Intrinsics.f with its parameter name. It then either builds a new callbacks
 * object from those arguments or returns the argument itself when that already is an
 * ActivityCallbacks.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.Region;
import com.vallato.remoteconfig.value.ConfigValueProvider;
import com.vallato.remoteconfig.value.KillSwitch;
import com.vallato.whitelabel.MainActivity;

import java.util.Set;
import dagger.Lazy;

@StabilityInferred(parameters = 0)
public final class BindingFactory {

    /**
     * Only instance, since the constructor is private; the object has no fields, so every call
     * depends only on its arguments.
     */
    public static final BindingFactory INSTANCE = new BindingFactory();

    private BindingFactory() {
    }

    /**
     * All four collaborators go to BookingActivityObserver in parameter order, including the set
     * of ScreenContent delegates.
     */
    public final ActivityCallbacks createUserBinding(UserSession userStore, BookingsPoller bookingUpdater, Set<ScreenContent<?>> delegates, CompositeNavigator navigator) {
        Intrinsics.f(userStore, "userStore");
        Intrinsics.f(bookingUpdater, "bookingUpdater");
        Intrinsics.f(delegates, "delegates");
        Intrinsics.f(navigator, "navigator");
        return new BookingActivityObserver(userStore, bookingUpdater, delegates, navigator);
    }

    /**
     * The bottom-insets controller gets the activity, the navigator and the
     * ContentInsetObservable, named contentInsetsProvider here.
     */
    public final ActivityCallbacks createMainActivityBinding(MainActivity mainActivity, CompositeNavigator navigator, ContentInsetObservable contentInsetsProvider) {
        Intrinsics.f(mainActivity, "mainActivity");
        Intrinsics.f(navigator, "navigator");
        Intrinsics.f(contentInsetsProvider, "contentInsetsProvider");
        return new BottomUiInsetsController(mainActivity, navigator, contentInsetsProvider);
    }

    public final ActivityCallbacks createCustomTabsBinding(CustomTabsManager customTabsManager) {
        Intrinsics.f(customTabsManager, "customTabsManager");
        return new CustomTabsLifecycleObserver(customTabsManager);
    }

    /**
     * KillSwitchObserver receives the activity together with the config value source and the
     * switch in parameter order.
     */
    public final ActivityCallbacks createKillSwitchBinding(MainActivity activity, ConfigValueProvider configValueProvider, KillSwitch killSwitch) {
        Intrinsics.f(activity, "activity");
        Intrinsics.f(configValueProvider, "configValueProvider");
        Intrinsics.f(killSwitch, "killSwitch");
        return new KillSwitchObserver(activity, configValueProvider, killSwitch);
    }

    /**
     * The TicketStore argument is named permissionLauncher and becomes the observer's third
     * argument, after the context and the location source.
     */
    public final ActivityCallbacks createLocationBinding(Context context, LocationSource locationProvider, TicketStore permissionLauncher) {
        Intrinsics.f(context, "context");
        Intrinsics.f(locationProvider, "locationProvider");
        Intrinsics.f(permissionLauncher, "permissionLauncher");
        return new LocationLifecycleObserver(context, locationProvider, permissionLauncher);
    }

    /**
     * The Lazy values are passed as method references region::get and router::get, so neither is
     * resolved here; each get() runs only when the handler calls the reference. The region
     * supplier comes before the router supplier, the reverse of this method's parameter order.
     */
    public final ActivityCallbacks createMapBinding(MapController<Object> mapBinding, CompositeNavigator navigator, Lazy<ActionRegistry> router, Lazy<Region> region) {
        Intrinsics.f(mapBinding, "mapBinding");
        Intrinsics.f(navigator, "navigator");
        Intrinsics.f(router, "router");
        Intrinsics.f(region, "region");
        return new MapAnnotationClickHandler(mapBinding, navigator, region::get, router::get);
    }

    public final ActivityCallbacks createNetworkStateBinding(NetworkMonitor networkStateReceiver) {
        Intrinsics.f(networkStateReceiver, "networkStateReceiver");
        return new NetworkStateLifecycleObserver(networkStateReceiver);
    }

    /**
     * The RecyclerDataSource set is given to SnackbarPresenter together with the activity and the
     * navigator.
     */
    public final ActivityCallbacks createDelegatesBinding(MainActivity mainActivity, Set<RecyclerDataSource> delegates, CompositeNavigator navigator) {
        Intrinsics.f(mainActivity, "mainActivity");
        Intrinsics.f(delegates, "delegates");
        Intrinsics.f(navigator, "navigator");
        return new SnackbarPresenter(mainActivity, delegates, navigator);
    }

    /**
     * All five collaborators go to MainBottomNavController in parameter order.
     */
    public final ActivityCallbacks createNotificationsBinding(MainActivity mainActivity, CompositeNavigator navigator, ScreenActions multiStackNavigator, NotificationStore notificationsStore, NpsFeedbackBanner npsNotificationBannerLauncher) {
        Intrinsics.f(mainActivity, "mainActivity");
        Intrinsics.f(navigator, "navigator");
        Intrinsics.f(multiStackNavigator, "multiStackNavigator");
        Intrinsics.f(notificationsStore, "notificationsStore");
        Intrinsics.f(npsNotificationBannerLauncher, "npsNotificationBannerLauncher");
        return new MainBottomNavController(mainActivity, navigator, multiStackNavigator, notificationsStore, npsNotificationBannerLauncher);
    }

    /**
     * No new object is built; the controller is returned as the binding itself, so the binding
     * shares its state with every other holder of that controller.
     */
    public final ActivityCallbacks createInAppNotificationBinding(ToastMessageToaster inAppNotificationController) {
        Intrinsics.f(inAppNotificationController, "inAppNotificationController");
        return inAppNotificationController;
    }

    /**
     * Like createInAppNotificationBinding, this returns the given scrim controller itself instead
     * of wrapping it.
     */
    public final ActivityCallbacks createScrimBinding(MapScrimController sharedMapScrimController) {
        Intrinsics.f(sharedMapScrimController, "sharedMapScrimController");
        return sharedMapScrimController;
    }
}
