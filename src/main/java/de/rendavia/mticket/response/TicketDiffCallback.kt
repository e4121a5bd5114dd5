package de.rendavia.mticket.response

import android.view.ViewGroup
import com.vallato.core.model.Ticket

/**
 * Draws the ticket rows of the my-tickets list, one [TicketCellViewHolder] cell per ticket; a row is the
 * same item as long as its ticket id stays.
 */
class TicketDiffCallback : ItemDiffAdapter<TicketDiffCallback.TicketListItem, TicketCellViewHolder>(TicketListItem::class.java) {

    data class TicketListItem(val ticket: Ticket, val cellModel: CellModel)

    override fun createViewHolder(viewGroup: ViewGroup): TicketCellViewHolder = TicketCellViewHolder(viewGroup)

    override fun bindItem(viewHolder: TicketCellViewHolder, item: TicketListItem) {
        viewHolder.bind(item.cellModel)
    }

    override fun isSameItem(oldItem: TicketListItem, newItem: TicketListItem): Boolean =
        oldItem.ticket.id == newItem.ticket.id
}
