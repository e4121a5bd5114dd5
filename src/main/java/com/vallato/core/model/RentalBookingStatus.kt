/*
 * Lists the booking states. Each @Json name equals its value, so Moshi reads and writes the same
 * upper-case strings that value holds.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

enum class RentalBookingStatus(val value: String) {
    @Json(name = "RESERVED")
    RESERVED("RESERVED"),
    @Json(name = "LEASED")
    LEASED("LEASED"),
    @Json(name = "FINISHED")
    FINISHED("FINISHED"),
    @Json(name = "CANCELED")
    CANCELED("CANCELED"),
    @Json(name = "PENDING")
    PENDING("PENDING")
}
