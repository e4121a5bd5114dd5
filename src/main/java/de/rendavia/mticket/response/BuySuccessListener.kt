package de.rendavia.mticket.response

/**
 * Host of the purchase success modal: told when the modal is closed.
 */
interface BuySuccessListener {
    fun onDismissed()
}
