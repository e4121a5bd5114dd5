package de.rendavia.mticket.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the analytics of a ticket purchase or activation need: the product, its provider and how
 * many tickets the action covers (one ticket event is sent per ticket).
 */
@Parcelize
data class TrackTicketData(
    val ticketId: String?,
    val providerId: String?,
    val ticketCount: Int,
) : Parcelable
