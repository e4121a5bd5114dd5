package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Each constant carries its wire string in value, identical to its name and its Named annotation.
 */
enum class LocationType(val value: String) {
    @Named(name = "LOCATION_TYPE_NONE")
    LOCATION_TYPE_NONE("LOCATION_TYPE_NONE"),
    @Named(name = "STOPS")
    STOPS("STOPS"),
    @Named(name = "POI")
    POI("POI"),
    @Named(name = "ADDRESS")
    ADDRESS("ADDRESS"),
    @Named(name = "COORDINATE")
    COORDINATE("COORDINATE"),
    @Named(name = "CURRENT_LOCATION")
    CURRENT_LOCATION("CURRENT_LOCATION")
}
