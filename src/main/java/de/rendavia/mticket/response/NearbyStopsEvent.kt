package de.rendavia.mticket.response

import com.vallato.core.model.NearbyStopsResponse
import com.vallato.core.model.Schedule
import com.vallato.core.model.Stop
import com.vallato.core.model.StopWithSchedules
import com.vallato.core.model.Track

/** Inputs of [NearbyStopsState.reduce], sent by the nearby stops screen. */
sealed class NearbyStopsEvent {
    /** A location is known (first fix or a move): load the stops. */
    object Initialized : NearbyStopsEvent()

    class StopsLoaded(val response: NearbyStopsResponse) : NearbyStopsEvent()

    object NetworkFailed : NearbyStopsEvent()

    /** A stop cell was tapped. */
    class StopSelected(val selection: StopWithSchedules) : NearbyStopsEvent()

    /** A departure row was tapped: its stop, schedule and track. */
    class LocationUpdated(val stop: Stop, val schedule: Schedule, val track: Track) : NearbyStopsEvent()

    /** The search action (menu or empty state). */
    object LocationDisabled : NearbyStopsEvent()

    /** The pending effect was handled. */
    object Dismissed : NearbyStopsEvent()
}
