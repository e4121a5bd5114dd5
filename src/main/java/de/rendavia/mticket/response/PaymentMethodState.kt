package de.rendavia.mticket.response

import com.vallato.core.model.PaymentMethod
import com.vallato.core.model.ProviderPaymentMethod

/**
 * The payment method a booking screen shows: one of the user's own methods that is chosen, or
 * the provider's method when the provider takes the payment itself.
 */
sealed class PaymentMethodState {

    data class ChosenPaymentMethodState(val paymentMethod: PaymentMethod) : PaymentMethodState() {
        /** The chosen method under the names the adapters read it by. */
        val paymentMethodOption: PaymentMethod get() = paymentMethod

        val method: PaymentMethod get() = paymentMethod
    }

    data class Failure(val paymentMethod: ProviderPaymentMethod) : PaymentMethodState()
}
