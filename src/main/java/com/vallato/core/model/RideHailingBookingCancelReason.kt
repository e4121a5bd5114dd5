/*
 * Lists who or what cancelled a ride-hailing booking. Each constant's @Json name and value string
 * match its own name.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

enum class RideHailingBookingCancelReason(val value: String?) {
    @Json(name = "UNKNOWN")
    UNKNOWN("UNKNOWN"),

    @Json(name = "RIDER")
    RIDER("RIDER"),

    @Json(name = "DRIVER")
    DRIVER("DRIVER"),

    @Json(name = "SYSTEM")
    SYSTEM("SYSTEM"),

    @Json(name = "NO_SHOW")
    NO_SHOW("NO_SHOW");

}
