/*
 * Shows the signed-in user's tickets in a swipe-to-refresh list, or an empty state with an
 * optional help link when none can be shown. Tickets are cached in the store: onReset renders the
 * cached list, and refresh fetches new data through the manager over the network. onStart renders,
 * registers with the network receiver and the store, and starts a fetch; onStop unregisters, and
 * pending fetches and the one-second repeat are disposed on the view's ON_STOP. While any ticket
 * is valid at the current time, the store's ticket list is reassigned every second, and visible
 * unacknowledged active tickets are acknowledged as the list scrolls.
 */
package com.vallato.tickets

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vallato.analytics.Analytics
import com.vallato.core.model.Region
import com.vallato.core.model.Ticket
import com.vallato.core.model.TicketStatus
import com.vallato.core.util.disposeAfter
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.core.util.disposeWith
import com.vallato.modal.ErrorModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.tickets.activate.ActivateTicketFragment
import com.vallato.tickets.modal.ActivationUnconfirmedModal
import com.vallato.tickets.modal.TicketHelpModal
import com.vallato.ui.atom.ImageSize
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.BookingTimeController
import de.rendavia.mticket.response.BooleanStateListener
import de.rendavia.mticket.response.CellViewHolder
import de.rendavia.mticket.response.Destination
import de.rendavia.mticket.response.Dismissible
import de.rendavia.mticket.response.Disposable
import de.rendavia.mticket.response.EmptyStateImageTitleBody as EmptyStateContent
import de.rendavia.mticket.response.EmptyStateGone as HiddenEmptyState
import de.rendavia.mticket.response.LoadingListener
import de.rendavia.mticket.response.ModalDismissListener
import de.rendavia.mticket.response.NavigationScreenKeys
import de.rendavia.mticket.response.NetworkStateReceiver
import de.rendavia.mticket.response.ResponseMarker
import de.rendavia.mticket.response.Router
import de.rendavia.mticket.response.StringResultListener
import de.rendavia.mticket.response.RideHailingClient as TicketRouteStore
import de.rendavia.mticket.response.TicketListAdapter as TicketsAdapter
import de.rendavia.mticket.response.TicketNavigationHost as TicketsFragmentFactory
import de.rendavia.mticket.response.TicketsFragmentTicketListBinding
import de.rendavia.mticket.response.TicketsManager
import de.rendavia.mticket.response.TicketsStore
import de.rendavia.mticket.response.UserSession as UserSessionStore
import de.rendavia.mticket.response.addDefaultItemDecoration
import de.rendavia.mticket.response.afterLayout
import de.rendavia.mticket.response.dismissModal
import de.rendavia.mticket.response.iconResId
import de.rendavia.mticket.response.isAcknowledged
import de.rendavia.mticket.response.isViewAvailable
import de.rendavia.mticket.response.scheduleNetworkRefresh
import de.rendavia.mticket.response.schedulePeriodicRefresh
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setVisible
import de.rendavia.mticket.response.setVisibleIf
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.toAnalyticsStatus
import de.rendavia.mticket.response.viewBinding
import de.rendavia.mticket.response.visibleItemRange

