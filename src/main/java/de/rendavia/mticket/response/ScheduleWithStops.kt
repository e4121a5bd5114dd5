package de.rendavia.mticket.response

import com.squareup.moshi.Json
import com.vallato.core.model.TrackWithStops

/**
 * A schedule's tracks (its directions), each with the stops it serves in order: the track
 * screen's data ([StopInformationService.getScheduleWithStops]).
 */
data class ScheduleWithStops(
    @Json(name = "tracks") val tracks: List<TrackWithStops>
)
