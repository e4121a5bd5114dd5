package de.rendavia.mticket.response

import com.vallato.core.model.Faq

/**
 * The pricing FAQ of the provider of the selected ride-hailing option, with the provider and the
 * product it is shown for.
 */
data class PricingAndFaq(
    val faq: Faq,
    val providerId: String,
    val productName: String?,
)