class TicketsScreenFragment :
    BaseScreenFragment(layoutId = R.layout.tickets_fragment_ticket_list),
    SwipeRefreshLayout.OnRefreshListener,
    LoadingListener,
    BooleanStateListener,
    StringResultListener,
    ModalDismissListener,
    ResponseMarker,
    Dismissible {

    /**
     * The store and user session are read in onAttach, so they must be set before the fragment
     * attaches; the others are first used from onViewCreated and onStart.
     */
    lateinit var manager: TicketsManager

    lateinit var store: TicketsStore

    lateinit var userStore: UserSessionStore

    lateinit var ticketsFragmentFactory: TicketsFragmentFactory

    lateinit var timeController: BookingTimeController

    lateinit var networkStateReceiver: NetworkStateReceiver

    lateinit var ticketsRoutesStore: TicketRouteStore

    lateinit var region: Region

    /**
     * Last list rendered by onReset, kept so the next onReset can tell whether the list changed.
     */
    private var tickets: List<Ticket> = listOf()
    /**
     * Runs both the network refresh and the one-second repeat on the main thread, so their
     * callbacks may touch views.
     */
    private val handler = android.os.Handler(Looper.getMainLooper())
    /**
     * Non-null only while the one-second repeat is scheduled; disposeAfter sets it back to null.
     */
    private var updatesDisposable: Disposable? = null
    /**
     * Pending fetch; each refresh call disposes it first, so at most one is pending.
     */
    private var refreshDisposable: Disposable? = null

    private val binding by viewBinding(TicketsFragmentTicketListBinding::bind)
    private lateinit var adapter: TicketsAdapter

    lateinit var router: Router

    override fun trackingData() = AnalyticsEventFactory.ticketsScreen()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A signed-out user must not see tickets cached for a previous user, so the cache is
        // emptied before the snapshot is taken.
        if (userStore.user == null) {
            store.tickets = listOf()
        }
        tickets = store.tickets
    }

    override fun onRefresh() {
        // Passing true keeps the swipe gesture's own spinner instead of setting it again.
        refresh(true)
    }

    override fun onStart() {
        super.onStart()
        // Renders the cached tickets before any network result arrives.
        onReset()
        networkStateReceiver.addListener(this)
        store.addListener(this)
        setRetryAction { refresh() }
        // The user's tickets load whenever the list is shown; a signed-out user has none.
        if (userStore.user != null) refresh(true)
    }

    override fun onStop() {
        super.onStop()
        networkStateReceiver.removeListener(this)
        store.removeListener(this)
    }

    override fun onResult(buttonTag: String) {
        // Only the failure button's tag is handled; any other tag is ignored.
        if (buttonTag == "FailureGotIt") {
            Analytics.track(AnalyticsEventFactory.errorGotItClicked())
            refresh()
        }
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        setLoading()
        adapter = TicketsAdapter(
            true,
            { ticket ->
                Analytics.track(
                    AnalyticsEventFactory.ticketClicked(
                        productId = ticket.productId,
                        originalTitle = ticket.originalTitle,
                        status = ticket.status.toAnalyticsStatus()
                    )
                )
                // Active, scheduled and ended tickets open the ticket view; unused tickets open
                // activation; any other status does nothing.
                when (ticket.status) {
                    TicketStatus.ACTIVE, TicketStatus.SCHEDULED, TicketStatus.ENDED -> {
                        ticketsFragmentFactory.showTicket(navigator, ticket)
                    }

                    TicketStatus.UNUSED -> {
                        // An unused ticket without a product cannot be activated, so the click is
                        // ignored.
                        val ticketProduct = ticket.product ?: return@TicketsAdapter
                        // While an activation is still unconfirmed, a modal is shown instead of
                        // starting another activation.
                        if (store.hasUnconfirmedActivation) {
                            ActivationUnconfirmedModal.create(this@TicketsScreenFragment)
                            return@TicketsAdapter
                        }
                        // Searches every category's groups for the first one containing the
                        // ticket's product. If none matches or there is no product response,
                        // groupId is null and is still passed on.
                        val groupId =
                            store.productResponse?.categories?.flatMap { it.groups }
                                ?.find { group -> group.products.any { it.id == ticket.productId } }
                                ?.id
                        slideInFromBottom(
                            navigator.navigateTo(
                                ActivateTicketFragment.create(
                                    ticket = ticket,
                                    product = ticketProduct,
                                    groupId = groupId,
                                )
                            )
                        )
                            .execute()
                    }

                    else -> {
                        // Do nothing
                    }
                }
            },
            timeController,
            { ticketRoute, ticketId ->
                Analytics.track(
                    AnalyticsEventFactory.ticketRouteClicked(
                        routeId = ticketRoute.route.id, ticketId = ticketId, productId = ticketRoute.ticketProductId
                    )
                )
                // Records the route click, then opens the route screen for that route and its
                // context; if handleDestination returns null, nothing is executed.
                router.handleDestination(
                    NavigationScreenKeys.RouteScreen(ticketRoute.route, ticketRoute.routeContext)
                )?.execute()
            },
            { iconName -> resources.iconResId(appInfo, iconName) },
            ::onHelpClicked
        )
        with(binding) {
            ticketList.addDefaultItemDecoration(context)

            // Must follow the item decoration setup, and it casts the layout manager, so a
            // LinearLayoutManager must already be set on the list.
            ticketList.setupAcknowledging()
            ticketList.adapter = adapter

            emptyStateHelp.setOnClickListener { onHelpClicked() }

            // The listener is disposed with the view's lifecycle, so it does not outlive the view.
            emptyState.afterLayout {
                // Keep the container at least as tall as the laid out empty state
                emptyStateContainer.minimumHeight = height
            }.disposeWith(viewLifecycleOwner)
        }
    }

    override fun onReset() {
        val newTickets = store.tickets
        // Compares the lists pairwise on id, part id and status. For example, [A, B] followed by
        // [B, A] differs at the first pair, so the list scrolls to the top, and so does any change
        // in length.
        val shouldScrollToTop = !newTickets.sameItems(tickets) { a, b ->
            a.id == b.id && a.partId == b.partId && a.status == b.status
        }
        tickets = newTickets
        if (shouldScrollToTop) binding.ticketList.smoothScrollToPosition(0)

        // Must run before rendering so change animations are already set for the new items.
        updateRefreshState()

        renderTickets(newTickets)
    }

    override fun onModalDismissed(tag: String) {
        // Only a dismissed modal tagged "error" triggers a refresh.
        if (tag == "error") refresh()
    }

    override fun dismiss() {
        refresh()
    }

    override fun onStateChanged(connected: Boolean) {
        // Network changes may arrive after the view is gone; nothing is touched then.
        if (!isViewAvailable()) {
            return
        }
        setLoading()
        // Posting defers the refresh or cancel until after the current main-thread message, once
        // setLoading has updated the swipe layout.
        view?.post {
            if (connected) {
                refresh()
            } else {
                // Without a connection, a pending fetch is cancelled rather than left waiting.
                refreshDisposable?.dispose()
            }
        }
    }

    private fun updateRefreshState() {
        if (shouldAutoRefresh()) {
            startAutoRefresh()
        } else {
            updatesDisposable?.dispose()
        }
        (binding.ticketList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = !shouldAutoRefresh()
    }

    /**
     * By default the loading state follows the connection, so the swipe gesture is disabled while
     * offline.
     */
    private fun setLoading(loading: Boolean = networkStateReceiver.isConnected) {
        if (!isViewAvailable()) {
            return
        }
        // The swipe gesture is enabled only while loading; the spinner is cleared only when not
        // loading, which by default means when there is no connection.
        binding.swipeRefreshLayout.isEnabled = loading
        if (!loading) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * True when the store holds at least one ticket valid at the controller's current time.
     */
    private fun shouldAutoRefresh() = store.hasTicketValidAt(timeController.currentTimeMillis)

    private fun refresh(isFirst: Boolean = false) {
        // Cancels any earlier fetch before the view check, so a call made after the view is gone
        // still cancels the pending one.
        refreshDisposable?.dispose()
        if (!isViewAvailable()) {
            return
        }
        refreshDisposable = handler.scheduleNetworkRefresh(
            networkStateReceiver
        ) { continueRefresh ->
            if (!isFirst) binding.swipeRefreshLayout.isRefreshing = true
            // Each outcome clears the spinner and lets the scheduled refresh continue, but only
            // while the view exists.
            manager.refreshTickets(
                onSuccess = {
                    if (isViewAvailable()) {
                        binding.swipeRefreshLayout.isRefreshing = false
                        continueRefresh()
                    }
                },
                onError = { status ->
                    if (isViewAvailable()) {
                        binding.swipeRefreshLayout.isRefreshing = false
                        // Any error modal already shown is dismissed first, so repeated failures
                        // don't stack modals. The new one uses the tag "error", so dismissing it
                        // calls onModalDismissed, which refreshes again.
                        childFragmentManager.dismissModal("error", allowStateLoss = false)
                        ErrorModal.showForStatus(
                            fragmentManager = childFragmentManager,
                            context = context,
                            status = status,
                            tag = "error"
                        )
                        continueRefresh()
                    }
                },
                onComplete = {
                    if (isViewAvailable()) {
                        binding.swipeRefreshLayout.isRefreshing = false
                        continueRefresh()
                    }
                }
            )
        }.disposeOnOwnerEvent(viewLifecycleOwner, Lifecycle.Event.ON_STOP)
    }

    private fun startAutoRefresh() {
        // Returns early when the repeat is already running, so repeated calls from
        // updateRefreshState don't schedule a second one.
        if (updatesDisposable != null) {
            return
        }
        updatesDisposable?.dispose()
        if (!isViewAvailable()) {
            return
        }
        updatesDisposable = handler
            .schedulePeriodicRefresh(1000L) { continueRefresh ->
                store.tickets = store.tickets
                continueRefresh()
            }
            .disposeAfter { updatesDisposable = null }
            .disposeOnOwnerEvent(viewLifecycleOwner, Lifecycle.Event.ON_STOP)
    }

    private fun renderTickets(newTickets: List<Ticket>) {
        val ticketsGroups = arrayListOf<Ticket>()
        for (ticket in newTickets) {
            // Only these four statuses are shown; a list whose tickets all have other statuses
            // gets the empty state.
            if (listOf(TicketStatus.ACTIVE, TicketStatus.ENDED, TicketStatus.UNUSED, TicketStatus.SCHEDULED)
                    .contains(ticket.status)
            ) {
                ticketsGroups.add(ticket)
            }
        }
        binding.apply {
            when (ticketsGroups.isNotEmpty()) {
                true -> {
                    emptyState.content = HiddenEmptyState
                    emptyStateContainer.setGone()
                    ticketList.setVisible()
                    // Hides the empty state and hands the filtered tickets, the help flag and the
                    // known ticket routes to the adapter.
                    adapter.submitTickets(
                        context,
                        ticketsGroups,
                        TicketHelpModal.hasHelpContent(
                            store.provider
                        ),
                        ticketsRoutesStore.ticketsRoutes
                    )
                }
                false -> {
                    emptyState.content =
                        EmptyStateContent(
                            R.drawable.empty_states_my_tickets_visual,
                            ImageSize.XXXX_LARGE,
                            R.string.TICKETS_NO_AVAILABLE_TICKETS_TITLE,
                            R.string.TICKETS_NO_AVAILABLE_TICKETS_SUBTITLE
                        )
                    emptyStateContainer.setVisible()
                    // The help link appears only when the store's provider has help content.
                    emptyStateHelp.setVisibleIf(TicketHelpModal.hasHelpContent(store.provider))
                    ticketList.setGone()
                }
            }
        }
    }

    private fun <T> List<T>.sameItems(other: List<T>, comparator: (T, T) -> Boolean): Boolean {
        // The size check is needed because zip stops at the shorter list, so a longer list with a
        // matching prefix would otherwise pass.
        if (size != other.size) {
            return false
        }
        for ((first, second) in zip(other)) {
            if (!comparator(first, second)) {
                return false
            }
        }
        return true
    }

    private fun RecyclerView.setupAcknowledging() {
        val linearLayoutManager = layoutManager as LinearLayoutManager
        // Runs on every scroll change, including small ones, so the chain below must stay cheap.
        setOnScrollChangeListener { _, _, _, _, _ ->
            if (!isViewAvailable()) {
                return@setOnScrollChangeListener
            }
            // Maps visible layout positions to adapter positions and then to tickets. It keeps
            // only active tickets the store hasn't acknowledged and sends them to the manager in
            // one batch, and only when at least one is left.
            linearLayoutManager.visibleItemRange
                .mapNotNull { findAdapterPosition(it) }
                .mapNotNull { position -> this@TicketsScreenFragment.adapter.getTicketAt(position) }
                .filter { listOf(TicketStatus.ACTIVE).contains(it.status) }
                .filter { !it.isAcknowledged(store) }.also {
                    if (it.isNotEmpty()) {
                        manager.acknowledgeShownTickets(it)
                    }
                }
        }
    }

    /**
     * Null when no view holder is bound at that layout position or the holder isn't a
     * CellViewHolder, so those rows are skipped.
     */
    private fun RecyclerView.findAdapterPosition(layoutPosition: Int) =
        (this.findViewHolderForLayoutPosition(layoutPosition) as? CellViewHolder)
            ?.adapterPosition

    private fun onHelpClicked() {
        // The click is tracked even when there is no provider and no modal opens.
        Analytics.track(AnalyticsEventFactory.ticketsHelpClicked())
        val provider = store.provider ?: return
        TicketHelpModal.create(provider, this)
    }

    companion object {
        fun create(): TicketsScreenFragment = TicketsScreenFragment()
    }
}
