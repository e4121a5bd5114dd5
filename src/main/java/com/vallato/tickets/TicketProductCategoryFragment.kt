/*
 * Shows the ticket groups of one product category and opens a purchase screen when a group is
 * tapped. The category is looked up by its original name in the product response held by the
 * store. If no category matches, the screen leaves itself. Otherwise the list is bound with
 * dividers and a tap handler that tracks the tap and navigates.
 */
package com.vallato.tickets

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.core.model.TicketProductCategory
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.navigator.BaseScreenFragment
import com.vallato.tickets.buy.BuyTicketFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.TicketsFragmentTicketProductCategoryBinding
import de.rendavia.mticket.response.ResponseMarker
import de.rendavia.mticket.response.ProductCategoryItems as TicketProductGroupAdapter
import de.rendavia.mticket.response.TicketsStore
import de.rendavia.mticket.response.bindRecyclerElevation
import de.rendavia.mticket.response.postCancellable
import de.rendavia.mticket.response.setupDivider
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.stringArgument

class TicketProductCategoryFragment : BaseScreenFragment(layoutId = R.layout.tickets_fragment_ticket_product_category), ResponseMarker {

    /**
     * Assigned only after a successful lookup. It stays uninitialized on the early-return path, so
     * reading it there would throw.
     */
    private lateinit var category: TicketProductCategory
    /**
     * This is public and lateinit, so it must be set from outside before onViewCreated runs, or
     * the lookup below throws.
     */
    lateinit var store: TicketsStore
    private var originalCategoryName by stringArgument()

    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.ticketProductCategoryScreenOpen(originalCategoryName)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null response, a null category list or no name match all give null. If several
        // categories share the name, the first one wins.
        val category = store.productResponse
            ?.categories
            ?.firstOrNull { it.originalName == originalCategoryName }

        if (category == null) {
            // The category is not available: leave the screen once the view is ready
            view.postCancellable { navigator.navigateBack() }.disposeOnOwnerEvent(viewLifecycleOwner)
            // Returning here skips binding, so the back button and the list are never wired when
            // the category is missing.
            return
        }

        this.category = category

        val typedViewBinding = TicketsFragmentTicketProductCategoryBinding.bind(view)

        typedViewBinding.navigation.setNavigationOnClickListener { navigator.navigateBack() }
        typedViewBinding.recyclerView.let {
            it.setupDivider(it.context)
            it.adapter = TicketProductGroupAdapter(
                category,
                { group ->
                    Analytics.track(AnalyticsEventFactory.ticketGroupTap(group.originalName, group.id))
                    // Opens with the group's first product, so a group with no products makes
                    // first() throw. The buy button starts disabled, and the store's default
                    // ticket properties are passed along.
                    navigator.navigateTo(BuyTicketFragment.newInstance(
                        group = group,
                        product = group.products.first(),
                        isFromSearch = false,
                        buyButtonEnabled = false,
                        defaultProperties = store.defaultTicketProperties
                    )).slideInFromBottom().build().execute()
                }
            )
            it.bindRecyclerElevation(typedViewBinding.navigation)
        }
    }

    companion object Factory {
        /**
         * Only the category name is set here. The store still has to be assigned separately before
         * the view is created.
         */
        fun newInstance(originalCategoryName: String): Fragment =
            TicketProductCategoryFragment().also {
                it.originalCategoryName = originalCategoryName
            }
    }
}
