package com.vallato.map

/**
 * How far the map of a [MapView] has come: created, or ready to be drawn on and touched.
 */
enum class MapState {
    CREATED,
    READY;

    fun isAtLeast(state: MapState): Boolean = this >= state
}
