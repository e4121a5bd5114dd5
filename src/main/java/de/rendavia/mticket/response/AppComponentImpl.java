/*
 * Builds the app's object graph by hand and pushes provider values into Android objects that the
 * platform creates itself. An App enters through AppComponentFactory.create. Each nested builder
 * rejects a null argument and returns a small subcomponent. That subcomponent's inject method
 * passes freshly obtained provider values to static injector helpers for the given messaging
 * service, Bugsnag initializer, fragment or modal. The outer class holds app-wide providers that
 * every nested class reads. MainActivitySubcomponent adds providers such as navigatorProvider,
 * selectionListenerProvider and actionRegistryProvider, which its fragment and modal injectors
 * share; each of those injectors passes buildMapFactory() to the instance before any field value.
 */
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

import j$.time.Clock;
import java.util.List;
import java.util.Set;

// Dependency graph of the app: builds the messaging, Bugsnag and main activity subcomponents
// and injects the members of the fragments and modals they cover.
public final class AppComponentImpl implements AppComponent {
	private Provider<AppSettings> appSettingsProvider;

	private Provider<UserSession> userSessionProvider;

	private Provider<FeedbackPreferences> feedbackPreferencesProvider;

	private Provider<App> appProvider;

	private Provider<Clock> clockProvider;

	private Provider<NetworkMonitor> networkMonitorProvider;

	/**
	 * Holds NewIntegrationsController values, not an image loader type; ProvidersSubcomponentImpl
	 * hands them to injectImageLoader, separately from appImageLoaderProvider.
	 */
	private Provider<NewIntegrationsController> imageLoaderProvider;

	private Provider<No_MobilityBudgets> mobilityBudgetsProvider;

	private Provider<ConfigRepository> configRepositoryProvider;

	private Provider<AppInfo> appInfoProvider;

	private Provider<com.squareup.moshi.k> moshiProvider;

	private Provider<String> stringProvider;

	private Provider<Context> contextProvider;

	private Provider<MessagingServiceCallbacks.Factory> messagingServiceFactoryProvider;

	private Provider<FragmentComponent.FragmentComponentBuilder> fragmentComponentBuilderProvider;

	private Provider<NotificationPoster> notificationPosterProvider;

	/**
	 * Entry point of the graph: a null App fails in Preconditions.checkNotNull here, before any
	 * component is constructed, so AppComponentImpl is only built with a non-null app.
	 */
	private static final class AppComponentFactory implements AppComponent.AppComponentBuilder {
		@Override
		public AppComponent create(App app) {
			Preconditions.checkNotNull(app);
			return new AppComponentImpl(app);
		}
	}

	/**
	 * Subcomponent for the messaging service: each inject call supplies its handler set,
	 * notification poster and token store from the outer component's providers, reached through
	 * the implicit reference to AppComponentImpl.
	 */
	private final class FirebaseMessagingServiceSubcomponentImpl implements MessagingServiceCallbacks {
		private FirebaseMessagingService injectService(FirebaseMessagingService instance) {
			// The handler set is rebuilt by createDependencies on every injection, so two services
			// injected in turn each get their own set object.
			MessagingServiceInjector.injectHandlers(instance, createDependencies());
			MessagingServiceInjector.injectNotificationPoster(instance, notificationPosterProvider.get());
			MessagingServiceInjector.injectTokenStore(instance, firebaseTokenStoreProvider.get());
			return instance;
		}

		/**
		 * Gathers the five message handlers into one set; the expected size of 5 matches the five
		 * add calls, so the builder is sized exactly. Because the result is a Set, two providers
		 * returning equal handlers leave fewer than five entries, e.g. four if the first and
		 * second are equal.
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

		private FirebaseMessagingServiceSubcomponentImpl(FirebaseMessagingService service) {}
	}

	/**
	 * Factory for the messaging subcomponent; a null service is rejected before a subcomponent is
	 * created, so inject never runs for a null service from this path.
	 */
	private final class FirebaseMessagingSubcomponentBuilder implements MessagingServiceCallbacks.Factory {
		@Override
		public MessagingServiceCallbacks create(FirebaseMessagingService service) {
			Preconditions.checkNotNull(service);
			return new FirebaseMessagingServiceSubcomponentImpl(service);
		}
	}

