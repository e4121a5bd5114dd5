package com.vallato.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Response arguments for creation of a ride hailing booking
 */
@Parcelize
data class CreateRideHailingBookingResponse(
    @Json(name = "requestContext")
    val requestContext: String? = null,
    @Json(name = "surgeInfo")
    val surgeInfo: SurgeInfo? = null,
    @Json(name = "booking")
    val booking: RideHailingBooking? = null,
) : Parcelable
