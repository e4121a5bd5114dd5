package de.rendavia.mticket.response

/**
 * A ride-hailing booking screen (booking, summary) that the booking store tells when its bookings
 * change; the screen then reads its booking again.
 */
interface BookingDisplayListener : BookingsListener {
    fun refreshBooking()

    override fun onRefresh() = refreshBooking()
}
