/*
 * Result of a location search: the picked location, an optional name and its kind.
 */
package com.vallato.locationsearch.model

import com.vallato.core.model.Location

data class LocationSearchOutput(
    val type: Type,
    val name: String?,
    val location: Location
) {

    enum class Type {
        OTHER,
        HOME,
        WORK,
        CURRENT_LOCATION
    }
}
