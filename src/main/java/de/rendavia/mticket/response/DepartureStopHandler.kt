package de.rendavia.mticket.response

import com.vallato.core.model.Stop

/**
 * A ticket screen that takes the departure stop picked for it. The stop pickers hand their stop on
 * as a [StopPickerListener], so a picked stop arrives here.
 */
interface DepartureStopHandler : StopPickerListener {
    fun onDepartureStopSelected(stop: Stop)

    override fun onStopPicked(stop: Stop) = onDepartureStopSelected(stop)
}
