package de.rendavia.mticket.response

/**
 * Target of the web screen that adds a payment method: told when the method was added, or when
 * the flow ends without one.
 */
interface PaymentHost {

    fun finish()

    fun onPaymentAdded()
}
