package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Asks for the rental stations of the given providers (ids joined with commas) that have a vehicle
 * for the trip mode and time range; a station id narrows the check to that station.
 */
@Parcelize
data class RentalListRequest(
    @Named(name = "providerIds") val providerId: String,
    @Named(name = "vehicleType") val vehicleType: VehicleType,
    @Named(name = "mode") val tripMode: RentalTripMode,
    @Named(name = "startTime") val startDate: String,
    @Named(name = "endTime") val endDate: String,
    @Named(name = "stationId") val stationId: String? = null,
    @Named(name = "location") val userLocation: LatLng? = null
) : Parcelable
