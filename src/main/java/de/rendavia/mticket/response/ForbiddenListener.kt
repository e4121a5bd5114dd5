package de.rendavia.mticket.response

/**
 * Parent of the account suspended and account deactivated modals; it receives their buttons.
 */
interface ForbiddenListener {

    fun onLoginClicked()

    fun onCloseClicked()

    fun onCancelRequested()

    fun onCloseRequested()
}
