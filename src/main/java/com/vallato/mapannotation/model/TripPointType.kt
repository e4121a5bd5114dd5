package com.vallato.mapannotation.model

/**
 * Which end of an active trip's step a trip point marks.
 */
enum class TripPointType {
    START,
    END
}
