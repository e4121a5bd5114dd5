package de.rendavia.mticket.response

import androidx.fragment.app.Fragment
import com.vallato.router.input.DismissAction

/**
 * Destinations that screens of several parts open through [ActionRegistry]. Each is a key of its
 * own, so a registrar handles it by its class like the other [NavigationScreenKeys].
 */
sealed class Destination : NavigationScreenKeys() {

    // Named in full: inside this class the short name is the inherited NavigationScreenKeys.Destination.
    /** The screen [targetFragment] asks to be closed the way [dismissAction] says. */
    data class Close(val targetFragment: Fragment, val dismissAction: DismissAction) :
        de.rendavia.mticket.response.Destination()
}
