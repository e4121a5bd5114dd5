package de.rendavia.mticket.response;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import com.vallato.account.user.forbidden.ForbiddenUserHandler;
import com.vallato.core.model.AppInfo;
import com.vallato.map.bearing.BearingSensor;
import de.rendavia.mticket.response.ReloginHandler;
import com.vallato.remoteconfig.flag.AB_NewJelbiOnboarding;
import com.vallato.remoteconfig.flag.No_PostRideFeedback;
import com.vallato.remoteconfig.flag.No_SideMenuFeedback;
import com.vallato.remoteconfig.value.AppUpdate;
import com.vallato.remoteconfig.value.KillSwitch;
import com.vallato.tickets.mvg.TicketShopConfigFactory;
import com.vallato.whitelabel.MainActivity;

import java.time.Clock;
import java.util.Set;

public final class AppComponent2 implements AppComponent3 {

  private Provider3<RemoteConfig> remoteConfigProvider;

  private Provider3<Clock> clockProvider;

  private Provider3<TicketShopRepository> ticketShopRepositoryProvider;

  private Provider3<FeedbackStore> feedbackStoreProvider;

  private Provider3<ActivityObserver> sessionObserverProvider;

  private Provider3<de.rendavia.mticket.response.AppSettings> appSettingsProvider;

  private Provider3<Context> contextProvider;

  private Provider3<AppInfo> appInfoProvider;

  private Provider3<KillSwitch> killSwitchProvider;

  private Provider3<AppUpdate> appUpdateProvider;

  private final class MainActivitySubcomponent implements FragmentComponent {

    private Provider3<TicketListComponent.Factory> ticketListFactoryProvider;

    private Provider3<TicketPurchaseComponent.Factory> ticketPurchaseFactoryProvider;

    private Provider3<BearingSensor> bearingSensorProvider;

    private Provider3<TicketValidationComponent.Factory> ticketValidationFactoryProvider;

    private Provider3<EventBus<Object>> eventBusProvider;

    private Provider3<Repository> rideRepositoryProvider;

    private Provider3<MainActivity> mainActivityProvider;

    private Provider3<AppCompatActivity> appCompatActivityProvider;

    private Provider3<Repository> vehicleRepositoryProvider;

    private Provider3<MapComponent.Factory> mapFactoryProvider;

    private Provider3<Repository> messageRepositoryProvider;

    private Provider3<RideSummaryComponent.Factory> rideSummaryFactoryProvider;
}
}
