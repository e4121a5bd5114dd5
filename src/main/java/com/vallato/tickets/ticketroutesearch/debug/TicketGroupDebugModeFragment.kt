/*
 * Shows the products of one ticket product group in a list for debugging. newInstance stores the
 * group as an argument, and onViewCreated reads it back, binds the layout and sets up the
 * recycler. It then fills a TicketProductAdapter with one item per product, each labelled with the
 * group's originalName and its formatted price.
 */
package com.vallato.tickets.ticketroutesearch.debug

import android.os.Bundle
import android.view.View
import com.vallato.core.model.TicketProductGroup
import com.vallato.navigator.BaseScreenFragment
import com.vallato.tickets.R
import de.rendavia.mticket.response.TicketListBinding
import de.rendavia.mticket.response.TicketProductAdapter
import de.rendavia.mticket.response.formatPrice
import de.rendavia.mticket.response.parcelableArgument
import de.rendavia.mticket.response.setUpLayout

class TicketGroupDebugModeFragment : BaseScreenFragment(layoutId = R.layout.tickets_fragment_group_debug_mode) {
    private var ticketProductGroup by parcelableArgument<TicketProductGroup>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ticketListBinding = TicketListBinding.bind(view)
        val ticketsRecycler = ticketListBinding.ticketList
        ticketsRecycler.setUpLayout(ticketsRecycler.context)
        ticketsRecycler.adapter = TicketProductAdapter(
            ticketProductGroup.products.map {
                TicketProductAdapter.ProductItem(
                    it.id,
                    ticketProductGroup.originalName,
                    formatPrice(it.price.toString(), it.currency) ?: "null",
                    it.properties
                )
            }
        )
    }

    companion object {
        /**
         * onViewCreated reads ticketProductGroup, so it is set here before the fragment is shown.
         */
        fun newInstance(ticketProductGroup: TicketProductGroup): TicketGroupDebugModeFragment =
            TicketGroupDebugModeFragment().apply {
                this.ticketProductGroup = ticketProductGroup
            }
    }
}