	/**
	 * Gives BugsnagInitializer only AppInfo, taken from the same app-wide appInfoProvider that the
	 * main activity fragment injectors read.
	 */
	private final class BugsnagInitializerSubcomponentImpl implements BugsnagInitializerFactory {
		private BugsnagInitializer injectBugsnagInitializer(BugsnagInitializer instance) {
			BugsnagInitializerInjector.injectAppInfo(instance, appInfoProvider.get());
			return instance;
		}

		@Override
		public void inject(BugsnagInitializer initializer) {
			injectBugsnagInitializer(initializer);
		}

		private BugsnagInitializerSubcomponentImpl(BugsnagInitializer initializer) {}
	}

	/**
	 * Builder for the Bugsnag subcomponent; the null check runs before construction, matching the
	 * other builders in this file.
	 */
	private final class BugsnagSubcomponentBuilder implements BugsnagInitializerFactory.Builder {
		@Override
		public BugsnagInitializerFactory create(BugsnagInitializer initializer) {
			Preconditions.checkNotNull(initializer);
			return new BugsnagInitializerSubcomponentImpl(initializer);
		}
	}

	/**
	 * Scope for the main activity's fragments and modals: its own providers live here and are
	 * shared by every nested injector, while app-wide values such as appInfoProvider and
	 * userSessionProvider come from the enclosing AppComponentImpl.
	 */
	private final class MainActivitySubcomponent implements FragmentComponent {
		private Provider<SelectionListener> selectionListenerProvider;

		private Provider<CameraRoutes> cameraRoutesProvider;

		private Provider<CompositeNavigator> navigatorProvider;

		private Provider<ActionRegistry> actionRegistryProvider;

		private Provider<Region> regionProvider;

		/**
		 * One of two wallet launcher set providers in this scope; walletLaunchersSecondProvider is
		 * a separate binding of the same type.
		 */
		private Provider<Set<WalletLauncher>> walletLaunchersProvider;

		private Provider<TicketStoreFactory> ticketStoreFactoryProvider;

		private Provider<PhoneVerificationSubcomponent.Builder> phoneVerificationBuilderProvider;

		private Provider<ReceiptComponent.ReceiptComponentBuilder> receiptProvider;

		private Provider<VehicleSharingDeps.VehicleSharingDepsBuilder> vehicleSharingDepsBuilderProvider;

		private Provider<VoucherComponent.VoucherComponentBuilder> voucherProvider;

		private Provider<AdditionalInfoSubcomponent.AdditionalInfoSubcomponentBuilder> additionalInfoBuilderProvider;

		private Provider<MigrationLogoutDeps.MigrationLogoutDepsBuilder> migrationLogoutDepsBuilderProvider;

		private Provider<StopDepartureListContract.Factory> stopDepartureListFactoryProvider;

		private Provider<LocationFromMapDeps.LocationFromMapDepsBuilder> locationFromMapDepsBuilderProvider;

		private Provider<LocationSearchDeps.LocationSearchDepsBuilder> locationSearchDepsBuilderProvider;

		private Provider<RequirementIntroFragmentFactory.Factory> requirementIntroFactoryProvider;

		private Provider<WebPermissionErrorDeps.WebPermissionErrorDepsBuilder> webPermissionErrorDepsBuilderProvider;

		/**
		 * One of five BindingHolder providers declared with a wildcard type; they are distinct
		 * fields, so each may supply a different holder.
		 */
		private Provider<BindingHolder<?>> bindingHolderProvider;

		private Provider<CountrySelectionDeps.CountrySelectionDepsBuilder> countrySelectionDepsBuilderProvider;

		private Provider<TodayTabContract.TodayTabContractBase> todayTabBuilderProvider;

		private Provider<BindingHolder<?>> secondBindingHolderProvider;

		private Provider<BindingHolder<?>> thirdBindingHolderProvider;

		private Provider<BindingHolder<?>> fourthBindingHolderProvider;

		private Provider<BindingHolder<?>> fifthBindingHolderProvider;

		private Provider<Set<WalletLauncher>> walletLaunchersSecondProvider;

		private Provider<FeedbackCategoriesCallback.Listener> feedbackCategoriesListenerProvider;

		private Provider<TripContract.TripContractFactory> tripContractFactoryProvider;

