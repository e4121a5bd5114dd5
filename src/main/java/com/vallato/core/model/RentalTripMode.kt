package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * value mirrors each constant's name and its Named key.
 */
enum class RentalTripMode(val value: String) {

    @Named(name = "NONE")
    NONE("NONE"),

    @Named(name = "ROUND_TRIP")
    ROUND_TRIP("ROUND_TRIP"),

    @Named(name = "ONE_WAY_TRIP")
    ONE_WAY_TRIP("ONE_WAY_TRIP")
}
