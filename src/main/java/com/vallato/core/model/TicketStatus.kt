package com.vallato.core.model

import de.rendavia.mticket.response.Named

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
    @Named(name = "NONE")
    NONE("NONE"),
    @Named(name = "UNUSED")
    UNUSED("UNUSED"),
    @Named(name = "ACTIVE")
    ACTIVE("ACTIVE"),
    @Named(name = "ENDED")
    ENDED("ENDED"),
    @Named(name = "EXPIRED")
    EXPIRED("EXPIRED"),
    @Named(name = "SCHEDULED")
    SCHEDULED("SCHEDULED")
}
