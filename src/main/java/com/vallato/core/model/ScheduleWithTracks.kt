package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * A schedule serving a stop, with the tracks (directions) it runs there.
 */
data class ScheduleWithTracks(
    @Named(name = "schedule") val schedule: Schedule,
    @Named(name = "tracks") val tracks: List<Track>
)
