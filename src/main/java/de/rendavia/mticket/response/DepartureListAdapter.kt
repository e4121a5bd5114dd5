/*
 * Turns a stop's schedules, each with per-track exact and interval departures, into one sorted
 * list of departure rows, or into a single empty-state row. submitDepartures builds each row
 * through createDepartureItem, sorts the rows, then measures every badge and copies all rows with
 * the widest result. Rows whose trip ID normalizes to a value get a click listener that passes the
 * stop, schedule, track and that ID to onDepartureClick.
 */
package de.rendavia.mticket.response

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.vallato.core.model.ExactDeparture
import com.vallato.core.model.IntervalDeparture
import com.vallato.core.model.Locale
import com.vallato.core.model.Schedule
import com.vallato.core.model.ScheduleWithDepartures
import com.vallato.core.model.Stop
import com.vallato.core.model.Track
import com.vallato.pt.model.toBadgeViewModel

class DepartureListAdapter(
    container: ViewGroup,
    loadImage: (String, Int?, ImageView) -> Unit,
    locale: Locale,
    private val onDepartureClick: (Stop, Schedule, Track, String) -> Unit,
) : DelegatingAdapter(DefaultDelegate(), DepartureAdapterDelegate(loadImage, locale)) {

    /**
     * Used only to measure badge widths in submitDepartures.
     */
    private val badgeColorResolver = BadgeViewHolder(container)

    /**
     * Replaces whatever list is shown with this one item.
     */
    fun showEmptyState(emptyStateContent: EmptyStateContent) {
        submitItems(listOf(emptyStateContent))
    }

    fun submitDepartures(timestamp: Long, stop: Stop, schedulesWithDepartures: List<ScheduleWithDepartures>) {
        // Exact and interval departures of every track in every schedule go into one flat list
        // before sorting, so the final order comes from DepartureComparator and not from the input
        // order.
        val items = schedulesWithDepartures.flatMap { scheduleWithDepartures ->
            scheduleWithDepartures.trackDepartures.flatMap { trackDepartures ->
                val track = trackDepartures.track
                val exactDepartures = trackDepartures
                    .exactDepartures
                    .map { createDepartureItem(track, scheduleWithDepartures, timestamp, stop, exactDeparture = it) }
                val intervalDepartures = trackDepartures
                    .intervalDepartures
                    .map { createDepartureItem(track, scheduleWithDepartures, timestamp, stop, intervalDeparture = it) }
                exactDepartures + intervalDepartures
            }
        }
            .sortedWith(DepartureComparator.comparator)
        // Largest measured badge width is applied to every item so the badges line up
        val maxTextColor = items.maxOfOrNull { badgeColorResolver.measureBadge(it.badge) } ?: 0
        // Each item is copied with the shared width; the originals from createDepartureItem are
        // never submitted. For an empty input nothing is mapped, so the fallback 0 is never
        // applied.
        submitItems(items.map {
            // Only the badge changes; every other argument is passed through unchanged.
            it.copy(it.title, it.badge.copy(preferredWidth = maxTextColor), it.onDepartureClick, it.now, it.schedule,
                it.track, it.exactDeparture, it.intervalDeparture, it.isDividerEnabled)
        })
    }

    private fun createDepartureItem(
        track: Track,
        scheduleWithDepartures: ScheduleWithDepartures,
        timestamp: Long,
        stop: Stop,
        exactDeparture: ExactDeparture? = null,
        intervalDeparture: IntervalDeparture? = null,
    ): PtStopDepartureItem {
        // Each caller passes exactly one departure, so the ID comes from whichever one is set;
        // with neither set it is null.
        val tripId = exactDeparture?.tripId ?: intervalDeparture?.tripId

        val disruption = exactDeparture?.disruption ?: intervalDeparture?.disruption
        // No disruption or no severity leaves textColor null, so the badge gets no color override.
        val textColor = disruption?.severity?.let { DisruptionSeverityColors.colorFor(it) }

        return PtStopDepartureItem(
            track.destination,
            scheduleWithDepartures.schedule.toBadgeViewModel(textColorOverride = textColor),
            tripId
                .normalize()
                ?.let { normalizedTripId ->
                    View.OnClickListener {
                        onDepartureClick(
                            stop,
                            scheduleWithDepartures.schedule,
                            track,
                            normalizedTripId,
                        )
                    }
                },
            timestamp,
            scheduleWithDepartures.schedule,
            track,
            exactDeparture,
            intervalDeparture,
            true,
        )
    }
}
