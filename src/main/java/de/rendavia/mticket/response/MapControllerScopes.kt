package de.rendavia.mticket.response

import com.vallato.map.MapView

/**
 * Runs [onMapReady] once the map is ready, in a scope whose added parts are disposed together
 * with the returned handle.
 */
fun <M> MapController<M>.addMap(onMapReady: MapReadyDisposable.(MapView) -> Unit): Disposable =
    whenMapReadyAsync { scope, mapView -> scope.onMapReady(mapView) }
