package de.rendavia.mticket.response

/**
 * The target of the login flow: told when the user signed in or skipped signing in. The sign-in
 * greeting screen is its host: leaving the greeting counts as skipping.
 */
interface LoginListener : OnGreetingFragmentInteractionListener {
    fun onLoginSkipped()

    override fun onLoggedIn()

    override fun onGreetingDismissed() = onLoginSkipped()

    override fun onStop3() {}
}
