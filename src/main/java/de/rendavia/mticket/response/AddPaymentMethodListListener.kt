package de.rendavia.mticket.response

/**
 * Host of the add-payment-method flow (AddPaymentMethodListFragment): told to reload the user once
 * a method was added, while the flow is busy, and when it ends without a method.
 */
interface AddPaymentMethodListListener {

    fun loadUserData()

    fun setLoading(isLoading: Boolean)

    fun onCancelled()
}
