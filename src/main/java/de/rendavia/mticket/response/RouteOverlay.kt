package de.rendavia.mticket.response

import com.vallato.core.model.LatLng
import com.vallato.map.MapView

/**
 * Keeps the map's camera on a ride's points (pickup, user position, walk path): setting [latLngs]
 * or calling [fitCamera] after the map's padding changed fits the camera to them. Disposing it
 * drops the points, so a late call moves nothing.
 */
class RouteOverlay(private val map: MapView) : Disposable {

    var latLngs: List<LatLng> = emptyList()
        set(value) {
            field = value
            fitCamera()
        }

    private var disposed = false

    fun fitCamera() {
        if (!disposed && latLngs.isNotEmpty()) {
            map.fitToBounds(latLngs)
        }
    }

    override fun dispose() {
        disposed = true
        latLngs = emptyList()
    }
}
