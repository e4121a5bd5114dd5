package de.rendavia.mticket.response

import com.vallato.core.model.LatLng
import com.vallato.core.model.Schedule
import com.vallato.core.model.Stop
import com.vallato.core.model.Track

/**
 * One-shot work that [NearbyStopDeparturesState] asks of the nearby stop departures screen; the
 * screen starts it and acknowledges it with [NearbyEvent.Ready].
 */
sealed class NearbyEffect {

    /** Fetch the walking path from the user's [location] to the stop at [stopLocation]. */
    data class FindWalkPath(val location: LatLng, val stopLocation: LatLng) : NearbyEffect()

    /** Open the timetable of a schedule's track at a stop. */
    data class OpenTimes(val stop: Stop, val schedule: Schedule, val track: Track) : NearbyEffect()

    /** Open one trip of a departure; [nowMillis] is the server time of the departures shown. */
    data class OpenTrip(
        val nowMillis: Long,
        val stop: Stop,
        val schedule: Schedule,
        val track: Track,
        val tripId: String
    ) : NearbyEffect()
}
