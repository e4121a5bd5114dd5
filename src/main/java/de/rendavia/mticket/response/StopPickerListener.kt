package de.rendavia.mticket.response

import com.vallato.core.model.Stop

/** A screen that opened the stop picker and is told of the stop chosen there. */
interface StopPickerListener {
    fun onStopPicked(stop: Stop)
}

typealias StopPickedListener = StopPickerListener
