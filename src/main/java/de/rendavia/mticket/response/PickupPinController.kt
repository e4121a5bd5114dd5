package de.rendavia.mticket.response

import android.view.View
import com.vallato.core.model.LatLng
import com.vallato.map.MapView

/**
 * The pickup pin of the ride-hailing pickup screen: the pin stands in the middle of [view], and the
 * map's camera is moved so that the pickup lies under it. The screen reads the point under the pin
 * back with MapView.getViewCenterLatLng once the map rests. Disposing it stops the moves.
 */
class PickupPinController(private val map: MapView, private val view: View) : Disposable {

    private var location: LatLng? = null
    private var zoom: Float? = null
    private var disposed = false

    fun setLocation(latLng: LatLng?) {
        location = latLng
        recenter()
    }

    fun setZoom(zoom: Float) {
        this.zoom = zoom
        recenter()
    }

    /** Moves the camera onto the pickup again, e.g. after the map's padding changed. */
    fun recenter() {
        val latLng = location ?: return
        if (disposed) return
        map.moveCamera(latLng, zoom ?: map.getZoom() ?: return)
    }

    override fun dispose() {
        disposed = true
        location = null
    }
}
