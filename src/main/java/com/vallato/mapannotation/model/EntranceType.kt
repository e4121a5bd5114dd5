package com.vallato.mapannotation.model

/**
 * Whether a platform gate on the map is the way into a station or the way out of it.
 */
enum class EntranceType {
    ENTRANCE,
    EXIT
}
