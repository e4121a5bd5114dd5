/*
 * Wraps a MapProvider found in an inflated layout inside a FrameLayout, forwarding lifecycle
 * calls, camera commands and padding to it, and turning its callbacks into calls on registered
 * MapListener objects. Hosts call initialize before onStart, onResume, onPause or lastLocation,
 * because those read the lateinit locationSource. The state field becomes READY in onMapReady and
 * returns to CREATED in onStop; it gates touches and decides when LoadingCallbacks observers are
 * told about loading. onCameraChangeReason sorts each camera move into a type and keeps it in
 * lastCameraReason until onCameraStarted clears it, and that value decides whether camera and
 * padding events reach listeners. Content, controls and legal padding each take their own refresh
 * path when a side changes.
 */
package com.vallato.map

import android.content.Context
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import com.vallato.core.model.LatLng
import com.vallato.core.model.LatLngBounds
import com.vallato.map.google.GoogleMapProvider
import de.rendavia.mticket.response.MapControlListener
import de.rendavia.mticket.response.ClusterArtist
import de.rendavia.mticket.response.CameraCallback
import de.rendavia.mticket.response.MarkerViewController as InfoWindowAdapter
import de.rendavia.mticket.response.LifecycleListener
import de.rendavia.mticket.response.LoadingCallbacks
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.LocationUpdateListener
import de.rendavia.mticket.response.MapListener
import de.rendavia.mticket.response.MapOptions
import de.rendavia.mticket.response.afterLayout
import de.rendavia.mticket.response.boundsOf
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.refresh
import de.rendavia.mticket.response.setInsetsListener
import kotlinx.android.synthetic.main.map_view.view.*

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MapProvider.MapListener, MapControlListener, LifecycleListener, LocationUpdateListener {

    // Looked up with findViewById on every access and never cached, so it only works once init has
    // inflated the layout.
    private val provider: MapProvider
        get() = findViewById<GoogleMapProvider>(R.id.map) as MapProvider

    // Kept in registration order and may hold duplicates, so a listener added twice gets each
    // event twice. Dispatches that iterate a toList copy let a listener remove itself
    // mid-dispatch; the others iterate the live list.
    private val listeners = mutableListOf<MapListener>()

    // Told through setLoading when the map becomes ready and dismissed in reverse order in onStop.
    private val observers = mutableListOf<LoadingCallbacks>()

    // True when initialize found saved map state; onMapReady hands it to observers and then sets
    // it true, so later ready reports pass true.
    private var restoredFromState: Boolean = false
    private var lastCameraReason: CameraMoveType? = null
    // Set by moveCamera and fitToBounds and cleared by the next DEVELOPER_ANIMATION reason, which
    // it turns into DEVELOPER_MOVE.
    private var pendingProgrammaticMove = false
    private lateinit var locationSource: LocationSource

    // Gates touch dispatch, observer dismissal in onStop and the immediate setLoading call in
    // addObserver.
    private var state = MapState.CREATED
    // Only a changed value fires PADDING_CHANGE, and that event still passes the gate in
    // dispatchCameraEvent, so it is dropped during a user gesture. Content padding is not sent to
    // the provider here; applyAdjustedPadding, getVisibleBounds and getVisibleCenter read it.
    var contentPaddingLeft: Int = 0
        set(value) {
            if (field != value) {
                field = value
                dispatchCameraEvent(CameraEvent.PADDING_CHANGE)
            }
        }
    var contentPaddingTop: Int = 0
        set(value) {
            if (field != value) {
                field = value
                dispatchCameraEvent(CameraEvent.PADDING_CHANGE)
            }
        }
    var contentPaddingRight: Int = 0
        set(value) {
            if (field != value) {
                field = value
                dispatchCameraEvent(CameraEvent.PADDING_CHANGE)
            }
        }
    var contentPaddingBottom: Int = 0
        set(value) {
            if (field != value) {
                field = value
                dispatchCameraEvent(CameraEvent.PADDING_CHANGE)
            }
        }
    // Left and right start at 4dp; a change calls updateControls, and the insets listeners set up
    // in init are what read these values.
    var controlsPaddingLeft: Int = dpToPx(4)
        set(value) {
            if (field != value) {
                field = value
                updateControls()
            }
        }
    var controlsPaddingTop: Int = 0
        set(value) {
            if (field != value) {
                field = value
                updateControls()
            }
        }
    var controlsPaddingRight: Int = dpToPx(4)
        set(value) {
            if (field != value) {
                field = value
                updateControls()
            }
        }
    var controlsPaddingBottom: Int = 0
        set(value) {
            if (field != value) {
                field = value
                updateControls()
            }
        }
    // The legal sides start from the controls values at construction (4dp, 0, 4dp, 0) and later
    // controls changes do not carry over. These initializers read the controls fields, so they
    // must stay declared after them.
    var legalPaddingLeft = controlsPaddingLeft
        set(value) {
            if (field != value) {
                field = value
                applyLegalPadding()
            }
        }
    var legalPaddingTop = controlsPaddingTop
        set(value) {
            if (field != value) {
                field = value
                applyLegalPadding()
            }
        }
    var legalPaddingRight = controlsPaddingRight
        set(value) {
            if (field != value) {
                field = value
                applyLegalPadding()
            }
        }
    var legalPaddingBottom = controlsPaddingBottom
        set(value) {
            if (field != value) {
                field = value
                applyLegalPadding()
            }
        }

    init {
        // Must run before the synthetic controls and compass references below, which resolve views
        // inside this inflated layout.
        LayoutInflater.from(context).inflate(R.layout.map_view, this, true)
        controls.listener = this
        // Each horizontal side is the larger of the configured padding and the system-bar or IME
        // inset plus 4dp, added to the initial padding. With controlsPaddingLeft 12, a left inset
        // of 24 and dpToPx(4) of 12, the left becomes initial + max(12, 36) = initial + 36. Top
        // keeps its current padding, and bottom ignores the inset.
        controls.setInsetsListener { view, insets, initialPadding ->
            with(WindowInsetsCompat.toWindowInsetsCompat(insets, view).getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())) {
                controls.setPadding(
                    initialPadding.left + controlsPaddingLeft.coerceAtLeast(left + dpToPx(4)),
                    controls.paddingTop,
                    initialPadding.right + controlsPaddingRight.coerceAtLeast(right + dpToPx(4)),
                    initialPadding.bottom + controlsPaddingBottom
                )
            }
        }
        compass.listener = this
        // The compass is placed through margins, using the same larger-of rule on left, top and
        // right; its bottom margin and initial padding are left as they are.
        compass.setInsetsListener { view, insets, _ ->
            with(WindowInsetsCompat.toWindowInsetsCompat(insets, view).getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())) {
                compass.setLayoutParams(
                    (compass.layoutParams as LayoutParams).apply {
                        leftMargin = controlsPaddingLeft.coerceAtLeast(left + dpToPx(4))
                        topMargin = controlsPaddingTop.coerceAtLeast(top + dpToPx(4))
                        rightMargin = controlsPaddingRight.coerceAtLeast(right + dpToPx(4))
                    }
                )
            }
        }
    }

    // Calls refresh on both views after any controls padding change.
    private fun updateControls() {
        compass.refresh()
        controls.refresh()
    }

    // A controls or compass action reaches listeners as onMapReset.
    override fun onAction() {
        listeners.forEach { it.onMapReset() }
    }

    // Null when the provider has no projection yet.
    fun toScreenPoint(coordinate: LatLng): Point? {
        return provider.projection?.toPoint(coordinate)
    }

    fun moveCamera(latLng: LatLng, zoom: Float) {
        // Marks the next developer-animation report as this instant move, also while an earlier
        // move is still classified.
        pendingProgrammaticMove = true
        provider.moveCamera(latLng, zoom)
    }

    // Uses the view's centre in window coordinates, or this view's own centre when view is null. A
    // 50x40 view at window (100, 200) gives the point (125, 220).
    fun getViewCenterLatLng(view: View?): LatLng? {
        val screenLocation = view?.let {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            Point(location[0] + view.width / 2, location[1] + view.height / 2)
        } ?: Point(width / 2, height / 2)
        return fromScreenPoint(screenLocation)
    }

    fun fromScreenPoint(screenLocation: Point): LatLng? {
        return provider.projection?.fromPoint(screenLocation)
    }

    fun fitToBounds(fitLatLngs: List<LatLng>) {
        pendingProgrammaticMove = true
        provider.fitToBounds(fitLatLngs)
    }

    // restoredFromState depends on the nested bundle under STATE_KEY, not on whether the outer
    // bundle exists.
    fun initialize(locationSource: LocationSource, state: Bundle?) {
        this.locationSource = locationSource
        val mapState = state?.getBundle(STATE_KEY)
        provider.restoreState(mapState)
        this.restoredFromState = mapState != null
    }

    fun onCreate() {
        provider.create()
    }

    fun onLowMemory() {
        provider.onLowMemory()
    }

    // Unregisters before stopping updates, the reverse of the order in onResume.
    fun onPause() {
        locationSource.removeListener(this)
        locationSource.stopUpdates()
        provider.onPause()
    }

    fun onResume() {
        provider.onResume()
        locationSource.startUpdates()
        locationSource.addListener(this)
    }

    // Nests the provider state under STATE_KEY, where initialize looks for it.
    fun onSaveInstanceState(outState: Bundle) {
        val mapState = Bundle()
        provider.saveState(mapState)
        outState.putBundle(STATE_KEY, mapState)
    }

    // The provider listener is set here and cleared in onStop, so provider callbacks only arrive
    // between the two.
    fun onStart() {
        provider.onStart()
        provider.setListener(this)
        provider.setLocationSource(locationSource)
    }

    // Observers are dismissed only if the map became ready, newest first; resetting to CREATED
    // drops touches until the next onMapReady.
    fun onStop() {
        provider.setListener(null)
        if (state.isAtLeast(MapState.READY)) {
            observers.reversed().forEach { it.dismiss() }
        }
        state = MapState.CREATED
        provider.onStop()
    }

    override fun onDestroy() {

    }

    // Returns false when the listener was not registered.
    fun removeListener(listener: MapListener): Boolean {
        return listeners.remove(listener)
    }

    fun removeObserver(observer: LoadingCallbacks) {
        observers.remove(observer)
    }

    // Passes the added options and removed features to provider.updateMarkers and returns its map
    // as is.
    fun updateFeatures(
        toAdd: Map<String, MapFeature.MapFeatureOptions>,
        toRemove: List<MapFeature<*>>
    ): Map<String, MapFeature<Any>> {
        return provider.updateMarkers(toAdd, toRemove)
    }

    // Touches are ignored until the map is ready
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The && short-circuits, so while not ready super is never called, child views get nothing
        // and false is returned.
        return state.isAtLeast(MapState.READY) && super.dispatchTouchEvent(ev)
    }

    override fun onMarkerClick(markerId: String) {
        listeners.forEach { it.onMarkerDeselected(markerId) }
    }

    override fun onMarkerDragged(markerId: String) {
        listeners.toList().forEach { it.onMarkerSelected(markerId) }
    }

    override fun onCameraStarted() {
        // Clearing the reason lets camera events reach the listeners again after a user gesture.
        lastCameraReason = null

        listeners.forEach { it.onMapLoaded() }
    }

    // Observers are told restoredFromState, which is true after a restore or on any later ready
    // report.
    override fun onMapReady() {
        state = MapState.READY
        observers.toList().forEach {
            it.setLoading(restoredFromState)
        }
        restoredFromState = true
    }

    // Only ACTION_DOWN and ACTION_UP are forwarded; every other action is ignored, as are all
    // touches before ready.
    override fun onTouch(ev: MotionEvent) {
        if (!state.isAtLeast(MapState.READY)) return
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> listeners.forEach { it.onMapDestroyed() }
            MotionEvent.ACTION_UP -> listeners.forEach { it.onMapIdle() }
        }
    }

    // The compass bearing updates even when the event is gated; a null bearing leaves it
    // unchanged.
    override fun onCameraMove() {
        dispatchCameraEvent(CameraEvent.CAMERA_MOVE)
        provider.bearing?.let {
            compass.setBearing(it.toFloat())
        }
    }

    // UNKNOWN is handled as a user gesture, so it also suppresses camera events.
    override fun onCameraChangeReason(reason: MapProvider.CameraMoveReason) {
        val moveType = when (reason) {
            MapProvider.CameraMoveReason.UNKNOWN -> CameraMoveType.USER_GESTURE
            MapProvider.CameraMoveReason.USER_GESTURE -> CameraMoveType.USER_GESTURE
            MapProvider.CameraMoveReason.API_ANIMATION -> CameraMoveType.DEVELOPER_ANIMATION
            MapProvider.CameraMoveReason.DEVELOPER_ANIMATION -> {
                // A camera change requested through moveCamera or fitToBounds is reported as an instant move.
                if (pendingProgrammaticMove) {
                    pendingProgrammaticMove = false
                    CameraMoveType.DEVELOPER_MOVE
                } else {
                    CameraMoveType.DEVELOPER_ANIMATION
                }
            }
        }
        // This value is kept until the next onCameraStarted. It gates dispatchCameraEvent.
        lastCameraReason = moveType
        listeners.forEach { it.onCameraMoveStarted(moveType) }
    }

    // Events pass while lastCameraReason is null or a developer type. After a USER_GESTURE reason,
    // CAMERA_MOVE and PADDING_CHANGE are dropped until onCameraStarted runs.
    private fun dispatchCameraEvent(event: CameraEvent) {
        if (lastCameraReason != CameraMoveType.USER_GESTURE) {
            listeners.forEach { it.onCameraMoved(event) }
        }
    }

    override fun onMarkersSelected(markersIds: List<String>) {
        listeners.toList().forEach { it.onMarkersChanged(markersIds) }
    }

    override fun onMarkerInfoClicked(markerId: String) {
        listeners.toList().forEach { it.onMarkerInfoClicked(markerId) }
    }

    override fun onMapLongClick(latLng: LatLng, screenLocation: Point) {
        listeners.forEach { it.onMapClick(latLng, screenLocation) }
    }

    override fun onPolygonClick(polygonId: String) {
        listeners.toList().forEach { it.onPolygonSelected(polygonId) }
    }

    override fun onMapClick(latLng: LatLng, screenLocation: Point) {
        listeners.forEach { it.onMapLongPress(latLng, screenLocation) }
    }

    override fun onMapLoaded() {
        listeners.forEach { it.onPolygonsCleared() }
    }

    override fun onLocationChanged(location: Location) {
        listeners.forEach { it.onUserLocationChanged(location) }
    }

    fun addListener(listener: MapListener): Boolean {
        return listeners.add(listener)
    }

    // Duplicates are allowed, and an observer added twice is notified twice.
    fun addObserver(observer: LoadingCallbacks) {
        observers.add(observer)
        // Observers added once the map is ready are notified right away
        if (state.isAtLeast(MapState.READY)) observer.setLoading(true)
    }

    // The extra sides are added on top of content padding, then legal padding is applied again
    // after the next layout.
    fun animateCamera(latLng: LatLng, durationMs: Int, zoom: Float? = null, callback: CameraCallback? = null, left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
        applyAdjustedPadding(left, top, right, bottom)
        provider.animateCamera(latLng, durationMs, zoom, callback)
    }

    fun animateToBounds(
        fitLatLngs: List<LatLng>,
        durationMs: Int,
        left: Int = 0,
        top: Int = 0,
        right: Int = 0,
        bottom: Int = 0
    ) {
        applyAdjustedPadding(left, top, right, bottom)
        provider.animateToBounds(fitLatLngs, durationMs)
    }

    // Each axis is checked on its own and uses the extra padding only if the total is under the
    // view size. With width 1080, content left and right of 100 and extras of 500 and 400, 600 +
    // 500 = 1100 is not under 1080, so 100 and 100 are used.
    private fun applyAdjustedPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val adjustedLeft = contentPaddingLeft + left
        val adjustedTop = contentPaddingTop + top
        val adjustedRight = contentPaddingRight + right
        val adjustedBottom = contentPaddingBottom + bottom
        val horizontalOk = adjustedLeft + adjustedRight < width
        val verticalOk = adjustedTop + adjustedBottom < height
        provider.setPadding(
            if (horizontalOk) adjustedLeft else contentPaddingLeft,
            if (verticalOk) adjustedTop else contentPaddingTop,
            if (horizontalOk) adjustedRight else contentPaddingRight,
            if (verticalOk) adjustedBottom else contentPaddingBottom
        )
        afterLayout { applyLegalPadding() }
    }

    fun setZoom(zoom: Float, duration: Int) {
        provider.setZoom(zoom, duration)
    }

    // Each given side is written to legal, controls and content padding, so each changed value
    // fires its own setter's refresh; a null side stays unchanged.
    fun setVerticalPadding(pxTop: Int? = null, pxBottom: Int? = null) {
        pxTop?.let {
            legalPaddingTop = it
            controlsPaddingTop = it
            contentPaddingTop = it
        }
        pxBottom?.let {
            legalPaddingBottom = it
            controlsPaddingBottom = it
            contentPaddingBottom = it
        }
    }

    fun setClusterArtist(clusterArtist: ClusterArtist?) {
        provider.setClusterArtist(clusterArtist)
    }

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter<*>) {
        provider.setInfoWindowController(adapter)
    }

    fun setStyle(style: MapProvider.MapStyle) {
        provider.setMapStyle(style)
    }

    fun setMapOptions(mapOptions: MapOptions) {
        provider.setMapOptions(mapOptions)
    }

    /** Sets the padding of the map's content (what the camera centres on); sides left out keep theirs. */
    fun contentPadding(
        leftPadding: Int = contentPaddingLeft,
        topPadding: Int = contentPaddingTop,
        rightPadding: Int = contentPaddingRight,
        bottomPadding: Int = contentPaddingBottom
    ) {
        // Each assignment goes through its setter, so changing all four sides can fire four
        // PADDING_CHANGE events.
        contentPaddingLeft = leftPadding
        contentPaddingTop = topPadding
        contentPaddingRight = rightPadding
        contentPaddingBottom = bottomPadding
    }

    /** Sets the padding of the map's controls; sides left out keep theirs. */
    fun setControlsPadding(
        left: Int = controlsPaddingLeft,
        top: Int = controlsPaddingTop,
        right: Int = controlsPaddingRight,
        bottom: Int = controlsPaddingBottom
    ) {
        // Each changed side calls updateControls separately.
        controlsPaddingLeft = left
        controlsPaddingTop = top
        controlsPaddingRight = right
        controlsPaddingBottom = bottom
    }

    /** Sets the padding of the map's legal notice; sides left out keep theirs. */
    fun legalPadding(
        left: Int = legalPaddingLeft,
        top: Int = legalPaddingTop,
        right: Int = legalPaddingRight,
        bottom: Int = legalPaddingBottom
    ) {
        // Each changed side sends all four legal values to the provider again.
        legalPaddingLeft = left
        legalPaddingTop = top
        legalPaddingRight = right
        legalPaddingBottom = bottom
    }

    private fun applyLegalPadding() {
        provider.setPadding(legalPaddingLeft, legalPaddingTop, legalPaddingRight, legalPaddingBottom)
    }

    // Reading this before initialize throws UninitializedPropertyAccessException, because
    // locationSource is lateinit.
    val lastLocation: Location? get() {
        return locationSource.lastLocation
    }

    fun getMaxZoom(): Float? {
        return provider.maxZoom
    }

    // Projects the four corners of the content-padded rectangle and has boundsOf enclose them;
    // null without a projection. At 1080x1920 with top 200, bottom 300 and no side padding, the
    // corners are (0,1620), (1080,1620), (0,200) and (1080,200).
    fun getVisibleBounds(): LatLngBounds? {
        return provider.projection?.let { projection ->
            listOf(
                Point(contentPaddingLeft, (height - contentPaddingBottom)),
                Point((width - contentPaddingRight), (height - contentPaddingBottom)),
                Point(contentPaddingLeft, contentPaddingTop),
                Point((width - contentPaddingRight), contentPaddingTop)
            ).map {
                projection.fromPoint(it)
            }.boundsOf()
        }
    }

    // The horizontal centre ignores side padding; the vertical one is the middle of the padded
    // band. With height 1920, top 200 and bottom 300: 200 + 1420 / 2 = 910.
    fun getVisibleCenter(): LatLng? = fromScreenPoint(
        Point(
            width / 2,
            contentPaddingTop + (height - contentPaddingTop - contentPaddingBottom) / 2
        )
    )

    // Subtracts the view's window y from this view's height; with height 1920 and y 1500 it
    // returns 420.
    fun getViewOffsetFromBottom(view: View): Int {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return height - location[1]
    }

    fun getZoom(): Float? {
        return provider.zoom
    }

    companion object {
        /**
         * Key under which onSaveInstanceState stores and initialize reads the provider's bundle.
         */
        private const val STATE_KEY = "com.vallato.map.MapView.SavedInstanceState"
    }
}
