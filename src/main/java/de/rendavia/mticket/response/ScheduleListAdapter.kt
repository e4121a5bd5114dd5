package de.rendavia.mticket.response

import android.view.ViewGroup
import android.widget.ImageView
import com.vallato.core.model.HomeItem
import com.vallato.core.model.Schedule
import com.vallato.pt.model.toBadgeViewModel

/**
 * Adapter of schedules list.
 */
class ScheduleListAdapter(
    private val onScheduleClick: (Schedule) -> Unit,
    loadImage: (String, Int, ImageView) -> Unit,
    private val homeItem: HomeItem
) : DelegatingAdapter(
    DefaultDelegate(),
    LabelDelegate(),
    ImageItemDelegate(loadImage)
) {

    /**
     * Show empty state for the schedule list.
     *
     * @param emptyStateContent Content of the empty state.
     */
    fun showEmptyState(emptyStateContent: EmptyState) {
        // Replaces whatever rows are shown with a single empty-state item.
        submitItems(listOf(EmptyStateContent(emptyStateContent)))
    }

    /**
     * Shows a label for every category, followed by its schedule rows.
     * All rows share the badge width of the longest schedule name of at most 5 characters.
     *
     * @param schedules (category, list of schedule items)
     */
    @Suppress("MagicNumber")
    fun setSchedules(schedules: Map<String, List<Schedule>>, parent: ViewGroup) {
        val badgeMeasurer = ViewBadgeMeasurer(parent)
        // Names longer than 5 characters rank as 0, so the widest badge is taken from names of at
        // most 5 characters. If every name is longer, the first schedule found still sets the
        // width.
        val rowBadgeWidth = schedules.values.flatten().maxByOrNull {
            it.name.length.takeIf { length -> length <= 5 } ?: 0
        }?.let { badgeMeasurer.measureBadge(it.toBadgeViewModel(homeItem.icon)) } ?: 0

        // Category order follows the map's iteration order, and each label comes right before its
        // own rows.
        val items = schedules.flatMap { (category, categorySchedules) ->
            listOf(LabelItem(category, null, false, 0, 0, false, 62, null)) +
                categorySchedules.map { schedule ->
                    ScheduleRow(
                        schedule,
                        ScheduleRowItem(
                            schedule.toBadgeViewModel(homeItem.icon),
                            rowBadgeWidth,
                            schedule.longName ?: "",
                            { onScheduleClick(schedule) }
                        )
                    )
                }
        }

        submitItems(items)
    }

    /**
     * Stays true after setSchedules with an empty map, since no labels or rows are added.
     */
    fun hasNoItems(): Boolean = items.isEmpty()
}
