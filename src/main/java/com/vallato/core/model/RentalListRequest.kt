package com.vallato.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Asks for the rental stations of the given providers (ids joined with commas) that have a vehicle
 * for the trip mode and time range; a station id narrows the check to that station.
 */
@Parcelize
data class RentalListRequest(
    @Json(name = "providerIds") val providerId: String,
    @Json(name = "vehicleType") val vehicleType: VehicleType,
    @Json(name = "mode") val tripMode: RentalTripMode,
    @Json(name = "startTime") val startDate: String,
    @Json(name = "endTime") val endDate: String,
    @Json(name = "stationId") val stationId: String? = null,
    @Json(name = "location") val userLocation: LatLng? = null
) : Parcelable
