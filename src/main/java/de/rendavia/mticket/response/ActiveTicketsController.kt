/*
 * Adapts a tickets store and a tickets manager to the ScreenContent contract for active tickets. A
 * booking response is written into the store, listeners are attached to and detached from the
 * store and the manager, and the list is read back with expired tickets filtered out. The content
 * object is built once and reused. The item count comes from the manager, not from the filtered
 * list.
 */
package de.rendavia.mticket.response

import androidx.fragment.app.Fragment
import com.vallato.core.model.ActiveTickets
import com.vallato.core.model.BookingsResponse
import de.rendavia.mticket.response.TicketNavigationHost as TicketsFragmentFactory
import de.rendavia.mticket.response.BookingsListener as TicketsStoreListener
import de.rendavia.mticket.response.BookingsCountListener as TicketsManagerListener
import kotlin.Pair

class ActiveTicketsController(
    private val ticketsManager: TicketsManager,
    private val ticketsStore: TicketsStore,
    private val appImageLoader: AppImageLoader,
    private val navigator: CompositeNavigator,
    private val timeController: BookingTimeController,
    private val ticketsFragmentFactory: TicketsFragmentFactory
) : ScreenContent<ActiveTickets> {

    /**
     * Built on the first getItemDecoration call; every later call returns that same instance.
     */
    private val screenLazy = lazy {
        ActiveTicketsContent(
            appImageLoader.toImageViewLoader(),
            navigator,
            timeController,
            ticketsFragmentFactory
        )
    }

    /**
     * Only screens whose fragment implements ResponseMarker are handled here.
     */
    override fun isScreenSupported(screen: ScreenHost) = screen.fragment is ResponseMarker

    // Advances the current time of every stored entry by one second.
    override fun reset() {
        // The shifted list replaces the stored bookings; the shift is one second because
        // currentTime is in milliseconds.
        ticketsStore.bookings.map { activeTickets ->
            activeTickets.copy(currentTime = activeTickets.currentTime.plus(1000))
        }.let {
            ticketsStore.setBookings(it)
        }
    }

    override fun bindSection(listener: TicketsStoreListener) {
        ticketsStore.addListener(listener)
    }

    override fun onItemsLoaded(listener: TicketsManagerListener) {
        ticketsManager.addListener(listener)
    }

    override fun showBookings(response: BookingsResponse?) {
        val activeTickets = response?.activeTickets ?: emptyList()
        // Once the flag is true it stays true. For example, a first response with one entry
        // holding tickets sets it, and a later empty response skips this block.
        if (!ticketsStore.hadActiveTickets) {
            ticketsStore.hadActiveTickets = activeTickets.any { it.tickets.isNotEmpty() }
        }
        // A null response reaches the store as an empty list, so both calls clear the bookings.
        ticketsStore.setBookings(activeTickets)
        ticketsStore.mergeTickets(activeTickets)
    }

    override fun onItemsRemoved(listener: TicketsManagerListener) {
        ticketsManager.removeListener(listener)
    }

    override fun getItemDecoration(): ActiveTicketsContent = screenLazy.value

    /**
     * This content provides no fragment pages.
     */
    override fun getFragmentPages(): Pair<Int, Fragment>? = null

    // Keeps only the tickets that are still valid; entries left without tickets are dropped.
    override fun getItems() = ticketsStore.bookings.mapNotNull { activeTickets ->
        val tickets = activeTickets.tickets.filter { ticket ->
            ticket.validTo?.let { validTo ->
                validTo >= System.currentTimeMillis()
            } ?: false
        }
        // A ticket with a null validTo counts as expired, so an entry holding only such tickets is
        // dropped.
        if (tickets.isNotEmpty()) {
            activeTickets.copy(tickets = tickets)
        } else {
            null
        }
    }

    /**
     * Can differ from getItems().size, because that list excludes expired tickets.
     */
    override fun getItemCount(): Int = ticketsManager.count

    override fun unbindSection(listener: TicketsStoreListener) {
        ticketsStore.removeListener(listener)
    }
}