		private Provider<LinkContract.LinkContractBuilder> linkBuilderProvider;

		private Provider<SettingsStore> stateProvider;

		private Provider<ResponseModel> responseModelProvider;

		/**
		 * Supplies RequirementSummaryScreen values despite its name; MyAccountSubcomponentImpl
		 * passes them to setRequirementSummary and ProvidersSubcomponentImpl to
		 * injectRequirementSummaryScreen.
		 */
		private Provider<RequirementSummaryScreen> dispatcher;

		private Provider<LoadingIndicator> loadingIndicatorProvider;

		/**
		 * Builder for AdditionalInfoFragment's subcomponent; a null fragment throws from
		 * Preconditions before AdditionalInfoSubcomponentImpl is created.
		 */
		private final class AdditionalInfoSubcomponentBuilder implements AdditionalInfoSubcomponent.AdditionalInfoSubcomponentBuilder {
			@Override
			public AdditionalInfoSubcomponent create(AdditionalInfoFragment fragment) {
				Preconditions.checkNotNull(fragment);
				return new AdditionalInfoSubcomponentImpl(fragment);
			}
		}

		/**
		 * After the injector map, the three shared fragment fields (state source, navigator, app
		 * info) are set through FragmentFieldInjector, then the licence-specific stores and
		 * services through DrivingLicenceFragmentBinder.
		 */
		private final class DrivingLicenceSubcomponentImpl implements DrivingLicenceSubcomponent {
			private DrivingLicenceFragment injectDrivingLicence(DrivingLicenceFragment instance) {
				dagger.android.support.a.a(instance, buildMapFactory());
				FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
				FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				DrivingLicenceFragmentBinder.setUserStore(instance, userSessionProvider.get());
				DrivingLicenceFragmentBinder.setAccountService(instance, accountServiceProvider.get());
				// The session store slot receives the value of firebaseTokenStoreProvider, the
				// same provider the messaging service uses for its token store.
				DrivingLicenceFragmentBinder.setSessionStore(instance, firebaseTokenStoreProvider.get());
				// Both casts here are checked at inject time: if verificationNavigatorProvider or
				// profileSourceProvider yields a value of another type, inject throws
				// ClassCastException and the fragment stays partly injected.
				DrivingLicenceFragmentBinder.setVerificationLauncher(instance, (VerificationNavigator) verificationNavigatorProvider.get());
				DrivingLicenceFragmentBinder.setProfileSource(instance, (ProfileSource) profileSourceProvider.get());
				return instance;
			}

			@Override
			public void inject(DrivingLicenceFragment fragment) {
				injectDrivingLicence(fragment);
			}

			private DrivingLicenceSubcomponentImpl(DrivingLicenceFragment fragment) {}
		}

		/**
		 * Unlike the FragmentFieldInjector-based injectors, the forbidden fragment gets its
		 * navigator through PresenterInjector and receives no state source or app info.
		 */
		private final class ForbiddenSubcomponentImpl implements ForbiddenFragmentHost {
			private ForbiddenHeadlessFragment injectForbidden(ForbiddenHeadlessFragment instance) {
				dagger.android.support.a.a(instance, buildMapFactory());
				PresenterInjector.injectNavigator(instance, navigatorProvider.get());
				ForbiddenFieldInjector.injectUserSession(instance, userSessionProvider.get());
				ForbiddenFieldInjector.injectActionRegistry(instance, actionRegistryProvider.get());
				return instance;
			}

			@Override
			public void inject(ForbiddenHeadlessFragment fragment) {
				injectForbidden(fragment);
			}

			private ForbiddenSubcomponentImpl(ForbiddenHeadlessFragment fragment) {}
		}

