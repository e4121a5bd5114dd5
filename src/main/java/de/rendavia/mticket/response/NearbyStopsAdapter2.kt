/*
 * Builds the flat row list for a nearby-stops screen and submits it to the delegating adapter. In
 * offline mode a section label heads the list and each stop gives only its cell. Online, each stop
 * gives a divider, its cell and up to three departure rows. Two view holders created from the
 * container serve only for measuring badges. showEmptyState replaces everything with one
 * empty-state row.
 */
package de.rendavia.mticket.response

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.vallato.core.model.LatLng
import com.vallato.core.model.Schedule
import com.vallato.core.model.ScheduleWithDepartures
import com.vallato.core.model.Stop
import com.vallato.core.model.StopWithSchedules
import com.vallato.core.model.StopWithSchedulesWithDepartures
import com.vallato.core.model.Track
import com.vallato.core.model.getNowMillis
import com.vallato.core.model.timeMillis
import com.vallato.pt.R
import com.vallato.pt.model.toBadgeViewModel
import com.vallato.pt.model.toGroupedDepartureViewModel
import com.vallato.pt.model.toStopCellItem
import com.vallato.pt.model.toStopWithSchedules
import de.rendavia.mticket.response.CollectionUtilsKt as ListMapper

class NearbyStopsAdapter2(
    container: ViewGroup,
    loadStopImage: (ImageResource, Int, ImageView) -> Unit,
    loadImage: (String, Int, ImageView) -> Unit,
    private val onDepartureClick: (Stop, Schedule, Track) -> Unit,
    private val onStopClick: (StopWithSchedules) -> Unit,
    private val context: Context = container.context
) : DelegatingAdapter(
    DefaultDelegate(),
    DividerItemDelegate(),
    LabelDelegate(),
    ImageBindingDelegate(loadStopImage),
    ImageItemDelegate(loadImage)
) {

    /**
     * Used only for measureBadgesWidth, whose result becomes each stop cell's
     * badgesContainerWidth.
     */
    private val lineColorResolver = LargeStopViewHolder(container)
    /**
     * Measures each kept departure's badge; a stop's largest measurement goes to all of its
     * departure rows.
     */
    private val badgeMapper = BadgeViewHolder(container)

    fun showNearbyStops(
        minutesAdvanced: Int,
        stops: List<StopWithSchedulesWithDepartures>,
        isOffline: Boolean,
        userLocation: LatLng?
    ) {
        // This local shadows the field, so below this line the name holds the measured width and
        // not the view holder.
        val lineColorResolver = this.lineColorResolver.measureBadgesWidth(minutesAdvanced)

        // The label is passed with isOffline as the condition, so only an offline list starts with
        // it.
        val viewModels = ListMapper.plusIf<Any>(
            listOf(),
            isOffline,
            LabelItem(context.getString(R.string.OFFLINE_NEARBY_STOPS_SECTION_NAME), null, false, 0, 0, false, 62, null)
        ) + stops.map {

            // One entry per track, at most three per stop
            val departures = if (isOffline) emptyList() else {
                // For example, two schedules with two tracks each give four single-track entries;
                // after sorting by earliest exact departure, the first three remain.
                it.scheduleDepartures.flatMap { schedule ->
                    schedule.trackDepartures.map { track ->
                        ScheduleWithDepartures(schedule.schedule, listOf(track))
                    }
                }.sortedWith(EarliestDepartureComparator()).take(3)
            }

            // Falls back to 0 when the list is empty, which is always the case offline. The value
            // is passed as index to every departure row of this stop.
            val maxOfPriorities = departures
                .map { badgeMapper.measureBadge(it.schedule.toBadgeViewModel()) }
                .maxOrNull() ?: 0

            // Each entry built above holds exactly one track, so lastOrNull returns that track.
            val departureItems = departures.mapNotNull { stopDeparture ->
                val nearestDeparture =
                    stopDeparture.trackDepartures.lastOrNull() ?: return@mapNotNull null
                val badge = stopDeparture.schedule.toBadgeViewModel()
                StopGroupedDepartureItem(
                    nearestDeparture.toGroupedDepartureViewModel(
                        badge = badge,
                        stop = it.stop,
                        schedule = stopDeparture.schedule,
                        track = nearestDeparture.track,
                        timestamp = it.getNowMillis(),
                        index = maxOfPriorities,
                        onDepartureClick = onDepartureClick
                    ),
                    it.stop,
                    stopDeparture.schedule,
                    nearestDeparture
                )

            }

            // The subtitle is enabled only for stops without departure rows, which means every
            // stop when offline.
            val fullStop = it.toStopWithSchedules().toStopCellItem(
                context = context,
                onClick = onStopClick,
                badgesContainerWidth = lineColorResolver,
                latLng = userLocation,
                subtitleIsEnabled = departureItems.isEmpty()
            )

            // Online, a stop gives divider, stop cell, then departure rows; offline, just the
            // cell. flatten then joins all stops after the optional label.
            ListMapper.plusAllIf(
                ListMapper.plusIf( listOf(), isOffline.not(), DividerItemDelegate.DividerItem(null, true, false, true)) + fullStop,
                isOffline.not(),
                departureItems
            )
        }.flatten()

        submitItems(viewModels)
    }

    /**
     * Drops any shown rows in favour of a single empty-state item.
     */
    fun showEmptyState(emptyStateContent: NonInstantiableBase) {
        submitItems(listOf(EmptyStateContent(emptyStateContent)))
    }

    /**
     * Orders entries by the earliest exact departure each holds.
     */
    private class EarliestDepartureComparator : Comparator<ScheduleWithDepartures> {
        /**
         * An entry without exact departures has a null minimum. compareValues ranks null below any
         * number, so such entries sort first and can take one of the three slots.
         */
        override fun compare(
            o1: ScheduleWithDepartures,
            o2: ScheduleWithDepartures
        ): Int {
            val firstTime = o1.trackDepartures
                .flatMap { it.exactDepartures }
                .map { it.timeMillis  }
                .minOrNull()
            val secondTime = o2.trackDepartures
                .flatMap { it.exactDepartures }
                .map { it.timeMillis }
                .minOrNull()

            return compareValues(firstTime, secondTime)
        }
    }

}
