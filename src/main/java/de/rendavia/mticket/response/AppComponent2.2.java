package de.rendavia.mticket.response;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.vallato.account.profile.fields.Field;
import com.vallato.core.model.DocumentVerificationSupport;
import com.vallato.core.model.Region;
import com.vallato.core.model.SmsRetrieverHash;
import com.vallato.map.bearing.BearingSensor;
import com.vallato.monitoring.bugsnag.BugsnagInitializer;
import com.vallato.notification.FirebaseMessagingService;
import com.vallato.remoteconfig.flag.AB_ActiveTrip;
import com.vallato.remoteconfig.flag.AB_NewJelbiOnboarding;
import com.vallato.remoteconfig.flag.AB_SkipOnboardingAuth;
import com.vallato.remoteconfig.flag.ActiveTripTracking;
import com.vallato.remoteconfig.flag.ChristmasIcons;
import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.MoreTicketsFooter;
import com.vallato.remoteconfig.flag.No_MigrationLogoutSkipButton;
import com.vallato.remoteconfig.flag.No_MobilityBudgets;
import com.vallato.remoteconfig.flag.No_NpsFeedback;
import com.vallato.remoteconfig.flag.No_RecentTickets;
import com.vallato.remoteconfig.flag.No_TicketMemory;
import com.vallato.whitelabel.App;
import com.vallato.whitelabel.MainActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppComponent2 implements de.rendavia.mticket.response.AppComponent3 {
  private Provider3<LocaleStore> localeStoreProvider;
  private Provider3<MoreTicketsFooter> moreTicketsFooterProvider;
  private Provider3<No_TicketMemory> ticketMemoryProvider;
  private Provider3<FeatureFlag<No_RecentTickets>> recentTicketsFlagProvider;
  private Provider3<SmsRetrieverHash> smsRetrieverHashProvider;
  private Provider3<No_MobilityBudgets> mobilityBudgetsProvider;
  private Provider3<No_MigrationLogoutSkipButton> migrationLogoutSkipButtonProvider;
  /**
   * ConfigValue<?> is collected the same way as the flags: a single configValueProvider feeds a
   * set typed with the wildcard.
   */
  private Provider3<Set<ConfigValue<?>>> configValueSetProvider;
  private Provider3<App> appProvider;
  private Provider3<MessageHandler> accountMessageHandlerProvider;

  private final class BugsnagInitializerInjector implements BugsnagInitializerComponent.Factory {
    @Override
    public BugsnagInitializerComponent create(BugsnagInitializer initializer) {
      // A null initializer is rejected before the component is created. The check fails at
      // creation time instead of at some later use.
      Preconditions.checkNotNull(initializer);
      // A new component is built for every call, so two initializers never share one instance.
      return new BugsnagInitializerComponentImpl(initializer);
    }
  }

  private final class FirebaseMessagingServiceSubcomponentImpl implements FirebaseMessagingServiceComponent {
    private FirebaseMessagingService injectFirebaseMessagingService(FirebaseMessagingService service) {
      // The handler set is built for each injection, before the scope and the token store are
      // passed in. Any later call to getMessageHandlers builds a new set.
      FirebaseMessagingServiceMembersInjector.injectMessageHandlers(service, getMessageHandlers());
      // Each provider is read through the enclosing component. This subcomponent shares the
      // application-wide providers instead of keeping copies of its own.
      FirebaseMessagingServiceMembersInjector.injectApplicationScope(service, (ApplicationScope) AppComponent2.this.applicationScopeProvider.get());
      FirebaseMessagingServiceMembersInjector.injectPushTokenStore(service, (PushTokenStore) AppComponent2.this.pushTokenStoreProvider.get());
      return service;
    }

    // Handlers that receive incoming push messages
    private Set<MessageHandler> getMessageHandlers() {
      // The size hint of 5 matches the five handlers added, so adding or removing a handler here
      // should change the number as well. Every call asks each provider again, so the set holds
      // whatever those providers return at that moment rather than a snapshot.
      return SetBuilder.<MessageHandler>newSetBuilder(5).add((MessageHandler) AppComponent2.this.ticketMessageHandlerProvider.get()).add((MessageHandler) AppComponent2.this.tripMessageHandlerProvider.get()).add((MessageHandler) AppComponent2.this.accountMessageHandlerProvider.get())
          .add((MessageHandler) AppComponent2.this.walletMessageHandlerProvider.get()).add((MessageHandler) AppComponent2.this.suspensionMessageHandlerProvider.get()).build();
    }

    @Override
    public void inject(FirebaseMessagingService service) {
      injectFirebaseMessagingService(service);
    }

    /**
     * The service argument is accepted but never stored, so the injected service is only the one
     * passed later to inject. Nothing in this subcomponent depends on the instance given at
     * creation.
     */
    private FirebaseMessagingServiceSubcomponentImpl(FirebaseMessagingService service) {}
  }
}
