/*
 * Displays a rental results screen with a title built from the start and optional end station
 * names, a button summarising the rental dates and duration, and a list adapter fed with the
 * provider and start station. newInstance fills the argument-backed properties and registers the
 * caller as target fragment, and user actions are routed to that target through the lazily
 * resolved RentalStationListener. Back navigation leads to onRetry, the subtitle to
 * onVehicleSelected with the stored search, and list callbacks to onStationSelected after an
 * analytics event is tracked. The three lateinit collaborators must be assigned before
 * onViewCreated runs, since it reads all of them.
 */
package com.vallato.ondemand.rental.setup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.core.model.Locale
import com.vallato.core.model.Provider
import com.vallato.core.model.RentalStationWithAvailabilities
import com.vallato.core.model.RentalTripMode
import com.vallato.core.model.StationAvailability
import com.vallato.core.model.VehicleType
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ondemand.rental.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.NewIntegrationsController
import de.rendavia.mticket.response.LocaleProvider2 as LocaleProvider
import de.rendavia.mticket.response.RentalStationListener
import de.rendavia.mticket.response.StationAvailabilityList
import de.rendavia.mticket.response.NavigationLayoutBinding as VehicleRentalFragmentRentalResultsBinding
import de.rendavia.mticket.response.addDividers
import de.rendavia.mticket.response.bindRecyclerElevationTo
import de.rendavia.mticket.response.enumIntArgument as enumArgument
import de.rendavia.mticket.response.DateFormatter.formatDate
import de.rendavia.mticket.response.RentalTimeFormatter.formatDuration
import de.rendavia.mticket.response.getLanguageCode
import de.rendavia.mticket.response.getShortDatePattern
import de.rendavia.mticket.response.joinNonBlank
import de.rendavia.mticket.response.joinWithDefaultSeparator
import de.rendavia.mticket.response.longArgument
import de.rendavia.mticket.response.nullableObjectArgument
import de.rendavia.mticket.response.objectArgument
import de.rendavia.mticket.response.spacing
import de.rendavia.mticket.response.toLocale
import de.rendavia.mticket.response.viewBinding

