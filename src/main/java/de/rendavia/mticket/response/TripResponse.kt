package de.rendavia.mticket.response

import com.vallato.core.model.LatLng

/** A trip's answer as the on-demand map reads it: only its places are drawn ([WaypointRenderer]). */
class TripResponse {

    /** A place of the trip, drawn as a waypoint marker at [position]. */
    data class Place(val position: LatLng)
}
