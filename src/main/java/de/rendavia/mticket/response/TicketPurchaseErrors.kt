package de.rendavia.mticket.response

import com.vallato.core.model.PaymentMethodRequirement
import com.vallato.networking.Status

/** The payment-method requirement that the error of a failed purchase names, if any. */
fun findPaymentRequirement(status: Status): PaymentMethodRequirement? =
    status.error?.providerWithRequirements?.requirements?.firstNotNullOfOrNull { it.paymentMethod }
