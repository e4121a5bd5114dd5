package de.rendavia.mticket.response

/**
 * Told by the forbidden interceptor when the backend answers 403 because the identity provider
 * account is suspended, or no longer registered (deactivated).
 */
interface ForbiddenCallback {

    fun onAccountSuspended()

    fun onAccountDeactivated()
}
