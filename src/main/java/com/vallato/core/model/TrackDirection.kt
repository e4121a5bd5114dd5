package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Each constant's value equals its name.
 */
enum class TrackDirection(val value: String) {
    @Named(name = "UNKNOWN") UNKNOWN("UNKNOWN"),
    @Named(name = "FORWARD") FORWARD("FORWARD"),
    @Named(name = "BACKWARD") BACKWARD("BACKWARD")
}
