package com.vallato.core.model

/**
 * Status of the scheduled departure of an ExtendedExactDeparture; parcelled by constant name. No
 * file compares against or maps a status value yet, so no constant is known.
 */
enum class ScheduledDepartureStatus
