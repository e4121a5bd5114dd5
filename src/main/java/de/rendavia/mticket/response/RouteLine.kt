package de.rendavia.mticket.response

import com.vallato.core.model.LatLng
import com.vallato.map.MapFeature
import com.vallato.map.MapView
import com.vallato.pt.R

/**
 * One line on the map through [points] (the track screen's walking route to the nearest stop, or
 * the whole track): setting the points redraws it, [zoomToFit] moves the camera onto them, and
 * disposing removes it from the map.
 */
class RouteLine(private val mapView: MapView) : Disposable {

    private var drawn: List<MapFeature<*>> = emptyList()

    var points: List<LatLng> = emptyList()
        set(value) {
            field = value
            // A line needs two points; fewer only clears the previous one.
            val toAdd = if (value.size < 2) emptyMap() else mapOf(
                FEATURE_ID to PolylineMapItem(
                    value,
                    dpToPx(mapView.context, 4),
                    Background.Solid(true),
                    getColorCompat(mapView.context, R.color.dark2),
                    1f
                )
            )
            drawn = mapView.updateFeatures(toAdd, drawn).values.toList()
        }

    fun zoomToFit() {
        if (points.isNotEmpty()) mapView.fitToBounds(points)
    }

    override fun dispose() {
        drawn = mapView.updateFeatures(emptyMap(), drawn).values.toList()
    }

    private companion object {
        const val FEATURE_ID = "route_line"
    }
}
