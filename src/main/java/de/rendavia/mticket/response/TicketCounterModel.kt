package de.rendavia.mticket.response

/**
 * A ticket count picker: its texts, the allowed range and the current count, which the picker
 * changes in place as the user taps.
 */
data class TicketCounterModel(
    val title: String,
    val subtitle: String?,
    val minCount: Int,
    val maxCount: Int,
    var count: Int,
)
