package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Kind of a home disc; value matches the constant name, which the JSON adapter and parcels use.
 */
enum class HomeItemType(val value: String) {
    @Named(name = "UNKNOWN") UNKNOWN("UNKNOWN"),
    @Named(name = "TICKETS") TICKETS("TICKETS"),
    @Named(name = "TRANSIT") TRANSIT("TRANSIT"),
    @Named(name = "NEARBY_STOPS") NEARBY_STOPS("NEARBY_STOPS"),
    @Named(name = "SHARING") SHARING("SHARING"),
    @Named(name = "HAILING") HAILING("HAILING"),
    @Named(name = "POOLING") POOLING("POOLING"),
    @Named(name = "RENTAL") RENTAL("RENTAL"),
    @Named(name = "VEHICLE_SUBSCRIPTION") VEHICLE_SUBSCRIPTION("VEHICLE_SUBSCRIPTION"),
    @Named(name = "COMING_SOON") COMING_SOON("COMING_SOON"),
    @Named(name = "PRODUCTS") PRODUCTS("PRODUCTS");
}
