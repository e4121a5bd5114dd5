/*
 * Inflates a ticket product cell through its view binding and fills it from a
 * CellTicketProductViewModel each time a row is bound. List diffing matches rows by their title.
 */
package de.rendavia.mticket.response

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a ticket product cell (icon, title, subtitle, suffix) that runs its click handler; a cell
 * of a restricted provider is dimmed.
 */
class ProductGroupDelegate :
    ItemDiffAdapter<CellTicketProductViewModel, ProductGroupDelegate.ProductGroupViewHolder>(CellTicketProductViewModel::class.java) {

    class ProductGroupViewHolder(val binding: TicketProductCellBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(viewGroup: ViewGroup): ProductGroupViewHolder =
        ProductGroupViewHolder(TicketProductCellBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))

    override fun bindItem(viewHolder: ProductGroupViewHolder, item: CellTicketProductViewModel) {
        with(viewHolder.binding) {
            item.icon?.let { icon.setImageResource(it) }
            // Shows the icon view only when the item has an icon; without one, the previous
            // resource is left in place but the view is hidden.
            icon.setVisible(item.icon != null)
            title.text = item.title
            subtitle.text = item.subtitle
            subtitle.setVisible(!item.subtitle.isNullOrBlank())
            suffix.text = item.suffix
            suffix.setVisible(!item.suffix.isNullOrBlank())
            cell.navigating = item.navigating
            // A restricted provider's cell is drawn at half opacity but keeps its click listener.
            cell.alpha = if (item.ticketRestrictionEnabled) 0.5f else 1f
            // Set again on every bind, replacing the handler of whichever item the recycled holder
            // showed before.
            cell.setOnClickListener { item.clickHandler.invoke() }
        }
    }

    /**
     * Rows are matched by title alone, so two groups with the same title count as the same item.
     */
    override fun isSameItem(oldItem: CellTicketProductViewModel, newItem: CellTicketProductViewModel): Boolean =
        oldItem.title == newItem.title
}
