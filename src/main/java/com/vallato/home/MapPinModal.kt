/*
 * Shows a single map pin in a modal, rendering it through MapPinAdapter and reporting the pin's id
 * as the show event; newInstance sets the pin before display.
 */
package com.vallato.home

import com.vallato.core.model.MapPin
import com.vallato.modal.ModalFragment
import de.rendavia.mticket.response.AnalyticsEvents
import de.rendavia.mticket.response.MapPinAdapter
import de.rendavia.mticket.response.argument

class MapPinModal : ModalFragment() {

    private var mapPin: MapPin by argument()

    override fun createAdapter() =
        MapPinAdapter(mapPin)

    override fun trackingData() = AnalyticsEvents.mapPinModalShow(mapPin.id)

    companion object {

        fun newInstance(mapPin: MapPin) =
            MapPinModal().apply { this.mapPin = mapPin }
    }
}
