package de.rendavia.mticket.response

/**
 * A schedule chip in the stop departures filter; [transportId] holds the id of the schedule it
 * stands for.
 */
data class PtStopFilterItem(
    val color: String,
    val textColor: String?,
    val shortName: String,
    val isSelected: Boolean,
    val transportId: String
) {
    val id: String get() = transportId

    val scheduleId: String get() = transportId

    /** The chip's selection state, as the chip list compares it. */
    val state: Boolean get() = isSelected
}

/** The key that matches a filter chip with a schedule. */
object PtStopFilterItemIds {
    @JvmStatic
    fun idOf(item: PtStopFilterItem): String = item.transportId
}
