/*
 * Lists the provider group kinds. Every constant's JSON name and its value string both equal the
 * constant's own name.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

enum class ProviderGroupType(val value: String) {
    @Json(name = "TICKETS") TICKETS("TICKETS"),
    @Json(name = "SHARING") SHARING("SHARING"),
    @Json(name = "HAILING") HAILING("HAILING"),
    @Json(name = "POOLING") POOLING("POOLING"),
    @Json(name = "RENTAL") RENTAL("RENTAL"),
    @Json(name = "PRODUCTS") PRODUCTS("PRODUCTS"),
    @Json(name = "VEHICLE_SUBSCRIPTION") VEHICLE_SUBSCRIPTION("VEHICLE_SUBSCRIPTION");
}
