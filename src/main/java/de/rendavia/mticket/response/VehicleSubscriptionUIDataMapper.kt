package de.rendavia.mticket.response

import android.content.Context
import com.vallato.core.model.HomeItem
import com.vallato.core.model.RentalBooking
import com.vallato.core.model.RentalBookingStatus
import java.time.Clock

/**
 * Turns the vehicle subscriptions tab's state into what SubscriptionsScreen shows. A rental
 * booking is a subscription when its provider is one of the subscription home item's providers
 * and its vehicle is of the item's type, as the home tab counts them.
 */
open class VehicleSubscriptionUIDataMapper(
    private val context: Context,
    private val clock: Clock,
    private val timeFormatter: TimeFormatter
) {

    /**
     * Bookings not loaded yet give the spinner; no subscription gives the empty view, with the
     * get-started button only where a subscription item can be opened.
     */
    fun map(rentalBookings: List<RentalBooking>?, subscriptionHomeItem: HomeItem?): ScreenState {
        if (rentalBookings == null) {
            return ScreenState.ScreenStateEmpty
        }
        val subscriptions = if (subscriptionHomeItem == null) emptyList() else rentalBookings.filter {
            it.provider.id in subscriptionHomeItem.providerIds && it.vehicle?.type == subscriptionHomeItem.sharingVehicleType
        }
        if (subscriptions.isEmpty()) {
            return ScreenState.ScreenStateWithAction(subscriptionHomeItem != null)
        }
        return ScreenState.ScreenStateWithList(
            subscriptions.map { VehicleSubscriptionUIDataItem(it.id, status(it), information(it)) }
        )
    }

    /**
     * The cards show Loading as declined and Finished as pending; a booking that has ended shows
     * no status.
     */
    private fun status(booking: RentalBooking): TicketState {
        val start = RentalTimeFormatter.getStartTimeMillis(booking)
        val end = RentalTimeFormatter.getEndTimeMillis(booking)
        val now = clock.millis()
        return when (booking.status) {
            RentalBookingStatus.PENDING -> TicketState.Finished.INSTANCE
            RentalBookingStatus.CANCELED -> TicketState.Loading.INSTANCE
            RentalBookingStatus.FINISHED -> TicketState.Idle.INSTANCE
            RentalBookingStatus.RESERVED, RentalBookingStatus.LEASED ->
                if (now < start) {
                    TicketState.Accepted(timeFormatter.formatDateTime(start))
                } else {
                    TicketState.Active(
                        RentalTimeFormatter.formatDuration(context, end, now),
                        if (end > start) ((now - start).toFloat() / (end - start)).coerceIn(0f, 1f) else 1f,
                        timeFormatter.formatDateTime(start),
                        timeFormatter.formatDateTime(end)
                    )
                }
        }
    }

    private fun information(booking: RentalBooking): VehicleInformation {
        val vehicle = booking.vehicle
        return VehicleInformation(
            vehicle?.imageUrl ?: vehicle?.imageUrls?.firstOrNull() ?: booking.provider.icon.orEmpty(),
            vehicle?.name ?: booking.provider.name,
            booking.distanceMeters?.let { DistanceFormatter.format(context, it.toInt(), false) },
            vehicle?.pricing?.summary,
            null
        )
    }
}
