package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * A refund offer for a ticket: its id, which the refund request sends back, and the refundable
 * amount against the original price, both in the given currency.
 */
data class GetTicketRefundOfferResponse(
    @Named(name = "refundOfferId") val refundOfferId: String,
    @Named(name = "refundableAmount") val refundableAmount: Double,
    @Named(name = "originalPrice") val originalPrice: Double,
    @Named(name = "currency") val currency: String
)
