package de.rendavia.mticket.response

import android.view.ViewGroup
import com.vallato.routesearch.search.RegionTime

/**
 * The time picker row of the route search time modal (now, leave at, arrive by, with day and
 * time); [onValueChanged] gets (is now, is arrive by, chosen time) on each change.
 */
class TimePickerDelegate(
    private val isArrival: Boolean,
    private val regionTime: RegionTime?,
    private val onValueChanged: (Boolean, Boolean, RegionTime?) -> Unit,
) : AdapterDelegate<TimePickerDelegate.TimePickerItem, TimeSearchViewHolder>(TimePickerItem::class.java) {

    /** The modal has one picker row. */
    object TimePickerItem

    override fun isSameItem(oldItem: TimePickerItem, newItem: TimePickerItem): Boolean = true

    override fun createViewHolder(parent: ViewGroup): TimeSearchViewHolder =
        TimeSearchViewHolder(parent, isArrival, regionTime, onValueChanged)

    override fun bindItem(holder: TimeSearchViewHolder, item: TimePickerItem) {
        // The holder sets up its tabs, day and time when it is created; there is nothing to bind.
    }
}
