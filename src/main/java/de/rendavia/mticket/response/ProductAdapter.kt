package de.rendavia.mticket.response

import com.vallato.core.model.TicketProductGroup

/**
 * The ticket search results: a message (loading, an error with its action) or the product groups
 * found, each opening [onProductGroupTapped].
 */
class ProductAdapter(
    private val onProductGroupTapped: (TicketProductGroup) -> Unit,
) : DelegatingAdapter(ProductGroupDelegate(), DefaultDelegate()) {

    fun showMessage(message: NonInstantiableBase) {
        submitItems(listOf(EmptyStateContent(message)))
    }

    /** [isRestricted] dims every group when the user's provider may not sell tickets. */
    fun setProducts(groups: List<TicketProductGroup>, isRestricted: Boolean) {
        submitItems(groups.map { group ->
            CellTicketProductViewModel(
                group.iconType.iconResource(),
                group.name,
                group.description,
                group.suffix,
                { onProductGroupTapped(group) },
                true,
                isRestricted,
            )
        })
    }
}
