package de.rendavia.mticket.response

/**
 * Target of the sign-in greeting screen: told when the user leaves it without signing in, when it
 * stops, and when the web sign-in it opened has finished.
 */
interface OnGreetingFragmentInteractionListener {

    fun onGreetingDismissed()

    fun onStop3()

    fun onLoggedIn()
}
