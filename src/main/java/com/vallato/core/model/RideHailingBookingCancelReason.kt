package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * UNKNOWN is listed first as the catch-all; the rest name who or what cancelled the booking.
 */
enum class RideHailingBookingCancelReason(val value: String?) {
    @Named(name = "UNKNOWN")
    UNKNOWN("UNKNOWN"),

    @Named(name = "RIDER")
    RIDER("RIDER"),

    @Named(name = "DRIVER")
    DRIVER("DRIVER"),

    @Named(name = "SYSTEM")
    SYSTEM("SYSTEM"),

    @Named(name = "NO_SHOW")
    NO_SHOW("NO_SHOW");

}
