package de.rendavia.mticket.response

import com.vallato.core.model.ExactDeparture
import com.vallato.ui.atom.BadgeViewModel

/**
 * One grouped departure row: the line badge, the destination and the next exact departures, as
 * of [timestamp]; [onClick] opens the departures of that track.
 */
data class DepartureModel(
    val badge: BadgeViewModel,
    val index: Int,
    val destination: String,
    val timestamp: Long,
    val onClick: () -> Unit,
    val departures: List<ExactDeparture>
)
