package de.rendavia.mticket.response

import androidx.fragment.app.Fragment

/** Starts a screen transaction: [push] puts [fragment] on the navigator's stack, to be executed by the caller. */
object ScreenTransaction {

    @JvmStatic
    fun push(navigator: FragmentRouting, fragment: Fragment): Action3 = navigator.navigateTo(fragment, null)

    /** [push] under the name the account screens call it (NavigationCommand.open). */
    @JvmStatic
    fun open(navigator: FragmentRouting, fragment: Fragment): Action3 = push(navigator, fragment)
}
