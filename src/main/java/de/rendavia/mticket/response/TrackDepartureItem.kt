package de.rendavia.mticket.response

import com.vallato.core.model.ExactDeparture
import com.vallato.core.model.IntervalDeparture
import com.vallato.core.model.Schedule
import com.vallato.core.model.Track
import com.vallato.ui.atom.BadgeViewModel

/**
 * One departure row of a nearby stop (TrackDeparturesAdapter): a track's next two exact
 * departures, or one of its interval departures, against the stop's reference time [now].
 */
data class TrackDepartureItem(
    val title: String,
    val badge: BadgeViewModel,
    val onClick: () -> Unit,
    val now: Long,
    val schedule: Schedule,
    val track: Track,
    val firstDeparture: ExactDeparture? = null,
    val secondDeparture: ExactDeparture? = null,
    val intervalDeparture: IntervalDeparture? = null,
    val isDividerEnabled: Boolean = true,
) {
    /**
     * A track has one row of exact departures and one row per interval departure.
     */
    val id: String
        get() = "${schedule.id}:${track.id}:${intervalDeparture?.fromTime ?: "exact"}"
}
