package de.rendavia.mticket.response

/**
 * Host of the pending verification modal (PendingVerificationModal): told which pending check the
 * user acknowledged.
 */
interface PendingListener {
    fun onIdPending()
    fun onLicencePending()
}
