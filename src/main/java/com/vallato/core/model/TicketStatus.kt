package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * This describes the ticket status

 * -NONE, bad or missing ticket

 * -UNUSED, not used for traveling yet, means not activated yet

 * -ACTIVE, valid now

 * -ENDED, successfully used, expired after valid date time range.

 * -EXPIRED, not used, but is expired after valid date time range, can not be used anymore.

 * -SCHEDULED, ticket is valid sometime in the future.
 */
enum class TicketStatus(val value: String) {
    @Json(name = "NONE")
    NONE("NONE"),
    @Json(name = "UNUSED")
    UNUSED("UNUSED"),
    @Json(name = "ACTIVE")
    ACTIVE("ACTIVE"),
    @Json(name = "ENDED")
    ENDED("ENDED"),
    @Json(name = "EXPIRED")
    EXPIRED("EXPIRED"),
    @Json(name = "SCHEDULED")
    SCHEDULED("SCHEDULED")
}
