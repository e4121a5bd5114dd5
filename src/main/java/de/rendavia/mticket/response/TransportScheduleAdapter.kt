/*
 * Turns schedules and nearby stops into the rows of a list: badge labels, section headers,
 * schedule rows and stop cells. displayResults measures every schedule's badge first, so all rows
 * share one badge column width. It then waits for the parent to be laid out, because stop cells
 * need the parent's width. After that it builds the sections and submits them. showEmptyState
 * replaces the whole list with a single empty-state item.
 */
package de.rendavia.mticket.response

import android.view.ViewGroup
import android.widget.ImageView
import com.vallato.core.model.LatLng
import com.vallato.core.model.Schedule
import com.vallato.core.model.StopWithSchedules
import com.vallato.pt.R
import com.vallato.pt.model.toBadgeViewModel
import com.vallato.pt.model.toStopCellItem

/**
 * loadImage is used only by ImageItemDelegate, and loadStopImage only by ImageBindingDelegate; the
 * other two delegates take no loaders.
 */
class TransportScheduleAdapter(loadImage: (String, Int, ImageView) -> Unit,
                               loadStopImage: (ImageResource, Int, ImageView) -> Unit,
                               private val onScheduleClick: (Schedule) -> Unit,
                               private val locationProvider: NetworkClient,
                               private val onStopClick: (StopWithSchedules) -> Unit
) : DelegatingAdapter(
        DefaultDelegate(),
        LabelDelegate(),
        ImageItemDelegate(loadImage),
        ImageBindingDelegate(loadStopImage)) {

    fun showEmptyState(emptyStateContent: NonInstantiableBase) {
        // This replaces any earlier content instead of adding to it.
        submitItems(listOf(EmptyStateContent(emptyStateContent)))
    }

    fun displayResults(preferredTransportIds: List<String>,
                       parent: ViewGroup,
                       lng: LatLng?,
                       showRecentSearches: Boolean,
                       schedules: List<Schedule>,
                       stops: List<StopWithSchedules>) {
        val badgeMeasurer = ViewBadgeMeasurer(parent)
        // Badges 40, 56 and 48 wide give 56 for every row; with no schedules the width is 0.
        val badgesWidth = schedules
                .map { schedule -> badgeMeasurer.measureBadge(schedule.toBadgeViewModel()) }
                .maxOrNull() ?: 0

        // Stops without schedules are dropped, and the nearest stops come first.
        val sortedStops = stops
                .filterNot { it.schedules.isEmpty() }
                .sortedWith(DistanceComparator(lng))

        // Runs only after layout, since parent.width is needed for the stop cell width.
        parent.afterLayout {
            val cellWidth = LargeStopViewHolder(parent).measureBadgesWidth(parent.width)
            val groupedSchedules = schedules.groupBy { it.transport.namePlural }
            // A group counts as preferred when its first schedule's transportId is in
            // preferredTransportIds; the next line keeps exactly the other groups.
            val selectedSchedules = groupedSchedules.filterValues { schedules -> preferredTransportIds.contains(schedules.firstOrNull()?.transportId) }
            val unselectedSchedules = groupedSchedules.filterValues { schedules -> !preferredTransportIds.contains(schedules.firstOrNull()?.transportId) }

            // The recent-searches header is left out when there are no schedules to show under it.
            val showRecent = showRecentSearches && schedules.isNotEmpty()

            // With recent searches, all schedules come as one flat list in input order. Otherwise,
            // preferred transport sections come before the others. The stop header appears only if
            // some stop survived the filter.
            val content = emptyList<Any>()
                    .plusIf(showRecent, LabelItem(context.getString(R.string.RECENT_SEARCHES_SCHEDULES_TEXT),
                            null, true, 0, R.color.dark1, true))
                    .plus(if (showRecentSearches) {
                        createScheduleItems(schedules, badgesWidth)
                    } else {
                        buildTransportSections(selectedSchedules, badgesWidth)
                    })
                    .plusAllIf(!showRecentSearches, buildTransportSections(unselectedSchedules, badgesWidth))
                    .plusIf(sortedStops.isNotEmpty(), LabelItem(context.getString(
                            if (showRecentSearches)
                                R.string.RECENT_SEARCHES_STOPS_TEXT
                            else
                                R.string.OFFLINE_NEARBY_STOPS_SECTION_NAME
                    ), null, true, 0, R.color.dark1, true))
                    .plus(sortedStops.map {
                        // Each cell gets the same width, the provider's current location and 4 dp
                        // padding on both sides.
                        it.toStopCellItem(
                                context,
                                onStopClick,
                                cellWidth,
                                locationProvider.latLng,
                                startPadding = DimensionUtils.dpToPx(this, 4),
                                endPadding = DimensionUtils.dpToPx(this, 4))
                    })

            submitItems(content)
            submitItems(items)
        }
    }

    private class DistanceComparator(val lng: LatLng?) : Comparator<StopWithSchedules> {
        override fun compare(o1: StopWithSchedules, o2: StopWithSchedules): Int {
            // With no reference location, every distance is 0. The stable sort then keeps the
            // stops in their input order.
            val distance1 = lng?.let { o1.stop.location.distance(it) } ?: 0.toDouble()
            val distance2 = lng?.let { o2.stop.location.distance(it) } ?: 0.toDouble()
            return compareValues(distance1, distance2)
        }
    }

    /**
     * Each group becomes a header with its namePlural, followed by its schedule rows. Groups whose
     * name is empty are dropped.
     */
    private fun buildTransportSections(groupedSchedules: Map<String, List<Schedule>>, badgesWidth: Int) =
            groupedSchedules
                    .mapKeys {
                        // An empty list maps to the empty key, which the filter below removes.
                        it.value.firstOrNull()?.transport?.namePlural ?: ""
                    }
                    .filterKeys { it.isNotEmpty() }
                    .map { entry ->
                        listOf(LabelItem(entry.key, null, true, 0, R.color.dark1, true)) +
                                createScheduleItems(entry.value, badgesWidth)
                    }
                    .flatten()

    /**
     * One row per schedule, in input order. A null longName shows as empty text, and a tap passes
     * that schedule to onScheduleClick.
     */
    private fun createScheduleItems(schedules: List<Schedule>, badgesWidth: Int): List<ScheduleRow> =
            schedules.map { schedule ->
                val badgeViewModel = schedule.toBadgeViewModel()
                ScheduleRow(schedule,
                        ScheduleRowItem(
                        badgeViewModel,
                        badgesWidth,
                        schedule.longName.orEmpty(),
                            { onScheduleClick(schedule) }
                ))
            }

}
