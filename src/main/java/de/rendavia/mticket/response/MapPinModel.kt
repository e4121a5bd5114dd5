package de.rendavia.mticket.response

import com.vallato.core.model.LatLng

/**
 * A pin of the static map objects, shown from zoom level 13 on; [elevation] is its z-index.
 */
data class MapPinModel(
    val id: String,
    val location: LatLng,
    val elevation: Float,
) {
    /** The position under the name the marker renderer reads. */
    val latLng: LatLng
        get() = location
}
