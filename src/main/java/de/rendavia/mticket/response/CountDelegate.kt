package de.rendavia.mticket.response

import android.view.ViewGroup

/**
 * Draws a ticket count picker in a mixed list; [CountItem.listener] gets true for one more ticket
 * and false for one less.
 */
class CountDelegate : ItemDiffAdapter<CountDelegate.CountItem, TicketCounterViewHolder>(CountItem::class.java) {

    data class CountItem(val model: TicketCounterModel, val listener: (Boolean) -> Unit)

    override fun createViewHolder(viewGroup: ViewGroup): TicketCounterViewHolder = TicketCounterViewHolder(viewGroup)

    override fun bindItem(viewHolder: TicketCounterViewHolder, item: CountItem) {
        viewHolder.bind(item.model, item.listener)
    }

    /** One list holds at most one picker of each title. */
    override fun isSameItem(oldItem: CountItem, newItem: CountItem): Boolean = oldItem.model.title == newItem.model.title
}