class RentalResultsFragment : BaseScreenFragment(
    layoutId = R.layout.vehicle_rental_fragment_rental_results
), Availability {

    lateinit var appImageLoader: AppImageLoader
    lateinit var newIntegrationsController: NewIntegrationsController
    lateinit var localeProvider: LocaleProvider

    private var provider: Provider by objectArgument()
    private var startStation: RentalStationWithAvailabilities by objectArgument()
    private var endStation: RentalStationWithAvailabilities? by nullableObjectArgument()
    private var vehicleType: VehicleType by enumArgument()
    private var rentalTripMode: RentalTripMode by enumArgument()
    private var rentalStartDateMillis: Long by longArgument()
    private var rentalEndDateMillis: Long by longArgument()

    private val binding by viewBinding(VehicleRentalFragmentRentalResultsBinding::bind)

    // The target fragment receives the results callbacks
    private val listener: RentalStationListener by lazy {
        val fragment = targetFragment
        fragment as? RentalStationListener
            ?: throw IllegalStateException("Must implement ${RentalStationListener::class}.")
    }

    companion object {

        fun newInstance(
            listener: Fragment,
            provider: Provider,
            vehicleType: VehicleType,
            startStation: RentalStationWithAvailabilities,
            endStation: RentalStationWithAvailabilities?,
            rentalTripMode: RentalTripMode,
            startDateMillis: Long,
            endDateMillis: Long
        ): RentalResultsFragment = RentalResultsFragment().apply {
            setTargetFragment(listener, 0)
            this.provider = provider
            this.startStation = startStation
            this.endStation = endStation
            this.vehicleType = vehicleType
            this.rentalStartDateMillis = startDateMillis
            this.rentalEndDateMillis = endDateMillis
            this.rentalTripMode = rentalTripMode
        }
    }

    /**
     * Built on each read from the current trip mode and provider, so it reflects the arguments set
     * in newInstance.
     */
    override val screenAnalytics: Analytics.Event
        get() = AnalyticsEventFactory.rentalResultsScreenEvent(
            rentalTripModeValue = rentalTripMode.value,
            providerId = provider.id
        )

    /**
     * Implements Availability by asking the listener to retry and always reporting true; the back
     * button reuses it, so going back triggers onRetry.
     */
    override fun isAvailable(): Boolean {
        listener.onRetry()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            navigation.setNavigationOnClickListener {
                Analytics.track(AnalyticsEventFactory.backButtonTap())
                isAvailable()
            }

            navigationSubtitle.setOnClickListener(this@RentalResultsFragment::onSearchClick)

            // For stations A and B the title reads "A → B"; without an end station the null name
            // is handed to joinNonBlank as the second part.
            navigationTitle.text = joinNonBlank(
                startStation.station.name,
                endStation?.station?.name,
                separator = " \u2192 "
            )

            // Converts the app-level Locale model into the form formatDate takes, while the
            // patterns below are still chosen from the model itself.
            val locale = localeProvider.currentLocale.toLocale()

            // Visible label: the start and end dates in the short locale pattern joined by an
            // arrow, then the duration; formatDuration receives the end millis before the start
            // millis.
            buttonEdit.text = joinWithDefaultSeparator(
                joinNonBlank(
                    formatDate(rentalStartDateMillis, locale, getShortDatePattern(localeProvider.currentLocale)),
                    formatDate(rentalEndDateMillis, locale, getShortDatePattern(localeProvider.currentLocale)),
                    separator = " \u2192 "
                ),
                formatDuration(context, rentalEndDateMillis, rentalStartDateMillis)
            )

            // Same structure for accessibility, but the dates use the formatPattern month-name
            // patterns instead of the short pattern.
            buttonEdit.contentDescription = joinWithDefaultSeparator(
                joinNonBlank(
                    formatDate(rentalStartDateMillis, locale, formatPattern(localeProvider.currentLocale)),
                    formatDate(rentalEndDateMillis, locale, formatPattern(localeProvider.currentLocale)),
                    separator = " \u2192 "
                ),
                formatDuration(context, rentalEndDateMillis, rentalStartDateMillis)
            )

            with(recyclerView) {
                bindRecyclerElevationTo(navigation)
                addDividers(context, spacing(2))
                // The lambda routes each StationAvailability the adapter hands back into
                // onStationCardTracked, which tracks it and then notifies the listener; the two
                // trailing arguments are passed as null.
                adapter = StationAvailabilityList(
                    appImageLoader,
                    newIntegrationsController,
                    provider,
                    startStation,
                    { stationAvailability ->
                        onStationCardTracked(stationAvailability)
                    },
                    null,
                    null
                )
            }
        }
    }

    /**
     * Chooses the day-first pattern when the locale code equals getLanguageCode(), and the
     * month-first one for every other code.
     */
    private fun formatPattern(locale: Locale) = when (locale.code) {
        getLanguageCode() -> "dd. MMMM"
        else -> "MMMM d"
    }

    /**
     * The View parameter exists only so this can serve as a click-listener method reference; it
     * forwards the stored search unchanged so the target can act on it.
     */
    private fun onSearchClick(@Suppress("UNUSED_PARAMETER") view: View) {
        Analytics.track(AnalyticsEventFactory.rentalResultsButtonTap())
        listener.onVehicleSelected(
            vehicleType,
            rentalTripMode,
            rentalStartDateMillis,
            rentalEndDateMillis,
            startStation,
            endStation
        )
    }

    /**
     * A null stationId or categoryName on the vehicle is sent as an empty string, so the event is
     * tracked even when those fields are missing.
     */
    private fun onStationCardTracked(stationAvailability: StationAvailability) {
        stationAvailability.run {
            Analytics.track(
                AnalyticsEventFactory.trackVehicleTap(
                    rentalTripModeValue = rentalTripMode.value,
                    stationId = vehicle.stationId.orEmpty(),
                    vehicleType = vehicle.categoryName.orEmpty(),
                    providerId = provider.id
                )
            )
        }

        // Runs after tracking and passes the chosen availability together with the provider and
        // both stations taken from the arguments.
        listener.onStationSelected(stationAvailability, provider, startStation, endStation)
    }
}
