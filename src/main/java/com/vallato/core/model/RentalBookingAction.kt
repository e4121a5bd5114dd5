package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * An action the server allows on a rental booking; travels by name in parcels.
 */
enum class RentalBookingAction {
    @Json(name = "RESERVE")
    RESERVE,
    @Json(name = "CREATE_PENDING")
    CREATE_PENDING,
    @Json(name = "CANCEL")
    CANCEL,
    @Json(name = "LEASE")
    LEASE,
    @Json(name = "FINISH")
    FINISH,
    @Json(name = "UPDATE_TRIP_FROM")
    UPDATE_TRIP_FROM,
    @Json(name = "UPDATE_TRIP_TO")
    UPDATE_TRIP_TO,
    @Json(name = "UPDATE_TRIP_START_TIME")
    UPDATE_TRIP_START_TIME,
    @Json(name = "UPDATE_TRIP_END_TIME")
    UPDATE_TRIP_END_TIME
}
