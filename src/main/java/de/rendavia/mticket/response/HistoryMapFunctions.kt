package de.rendavia.mticket.response

import com.vallato.core.model.HistoryRentalItem
import com.vallato.core.model.HistoryRideHailingItem
import com.vallato.core.model.HistoryVehicleSharingItem
import com.vallato.core.model.LatLng
import com.vallato.core.model.Location
import com.vallato.map.MapView
import com.vallato.mapannotation.model.TripPointType
import com.vallato.routesearch.model.RouteWaypoint

/*
 * The map of a finished trip's history screen (rental, ride hailing, vehicle sharing): start and
 * end markers, the route shape in the provider's colour, and a camera that frames the trip.
 */

/** A history screen's invoice state: the state of its invoice download. */
typealias HistoryScreenState = TripInvoiceState

/** The camera of a history map: [MapCameraController], framing the points of the trip. */
typealias MapCamera = MapCameraController
typealias MapOverlay = MapCameraController
typealias MapContentLayer = MapCameraController

/** A camera that does not follow the user's location; it registers on [mapView] until disposed. */
fun MapCamera(mapView: MapView): MapCameraController = MapCameraController(mapView, false, null)

fun MapOverlay(mapView: MapView): MapCameraController = MapCamera(mapView)

fun MapContentLayer(mapView: MapView): MapCameraController = MapCamera(mapView)

/** Frames [points] at once; later fits (bottom sheet moves, map resets) keep framing them. */
fun MapCameraController.setContent(points: List<LatLng>) {
    setPoints(points)
    fitRouteIfPending(DEFAULT_TRIP_ZOOM)
}

fun MapCameraController.setTarget(points: List<LatLng>) = setContent(points)

/** Frames the trip again, for instance after the map's padding changed. */
fun MapCameraController.zoomToContent() = fitRoute(DEFAULT_TRIP_ZOOM)

fun MapCameraController.recenter() = zoomToContent()

fun MapCameraController.setOffset() = zoomToContent()

/** The zoom for a trip of one point, as MapCameraController's default. */
private const val DEFAULT_TRIP_ZOOM = 15.5f

/** The points a history map frames: start, end and the points of the route shape. */
private fun tripPoints(start: Location?, end: Location?, shape: String?): List<LatLng> =
    listOfNotNull(start?.coordinate, end?.coordinate) + (shape?.let { decodePolyline(it) } ?: emptyList())

fun cameraTarget(trip: HistoryRideHailingItem): List<LatLng> = tripPoints(trip.start, trip.end, trip.shape)

fun createMapItems(trip: HistoryRentalItem): List<LatLng> = tripPoints(trip.start, trip.end, trip.shape)

fun HistoryVehicleSharingItem.toMapContent(): List<LatLng> = tripPoints(start, end, shape)

/** The start marker of a trip (drawn by TripPointAnnotationDelegate). */
fun startMarker(waypoint: RouteWaypoint) = TripPointAnnotation(TripPointType.START, waypoint.location.coordinate)

fun endMarker(waypoint: RouteWaypoint) = TripPointAnnotation(TripPointType.END, waypoint.location.coordinate)

/** The route of a trip in the provider's colour, black without one (drawn by RouteIconDelegate). */
fun RouteShape(color: String?, shape: String) = WalkingPathAnnotation(shape, color.orDefaultColor())

/** Adds [disposable] to the map-ready scope (MapReadyDisposable.add). */
fun <T : Disposable> MapReadyDisposable.register(disposable: T): T = add(disposable)

/** Runs [block] when the map-ready scope is disposed (MapReadyDisposable.onDispose). */
fun MapReadyDisposable.onReset(block: () -> Unit) = onDispose(block)

/** Map paddings as the history screens set them; each keeps the other sides. */
fun MapView.setTopPadding(px: Int) = setVerticalPadding(pxTop = px)

fun MapView.setBottomPadding(px: Int) = setVerticalPadding(pxBottom = px)

fun MapView.setControlsPaddingBottom(px: Int) {
    controlsPaddingBottom = px
}

/** A duration of [seconds] as "1:05:09", or "05:09" under an hour ([DateFormatter.formatDuration]). */
fun formatDuration(seconds: Long): String = DateFormatter.formatDuration(seconds)
