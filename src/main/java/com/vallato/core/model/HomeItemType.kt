package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * Kind of a home disc; value matches the constant name, which the JSON adapter and parcels use.
 */
enum class HomeItemType(val value: String) {
    @Json(name = "UNKNOWN") UNKNOWN("UNKNOWN"),
    @Json(name = "TICKETS") TICKETS("TICKETS"),
    @Json(name = "TRANSIT") TRANSIT("TRANSIT"),
    @Json(name = "NEARBY_STOPS") NEARBY_STOPS("NEARBY_STOPS"),
    @Json(name = "SHARING") SHARING("SHARING"),
    @Json(name = "HAILING") HAILING("HAILING"),
    @Json(name = "POOLING") POOLING("POOLING"),
    @Json(name = "RENTAL") RENTAL("RENTAL"),
    @Json(name = "VEHICLE_SUBSCRIPTION") VEHICLE_SUBSCRIPTION("VEHICLE_SUBSCRIPTION"),
    @Json(name = "COMING_SOON") COMING_SOON("COMING_SOON"),
    @Json(name = "PRODUCTS") PRODUCTS("PRODUCTS");
}
