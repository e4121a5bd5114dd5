/*
 * Lets the map view drive a map implementation without knowing its SDK. Camera readings are null
 * while no map is ready. The caller forwards lifecycle calls, issues camera, feature and setting
 * commands, and receives map events through the one MapListener it sets. Coordinates cross this
 * boundary as the app's own LatLng and screen Point, and camera moves are reported as
 * CameraMoveReason values rather than SDK codes.
 */
package com.vallato.map

import android.graphics.Point
import android.os.Bundle
import android.view.MotionEvent
import com.vallato.core.model.LatLng
import de.rendavia.mticket.response.CameraCallback
import de.rendavia.mticket.response.ClusterArtist
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.MapOptions
import de.rendavia.mticket.response.MarkerViewController

/**
 * The map that [MapView] draws on: the camera, the features, the map's own lifecycle and the
 * events it reports back through [MapListener].
 */
interface MapProvider {

    /** Null until the map is ready. */
    val projection: Projection?

    val bearing: Float?

    val zoom: Float?

    val maxZoom: Float?

    fun create()

    /**
     * In GoogleMapProvider the bundle is only stored and is handed to the map in create, so it
     * must be given before create.
     */
    fun restoreState(state: Bundle?)

    fun saveState(state: Bundle)

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onLowMemory()

    fun setListener(listener: MapListener?)

    fun setLocationSource(locationSource: LocationSource)

    fun moveCamera(latLng: LatLng, zoom: Float)

    /**
     * In GoogleMapProvider a null zoom keeps the current zoom, and the callback is told whether
     * the animation finished or was cancelled.
     */
    fun animateCamera(latLng: LatLng, durationMs: Int, zoom: Float?, callback: CameraCallback?)

    fun fitToBounds(latLngs: List<LatLng>)

    fun animateToBounds(latLngs: List<LatLng>, durationMs: Int)

    /**
     * In GoogleMapProvider a duration of 0 or less jumps to the zoom without animation.
     */
    fun setZoom(zoom: Float, duration: Int)

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)

    /**
     * Draws the features of [toAdd] and removes [toRemove]; the drawn features are returned under
     * the keys they were given with.
     */
    fun updateMarkers(
        toAdd: Map<String, MapFeature.MapFeatureOptions>,
        toRemove: List<MapFeature<*>>
    ): Map<String, MapFeature<Any>>

    fun setClusterArtist(clusterArtist: ClusterArtist?)

    fun setInfoWindowController(controller: MarkerViewController<*>)

    fun setMapStyle(style: MapStyle)

    fun setMapOptions(options: MapOptions)

    interface Projection {
        fun toPoint(latLng: LatLng): Point

        fun fromPoint(point: Point): LatLng
    }

    /**
     * GoogleMapProvider reports UNKNOWN for any SDK reason code it does not map.
     */
    enum class CameraMoveReason {
        UNKNOWN,
        USER_GESTURE,
        API_ANIMATION,
        DEVELOPER_ANIMATION
    }

    enum class MapStyle {
        CUSTOM
    }

    interface MapListener {
        fun onMapReady()

        fun onMapLoaded()

        fun onTouch(ev: MotionEvent)

        fun onMapClick(latLng: LatLng, screenLocation: Point)

        fun onMapLongClick(latLng: LatLng, screenLocation: Point)

        fun onMarkerClick(markerId: String)

        fun onMarkerDragged(markerId: String)

        fun onMarkersSelected(markersIds: List<String>)

        fun onMarkerInfoClicked(markerId: String)

        fun onPolygonClick(polygonId: String)

        fun onCameraStarted()

        fun onCameraChangeReason(reason: CameraMoveReason)

        fun onCameraMove()
    }
}
