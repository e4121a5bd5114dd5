package de.rendavia.mticket.response

/**
 * The target of the login flow: told when the user signed in or skipped signing in.
 */
interface LoginListener {
    fun onLoginSkipped()

    fun onLoggedIn()
}
