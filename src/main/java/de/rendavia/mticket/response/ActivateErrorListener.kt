package de.rendavia.mticket.response

/**
 * Host of the activation error modal: told when the user acknowledges the error.
 */
interface ActivateErrorListener {
    fun onGotIt()
}
