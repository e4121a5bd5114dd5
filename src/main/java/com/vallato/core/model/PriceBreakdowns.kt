/*
 * Keeps one price breakdown id string in a single shared place.
 */
package com.vallato.core.model

object PriceBreakdowns {
    const val OUTER_ZONE_PARKING_FEE_ID = "OuterZoneParkingFee"
}
