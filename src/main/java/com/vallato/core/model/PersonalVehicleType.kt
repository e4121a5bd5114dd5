package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Each constant's value equals its name, so value and name are interchangeable here.
 */
enum class PersonalVehicleType(val value: String) {
    @Named(name = "BICYCLE")
    BICYCLE("BICYCLE"),

    @Named(name = "KICK_SCOOTER")
    KICK_SCOOTER("KICK_SCOOTER"),

    @Named(name = "CAR")
    CAR("CAR")
}
