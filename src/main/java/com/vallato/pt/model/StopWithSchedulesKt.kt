/*
 * Builds the cell for a stop list from a stop and its schedules. The cell's subtitle joins the
 * stop's direction, a walk duration drawn after a walking icon, and the distance from a given
 * location. Its badges come either from the caller or from the schedules. A small helper turns a
 * stop with departures into a plain stop with schedules for this path.
 */
package com.vallato.pt.model

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import com.vallato.core.model.LatLng
import com.vallato.core.model.StopWithSchedules
import com.vallato.core.model.StopWithSchedulesWithDepartures
import com.vallato.core.model.WalkDuration
import com.vallato.pt.R
import de.rendavia.mticket.response.CellStopViewModel
import de.rendavia.mticket.response.DrawableSpan
import de.rendavia.mticket.response.FlexboxMeasurer
import de.rendavia.mticket.response.SmallScheduleBadge
import de.rendavia.mticket.response.StopCellItem
import de.rendavia.mticket.response.TransportMapper
import de.rendavia.mticket.response.joinWithDefaultSeparator
import de.rendavia.mticket.response.DistanceFormatter

private fun WalkDuration.withWalkIconPrefix(context: Context): CharSequence {
    // The leading X only reserves one character. The span set below over index 0 to 1 draws the
    // walking icon in its place.
    val text = "X\u2060$text" // Word joiner character to disallow linebreaking

    return SpannableString(text).apply {
        // With the exclusive-exclusive flag, text inserted at either edge of the span does not
        // take on the icon.
        setSpan(
            DrawableSpan(context, R.drawable.route_search_walking_s),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * Builds a stop list cell. Explicit stopBadges override badges derived from schedules; schedules
 * that map to no badge are dropped. Without subtitleIsEnabled the cell has no subtitle.
 */
internal fun StopWithSchedules.toStopCellItem(
    context: Context,
    onClick: (StopWithSchedules) -> Unit,
    badgesContainerWidth: Int,
    latLng: LatLng?,
    hideBadgesIfOnlyOne: Boolean = false,
    showDivider: Boolean = true,
    startPadding: Int? = null,
    endPadding: Int? = null,
    enableTopMargin: Boolean = false,
    stopBadges: List<SmallScheduleBadge>? = null,
    walkDuration: WalkDuration? = null,
    subtitleIsEnabled: Boolean = true
): StopCellItem {
    // A distance is computed only when there is no walk duration and a location is known. For
    // example, when a walk duration is given, the subtitle shows the walking time and no distance,
    // even if latLng is set.
    val distance = if (walkDuration == null && latLng != null) {
        DistanceFormatter.formatDistance(context, latLng, stop.location)
    } else null

    // Only a null stopBadges falls back to the schedule badges, so an empty list gives a cell with
    // no badges. The click lambda passes this stop back to onClick.
    return StopCellItem(
        this,
        CellStopViewModel(
            TransportMapper.mapTransports(stop.transports),
            stop.name,
            if (!subtitleIsEnabled) null else arrayOf<CharSequence?>(
                stop.direction?.let { direction ->
                    context.getString(R.string.STOP_DIRECTION_TOWARDS, direction)
                },
                walkDuration?.withWalkIconPrefix(context),
                distance
            ).joinWithDefaultSeparator(),
            stopBadges ?: schedules.map(FlexboxMeasurer::toScheduleBadge).filterNotNull(),
            hideBadgesIfOnlyOne,
            { onClick(this@toStopCellItem) },
            showDivider,
            true,
            false,
            badgesContainerWidth,
            null,
            startPadding,
            endPadding,
            enableTopMargin
        )
    )
}

/** The stop with the schedules of its departures, in their order. */
internal fun StopWithSchedulesWithDepartures.toStopWithSchedules() =
    StopWithSchedules(stop, scheduleDepartures.map { it.schedule })
