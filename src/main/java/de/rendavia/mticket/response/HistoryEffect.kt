/*
 * Six variants, one per kind of history item, and each wraps the tapped item itself. Because the
 * class is sealed, a when over it can cover every variant without an else branch.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.HistoryRentalItem
import com.vallato.core.model.HistoryRideHailingItem
import com.vallato.core.model.HistorySubscriptionItem
import com.vallato.core.model.HistoryTicketActivationItem
import com.vallato.core.model.HistoryTicketItem
import com.vallato.core.model.HistoryVehicleSharingItem

/**
 * What the history list asks its screen to do: open the detail screen of the tapped item.
 */
sealed class HistoryEffect {
    data class OpenRideHailing(val item: HistoryRideHailingItem) : HistoryEffect()
    data class OpenVehicleSharing(val item: HistoryVehicleSharingItem) : HistoryEffect()
    data class OpenRental(val item: HistoryRentalItem) : HistoryEffect()
    data class OpenTicket(val item: HistoryTicketItem) : HistoryEffect()
    data class OpenSubscription(val item: HistorySubscriptionItem) : HistoryEffect()
    /**
     * Activation entries get their own variant rather than sharing OpenTicket, because they carry
     * a different item type.
     */
    data class OpenTicketActivation(val item: HistoryTicketActivationItem) : HistoryEffect()
}
