package com.vallato.map.bearing

/**
 * How far a compass bearing can be trusted, from the accuracy the sensors report.
 */
enum class Accuracy {
    HIGH,
    MEDIUM,
    LOW,
    UNAVAILABLE
}
