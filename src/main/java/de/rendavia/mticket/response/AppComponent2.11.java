package de.rendavia.mticket.response;

import android.content.Context;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Region;
import com.vallato.monitoring.bugsnag.BugsnagInitializer;
import com.vallato.notification.FirebaseMessagingService;
import com.vallato.ondemand.AboutProviderFragment;
import com.vallato.ondemand.account.LinkAccountWebFragment;
import com.vallato.ondemand.account.LinkProviderAccountFragment;
import com.vallato.ondemand.account.RegisterProviderAccountFragment;
import com.vallato.ondemand.account.details.LoginDetailsFragment;
import com.vallato.ondemand.account.relogin.ProviderAuthDataHeadlessFragment;
import com.vallato.ondemand.account.steps.FinishRegistrationStepsFragment;
import com.vallato.ondemand.camera.OnDemandCameraFragment;
import com.vallato.ondemand.camera.PhotoConfirmationFragment;
import com.vallato.ondemand.modal.BookingInfoModal;
import com.vallato.ondemand.modal.EnableLocationModal;
import com.vallato.ondemand.rental.booking.summary.RentalBookingSummaryFragment;
import com.vallato.ondemand.rental.modal.RentalStationInfoModal;
import com.vallato.pt.stopdepartures.StopDepartureListFragment;
import com.vallato.ridehailing.options.RideHailingDropoffFragment;
import com.vallato.ridehailing.options.RideHailingOptionsFragment;
import com.vallato.ridehailing.options.RideHailingProductDetailsFragment;
import com.vallato.ridehailing.pickup.RideHailingPickupFragment;
import com.vallato.tickets.TicketInfoFragment;
import com.vallato.tickets.property.TicketProductPropertyHeadlessFragment;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;

import java.time.Clock;
import java.util.Set;
import javax.inject.Provider;

/**
 * App-level dependency graph. It holds one provider per shared dependency and nests the
 * subcomponents for the messaging service, crash reporting and the main activity, whose fragments
 * and modals draw on these providers.
 */
public final class AppComponent2 implements AppComponent {
  private Provider<FeatureFlags> featureFlagsProvider;

  private Provider<Clock> clockProvider;

  private Provider<FragmentComponent.FragmentComponentBuilder> fragmentComponentBuilderProvider;

  private Provider<PriceFormatter> priceFormatterProvider;

  private Provider<MessagingServiceCallbacks.Factory> messagingServiceCallbacksFactoryProvider;

  private Provider<Context> contextProvider;

  private Provider<com.squareup.moshi.Moshi> moshiProvider;

  private Provider<AppInfo> appInfoProvider;

  private Provider<UserAccountStore> userAccountStoreProvider;

  /**
   * Creates a messaging subcomponent for one service instance. A null service fails the not-null
   * check before any subcomponent is built.
   */
  private final class FirebaseMessagingSubcomponentBuilder implements MessagingServiceCallbacks.Factory {
    @Override
    public MessagingServiceCallbacks create(FirebaseMessagingService service) {
      Checks.checkNotNull(service);
      return new FirebaseMessagingSubcomponent(service);
    }
  }

  private final class BugsnagSubcomponentBuilder implements BugsnagInitializerFactory.Builder {
    @Override
    public BugsnagInitializerFactory create(BugsnagInitializer initializer) {
      Checks.checkNotNull(initializer);
      return new BugsnagSubcomponent(initializer);
    }
  }

  /**
   * Entry point that builds the whole app graph from the App instance. A null app is rejected
   * here, before the component is constructed.
   */
  private static final class AppComponentFactory implements AppComponent.Factory {
    @Override
    public AppComponent create(App app) {
      Checks.checkNotNull(app);
      return new AppComponent2(app);
    }
  }

  /**
   * Graph scoped to one MainActivity. Its own providers serve the fragment and modal subcomponents
   * below, alongside the app-level providers of the outer class.
   */
  private final class MainActivitySubcomponent implements FragmentComponent {
    /**
     * The region provider is only consumed by the pickup fragment among the subcomponents here.
     */
    private Provider<Region> regionProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AccountManager> accountManagerProvider;

    private final class StopDepartureListFragmentSubcomponentFactory implements StopDepartureListFragmentComponent.Factory {
      @Override
      public StopDepartureListFragmentComponent create(StopDepartureListFragment fragment) {
        Checks.checkNotNull(fragment);
        return new StopDepartureListFragmentSubcomponent(fragment);
      }
    }
}
}
