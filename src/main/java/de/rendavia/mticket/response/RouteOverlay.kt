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

    /** The booking screen's name: frames [points]; unknown ones (null) are left out. */
    fun update(points: List<LatLng?>) {
        latLngs = points.filterNotNull()
    }

    /** Frames the points again, e.g. once the bottom sheet is back in its collapsed state. */
    fun reset() = fitCamera()

    /** Frames the ends of the ride's [segments]. */
    fun showRoute(segments: List<RouteSegment>) {
        latLngs = segments.flatMap { listOf(it.start, it.end) }
    }

    fun focusRoute() = fitCamera()

    override fun dispose() {
        disposed = true
        latLngs = emptyList()
    }
}