		/**
		 * Receives the largest set of values in this scope: the three shared fragment fields plus
		 * ten account and profile values, among them the region from this scope and countries,
		 * config and network monitor from wider providers.
		 */
		private final class MyAccountSubcomponentImpl implements MyAccountSubcomponent {
			private MyAccountFragment injectMyAccount(MyAccountFragment instance) {
				dagger.android.support.a.a(instance, buildMapFactory());
				FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
				FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				MyAccountFragmentSetters.setAccountService(instance, accountServiceProvider.get());
				MyAccountFragmentSetters.setUserStore(instance, userSessionProvider.get());
				// The Config cast throws ClassCastException at inject time if configProvider
				// returns another type.
				MyAccountFragmentSetters.setConfig(instance, (Config) configProvider.get());
				MyAccountFragmentSetters.setRegion(instance, regionProvider.get());
				MyAccountFragmentSetters.setCountries(instance, countriesProvider.get());
				MyAccountFragmentSetters.setRequirementSummary(instance, dispatcher.get());
				MyAccountFragmentSetters.setNetworkMonitor(instance, networkMonitorProvider.get());
				MyAccountFragmentSetters.setFieldTypes(instance, fieldTypesProvider.get());
				MyAccountFragmentSetters.setProfileCellTypes(instance, profileCellTypesProvider.get());
				MyAccountFragmentSetters.setDocumentVerificationSupport(instance, documentVerificationSupportProvider.get());
				return instance;
			}

			@Override
			public void inject(MyAccountFragment fragment) {
				injectMyAccount(fragment);
			}

			private MyAccountSubcomponentImpl(MyAccountFragment fragment) {}
		}

		/**
		 * Injects ProvidersFragment; it receives both an AppImageLoader and the plain NewIntegrationsController,
		 * which are separate bindings.
		 */
		private final class ProvidersSubcomponentImpl implements ProvidersSubcomponent {
			private ProvidersFragment injectProviders(ProvidersFragment instance) {
				dagger.android.support.a.a(instance, buildMapFactory());
				FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
				FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				ProvidersFragmentInjector.injectAccountService(instance, accountServiceProvider.get());
				ProvidersFragmentInjector.injectNetworkMonitor(instance, networkMonitorProvider.get());
				ProvidersFragmentInjector.injectAppImageLoader(instance, appImageLoaderProvider.get());
				ProvidersFragmentInjector.injectRequirementSummaryScreen(instance, dispatcher.get());
				ProvidersFragmentInjector.injectActionRegistry(instance, actionRegistryProvider.get());
				ProvidersFragmentInjector.injectFeedbackPreferences(instance, feedbackPreferencesProvider.get());
				ProvidersFragmentInjector.injectImageLoader(instance, imageLoaderProvider.get());
				ProvidersFragmentInjector.injectUserSession(instance, userSessionProvider.get());
				return instance;
			}

			@Override
			public void inject(ProvidersFragment fragment) {
				injectProviders(fragment);
			}

			private ProvidersSubcomponentImpl(ProvidersFragment fragment) {}
		}

		/**
		 * Like the forbidden injector it sets the navigator through PresenterInjector; the
		 * remaining setters receive values by provider, not by setter name: setCreditsLimit gets
		 * the user session and setBudgetRule the action registry.
		 */
		private final class RequirementSubcomponentImpl implements RequirementSubcomponent {
			private RequirementFragment injectRequirement(RequirementFragment instance) {
				dagger.android.support.a.a(instance, buildMapFactory());
				PresenterInjector.injectNavigator(instance, navigatorProvider.get());
				RequirementFragmentInjector.setCreditsLimit(instance, userSessionProvider.get());
				RequirementFragmentInjector.setBudgetRule(instance, actionRegistryProvider.get());
				RequirementFragmentInjector.setAppInfo(instance, appInfoProvider.get());
				RequirementFragmentInjector.setMobilityBudgets(instance, mobilityBudgetsProvider.get());
				// The required items set is built anew by getRequirementModules on each injection.
				RequirementFragmentInjector.setRequiredItems(instance, getRequirementModules());
				return instance;
			}

			/**
			 * Collects the two ticket services into a set sized for two; if both providers return
			 * equal services the set holds one entry.
			 */
			private Set<TicketService> getRequirementModules() {
				return SetBuilder.<TicketService>withExpectedSize(2).add(ticketServiceProvider.get()).add(ticketServiceSecondProvider.get()).build();
			}

			@Override
			public void inject(RequirementFragment fragment) {
				injectRequirement(fragment);
			}

			private RequirementSubcomponentImpl(RequirementFragment fragment) {}
		}

