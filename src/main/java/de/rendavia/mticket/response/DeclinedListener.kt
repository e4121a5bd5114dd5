package de.rendavia.mticket.response

/**
 * Host of the declined verification modal (DeclinedVerificationModal): told which declined check
 * the user wants to retry, or that the modal was dismissed.
 */
interface DeclinedListener {
    fun onLicenceDeclined()
    fun onIdDeclined()
    fun onDismissed()
}
