package de.rendavia.mticket.response

/**
 * The payment method list's name for the host of its add-payment flows: the add-method flow
 * (AddPaymentMethodListFragment reads its host as [AddPaymentMethodListListener]), the activation
 * and requirement screens and the voucher / mobility budget input. The add-method flow's calls hand
 * on to the list's names: a method added and the user reloaded is [onPaymentMethodAdded], the flow
 * ended without one is [onPaymentFlowCompleted]; the list shows no loading state of its own.
 */
interface AddPaymentMethodListener : AddPaymentMethodListListener {

    fun onDismissed()

    fun onRequirementsFulfilled()

    fun onCloseRequested()

    fun onPaymentMethodResult(prepay: Boolean)

    fun onPaymentMethodAdded()

    fun onUserPaymentMethodsUpdated()

    fun onBackRequested()

    fun onPaymentFlowCompleted()

    override fun loadUserData() = onPaymentMethodAdded()

    override fun setLoading(isLoading: Boolean) {
    }

    override fun onCancelled() = onPaymentFlowCompleted()
}
