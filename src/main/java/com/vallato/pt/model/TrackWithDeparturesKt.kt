/*
 * Builds the row model for one grouped departure. The destination is taken from the track that is
 * passed in, and the departure times from this object's exact departures. Clicking the row reports
 * the given stop, schedule and track to onDepartureClick.
 */
package com.vallato.pt.model

import com.vallato.core.model.Schedule
import com.vallato.core.model.Stop
import com.vallato.core.model.Track
import com.vallato.core.model.TrackWithDepartures
import com.vallato.ui.atom.BadgeViewModel
import de.rendavia.mticket.response.DepartureModel

internal fun TrackWithDepartures.toGroupedDepartureViewModel(
    badge: BadgeViewModel,
    stop: Stop,
    schedule: Schedule,
    track: Track,
    timestamp: Long,
    index: Int,
    onDepartureClick: (Stop, Schedule, Track) -> Unit
) =
    DepartureModel(
        badge = badge,
        index = index,
        destination = track.destination,
        timestamp = timestamp,
        onClick = { onDepartureClick(stop, schedule, track) },
        departures = exactDepartures
    )
