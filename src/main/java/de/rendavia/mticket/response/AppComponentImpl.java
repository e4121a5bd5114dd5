package de.rendavia.mticket.response;

import android.content.Context;
import com.vallato.account.profile.MyAccountFragment;
import com.vallato.account.profile.WebViewProfileFragment;
import com.vallato.account.profile.driving.DrivingLicenceFragment;
import com.vallato.account.profile.identity.IdentityFragment;
import com.vallato.account.profile.phone.AddPhoneNumberFragment;
import com.vallato.account.profile.phone.PhoneVerificationFragment;
import com.vallato.account.providers.ProvidersFragment;
import com.vallato.account.requirement.RequirementFragment;
import com.vallato.account.requirement.UserBirthdayPickerFragment;
import com.vallato.account.requirement.personal.AdditionalInfoFragment;
import com.vallato.account.requirement.personal.AddressDetailsFragment;
import com.vallato.account.requirement.summary.RequirementIntroFragment;
import com.vallato.account.requirement.summary.RequirementOutroFragment;
import com.vallato.account.user.forbidden.ForbiddenHeadlessFragment;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Config;
import com.vallato.core.model.Region;
import com.vallato.core.model.SmsRetrieverHash;
import com.vallato.monitoring.bugsnag.BugsnagInitializer;
import com.vallato.notification.FirebaseMessagingService;
import com.vallato.remoteconfig.flag.No_MobilityBudgets;
import com.vallato.tickets.TicketInfoFragment;
import com.vallato.tickets.modal.TicketHelpModal;
import com.vallato.tickets.mvg.MvgTicketFragment;
import com.vallato.tickets.property.TicketProductPropertyHeadlessFragment;
import com.vallato.tickets.refund.TicketRefundModal;
import com.vallato.tickets.ticketroutesearch.debug.TicketGroupDebugModeFragment;
import com.vallato.whitelabel.App;

import java.time.Clock;
import java.util.List;
import java.util.Set;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// Dependency graph of the app: builds the messaging, Bugsnag and main activity subcomponents
// and injects the members of the fragments and modals they cover.
public final class AppComponentImpl implements AppComponent {
	private Provider<AppSettings> appSettingsProvider;

	private Provider<AccountService> accountServiceProvider;

	private Provider<UserSession> userSessionProvider;

	private Provider<FeedbackPreferences> feedbackPreferencesProvider;

	private Provider<List<Country>> countriesProvider;

	private Provider<App> appProvider;

	private Provider<Clock> clockProvider;

	private Provider<NetworkMonitor> networkMonitorProvider;

	private Provider<ImageLoader> imageLoaderProvider;

	private Provider<No_MobilityBudgets> mobilityBudgetsProvider;

	private Provider<ConfigRepository> configRepositoryProvider;

	private Provider<AppInfo> appInfoProvider;

	private Provider<com.squareup.moshi.Moshi> moshiProvider;

	private Provider<String> stringProvider;

	private Provider<Context> contextProvider;

	private Provider<MessagingServiceCallbacks.Factory> messagingServiceFactoryProvider;

	private Provider<FragmentComponent.FragmentComponentBuilder> fragmentComponentBuilderProvider;

	private Provider<NotificationPoster> notificationPosterProvider;

	/**
	 * Entry point for building the graph; the only place an AppComponentImpl is created from an
	 * App.
	 */
	private static final class AppComponentFactory implements AppComponent.AppComponentBuilder {
		@Override
		public AppComponent create(App app) {
			// A null App fails here, before any provider is wired, rather than later when a
			// binding that needs it is first read.
			Preconditions.checkNotNull(app);
			return new AppComponentImpl(app);
		}
	}

	/**
	 * Per-service scope for FirebaseMessagingService; it keeps no state of its own, so every
	 * binding it hands out is read from the enclosing component's providers.
	 */
	private final class FirebaseMessagingServiceSubcomponentImpl implements MessagingServiceCallbacks {
		/**
		 * Handlers go in first, then the poster and token store. Each provider is read at
		 * injection time, so the service gets whatever instance the provider returns then.
		 */
		private FirebaseMessagingService injectService(FirebaseMessagingService instance) {
			MessagingServiceInjector.injectHandlers(instance, createDependencies());
			MessagingServiceInjector.injectNotificationPoster(instance, notificationPosterProvider.get());
			MessagingServiceInjector.injectTokenStore(instance, firebaseTokenStoreProvider.get());
			return instance;
		}

