package de.rendavia.mticket.response

import com.vallato.core.model.Schedule
import com.vallato.core.model.Stop
import com.vallato.core.model.StopWithSchedules
import com.vallato.core.model.Track

/** One-shot actions of the nearby stops screen; it sends Dismissed once it has run one. */
sealed class NearbyStopsEffect {
    /** Opens the departures of the tapped stop. */
    class ErrorEffect(val stop: StopWithSchedules) : NearbyStopsEffect()

    /** Opens the times of the tapped departure. */
    class ShowLocation(val stop: Stop, val schedule: Schedule, val track: Track) : NearbyStopsEffect()

    /** Hands the tapped stop to the screen that asked for a stop. */
    class OpenStop(val stop: Stop) : NearbyStopsEffect()

    /** Opens the stop search. */
    object LocationDisabled : NearbyStopsEffect()
}
