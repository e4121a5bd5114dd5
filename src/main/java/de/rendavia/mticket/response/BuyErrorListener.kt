package de.rendavia.mticket.response

/**
 * Host of the purchase error modal: told when the user acknowledges the error.
 */
interface BuyErrorListener {
    fun onGotIt()
}
