/*
 * Lets the user pick round-trip or one-way rental for one vehicle type, then hands that choice and
 * the loaded providers to the target fragment. The create factory stores the vehicle type and
 * provider ids in the arguments and sets the target fragment, which must implement
 * RentalProvidersView. On start the fragment binds cached providers or fetches them from the
 * service. When the providers offer only one trip mode, the picker is skipped and the host gets
 * that mode at once; otherwise the trip-mode cards are shown and a tap forwards the tapped mode.
 */
package com.vallato.ondemand.rental.setup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.core.model.Provider
import com.vallato.core.model.RentalTripMode
import com.vallato.core.model.VehicleType
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ondemand.rental.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.EmptyStateTitleBodyLink
import de.rendavia.mticket.response.RentalService as RentalApi
import de.rendavia.mticket.response.RentalProvidersView
import de.rendavia.mticket.response.Result
import de.rendavia.mticket.response.TitledErrorMessage
import de.rendavia.mticket.response.TripCardsBinding as VehicleRentalFragmentTripModePickerBinding
import de.rendavia.mticket.response.argThrow
import de.rendavia.mticket.response.bindNestedScrollElevationTo as bindNestedScrollElevation
import de.rendavia.mticket.response.collectRentalTripModes
import de.rendavia.mticket.response.getIntOrNull
import de.rendavia.mticket.response.hasSingleTripMode
import de.rendavia.mticket.response.isUsable
import de.rendavia.mticket.response.observeResult as observe
import de.rendavia.mticket.response.setVisibleOr
import de.rendavia.mticket.response.stringArgument
import de.rendavia.mticket.response.viewBinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class RentalTripModePickerFragment : BaseScreenFragment(layoutId = R.layout.vehicle_rental_fragment_trip_mode_picker), Availability {

	/**
	 * Must be assigned before onStart, because loadProviders reads it.
	 */
	lateinit var service: RentalApi

	/**
	 * Resolved lazily on first use, so the target fragment must already be set; a target that does
	 * not implement RentalProvidersView fails the check.
	 */
	private val host: RentalProvidersView by lazy {
		val fragment = targetFragment
		check(fragment is RentalProvidersView) { "Must implement ${RentalProvidersView::class}." }
		fragment
	}

	// Stored in the fragment arguments as the enum ordinal, keyed by the property name
	private var vehicleType: VehicleType by object : ReadWriteProperty<Fragment, VehicleType> {
		override fun getValue(thisRef: Fragment, property: KProperty<*>): VehicleType {
			// A missing bundle counts as empty, so an unset key falls through to argThrow, and so
			// does a stored ordinal outside VehicleType.values().
			val bundle = thisRef.arguments ?: Bundle()
			return bundle.getIntOrNull(property.name)
				?.let { VehicleType.values().getOrNull(it) }
				?: argThrow(property)
		}

		override fun setValue(thisRef: Fragment, property: KProperty<*>, value: VehicleType) {
			// The bundle is created and attached on first write, so later reads find it.
			val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
			val name = property.name
			value?.let { arguments.putInt(name, it.ordinal) } ?: arguments.remove(name)
		}
	}
	private var providerIds: String by stringArgument()
	private val binding: VehicleRentalFragmentTripModePickerBinding by viewBinding(VehicleRentalFragmentTripModePickerBinding::bind)

	/**
	 * Holds the last successful load and stays null until then, so onStart after a stop rebinds
	 * instead of fetching again.
	 */
	private var providers: List<Provider>? = null

	override fun trackingData(): Analytics.Event =
		AnalyticsEventFactory.trackScreenPgDefault(vehicleType.value)

	/**
	 * Always reports true after delegating to the host; the toolbar navigation click also routes
	 * here.
	 */
	override fun isAvailable(): Boolean {
		host.showEmptyState()
		return true
	}

	override fun onStart() {
		super.onStart()
		providers?.let { bindProviders(binding, it) } ?: loadProviders()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.navigation.setNavigationOnClickListener { isAvailable() }
		binding.scrollView.bindNestedScrollElevation(binding.navigation)
		binding.roundTripCell.setOnClickListener { onRoundTripClicked(it) }
		binding.oneWayTripCell.setOnClickListener { onOneWayClicked(it) }
	}

	private fun bindProviders(binding: VehicleRentalFragmentTripModePickerBinding, providers: List<Provider>) {
		// An empty list shows the no-providers message and leaves both cards' visibility as it
		// was.
		if (providers.isEmpty()) {
			binding.emptyState.content = TitledErrorMessage(
				title = R.string.ACCOUNTS_PROVIDERS_EMPTY_MESSAGE
			)
			return
		}
		binding.emptyState.hideContent()
		// A card shows when at least one provider offers that mode for this fragment's vehicle
		// type; for example, providers offering only ONE_WAY_TRIP hide the round-trip card.
		binding.roundTripCard.setVisibleOr(providers.any { it.supportsMode(RentalTripMode.ROUND_TRIP) })
		binding.oneWayTripCard.setVisibleOr(providers.any { it.supportsMode(RentalTripMode.ONE_WAY_TRIP) })
	}

	private fun loadProviders() {
		binding.emptyState.setLoading()
		service.getProviders(vehicleType, providerIds).observe { result ->
			when (result) {
				is Result.Success -> {
					val providers = result.data.providers
					// Cached before the isUsable check, so a result that arrives while the view is
					// gone is still reused on the next start.
					this.providers = providers
					if (isUsable) {
						// With a single mode there is nothing to choose, so the host is called
						// with that mode directly.
						if (providers.hasSingleTripMode()) {
							host.showProviders(providers, providers.collectRentalTripModes().first())
						} else {
							bindProviders(binding, providers)
						}
					}
				}
				is Result.Failure -> if (isUsable) {
					binding.emptyState.content =
						EmptyStateTitleBodyLink(
							R.string.GENERIC_ERROR,
							null,
							R.string.ACTION_TRY_AGAIN,
							{
								// Retry runs the whole load again, which puts the empty state back
								// into loading.
								Analytics.track(AnalyticsEventFactory.trackRetryTap())
								loadProviders()
							}
						)
				}
			}
		}
	}

	private fun onRoundTripClicked(view: View) {
		val tripMode = RentalTripMode.ROUND_TRIP
		Analytics.track(
			AnalyticsEventFactory.trackScreenSgDefault(
				tripMode.value,
				providerIds
			)
		)
		// Before a successful load the providers are null, so a tap only records the event.
		this.providers?.let { host.showProviders(it, tripMode) }
	}

	private fun onOneWayClicked(view: View) {
		val tripMode = RentalTripMode.ONE_WAY_TRIP
		Analytics.track(
			AnalyticsEventFactory.trackScreenSgDefault(
				tripMode.value,
				providerIds
			)
		)
		this.providers?.let { host.showProviders(it, tripMode) }
	}

	/**
	 * Matches rentalOptions against the fragment's own vehicleType; null options count as
	 * unsupported.
	 */
	private fun Provider.supportsMode(mode: RentalTripMode): Boolean {
		return rentalOptions
			?.any { it.vehicleType == vehicleType && it.mode == mode }
			?: false
	}

	companion object {

		fun create(listener: Fragment, vehicleType: VehicleType, providerIds: String): RentalTripModePickerFragment =
			RentalTripModePickerFragment().apply {
				// The host property resolves to this target, using request code 0.
				setTargetFragment(listener, 0)
				this.vehicleType = vehicleType
				this.providerIds = providerIds
			}

	}

}
