package de.rendavia.mticket.response

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.vallato.core.model.SelectedVehicleData
import com.vallato.core.model.Stop
import com.vallato.core.model.TripPurpose
import com.vallato.core.model.VehicleType
import com.vallato.map.model.MapCameraState
import com.vallato.router.input.DismissAction
import com.vallato.routesearch.model.RouteWaypoint

/**
 * Destinations that screens of several parts open through [ActionRegistry]. Each is a key of its
 * own, so a registrar handles it by its class like the other [NavigationScreenKeys].
 */
sealed class Destination : NavigationScreenKeys() {

    // Named in full: inside this class the short name is the inherited NavigationScreenKeys.Destination.
    /** The screen [targetFragment] asks to be closed the way [dismissAction] says. */
    data class Close(val targetFragment: Fragment, val dismissAction: DismissAction) :
        de.rendavia.mticket.response.Destination()

    /** The departure stop picker, which answers [fragment]; [promptText] heads the search. */
    data class DepartureStopPicker(
        val dismissButton: Boolean,
        val title: String,
        @StringRes val promptText: Int,
        val fragment: Fragment,
    ) : de.rendavia.mticket.response.Destination()

    /** A prompt showing [contentTextRes]; [dismissObject] hears when it is dismissed. */
    data class Prompt(
        val dismissListener: Boolean,
        @StringRes val contentTextRes: Int,
        val dismissObject: Fragment,
    ) : de.rendavia.mticket.response.Destination()

    /** The trip purpose picker for [fragment], with [tripPurpose] preselected. */
    data class TripPurposePicker(
        val fragment: Fragment,
        val tripPurpose: TripPurpose?,
        val tripPurposes: List<TripPurpose>,
    ) : de.rendavia.mticket.response.Destination()

    /** The destination search; its result goes to [callbackFragment]. */
    data class ShowDestinationSearch(
        val autoSelectTypedLocation: Boolean,
        @StringRes val hintRes: Int,
        val callbackFragment: Fragment?,
    ) : de.rendavia.mticket.response.Destination()

    /** The departures of a public transport ride between [from] and [to] (the segment departures screen). */
    data class TransitSegmentStops(val from: Stop, val to: Stop) : de.rendavia.mticket.response.Destination()

    /**
     * The QR scanner that unlocks a shared vehicle, opened for [arguments], the fragment that the
     * scanner answers (the route details screen's "scan to unlock" button).
     */
    data class VehicleScanner(val arguments: Fragment) : de.rendavia.mticket.response.Destination()

    /**
     * The shared vehicles of [providerIds] under [title]: the micro-mobility map for a
     * micro-mobility [vehicleType] (with [selectedVehicleData] selected), else the vehicle sharing
     * list, its map starting at [options] when given.
     */
    data class VehicleSharingList(
        val title: String,
        val providerIds: List<String>,
        val vehicleType: VehicleType?,
        val options: MapCameraState? = null,
        val selectedVehicleData: SelectedVehicleData? = null,
    ) : de.rendavia.mticket.response.Destination()

    /** Ride hailing from [origin] to [destination] with [providerIds]; [passengerCount] is set only for a shared ride. */
    data class RideHailing(
        val origin: RouteWaypoint,
        val destination: RouteWaypoint,
        val providerIds: List<String>,
        val passengerCount: Int?,
    ) : de.rendavia.mticket.response.Destination()
}
