package de.rendavia.mticket.response

import com.vallato.core.model.TicketProduct
import com.vallato.core.model.TicketProductGroup
import com.vallato.core.model.TicketProductProperty
import javax.inject.Inject

/**
 * Builds the direction and class toggles of the tickets-by-route screen for the selected product
 * of a group: each toggle offers the distinct values of that property across the group's
 * products, starts at the selected product's value and is enabled when there are two. A group
 * with more than two values of either property gets no toggles (null); the screen then lists the
 * properties as cells.
 */
class ItemsModelMapper @Inject constructor() {

    /** [onPropertyUpdated] receives the product id, the property id and the chosen value id. */
    fun mapItems(
        group: TicketProductGroup,
        product: TicketProduct,
        onPropertyUpdated: (String, String, String) -> Unit,
    ): WayAndClassAdapter.WayAndClassItem? {
        val classOptions = group.distinctValuesOf(CLASS)
        val directionOptions = group.distinctValuesOf(DIRECTION)
        if (classOptions.size > 2 || directionOptions.size > 2) {
            return null
        }
        val classSelection = WayAndClassAdapter.ClassSelection(
            product.valueIdOf(CLASS),
            classOptions.size == 2,
            classOptions.firstOrNull(),
            classOptions.drop(1).lastOrNull(),
        ) { valueId -> if (valueId != null) onPropertyUpdated(product.id, CLASS, valueId) }
        val waySelection = WayAndClassAdapter.WaySelection(
            product.valueIdOf(DIRECTION),
            directionOptions.size == 2,
            directionOptions.firstOrNull(),
            directionOptions.drop(1).lastOrNull(),
        ) { valueId -> if (valueId != null) onPropertyUpdated(product.id, DIRECTION, valueId) }
        return WayAndClassAdapter.WayAndClassItem(waySelection, classSelection)
    }

    private fun TicketProductGroup.distinctValuesOf(propertyId: String): List<TicketProductProperty> =
        products.flatMap { it.properties }
            .filter { it.id == propertyId }
            .distinctBy { it.valueId }

    private fun TicketProduct.valueIdOf(propertyId: String): String? =
        properties.firstOrNull { it.id == propertyId }?.valueId

    private companion object {
        const val CLASS = "class"
        const val DIRECTION = "direction"
    }
}
