package de.rendavia.mticket.response

import android.view.ViewGroup
import com.vallato.core.model.Ticket

/**
 * Draws the ticket rows of the my-tickets list, one [CellViewHolder2] cell per ticket; a row is the
 * same item as long as its ticket id stays.
 */
class TicketDiffCallback : ItemDiffAdapter<TicketDiffCallback.TicketListItem, CellViewHolder2>(TicketListItem::class.java) {

    data class TicketListItem(val ticket: Ticket, val cellModel: CellModel)

    override fun createViewHolder(viewGroup: ViewGroup): CellViewHolder2 = CellViewHolder2(viewGroup)

    override fun bindItem(viewHolder: CellViewHolder2, item: TicketListItem) {
        viewHolder.bind(item.cellModel)
    }

    override fun isSameItem(oldItem: TicketListItem, newItem: TicketListItem): Boolean =
        oldItem.ticket.id == newItem.ticket.id
}
