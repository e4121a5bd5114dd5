package de.rendavia.mticket.response

import com.vallato.core.model.Location

/**
 * The screen that opened the pick-from-map screen (its target fragment): it gets the location the
 * user set on the map.
 */
interface PickFromMapListener {
    fun onLocationPicked(location: Location)
}
