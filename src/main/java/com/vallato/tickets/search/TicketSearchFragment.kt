/*
 * Runs a ticket search screen where the user picks an origin and destination stop and is shown the
 * matching ticket product groups. User taps, location updates and network results all go into one
 * StateMachine as RouteSearchEvents. Each new state is written back to the fragment's stored
 * state, drawn by bindState, checked for a nearby-stop lookup and then for a one-off effect
 * (fetch, open a group, show a stop prompt). The choosingFromStop flag is set before a stop prompt
 * opens and read in onStopPicked to decide whether the picked stop becomes the origin or the
 * destination.
 */
package com.vallato.tickets.search

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import com.vallato.analytics.Analytics
import com.vallato.core.model.Stop
import com.vallato.core.model.TicketProductGroup
import com.vallato.core.state.observeState
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.navigator.BaseScreenFragment
import com.vallato.tickets.R
import com.vallato.tickets.buy.BuyTicketFragment
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Destination
import de.rendavia.mticket.response.NonInstantiableBase as ErrorMessage
import de.rendavia.mticket.response.EmptyStateBody
import de.rendavia.mticket.response.EmptyStateBodyLink as ErrorWithAction
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.ProductAdapter
import de.rendavia.mticket.response.SearchViewState as ProductsState
import de.rendavia.mticket.response.RouteSearchBinding
import de.rendavia.mticket.response.RouteSearchEvent
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.StopPickerListener
import de.rendavia.mticket.response.SideEffect as TicketSearchEffect
import de.rendavia.mticket.response.TicketSearchState
import de.rendavia.mticket.response.SearchUiModel as TicketSearchViewState
import de.rendavia.mticket.response.TicketsStore
import de.rendavia.mticket.response.TransitTicketApi
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.addDividers
import de.rendavia.mticket.response.bindRecyclerElevation
import de.rendavia.mticket.response.boolArgument
import de.rendavia.mticket.response.colorRes
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.dpToPxFloat
import de.rendavia.mticket.response.fragmentArgument
import de.rendavia.mticket.response.limitLinesByTextScale
import de.rendavia.mticket.response.observeLocationUpdates
import de.rendavia.mticket.response.setRoundedBackground
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.subscribe