		/**
		 * Builder for the MVG ticket subcomponent; a null fragment fails in Preconditions before
		 * MvgTicketSubcomponentImpl is created.
		 */
		private final class MvgTicketSubcomponentBuilder implements MvgTicketSubcomponent.Builder {
			@Override
			public MvgTicketSubcomponent create(MvgTicketFragment fragment) {
				Preconditions.checkNotNull(fragment);
				return new MvgTicketSubcomponentImpl(fragment);
			}
		}

		/**
		 * Subcomponent for TicketInfoFragment that implements TicketInfoListener; it sets only the
		 * injector map and the three shared fragment fields, nothing ticket-specific.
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
		 * Builder for the headless product property fragment; it rejects null and returns a
		 * ProductPropertyHeadlessSubcomponent for the given fragment.
		 */
		private final class TicketProductPropertyFragmentSubcomponentBuilder implements TicketProductPropertyComponent.Builder {
			@Override
			public TicketProductPropertyComponent create(TicketProductPropertyHeadlessFragment fragment) {
				Preconditions.checkNotNull(fragment);
				return new ProductPropertyHeadlessSubcomponent(fragment);
			}
		}

		/**
		 * Modals take the injector map through CountryModalInjector rather than the fragment
		 * helper used above; the refund modal then gets only a tickets manager.
		 */
		private final class TicketRefundSubcomponentImpl implements TicketRefundComponent {
			private TicketRefundModal injectRefundModal(TicketRefundModal instance) {
				CountryModalInjector.injectInjectorMap(instance, buildMapFactory());
				// The TicketsManager cast throws ClassCastException at inject time if
				// ticketsManagerProvider returns another type.
				TicketRefundModalFieldInjector.injectTicketsManager(instance, (TicketsManager) ticketsManagerProvider.get());
				return instance;
			}

			@Override
			public void inject(TicketRefundModal modal) {
				injectRefundModal(modal);
			}

			private TicketRefundSubcomponentImpl(TicketRefundModal modal) {}
		}

		/**
		 * Builder for the refund modal subcomponent; a null modal is rejected before
		 * TicketRefundSubcomponentImpl is created.
		 */
		private final class TicketRefundSubcomponentBuilder implements TicketRefundComponent.Builder {
			@Override
			public TicketRefundComponent create(TicketRefundModal modal) {
				Preconditions.checkNotNull(modal);
				return new TicketRefundSubcomponentImpl(modal);
			}
		}

		/**
		 * The help modal gets app info through AppInfoInjector and the navigator through its own
		 * field injector, not the FragmentFieldInjector path the fragments use.
		 */
		private final class TicketHelpSubcomponentImpl implements TicketHelpComponent {
			private TicketHelpModal injectHelpModal(TicketHelpModal instance) {
				CountryModalInjector.injectInjectorMap(instance, buildMapFactory());
				AppInfoInjector.injectAppInfo(instance, appInfoProvider.get());
				TicketHelpModalFieldInjector.injectNavigator(instance, navigatorProvider.get());
				return instance;
			}

			@Override
			public void inject(TicketHelpModal modal) {
				injectHelpModal(modal);
			}

			private TicketHelpSubcomponentImpl(TicketHelpModal modal) {}
		}

		/**
		 * Follows the shared fragment pattern, then adds a network monitor and a profile store.
		 */
		private final class WebViewProfileSubcomponentImpl implements WebViewProfileSubcomponent {
			private WebViewProfileFragment injectWebViewProfile(WebViewProfileFragment instance) {
				dagger.android.support.a.a(instance, buildMapFactory());
				FragmentFieldInjector.injectStateSource(instance, selectionListenerProvider.get());
				FragmentFieldInjector.injectNavigator(instance, navigatorProvider.get());
				FragmentFieldInjector.injectAppInfo(instance, appInfoProvider.get());
				WebViewProfileFragmentAccessors.setNetworkMonitor(instance, networkMonitorProvider.get());
				// The profile store comes from ticketStoreFactoryProvider, so that provider's
				// value must also be a ProfileStore; otherwise the cast throws ClassCastException
				// during inject.
				WebViewProfileFragmentAccessors.setProfileStore(instance, (ProfileStore) ticketStoreFactoryProvider.get());
				return instance;
			}

			@Override
			public void inject(WebViewProfileFragment fragment) {
				injectWebViewProfile(fragment);
			}

			private WebViewProfileSubcomponentImpl(WebViewProfileFragment fragment) {}
		}

	}
}
