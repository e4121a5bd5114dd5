package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * Each constant carries its wire string in value, identical to its name and its Json annotation.
 */
enum class LocationType(val value: String) {
    @Json(name = "LOCATION_TYPE_NONE")
    LOCATION_TYPE_NONE("LOCATION_TYPE_NONE"),
    @Json(name = "STOPS")
    STOPS("STOPS"),
    @Json(name = "POI")
    POI("POI"),
    @Json(name = "ADDRESS")
    ADDRESS("ADDRESS"),
    @Json(name = "COORDINATE")
    COORDINATE("COORDINATE"),
    @Json(name = "CURRENT_LOCATION")
    CURRENT_LOCATION("CURRENT_LOCATION")
}
