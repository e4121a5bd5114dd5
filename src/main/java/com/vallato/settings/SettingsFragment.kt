/*
 * Runs the settings screen as a list driven by a state machine: the adapter's click callbacks,
 * lifecycle hooks and update-status coroutines turn user actions and permission checks into
 * SettingsEvent dispatches. Each emitted SettingsState is mapped to a UI model and pushed into the
 * adapter. A state may also carry a SettingsEffect, which handleAction carries out (navigation,
 * modals, external calls, terms upload, logout) before dispatching Idle. Country, region and
 * language choices come back through RegionSelectionListener and onSingleChoiceSelected and
 * re-enter as events.
 */
package com.vallato.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.vallato.analytics.Analytics
import com.vallato.core.model.Locale
import com.vallato.core.model.Region
import com.vallato.core.model.SupportedLocales
import com.vallato.core.state.observeState
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.modal.ErrorModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.remoteconfig.value.AppUpdate
import com.vallato.remoteconfig.value.ConfigValueProvider
import com.vallato.remoteconfig.value.inAppUpdatesSupported
import com.vallato.settings.region.CountrySelectionFragment
import com.vallato.settings.region.RegionSelectionFragment
import de.rendavia.mticket.response.AnalyticsEvents
import de.rendavia.mticket.response.AppInfoUtils
import de.rendavia.mticket.response.AppStoreIntents
import de.rendavia.mticket.response.AppUpdateController
import de.rendavia.mticket.response.AppVersionListBinding
import de.rendavia.mticket.response.DeepLinkFactory2.instance as DeepLinkFactory
import de.rendavia.mticket.response.ExternalCall
import de.rendavia.mticket.response.LanguagePickerFactory as LanguageSelectionModal
import de.rendavia.mticket.response.LocationPermissions
import de.rendavia.mticket.response.NetworkConfig
import de.rendavia.mticket.response.PermissionsChecker
import de.rendavia.mticket.response.RegionSelectionListener
import de.rendavia.mticket.response.Result
import de.rendavia.mticket.response.SettingsEvent
import de.rendavia.mticket.response.SettingsAdapter
import de.rendavia.mticket.response.SettingsEffect
import de.rendavia.mticket.response.SettingsEventListener
import de.rendavia.mticket.response.SettingsItemAnimator
import de.rendavia.mticket.response.SettingsState
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.TermsUpdater
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.VersionedTerms
import de.rendavia.mticket.response.bindRecyclerElevationTo
import de.rendavia.mticket.response.getSettingsTermKeys
import de.rendavia.mticket.response.ConfigExtensionsKt.requireConfig
import de.rendavia.mticket.response.setup
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.showModal
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.toHandledTerms
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsFragment():

	RegionSelectionListener,
	SettingsEventListener,
	BaseScreenFragment(layoutId = R.layout.settings_fragment_settings)
{

	/**
	 * These fields are read without checks, so each must be assigned before onViewCreated, where
	 * the adapter reads userStore and the first access to stateMachine builds the initial state
	 * from the rest.
	 */
	lateinit var currentLocale: Locale
	lateinit var currentRegion: Region
	lateinit var supportedLocales: SupportedLocales
	lateinit var appUpdate: AppUpdate
	lateinit var configValueProvider: ConfigValueProvider
	lateinit var configStore: NetworkConfig
	lateinit var router: PermissionsChecker
	lateinit var globalScope: CoroutineScope
	lateinit var appUpdateController: AppUpdateController
	lateinit var userStore: UserSession
	lateinit var termsManager: TermsUpdater

	/**
	 * Built on first access, so the initial state reflects config, region, locale and location
	 * permissions as they stand at that moment; later changes reach it only as events such as
	 * Toggles, RegionSelected or UpdateStatus.
	 */
	private val stateMachine by lazy {
		val initialState = SettingsState.create(
			requireConfig(configStore).terms,
			context.getSettingsTermKeys(),
			requireConfig(configStore).regions,
			currentRegion,
			supportedLocales.list,
			currentLocale,
			appUpdate.value(configValueProvider).inAppUpdatesSupported,
			LocationPermissions.hasLocationPermission(context),
			LocationPermissions.hasForegroundLocation(context)
		)

		StateMachine<SettingsState, SettingsEvent>(
			initialState
		)
	}

	private lateinit var adapter: SettingsAdapter

	private fun handleAction(action: SettingsEffect) {
		when (action) {
			is SettingsEffect.ShowLanguageModal -> {
				val modal = LanguageSelectionModal.INSTANCE.createLanguagePicker(
					context,
					action.items,
					action.selected
				)
				// The tag must match the one checked in onSingleChoiceSelected, or the chosen language is
				// dropped.
				modal.showIfSafe(childFragmentManager, "language_selection_modal")
			}
			SettingsEffect.CheckForUpdate -> {
				appUpdateController.checkForUpdate()
			}
			// Both pickers are created with this fragment, which implements
			// RegionSelectionListener, and both slide in from the bottom.
			SettingsEffect.OpenCountrySelection -> {
				navigator
					.navigateTo(CountrySelectionFragment.create(this))
					.build()
					.slideInFromBottom()
					.execute()
			}
			is SettingsEffect.OpenRegionSelection -> {
				val fragment = RegionSelectionFragment.create(this,action.countryId, action.region)

				navigator
					.navigateTo(fragment)
					.build()
					.slideInFromBottom()
					.execute()
			}
			is SettingsEffect.OpenDestination -> {
				router.handleExternalCall(
					ExternalCall.SettingsChanged(
						action.destination
					)
				)
			}
			is SettingsEffect.OpenCall -> {
				router.handleExternalCall(
					ExternalCall.LanguageChanged(
						action.call
					)
				)
			}
			is SettingsEffect.OpenOutboundLink -> {
				navigator.navToUrl(action.url)
			}
			is SettingsEffect.AcceptTerms -> {
				// The upload runs in globalScope on the main dispatcher rather than in the view's
				// lifecycle scope, and ResultReceived is dispatched whatever the result, so the
				// state machine also sees failures.
				globalScope.launch(Dispatchers.Main) {
					val handledTerms = action.terms.toHandledTerms()
					val updated = termsManager.updateTerms(VersionedTerms.from(handledTerms))

					// Only a Success stores the handled terms in the session and copies the terms
					// into the cached config; if no config is cached, only the session is updated.
					if(updated is Result.Success) {
						userStore.handledPlatformTerms = handledTerms

						// update the local config with the accepted terms
						val config = configStore.config
						if (config != null) {
							config.terms = action.terms
							configStore.config = config
						}
					}

					stateMachine.dispatch(SettingsEvent.ResultReceived(updated))
				}
			}
			// The session is cleared before the screen is left.
			SettingsEffect.Logout -> {
				userStore.logout()
				navigator.navigateUp()
			}
			is SettingsEffect.ShowError -> {
				val modal =
					ErrorModal.createForStatus(context, action.status)
				modal.showModal(childFragmentManager)
			}
		}
		// Runs after every effect, so each effect is handled once; without the Idle event the same
		// effect would fire again on the next state emission.
		stateMachine.dispatch(SettingsEvent.Idle.INSTANCE)
	}

	/**
	 * requestCode is dispatched as the index of the chosen item in the list given to the language
	 * picker; choices from a dialog with any other tag are ignored.
	 */
	override fun onSingleChoiceSelected(requestCode: Int, tag: String?) {
		if (tag == "language_selection_modal") {
			stateMachine.dispatch(SettingsEvent.IndexSelected(requestCode))
		}
	}

	override fun getAnalytics(): Analytics.Event = AnalyticsEvents.settingsScreenEvent()

	/**
	 * Permission state is read again on every start, so a change made in the system app settings
	 * opened by locationClick shows up when the user returns.
	 */
	override fun onStart() {
		super.onStart()
		stateMachine.dispatch(
			SettingsEvent.Toggles(
				LocationPermissions.hasLocationPermission(context),
				LocationPermissions.hasForegroundLocation(context)
			)
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Each callback logs its analytics event first and then either dispatches an event or
		// starts an activity, so the state machine decides what a tap leads to.
		adapter = SettingsAdapter(
			context = context,
			showAllGranted = resources.getBoolean(R.bool.settings_show_location_permission_state),
			createWebLink = {
				DeepLinkFactory
					.buildWebLink(
						appInfo,
						it
					)
					.toString()
			},
			regionClick = {
				Analytics.trackInteraction(Analytics.UiEvent.TapEvent(Analytics.Info("Region")))
				stateMachine.dispatch(SettingsEvent.Refresh.INSTANCE)
			},
			helpClick = {
				Analytics.track(AnalyticsEvents.trackHelpClick())
				stateMachine.dispatch(SettingsEvent.Retry.INSTANCE)
			},
			ratingClick = {
				Analytics.track(AnalyticsEvents.trackRatingClick())
				try {
					// If no activity handles the intent, the catch below leaves the tap with no
					// effect beyond the analytics event.
					context.startActivity(AppStoreIntents.create(context))
				} catch (e: ActivityNotFoundException) {
					// no app can open the store page
				}
			},
			locationClick = {
				Analytics.track(AnalyticsEvents.trackLocationClick())
				try {
					context.startActivity(
						Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
							// A package URI built from this app's package name makes the system
							// open the details page of this app.
							data =
								Uri.fromParts("package", context.packageName, null)
						}
					)
				} catch (e: ActivityNotFoundException) {
					// no app can open the application settings
				}
			},
			logoutClick = {
				Analytics.track(AnalyticsEvents.trackLogoutClick())
				stateMachine.dispatch(SettingsEvent.Logout.INSTANCE)
			},
			updateClick = { stateMachine.dispatch(SettingsEvent.Dismiss.INSTANCE) },
			isSignedIn = userStore.user != null,
			termClick = {
				Analytics.track(AnalyticsEvents.trackTermToggle(it.key, it.accepted.not(), ""))
				stateMachine.dispatch(SettingsEvent.TermSelected(it, System.currentTimeMillis()))
			},
			linkClick = { key, url ->
				Analytics.track(AnalyticsEvents.trackTermLink(key, ""))
				stateMachine.dispatch(SettingsEvent.UrlOpened(url))
			}
		)

		val binding = AppVersionListBinding.bind(view)

		with(binding) {
			navigation.setNavigationOnClickListener {
				navigator.navigateUp()
			}
			recyclerView.setup(context)
			recyclerView.bindRecyclerElevationTo(navigation, appVersion)
			recyclerView.adapter = adapter
			recyclerView.setItemAnimator(SettingsItemAnimator())
			// The 1 and 2 are minimum widths, so longer values are not padded; for example,
			// versionName "2.4.0" and versionCode 118 give "2.4.0 (118)".
			appVersion.text = "%1s (%2s)".format(
				AppInfoUtils.versionName(context),
				AppInfoUtils.versionCode(context)
			)
		}

		// This coroutine reads the current update status once, and the next one follows later
		// changes; both run only while the view is at least started, and a null status from
		// getUpdateStatus dispatches nothing.
		viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			appUpdateController.getUpdateStatus()?.let {
				stateMachine.dispatch(SettingsEvent.UpdateStatus(it))
			}
		}
		viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			appUpdateController.updateStatusFlow.collect {
				stateMachine.dispatch(SettingsEvent.UpdateStatus(it))
			}
		}

		// Every emitted state updates the adapter first and then runs its effect, if any; the
		// subscription is tied to viewLifecycleOwner through disposeOnOwnerEvent.
		stateMachine.observeState { _, newState ->
			with(newState.toUiModel()) {
				adapter.update(
					regionName,
					showRegionMenu,
					localeName,
					locationPermissionMode,
					terms,
					updateStatus
				)
			}
			newState.effect?.let { handleAction(it) }
		}.disposeOnOwnerEvent(viewLifecycleOwner)

	}

	override fun onRegionSelected(region: Region) {
		// Back on this screen first: its view handles the effect that applies the region.
		navigator.popTo(SettingsFragment::class)
		stateMachine.dispatch(SettingsEvent.RegionSelected(region))
	}
}
