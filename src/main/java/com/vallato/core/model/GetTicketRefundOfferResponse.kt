package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * A refund offer for a ticket: its id, which the refund request sends back, and the refundable
 * amount against the original price, both in the given currency.
 */
data class GetTicketRefundOfferResponse(
    @Json(name = "refundOfferId") val refundOfferId: String,
    @Json(name = "refundableAmount") val refundableAmount: Double,
    @Json(name = "originalPrice") val originalPrice: Double,
    @Json(name = "currency") val currency: String
)
