package de.rendavia.mticket.response

/**
 * A schedule chip of the stop departures filter ([StopFilterAdapter]): drawn from [filterItem]
 * (its [style]) by [StopChipViewHolder]; a tap runs [action].
 */
class StopChipItem(
    val filterItem: PtStopFilterItem,
    val action: () -> Unit,
) {
    /** What the chip looks like: its schedule's colours and name, coloured when selected. */
    val style: PtStopFilterItem get() = filterItem
}
