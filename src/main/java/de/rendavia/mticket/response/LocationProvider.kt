package de.rendavia.mticket.response

import android.location.Location
import com.vallato.core.util.onceDisposable

/** The device location source under the name the sharing screens use. */
typealias LocationProvider = LocationSource

/** Calls onLocation with each new location until disposed. */
fun NetworkClient.observeLocation(onLocation: (Location) -> Unit): Disposable {
    val listener = object : LocationUpdateListener {
        override fun onLocationChanged(location: Location) = onLocation(location)
    }
    addListener(listener)
    return onceDisposable { removeListener(listener) }
}
