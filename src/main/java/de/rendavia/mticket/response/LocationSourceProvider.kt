package de.rendavia.mticket.response

import com.vallato.core.model.LatLng
import javax.inject.Inject

/**
 * The device location for a screen that listens only while it is resumed: [enable] starts the
 * updates and adds the listener, [disable] undoes both.
 */
class LocationSourceProvider @Inject constructor(private val locationSource: LocationSource) {

    fun enable(listener: LocationUpdateListener) {
        locationSource.startUpdates()
        locationSource.addListener(listener)
    }

    fun disable(listener: LocationUpdateListener) {
        locationSource.removeListener(listener)
        locationSource.stopUpdates()
    }

    /** The latest location as coordinates, or null before the first fix. */
    fun locationPair(): LatLng? = locationSource.latLng
}