class TicketSearchFragment :
    BaseScreenFragment(layoutId = R.layout.tickets_fragment_ticket_search),
    StopPickerListener {

    lateinit var router: ActionRegistry
    lateinit var store: TicketsStore
    lateinit var userStore: UserSession
    lateinit var locationProvider: LocationSource
    lateinit var ticketSearch: TransitTicketApi

    /**
     * Every state the machine emits overwrites this value, so the lazily built stateMachine starts
     * from the latest stored state rather than from the one passed to create.
     */
    private var state: TicketSearchState by fragmentArgument()
    /**
     * The flag is set by onFromClick, by the NoOrigin retry action and by onToClick, and it is
     * read only in onStopPicked. It must be set before the prompt opens, or a picked stop goes to
     * the wrong side of the route.
     */
    private var choosingFromStop: Boolean by boolArgument()

    /**
     * The machine is built on first access from whatever state holds at that moment, so state must
     * be set (as create does) before anything dispatches.
     */
    private val stateMachine by lazy { StateMachine<TicketSearchState, RouteSearchEvent>(state) }
    private lateinit var adapter: ProductAdapter

    /**
     * Renders the stop labels, the swap button and the product list from one UI model; it runs
     * again for every state, so it sets each view's value every time.
     */
    private fun bindState(binding: RouteSearchBinding, viewState: TicketSearchViewState) {
        // Keeps the refresh spinner in step with the product state. It passes a message to the
        // adapter only when one is given, so the Groups branch, which passes null, leaves the list
        // to setProducts.
        fun RouteSearchBinding.setLoading(loading: Boolean, error: ErrorMessage?) {
            swipeRefreshLayout.isRefreshing = loading
            if (error != null) {
                this@TicketSearchFragment.adapter.showMessage(error)
            }
        }

        binding.fromText.text = viewState.origin?.name ?: ""
        // When no stop is set the text is empty, so the button's accessibility description falls
        // back to the hint rather than being blank.
        binding.fromButton.contentDescription = binding.fromText.text.ifEmpty { binding.fromText.hint }
        binding.toText.text = viewState.destination?.name ?: ""
        binding.toButton.contentDescription = binding.toText.text.ifEmpty { binding.toText.hint }
        // Swapping needs both ends of the route, so the button stays disabled while either stop is
        // null.
        binding.swapButton.isEnabled = viewState.origin != null && viewState.destination != null

        when (viewState.products) {
            is ProductsState.Loading -> {
                binding.setLoading(true, EmptyStateBody())
            }
            is ProductsState.LocatingNearbyStop -> {
                binding.setLoading(true, EmptyStateBody())
                // This overwrites the origin name set a few lines above, so the "finding nearby"
                // text shows while the lookup runs.
                binding.fromText.setText(R.string.TICKET_SEARCH_FINDING_NEARBY)
            }
            is ProductsState.Message -> {
                val msg = EmptyStateBody((viewState.products as ProductsState.Message).messageRes)
                binding.setLoading(false, msg)
            }
            is ProductsState.NoOrigin -> {
                binding.setLoading(
                    false,
                    ErrorWithAction(
                        body = R.string.TICKET_SEARCH_ERROR_NEARBY,
                        linkText = R.string.TICKET_SEARCH_DEPARTURE_PROMPT,
                        onAction = {
                            Analytics.track(AnalyticsEventFactory.retryNearbyTap())
                            choosingFromStop = true
                            stateMachine.dispatch(RouteSearchEvent.Retry.INSTANCE)
                        }
                    )
                )
            }
            is ProductsState.Error -> {
                binding.setLoading(
                    false,
                    ErrorWithAction(
                        body = R.string.TICKET_SEARCH_ERROR,
                        linkText = R.string.TICKET_SEARCH_ERROR_ACTION,
                        onAction = {
                            Analytics.track(AnalyticsEventFactory.resolveErrorTap())
                            stateMachine.dispatch(RouteSearchEvent.Opened.INSTANCE)
                        }
                    )
                )
            }
            is ProductsState.Groups -> {
                binding.setLoading(false, null)
                val groups = (viewState.products as ProductsState.Groups).groups
                // The second argument is worked out from the current store provider's id; a null
                // provider passes a null id to hasRestrictedProvider.
                adapter.setProducts(groups, userStore.hasRestrictedProvider(store.provider?.id))
            }
        }
    }

    /**
     * The observer calls this with every new state's effect. Each branch starts its work and then
     * dispatches Cleared, so the next emitted state does not carry the same effect and trigger it
     * a second time.
     */
    private fun handleEffect(effect: TicketSearchEffect?) {
        when (effect) {
            is TicketSearchEffect.FetchProducts -> {
                // The result comes back as ResultFetched. The subscription is tied to the view
                // lifecycle, so a response that arrives after the view is gone does not reach the
                // machine.
                val disposable = ticketSearch.getProductsByRoute(effect.request)
                    .subscribe {
                        stateMachine.dispatch(RouteSearchEvent.ResultFetched(it))
                    }
                disposable.disposeOnOwnerEvent(viewLifecycleOwner)
                stateMachine.dispatch(RouteSearchEvent.Cleared.INSTANCE)
            }
            is TicketSearchEffect.OpenGroup -> {
                // The first product of the group is preselected, so a group with no products would
                // throw here. The buy screen opens embedded with its buy button disabled.
                navigator
                    .navigateTo(
                        BuyTicketFragment.newInstance(
                            group = effect.group,
                            product = effect.group.products.first(),
                            isEmbedded = true,
                            defaultProperties = store.defaultTicketProperties,
                            from = effect.origin,
                            to = effect.destination,
                            buyButtonEnabled = false,
                        )
                    )
                    .slideInFromBottom()
                    .build()
                    .execute()
                stateMachine.dispatch(RouteSearchEvent.Cleared.INSTANCE)
            }
            is TicketSearchEffect.Toggle -> {
                // The prompt is deferred until the view is ready. The Cleared dispatch below runs
                // at once, before the deferred block.
                postBlockWhenViewReady {
                    // handleDestination may return null, so the builder chain uses safe calls and
                    // shows nothing in that case. The prompt text follows effect.departure:
                    // departure prompt when true, destination prompt otherwise.
                    router.handleDestination(Destination.Prompt(
                        dismissListener = true,
                        contentTextRes = if (effect.departure) R.string.TICKET_SEARCH_DEPARTURE_PROMPT else R.string.TICKET_SEARCH_DESTINATION_PROMPT,
                        dismissObject = this
                    ))
                        ?.slideInFromBottom()
                        ?.build()?.execute()
                }
                stateMachine.dispatch(RouteSearchEvent.Cleared.INSTANCE)
            }
            null -> Unit
        }
    }

    /**
     * This runs on every state but returns early unless the state asks for a nearby-stop search.
     * Each state that carries a location starts a new lookup, and the lookup reports back as
     * NearbyStopsFetched.
     */
    private fun loadStopsNear(searchState: TicketSearchState) {
        val location = searchState.findNearbyStopFrom ?: return
        ticketSearch.getNearbyStops(location.lat, location.lng)
            .subscribe { result -> stateMachine.dispatch(RouteSearchEvent.NearbyStopsFetched(result)) }
            .disposeOnOwnerEvent(viewLifecycleOwner)
    }

    private fun onProductGroupTapped(group: TicketProductGroup) {
        Analytics.track(AnalyticsEventFactory.productGroupTap(group.originalName, group.id))
        stateMachine.dispatch(RouteSearchEvent.GroupTapped(group))
    }

    /**
     * Pull-to-refresh restarts the search with the same Opened event that the error screen's retry
     * action uses.
     */
    private fun onRefresh() {
        stateMachine.dispatch(RouteSearchEvent.Opened.INSTANCE)
    }

    private fun onFromClick(view: View) {
        Analytics.track(AnalyticsEventFactory.fromStopTap())
        choosingFromStop = true
        stateMachine.dispatch(RouteSearchEvent.Retry.INSTANCE)
    }

    private fun onToClick(view: View) {
        Analytics.track(AnalyticsEventFactory.toStopTap())
        // Clearing the flag sends the next picked stop to DestinationSelected.
        choosingFromStop = false
        stateMachine.dispatch(RouteSearchEvent.Dismissed.INSTANCE)
    }

    private fun onSwapClick(view: View) {
        Analytics.track(AnalyticsEventFactory.swapStopsTap())
        stateMachine.dispatch(RouteSearchEvent.Closed.INSTANCE)
    }

    override fun getAnalytics(): Analytics.Event = AnalyticsEventFactory.ticketSearchScreenOpen()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = RouteSearchBinding.bind(view)

        // The adapter is created before the list is configured, because bindState, called from the
        // observer registered later in this method, uses it.
        adapter = ProductAdapter(::onProductGroupTapped)
        with(binding.recyclerView) {
            adapter = this@TicketSearchFragment.adapter
            addDividers(context, 0)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            bindRecyclerElevation(binding.constraintContainer)
        }

        binding.navigation.setTitle(R.string.TICKET_SEARCH_HEADING)

        binding.swipeRefreshLayout.apply {
            setOnRefreshListener(::onRefresh)
            // The spinner's resting position is its own diameter plus 16 dp from the top.
            setProgressViewEndTarget(false, progressCircleDiameter + dpToPx(16))
        }

        binding.navigation.setNavigationOnClickListener {
            navigator.navigateUp()
        }

        listOf(binding.fromButton, binding.toButton).forEach {
            // Both stop buttons get the same rounded fill with a radius of 2.5 dp, plus a 1-pixel
            // stroke drawn by the nested GradientDrawable.
            it.setRoundedBackground(it.colorRes(R.color.background1), radius = it.dpToPxFloat(2.5f)) {
                GradientDrawable().apply {
                    setStroke(1, it.colorRes(R.color.dark4))
                }
            }
        }

        binding.fromButton.setOnClickListener(::onFromClick)
        binding.toButton.setOnClickListener(::onToClick)
        binding.swapButton.setOnClickListener(::onSwapClick)

        binding.fromText.limitLinesByTextScale()
        binding.toText.limitLinesByTextScale()

        // The current location is dispatched once at once, so the machine has a position before
        // the first update arrives. Later updates re-read locationProvider.latLng rather than
        // using a value passed by the callback.
        stateMachine.dispatch(RouteSearchEvent.LocationUpdated(locationProvider.latLng))
        locationProvider.observeLocationUpdates {
            stateMachine.dispatch(RouteSearchEvent.LocationUpdated(locationProvider.latLng))
        }.disposeOnOwnerEvent(viewLifecycleOwner)

        // The order inside matters: state is saved first, then the UI is drawn, then any nearby
        // lookup starts, and the effect is handled last. An effect's Cleared dispatch therefore
        // runs after the screen already shows that state.
        stateMachine.observeState { _, newState ->
            state = newState
            bindState(binding, newState.toUiModel())
            loadStopsNear(newState)
            handleEffect(newState.effect)
        }.disposeOnOwnerEvent(viewLifecycleOwner)
    }

    /**
     * This is called when the user picks a stop in the prompt. After dispatching, the back stack
     * is popped back to this screen so the prompt closes.
     */
    override fun onStopPicked(stop: Stop) {
        if (choosingFromStop) {
            stateMachine.dispatch(RouteSearchEvent.OriginSelected(stop))
        } else {
            stateMachine.dispatch(RouteSearchEvent.DestinationSelected(stop))
        }
        navigator.popBackTo(TicketSearchFragment::class)
    }

    companion object {

        /**
         * The stop argument defaults to null, while the destination stop is required. The fragment
         * starts with an empty list, false and nulls for the other state fields.
         */
        fun create(
            stop: Stop? = null,
            to: Stop
        ) = TicketSearchFragment().apply { state = TicketSearchState(stop, to, emptyList(), false, null, null, null) }
    }
}