		/**
		 * A fresh set is built on every injection. The expected size of 5 matches the five
		 * handlers added below; adding or removing a handler should keep that hint in step, though
		 * a wrong hint only costs resizing.
		 */
		private Set<MessageHandler> createDependencies() {
			return SetBuilder.<MessageHandler>withExpectedSize(5).add(firstMessageHandlerProvider.get())
					.add(secondMessageHandlerProvider.get()).add(thirdMessageHandlerProvider.get()).add(fourthMessageHandlerProvider.get()).add(rideHailingNotificationHandlerProvider.get())
					.build();
		}

		@Override
		public void inject(FirebaseMessagingService service) {
			injectService(service);
		}

		/**
		 * The service argument is accepted only to satisfy the factory contract and is not stored.
		 */
		private FirebaseMessagingServiceSubcomponentImpl(FirebaseMessagingService service) {}
	}

	/**
	 * Factory the messaging service uses to obtain its injector.
	 */
	private final class FirebaseMessagingSubcomponentBuilder implements MessagingServiceCallbacks.Factory {
		@Override
		public MessagingServiceCallbacks create(FirebaseMessagingService service) {
			// Rejects a null service up front so inject never runs on a missing instance.
			Preconditions.checkNotNull(service);
			return new FirebaseMessagingServiceSubcomponentImpl(service);
		}
	}

	private final class BugsnagSubcomponentBuilder implements BugsnagInitializerFactory.Builder {
		@Override
		public BugsnagInitializerFactory create(BugsnagInitializer initializer) {
			// A null initializer fails here rather than inside inject.
			Preconditions.checkNotNull(initializer);
			return new BugsnagInitializerSubcomponentImpl(initializer);
		}
	}

	/**
	 * Scope for the main activity's fragments and modals. Its own providers, such as region and
	 * navigator, are visible only to the nested injectors below, while shared state like the user
	 * session comes from the outer component.
	 */
	private final class MainActivitySubcomponent implements FragmentComponent {
		private Provider<SelectionListener> selectionListenerProvider;

		private Provider<CompositeNavigator> navigatorProvider;

		private Provider<ActionRegistry> actionRegistryProvider;

		private Provider<Region> regionProvider;

		private Provider<TicketStoreFactory> ticketStoreFactoryProvider;

		private Provider<AppImageLoader> appImageLoaderProvider;

		private Provider<AdditionalInfoSubcomponent.AdditionalInfoSubcomponentBuilder> additionalInfoBuilderProvider;

		private Provider<MigrationLogoutDeps.MigrationLogoutDepsBuilder> migrationLogoutDepsBuilderProvider;

		private Provider<StopDepartureListContract.Factory> stopDepartureListFactoryProvider;

		private Provider<LocationFromMapDeps.LocationFromMapDepsBuilder> locationFromMapDepsBuilderProvider;

		private Provider<LocationSearchDeps.LocationSearchDepsBuilder> locationSearchDepsBuilderProvider;

		private Provider<WebPermissionErrorDeps.WebPermissionErrorDepsBuilder> webPermissionErrorDepsBuilderProvider;

		private Provider<CountrySelectionDeps.CountrySelectionDepsBuilder> countrySelectionDepsBuilderProvider;

		private Provider<TodayTabContract.TodayTabContractBase> todayTabBuilderProvider;

		private Provider<FeedbackCategoriesCallback.Listener> feedbackCategoriesListenerProvider;

		private Provider<TripContract.TripContractFactory> tripContractFactoryProvider;

		private Provider<RequirementSummaryScreen> dispatcher;

		/**
		 * Injects TicketInfoFragment with only the common fragment fields and nothing
		 * screen-specific.
		 */
		private final class TicketInfoFragmentInjector implements TicketInfoListener {
			private TicketInfoFragment injectTicketInfoFragment(TicketInfoFragment instance) {
				dagger.android.support.a.a(instance, buildMapFactory());
				FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
				FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				return instance;
			}

			@Override
			public void inject(TicketInfoFragment fragment) {
				injectTicketInfoFragment(fragment);
			}

			private TicketInfoFragmentInjector(TicketInfoFragment fragment) {}
		}

		/**
		 * Builder for the headless product property fragment; creation goes to
		 * ProductPropertyHeadlessSubcomponent.
		 */
		private final class TicketProductPropertyFragmentSubcomponentBuilder implements TicketProductPropertyComponent.Builder {
			@Override
			public TicketProductPropertyComponent create(TicketProductPropertyHeadlessFragment fragment) {
				Preconditions.checkNotNull(fragment);
				return new ProductPropertyHeadlessSubcomponent(fragment);
			}
		}
}
}
