package de.rendavia.mticket.response

import com.vallato.core.model.ActiveTripSteps

/** Keys of the route search screens that are opened through [ActionRegistry] (see NavigationRouterBinder). */
sealed class Screens : NavigationScreenKeys() {

    /** The active trip along [steps]. */
    data class ActiveTrip(val steps: ActiveTripSteps) : Screens()
}
