package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Response arguments for creation of a ride hailing booking
 */
@Parcelize
data class CreateRideHailingBookingResponse(
    @Named(name = "requestContext")
    val requestContext: String? = null,
    @Named(name = "surgeInfo")
    val surgeInfo: SurgeInfo? = null,
    @Named(name = "booking")
    val booking: RideHailingBooking? = null,
) : Parcelable
