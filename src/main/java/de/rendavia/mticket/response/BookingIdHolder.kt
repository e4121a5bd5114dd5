package de.rendavia.mticket.response

/**
 * A screen that shows one booking; deep links and notifications compare its id with the booking
 * they open, so the same booking is not opened twice.
 */
interface BookingIdHolder {
    val bookingId: String
}
