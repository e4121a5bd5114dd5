package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Request arguments for creation of a ride hailing booking
 */
@Parcelize
data class CreateRideHailingBookingRequest(
    /**
     * Id of the ride hailing provider
     */
    @Named(name = "providerId")
    val providerId: String,
    /**
     * Id of the booked product
     */
    @Named(name = "productId")
    val productId: String,
    /**
     * Request context of the booking
     */
    @Named(name = "requestContext")
    val requestContext: String,
    /**
     * Optional id of the ridehailing provider payment method
     */
    @Named(name = "providerPaymentMethodId")
    val providerPaymentMethodId: String? = null,
    /**
     * Optional id of the payment method
     */
    @Named(name = "paymentMethodId")
    val paymentMethodId: String? = null,
    /**
     * Optional field containing the trip purpose id
     */
    @Named(name = "tripPurposeId")
    val tripPurposeId: String? = null,
    /**
     * Optional messaging token
     */
    @Named(name = "messagingToken")
    val messagingToken: String? = null,
    /**
     * Optional Braintree device data
     */
    @Named(name = "braintreeDeviceData")
    val braintreeDeviceData: String? = null,
) : Parcelable
