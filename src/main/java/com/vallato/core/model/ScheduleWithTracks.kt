package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * A schedule serving a stop, with the tracks (directions) it runs there.
 */
data class ScheduleWithTracks(
    @Json(name = "schedule") val schedule: Schedule,
    @Json(name = "tracks") val tracks: List<Track>
)
