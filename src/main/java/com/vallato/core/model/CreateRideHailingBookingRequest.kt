package com.vallato.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Request arguments for creation of a ride hailing booking
 */
@Parcelize
data class CreateRideHailingBookingRequest(
    /**
     * Id of the ride hailing provider
     */
    @Json(name = "providerId")
    val providerId: String,
    /**
     * Id of the booked product
     */
    @Json(name = "productId")
    val productId: String,
    /**
     * Request context of the booking
     */
    @Json(name = "requestContext")
    val requestContext: String,
    /**
     * Optional id of the ridehailing provider payment method
     */
    @Json(name = "providerPaymentMethodId")
    val providerPaymentMethodId: String? = null,
    /**
     * Optional id of the payment method
     */
    @Json(name = "paymentMethodId")
    val paymentMethodId: String? = null,
    /**
     * Optional field containing the trip purpose id
     */
    @Json(name = "tripPurposeId")
    val tripPurposeId: String? = null,
    /**
     * Optional messaging token
     */
    @Json(name = "messagingToken")
    val messagingToken: String? = null,
    /**
     * Optional Braintree device data
     */
    @Json(name = "braintreeDeviceData")
    val braintreeDeviceData: String? = null,
) : Parcelable
