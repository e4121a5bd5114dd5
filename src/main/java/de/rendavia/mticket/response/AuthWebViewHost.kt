package de.rendavia.mticket.response

/**
 * The screen that opens the web sign-in as its target; told when the sign-in has finished.
 */
interface AuthWebViewHost {
    fun onAuthFinished()
}
