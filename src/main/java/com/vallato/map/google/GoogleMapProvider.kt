/*
 * Implements MapProvider by extending the Google Maps SDK view, so the SDK view's own methods of
 * the same names serve as the lifecycle calls onStart through onLowMemory. create starts the SDK
 * with any bundle given earlier to restoreState and asks for the map asynchronously. Until
 * onMapReady stores the GoogleMap, commands do nothing and queries return null or empty. Padding,
 * location source, info window controller and map options are kept as they are set and replayed
 * once the map arrives.
 */
package com.vallato.map.google

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.vallato.core.model.LatLng
import com.vallato.map.MapFeature
import com.vallato.map.MapProvider
import de.rendavia.mticket.response.Background
import de.rendavia.mticket.response.CameraCallback
import de.rendavia.mticket.response.ClusterArtist
import de.rendavia.mticket.response.LatLngMapper
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.LocationUpdateListener
import de.rendavia.mticket.response.MapMarkerWrapper
import de.rendavia.mticket.response.MapOptions
import de.rendavia.mticket.response.MarkerInfoWindowAdapter
import de.rendavia.mticket.response.MarkerModel
import de.rendavia.mticket.response.MarkerViewController
import de.rendavia.mticket.response.PolylineAdapter
import de.rendavia.mticket.response.PolylineMapItem
import de.rendavia.mticket.response.ProjectionConverter

/**
 * The map of [com.vallato.map.MapView], drawn by the Google Maps SDK. Settings made before the
 * map is ready are kept and applied once it is.
 */
