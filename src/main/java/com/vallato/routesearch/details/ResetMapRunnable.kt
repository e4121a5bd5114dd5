/*
 * Detaches a route details fragment from its map: it removes the fragment as a listener, drops its
 * map view and controller references, and sets an empty annotation list.
 */
package com.vallato.routesearch.details

import com.vallato.map.MapView

internal class ResetMapRunnable(
  private val mapView: MapView,
  private val fragment: RouteDetailsFragment
) : () -> Unit {
  override fun invoke() {
    mapView.removeListener(fragment)
    fragment.mapView = null
    fragment.mapController = null
    fragment.annotationManager.setAnnotations(listOf())
  }
}
