package com.vallato.mapannotation.model

/**
 * What a group annotation on the map counts: the vehicles at a place, or its free parking spots.
 */
enum class GroupAnnotationType {
    VEHICLES,
    PARKING_SPOTS
}
