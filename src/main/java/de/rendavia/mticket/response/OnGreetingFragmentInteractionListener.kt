package de.rendavia.mticket.response

/** Target of the sign-in greeting screen: told when the user leaves it without signing in, and when it stops. */
interface OnGreetingFragmentInteractionListener {

    fun onGreetingDismissed()

    fun onStop3()
}
