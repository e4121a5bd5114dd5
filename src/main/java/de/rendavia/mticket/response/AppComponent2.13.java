package de.rendavia.mticket.response;

import android.content.Context;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Region;
import com.vallato.monitoring.bugsnag.BugsnagInitializer;
import com.vallato.notification.FirebaseMessagingService;
import com.vallato.ondemand.sharing.group.VehicleGroupFragment;
import com.vallato.ondemand.sharing.list.VehicleSharingFragment;
import com.vallato.ondemand.sharing.mobility.MicroMobilityFragment;
import com.vallato.ondemand.sharing.quickunlock.VehicleNumberInputFragment;
import com.vallato.ondemand.sharing.quickunlock.VehicleScannerFragment;
import com.vallato.ondemand.sharing.vehicle.SharedVehicleFragment;
import com.vallato.pt.stopdepartures.StopDepartureListFragment;
import com.vallato.remoteconfig.flag.AB_ActiveTrip;
import com.vallato.remoteconfig.flag.ActiveTripTracking;
import com.vallato.remoteconfig.value.KillSwitch;
import com.vallato.routesearch.details.RouteDetailsFragment;
import com.vallato.routesearch.feedback.FeedbackCategoriesFragment;
import com.vallato.routesearch.feedback.FeedbackCommentFragment;
import com.vallato.routesearch.navigation.ui.ActiveTripFragment;
import com.vallato.tickets.TicketInfoFragment;
import com.vallato.tickets.property.TicketProductPropertyHeadlessFragment;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;

import java.time.Clock;
import java.util.Set;

import javax.net.SocketFactory;
import javax.inject.Provider;

// Dagger component: holds the app-wide providers and injects the messaging service,
// the Bugsnag initializer, the main activity and its fragments.
public final class AppComponent2 implements AppComponent3 {
  private Provider<FeedbackPreferences> feedbackPreferencesProvider;
  private Provider<NetworkMonitor> networkMonitorProvider;
  private Provider<LocationSource> locationSourceProvider;
  private Provider<Clock> clockProvider;
  private Provider<MainActivityComponent.Factory> mainActivityComponentFactoryProvider;
  private Provider<MessagingServiceCallbacks.Factory> messagingServiceCallbacksFactoryProvider;
  private Provider<App> appProvider;
  private Provider<Context> contextProvider;
  private Provider<AccountService> accountServiceProvider;
  private Provider<NotificationPoster> notificationPosterProvider;
  private Provider<com.squareup.moshi.Moshi> moshiProvider;
  private Provider<RequestInterceptor> requestInterceptorProvider;
  private Provider<AppInfo> appInfoProvider;
  private Provider<SocketFactory> socketFactoryProvider;
  private Provider<String> userAgentProvider;
  private Provider<UserSession> userSessionProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<KillSwitch> killSwitchProvider;
  private Provider<PaymentsStore> paymentsStoreProvider;

  /**
   * Creates a new handler set and injects it, together with the notification poster and the token
   * store, into each messaging service passed to inject. The constructor argument is not stored.
   */
  private final class FirebaseMessagingServiceSubcomponentImpl implements MessagingServiceCallbacks {
    private FirebaseMessagingServiceSubcomponentImpl(FirebaseMessagingService service) {}

    private Set<MessageHandler> createDependencies() {
      // The set is sized for exactly five handlers, one per add call; adding or removing a handler
      // means changing this count as well. A fresh set is built on every injection, and each
      // provider is asked anew, so the service never shares this set with any other instance.
      return SetBuilder.<MessageHandler> newBuilder(5).add(firstMessageHandlerProvider.get()).add(secondMessageHandlerProvider.get()).add(thirdMessageHandlerProvider.get()).add(fourthMessageHandlerProvider.get()).add((MessageHandler) rideHailingNotificationHandlerProvider.get()).build();
    }

    private FirebaseMessagingService injectService(FirebaseMessagingService instance) {
      // Handlers are set before the poster and the token store. Any injected member that expects
      // the others to be present must not run its own logic during injection.
      MessagingServiceInjector.injectHandlers(instance, createDependencies());
      MessagingServiceInjector.injectPoster(instance, notificationPosterProvider.get());
      MessagingServiceInjector.injectTokenStore(instance, firebaseTokenStoreProvider.get());
      return instance;
    }

    @Override
    public void inject(FirebaseMessagingService service) {
      injectService(service);
    }
  }

  private final class MainActivitySubcomponentBuilder implements MainActivityComponent.Factory {
    @Override
    public MainActivityComponent create(MainActivity activity) {
      // Fails fast with a NullPointerException on a null activity, before a subcomponent is
      // created that would hold nothing to inject.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponent(activity);
    }
  }

  private final class FirebaseMessagingSubcomponentBuilder implements MessagingServiceCallbacks.Factory {
    @Override
    public MessagingServiceCallbacks create(FirebaseMessagingService service) {
      // A null service is rejected here rather than later during injection.
      Preconditions.checkNotNull(service);
      return new FirebaseMessagingServiceSubcomponentImpl(service);
    }
  }

  private final class BugsnagSubcomponentBuilder implements BugsnagInitializerFactory.Builder {
    @Override
    public BugsnagInitializerFactory create(BugsnagInitializer initializer) {
      // A null initializer is rejected before the injector is built.
      Preconditions.checkNotNull(initializer);
      return new BugsnagInitializerInjector(initializer);
    }
  }

  private final class BugsnagInitializerInjector implements BugsnagInitializerFactory {
    /**
     * The initializer passed in is not kept; inject receives the instance to fill.
     */
    private BugsnagInitializerInjector(BugsnagInitializer initializer) {}

    private BugsnagInitializer injectBugsnagInitializer(BugsnagInitializer instance) {
      // App info is the only member this initializer receives, so it must be fully providable when
      // the initializer is injected.
      BugsnagInitializerMembersInjector.injectAppInfo(instance, appInfoProvider.get());
      return instance;
    }

    @Override
    public void inject(BugsnagInitializer target) {
      injectBugsnagInitializer(target);
    }
  }

  // Injects the main activity and creates the injectors of its fragments.
  private final class MainActivitySubcomponent implements MainActivityComponent {
    private Provider<SelectionListener> selectionListenerProvider;
    private Provider<BearingTracker> bearingTrackerProvider;
    private Provider<AnnotationManager<Object>> annotationManagerProvider;
    private Provider<MapController<Object>> mapControllerProvider;
    private Provider<CompositeNavigator> navigatorProvider;
    private Provider<StopDepartureListContract.Factory> stopDepartureListFactoryProvider;
    private Provider<AppImageLoader> appImageLoaderProvider;
    private Provider<ActionRegistry> actionRegistryProvider;
    private Provider<Region> regionProvider;
    private Provider<RouteDetailsFragmentSubcomponent.Factory> routeDetailsFactoryProvider;

    private final class TicketProductPropertyFragmentSubcomponentBuilder implements TicketProductPropertyComponent.Builder {
      @Override
      public TicketProductPropertyComponent create(TicketProductPropertyHeadlessFragment fragment) {
        // Rejects a null headless fragment before creating its subcomponent.
        Preconditions.checkNotNull(fragment);
        return new ProductPropertyHeadlessSubcomponent(fragment);
      }
    }
}
}
