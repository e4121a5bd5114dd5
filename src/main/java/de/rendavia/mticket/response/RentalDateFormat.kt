package de.rendavia.mticket.response

import java.util.Locale

/**
 * Writes the times of rental requests in the server's form, e.g. "2024-05-01T10:30:00+0200",
 * the same pattern the rental states use for bookings.
 */
object RentalDateFormat {
    private const val PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"

    fun format(millis: Long): String = DateFormatter.format(millis, Locale.US, PATTERN)
}

/** A rental request time in the server's form (see RentalDateFormat). */
fun format(millis: Long): String = RentalDateFormat.format(millis)