class GoogleMapProvider(
    context: Context,
    attrs: AttributeSet
) : com.google.android.gms.maps.MapView(context, attrs), MapProvider, OnMapReadyCallback {

    /**
     * Null until onMapReady. Every use of it checks for the map and does nothing, or returns null
     * or empty, while it is missing.
     */
    private var googleMap: GoogleMap? = null
    private var listener: MapProvider.MapListener? = null
    /**
     * Set by restoreState and read once by create, so a bundle given after create is never used.
     */
    private var savedState: Bundle? = null
    /**
     * This and the next two fields keep the last value set, so onMapReady can apply it to a map
     * that did not exist when it was set.
     */
    private var locationSource: LocationSource? = null
    private var infoWindowController: MarkerViewController<*>? = null
    private var mapOptions: MapOptions? = null
    /**
     * Holds left, top, right and bottom in that order. All are zero until setPadding is called,
     * and onMapReady applies them.
     */
    private val mapPadding = IntArray(4)

    override val projection: MapProvider.Projection?
        get() = googleMap?.projection?.let { ProjectionConverter(it) }

    override val bearing: Float?
        get() = googleMap?.cameraPosition?.bearing

    override val zoom: Float?
        get() = googleMap?.cameraPosition?.zoom

    override val maxZoom: Float?
        get() = googleMap?.maxZoomLevel

    override fun restoreState(state: Bundle?) {
        savedState = state
    }

    /**
     * onCreate must come before getMapAsync on the SDK view; the SDK later calls this class back
     * with onMapReady.
     */
    override fun create() {
        onCreate(savedState)
        getMapAsync(this)
    }

    override fun saveState(state: Bundle) {
        onSaveInstanceState(state)
    }

    /**
     * Called by the SDK once the map exists. It stores the map, wires the SDK listeners, replays
     * stored settings and only then tells the listener the map is ready.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // Each SDK callback reads the listener field when it fires, so a listener set or cleared
        // later is honoured without rewiring.
        map.setOnMapLoadedCallback { listener?.onMapLoaded() }
        map.setOnMapClickListener { latLng ->
            listener?.onMapClick(LatLngMapper.toTrafiLatLng(latLng), map.projection.toScreenLocation(latLng))
        }
        map.setOnMapLongClickListener { latLng ->
            listener?.onMapLongClick(LatLngMapper.toTrafiLatLng(latLng), map.projection.toScreenLocation(latLng))
        }
        // Each SDK event reaches the MapView callback whose listener slot handles it: a marker tap
        // goes to the annotation click listeners, a polygon tap to the area listeners, and a closed
        // info window clears the selection. false keeps the SDK's own handling of a tapped marker.
        map.setOnMarkerClickListener { marker ->
            listener?.onMarkerDragged(marker.id)
            false
        }
        map.setOnInfoWindowClickListener { marker -> listener?.onPolygonClick(marker.id) }
        map.setOnInfoWindowCloseListener { marker -> listener?.onMarkerClick(marker.id) }
        map.setOnPolygonClickListener { polygon -> listener?.onMarkerInfoClicked(polygon.id) }
        map.setOnCameraMoveStartedListener { reason ->
            listener?.onCameraChangeReason(cameraMoveReason(reason))
        }
        // The camera's rest: MapView clears the move reason and its listeners read the new centre.
        map.setOnCameraIdleListener { listener?.onCameraStarted() }
        map.setOnCameraMoveListener { listener?.onCameraMove() }
        // Settings made before the map existed are replayed before onMapReady is sent, so a
        // listener reacting to readiness finds padding, location source, info window and options
        // already in place.
        map.setPadding(mapPadding[0], mapPadding[1], mapPadding[2], mapPadding[3])
        locationSource?.let { setLocationSource(it) }
        infoWindowController?.let { setInfoWindowController(it) }
        mapOptions?.let { setMapOptions(it) }
        listener?.onMapReady()
    }

    /**
     * Every touch reaches the listener before the SDK view handles it. The listener cannot consume
     * the touch, since the result comes from super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        listener?.onTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun setListener(listener: MapProvider.MapListener?) {
        this.listener = listener
        // A listener set again after a stop learns that the map is still ready.
        if (listener != null && googleMap != null) {
            listener.onMapReady()
        }
    }

    /**
     * Before the map is ready only the field is set; onMapReady calls this again with it.
     */
    override fun setLocationSource(locationSource: LocationSource) {
        this.locationSource = locationSource
        // The SDK calls activate when its location layer starts and deactivate when it stops; this
        // wrapper bridges both to the app's LocationSource.
        googleMap?.setLocationSource(object : com.google.android.gms.maps.LocationSource {
            private var updateListener: LocationUpdateListener? = null

            override fun activate(onLocationChanged: com.google.android.gms.maps.LocationSource.OnLocationChangedListener) {
                val forward = LocationUpdateListener { location -> onLocationChanged.onLocationChanged(location) }
                updateListener = forward
                locationSource.addListener(forward)
                // The last known fix, if there is one, is pushed at once, so the location dot does
                // not wait for the next update.
                locationSource.lastLocation?.let { onLocationChanged.onLocationChanged(it) }
            }

            override fun deactivate() {
                updateListener?.let { locationSource.removeListener(it) }
                updateListener = null
            }
        })
    }

    override fun moveCamera(latLng: LatLng, zoom: Float) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLngMapper.toGoogleLatLng(latLng), zoom))
    }

    override fun animateCamera(latLng: LatLng, durationMs: Int, zoom: Float?, callback: CameraCallback?) {
        val target = LatLngMapper.toGoogleLatLng(latLng)
        // Without a zoom the camera only recentres and keeps its current zoom, so at level 12 with
        // a null zoom it stays at 12.
        val update = if (zoom != null) CameraUpdateFactory.newLatLngZoom(target, zoom) else CameraUpdateFactory.newLatLng(target)
        animate(update, durationMs, callback)
    }

    /**
     * An empty list yields no update, so the camera stays where it is.
     */
    override fun fitToBounds(latLngs: List<LatLng>) {
        boundsUpdate(latLngs)?.let { googleMap?.moveCamera(it) }
    }

    override fun animateToBounds(latLngs: List<LatLng>, durationMs: Int) {
        boundsUpdate(latLngs)?.let { animate(it, durationMs, null) }
    }

    override fun setZoom(zoom: Float, duration: Int) {
        val update = CameraUpdateFactory.zoomTo(zoom)
        // A positive duration animates, while 0 or less jumps: setZoom(16f, 0) moves straight to
        // level 16.
        if (duration > 0) animate(update, duration, null) else googleMap?.moveCamera(update)
    }

    /** The padding is the map's: the SDK keeps its controls and camera targets inside it. */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        mapPadding[0] = left
        mapPadding[1] = top
        mapPadding[2] = right
        mapPadding[3] = bottom
        googleMap?.setPadding(left, top, right, bottom)
    }

    override fun updateMarkers(
        toAdd: Map<String, MapFeature.MapFeatureOptions>,
        toRemove: List<MapFeature<*>>
    ): Map<String, MapFeature<Any>> {
        // Without a map nothing is removed or drawn, and the result is empty.
        val map = googleMap ?: return emptyMap()
        // Only SDK markers, polylines and polygons are removed; a feature wrapping anything else
        // is passed over.
        toRemove.forEach { feature ->
            when (val drawn = feature.get()) {
                is Marker -> drawn.remove()
                is Polyline -> drawn.remove()
                is Polygon -> drawn.remove()
            }
        }
        // The result keeps the caller's keys from toAdd. A key is left out if its options are
        // neither a PolylineMapItem nor a MarkerModel, or if the SDK did not add its marker.
        val added = HashMap<String, MapFeature<Any>>(toAdd.size)
        toAdd.forEach { (key, options) ->
            if (options is PolylineMapItem) {
                val polyline = map.addPolyline(
                    PolylineOptions()
                        .addAll(options.latLngs.map { LatLngMapper.toGoogleLatLng(it) })
                        .width(options.width.toFloat())
                        .color(options.color)
                        .zIndex(options.zIndex)
                )
                // Solid lines with caps end round.
                if ((options.style as? Background.Solid)?.addCaps == true) {
                    polyline.startCap = RoundCap()
                    polyline.endCap = RoundCap()
                }
                @Suppress("UNCHECKED_CAST")
                added[key] = PolylineAdapter(polyline) as MapFeature<Any>
                return@forEach
            }
            if (options !is MarkerModel) return@forEach
            // options.icon must already be an SDK BitmapDescriptor for the cast to succeed.
            // addMarker may return null, and such a key is skipped.
            val marker = map.addMarker(
                MarkerOptions()
                    .position(LatLngMapper.toGoogleLatLng(options.position))
                    .icon(options.icon as BitmapDescriptor)
                    .flat(options.isFlat)
                    .zIndex(options.zIndex)
                    .anchor(options.anchorX, options.anchorY)
                    .infoWindowAnchor(options.infoAnchorX, options.infoAnchorY)
                    .rotation(options.rotation)
                    .alpha(options.alpha)
            ) ?: return@forEach
            // The info window finds the marker's model by this id.
            marker.snippet = marker.id
            @Suppress("UNCHECKED_CAST")
            added[key] = MapMarkerWrapper(marker) as MapFeature<Any>
        }
        return added
    }

    /** Markers are drawn one by one here: no clusters are formed, so the artist is not asked. */
    override fun setClusterArtist(clusterArtist: ClusterArtist?) = Unit

    override fun setInfoWindowController(controller: MarkerViewController<*>) {
        infoWindowController = controller
        googleMap?.setInfoWindowAdapter(MarkerInfoWindowAdapter(this, controller))
    }

    /** The app ships no map style of its own, so CUSTOM shows the SDK's standard map. */
    override fun setMapStyle(style: MapProvider.MapStyle) {
        googleMap?.setMapStyle(null)
    }

    @SuppressLint("MissingPermission")
    override fun setMapOptions(options: MapOptions) {
        mapOptions = options
        // The options are stored before the map check, so onMapReady can apply them later.
        val map = googleMap ?: return
        // The caller enables the location layer only with the location permission granted.
        map.isMyLocationEnabled = options.myLocationEnabled
        // The SDK's own my-location button stays hidden whatever the options say.
        map.uiSettings.isMyLocationButtonEnabled = false
        // Order matters here. The all-gestures switch is set first and the rotation and tilt
        // settings override it, so all gestures on with rotation off leaves rotation disabled.
        map.uiSettings.setAllGesturesEnabled(options.allGesturesEnabled)
        map.uiSettings.isRotateGesturesEnabled = options.rotationEnabled
        map.uiSettings.isTiltGesturesEnabled = options.tiltEnabled
    }

    /**
     * Runs a camera update as an animation lasting durationMs. Without a map it does nothing, and
     * the callback is never called.
     */
    private fun animate(update: CameraUpdate, durationMs: Int, callback: CameraCallback?) {
        val map = googleMap ?: return
        if (callback == null) {
            map.animateCamera(update, durationMs, null)
            return
        }
        // Adapts the SDK callback to the app's CameraCallback, passing on both finish and cancel.
        map.animateCamera(update, durationMs, object : GoogleMap.CancelableCallback {
            override fun onFinish() = callback.onFinish()

            override fun onCancel() = callback.onCancel()
        })
    }

    private fun boundsUpdate(latLngs: List<LatLng>): CameraUpdate? {
        // The SDK bounds builder throws when built with no points, so an empty list returns null
        // and the callers skip the move.
        if (latLngs.isEmpty()) return null
        val bounds = LatLngBounds.builder()
        latLngs.forEach { bounds.include(LatLngMapper.toGoogleLatLng(it)) }
        return CameraUpdateFactory.newLatLngBounds(bounds.build(), 0)
    }

    private fun cameraMoveReason(reason: Int): MapProvider.CameraMoveReason = when (reason) {
        GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> MapProvider.CameraMoveReason.USER_GESTURE
        GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> MapProvider.CameraMoveReason.API_ANIMATION
        GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> MapProvider.CameraMoveReason.DEVELOPER_ANIMATION
        else -> MapProvider.CameraMoveReason.UNKNOWN
    }
}
