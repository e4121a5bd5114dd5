/*
 * Builds the flat item list for a DelegatingAdapter whose delegates cover headings, product
 * groups, the city choice, coming-soon tickets, default items and a clickable item. setState and
 * setProducts each hand a complete list to submitItems. setProducts appends a heading only for
 * sections that have entries. It passes the constructor's isRestricted flag into every group and
 * category cell.
 */
package de.rendavia.mticket.response

import android.content.Context
import android.widget.ImageView
import com.vallato.core.model.City
import com.vallato.core.model.RestrictedProvider
import com.vallato.core.model.TicketProductCategory
import com.vallato.core.model.TicketProductGroup
import com.vallato.core.model.TicketProductResponse
import com.vallato.remoteconfig.flag.MoreTicketsFooter
import com.vallato.tickets.R
import com.vallato.tickets.api.RecentPurchase

/**
 * The ticket products of the selected city, in this order: the city choice (with more than one
 * city), the destination shortcuts, the provider's restriction note, the recent purchase, popular
 * groups, categories, other groups, coming-soon tickets and the help button. Before products are
 * there it shows one empty state (loading, a message, a retry link) instead. The more-tickets
 * footer of [MoreTicketsFooter] has no action of its own here and is not drawn.
 */
class TicketProductsAdapter(
    private val context: Context,
    private val cities: List<City>,
    private val onRecentTicketSelected: (RecentPurchase) -> Unit,
    private val onTicketGroupSelected: (TicketProductGroup) -> Unit,
    onCitySelected: CitySelectionListener,
    loadImage: (String, Int?, ImageView) -> Unit,
    private val onCategorySelected: (TicketProductCategory) -> Unit,
    private val onAddDestinationSelected: () -> Unit,
    private val showDestinationIcon: Boolean,
    private val onDestinationSelected: () -> Unit,
    private val onHomeSelected: () -> Unit,
    private val onWorkSelected: () -> Unit,
    moreTicketsFooter: MoreTicketsFooter,
    private val isRestricted: Boolean,
    private val restrictedProvider: RestrictedProvider?,
    onHelpSelected: () -> Unit,
) : DelegatingAdapter(
    HeadingDelegate(),
    ProductGroupDelegate(),
    CityChoiceAdapter(onCitySelected, loadImage),
    ComingSoonTicketDelegate(),
    DefaultDelegate(),
    ClickableItemDelegate(onHelpSelected),
) {

    /** Shows only [state] (and the help button when [isHelpModalEnabled]). */
    fun setState(state: NonInstantiableBase, isHelpModalEnabled: Boolean) {
        // The help button comes after the empty state, so it is there while products load or fail.
        submitItems(listOf(EmptyStateContent(state)) + helpItems(isHelpModalEnabled))
    }

    fun setProducts(
        pro: TicketProductResponse,
        isHelpModalEnabled: Boolean,
        recentPurchase: RecentPurchase?,
        comingSoonTickets: List<ComingSoonTicketDelegate.ComingSoonTicketItem>,
        selectedCity: City?,
    ) {
        val items = mutableListOf<Any>()
        // A single city needs no chooser; with no city selected, the chooser shows an empty name.
        if (cities.size > 1) {
            items += CityChoiceAdapter.CityItem(
                context.getString(R.string.SETTINGS_SELECT_CITY_TITLE),
                selectedCity?.name ?: "",
                cities,
            )
        }
        // These shortcut cells never carry the restricted flag, because cell always passes false.
        if (showDestinationIcon) {
            items += cell(R.string.TICKET_SEARCH_DESTINATION_PROMPT, onDestinationSelected)
            items += cell(R.string.LOCATION_SEARCH_MY_PLACE_HOME, onHomeSelected)
            items += cell(R.string.LOCATION_SEARCH_MY_PLACE_WORK, onWorkSelected)
            items += cell(R.string.LOCATION_SEARCH_ADD_FAVOURITE_DESTINATION, onAddDestinationSelected)
        }
        // A provider without a note, or no provider at all, adds no heading; the note's message
        // becomes the heading's description.
        restrictedProvider?.restrictionNote?.let { note ->
            items += heading(note.localizedTitle, note.localizedMessage)
        }
        // The recent purchase is drawn as its group's cell, but a tap reports the purchase, not
        // the group.
        recentPurchase?.let { purchase ->
            items += heading(context.getString(R.string.tickets_products_recent_heading))
            items += groupCell(purchase.group) { onRecentTicketSelected(purchase) }
        }
        // Each section below gets its heading only when it has entries, so an empty list leaves no
        // stray heading.
        if (pro.popular.isNotEmpty()) {
            items += heading(context.getString(R.string.tickets_products_popular_heading))
            items.addAll(pro.popular.map { group -> groupCell(group) { onTicketGroupSelected(group) } })
        }
        if (pro.categories.isNotEmpty()) {
            items += heading(context.getString(R.string.tickets_products_categories_heading))
            // Categories use the same cell type as groups but have no suffix, and a tap reports
            // the category.
            items.addAll(pro.categories.map { category ->
                CellTicketProductViewModel(
                    category.iconType.iconResource(),
                    category.name,
                    category.description,
                    null,
                    { onCategorySelected(category) },
                    true,
                    isRestricted,
                )
            })
        }
        if (pro.other.isNotEmpty()) {
            items += heading(context.getString(R.string.tickets_products_other_heading))
            items.addAll(pro.other.map { group -> groupCell(group) { onTicketGroupSelected(group) } })
        }
        if (comingSoonTickets.isNotEmpty()) {
            items += heading(context.getString(R.string.tickets_products_coming_soon_heading))
            items.addAll(comingSoonTickets)
        }
        // Example: one city, no shortcuts, note or recent purchase, two popular groups, one other
        // group, no coming-soon tickets and help on. The list is heading, two cells, heading, one
        // cell and the button, six items in all.
        submitItems(items + helpItems(isHelpModalEnabled))
    }

    /**
     * With help off this adds nothing, so both list builders can append it unconditionally.
     */
    private fun helpItems(isHelpModalEnabled: Boolean): List<Any> =
        if (isHelpModalEnabled) listOf(ClickableItemDelegate.ButtonItem.INSTANCE) else emptyList()

    /**
     * Every heading uses the xxlarge text size, and description is null except for the restriction
     * note.
     */
    private fun heading(text: String, description: String? = null) =
        HeadingDelegate.HeadingItem(text, R.dimen.text_size_xxlarge, false, null, null, description, null, false, 220, null)

    /**
     * Shortcut cells have only a title from a string resource, with no icon, description or
     * suffix.
     */
    private fun cell(title: Int, onClick: () -> Unit) =
        CellTicketProductViewModel(null, context.getString(title), null, null, onClick, true, false)

    private fun groupCell(group: TicketProductGroup, onClick: () -> Unit) =
        CellTicketProductViewModel(
            group.iconType.iconResource(),
            group.name,
            group.description,
            group.suffix,
            onClick,
            true,
            isRestricted,
        )
}
