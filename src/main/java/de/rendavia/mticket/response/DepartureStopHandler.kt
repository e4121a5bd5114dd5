package de.rendavia.mticket.response

import com.vallato.core.model.Stop

/**
 * A ticket screen that takes the departure stop picked for it.
 */
interface DepartureStopHandler {
    fun onDepartureStopSelected(stop: Stop)
}
