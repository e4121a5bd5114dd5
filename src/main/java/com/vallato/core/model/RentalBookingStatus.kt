package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * The constant names match their values, so name and value are interchangeable here.
 */
enum class RentalBookingStatus(val value: String) {
    @Named(name = "RESERVED")
    RESERVED("RESERVED"),
    @Named(name = "LEASED")
    LEASED("LEASED"),
    @Named(name = "FINISHED")
    FINISHED("FINISHED"),
    @Named(name = "CANCELED")
    CANCELED("CANCELED"),
    @Named(name = "PENDING")
    PENDING("PENDING")
}
