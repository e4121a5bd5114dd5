/*
 * Supplies ride-hailing bookings to a screen data source, keeping them in a shared store.
 * showBookings sets one-time shared-ride and solo-ride flags and replaces the stored list.
 * getItems hides finished and cancelled bookings, and reset ticks the timers of active ones by one
 * second. getFragmentPages picks the booking with the highest status level and builds a price or
 * booking fragment for it.
 */
package de.rendavia.mticket.response

import androidx.fragment.app.Fragment
import com.vallato.core.model.BookingsResponse
import com.vallato.core.model.RideHailingBooking
import com.vallato.core.model.RideHailingBookingStatus
import com.vallato.ridehailing.booking.RideHailingBookingFragment
import com.vallato.ridehailing.payment.RideHailingPriceFragment
import de.rendavia.mticket.response.RideHailingStatusMapper.getStatusLevel
import kotlin.Pair
import kotlin.math.max
import de.rendavia.mticket.response.BookingsCountListener as BookingManagerListener
import de.rendavia.mticket.response.BookingsListener as BookingListener
import de.rendavia.mticket.response.ScreenContent as DataSource

class RideHailingBookingsPresenter(
    private val bookingManager: RideHailingBookingController,
    private val bookingStore: BookingStore,
    private val appImageLoader: AppImageLoader,
    private val navigator: CompositeNavigator
) : DataSource<RideHailingBooking> {

    companion object {
        /**
         * Bookings in these statuses stay in the store but are filtered out of getItems, and reset
         * passes them through unchanged.
         */
        private val terminalStatuses = listOf(
            RideHailingBookingStatus.FINISHED, RideHailingBookingStatus.CANCELLED
        )
    }

    override fun getItems(): List<RideHailingBooking> =
        bookingStore.bookings.filter { it.status !in terminalStatuses }

    /**
     * The count comes from the controller, not from the filtered list that getItems returns.
     */
    override fun getItemCount(): Int = bookingManager.itemCount()

    override fun reset() {
        // Для активных поездок уменьшаем ETA на секунду (не ниже нуля), а время поездки увеличиваем на секунду.
        fun decrement(data: Int?): Int? = data?.let { max(0, it - 1) }

        if (bookingStore.bookings.isNotEmpty()) {
            // Assigns a new mapped list instead of mutating bookings in place; an empty store is
            // skipped entirely.
            bookingStore.bookings = bookingStore.bookings.map { booking ->
                when (booking.status) {
                    // Only these four statuses tick; a null totalTripTimeSeconds stays null
                    // because of the safe call.
                    RideHailingBookingStatus.REQUESTING,
                    RideHailingBookingStatus.DRIVER_ARRIVING,
                    RideHailingBookingStatus.DRIVER_ARRIVED,
                    RideHailingBookingStatus.RIDING -> booking.copy(
                        etaToPickupSeconds = decrement(booking.etaToPickupSeconds),
                        etaToDropoffSeconds = decrement(booking.etaToDropoffSeconds),
                        totalTripTimeSeconds = booking.totalTripTimeSeconds?.plus(1)
                    )
                    else -> booking
                }
            }
        }
    }

    override fun getFragmentPages(): Pair<Int, Fragment>? {
        // No page is offered while the navigator's current fragment is ExcludedContent.
        if (navigator.navigator?.fragment is ExcludedContent) return null

        // An empty list yields null; on tied levels maxByOrNull keeps the first booking. The
        // pair's first value is that booking's level.
        return getItems().maxByOrNull { getStatusLevel(it.status) }?.let { mostRelevant ->
            Pair(
                getStatusLevel(mostRelevant.status),
                if (mostRelevant.hasPaymentConfirmation)
                    RideHailingPriceFragment.newInstance(mostRelevant)
                else
                    RideHailingBookingFragment.newInstance(mostRelevant)
            )
        }
    }

    /**
     * Section listeners go to the store, while onItemsLoaded listeners go to the controller, so
     * the two are separate sets.
     */
    override fun bindSection(listener: BookingListener) { bookingStore.addListener(listener) }
    override fun unbindSection(listener: BookingListener) { bookingStore.removeListener(listener) }
    override fun onItemsLoaded(listener: BookingManagerListener) = bookingManager.addListener(listener)
    override fun onItemsRemoved(listener: BookingManagerListener) = bookingManager.removeListener(listener)

    override fun showBookings(response: BookingsResponse?) {
        // Мы назначаем флаги по текущим статусам.
        with((response?.rideHailingBookings ?: emptyList())) {
            // Flags are only ever set to true here, and each is checked first so it is written at
            // most once.
            if (!bookingStore.hasSharedRideFlag() && any { it.status == RideHailingBookingStatus.RIDING && it.isSharedRide }) {
                bookingStore.setSharedRideFlag(true)
            }
            if (!bookingStore.hasSoloRideFlag() && any { it.status == RideHailingBookingStatus.RIDING && !it.isSharedRide }) {
                bookingStore.setSoloRideFlag(true)
            }
            // A null response stores an empty list, so every booking is cleared.
            bookingStore.bookings = this
        }
    }
}
