package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * value matches the constant name, and the parcel code stores name, so renaming a constant breaks
 * unparcelling of data written before the rename.
 */
enum class ProviderGroupType(val value: String) {
    @Named(name = "TICKETS") TICKETS("TICKETS"),
    @Named(name = "SHARING") SHARING("SHARING"),
    @Named(name = "HAILING") HAILING("HAILING"),
    @Named(name = "POOLING") POOLING("POOLING"),
    @Named(name = "RENTAL") RENTAL("RENTAL"),
    @Named(name = "PRODUCTS") PRODUCTS("PRODUCTS"),
    @Named(name = "VEHICLE_SUBSCRIPTION") VEHICLE_SUBSCRIPTION("VEHICLE_SUBSCRIPTION");
}
