package de.rendavia.mticket.response

import com.vallato.core.model.MapPin

/**
 * The content of the map pin modal: the pin's name, its description when it has one, then each
 * detail as a header (when given) followed by its text.
 */
class MapPinAdapter(mapPin: MapPin) : DelegateAdapter(ModalHeaderAdapter(), ModalBodyItemAdapter()) {

    init {
        val items = mutableListOf<Any>(ModalHeaderAdapter.ModalHeaderItem(mapPin.name, true))
        mapPin.description?.let { items.add(ModalBodyItemAdapter.ModalBodyItem(it, null, true)) }
        mapPin.details.forEach { detail ->
            detail.header?.let { items.add(ModalHeaderAdapter.ModalHeaderItem(it, false)) }
            items.add(ModalBodyItemAdapter.ModalBodyItem(detail.text, null, false))
        }
        submitItems(items)
    }
}
