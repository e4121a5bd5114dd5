/*
 * Shows the ride-hailing offers for a route on a map and in a list, driven by one state machine.
 * Clicks, login changes, resumes and location search results become events. Each new state is
 * rendered, and its effect is handled; after any effect, handleEffect dispatches EffectConsumed.
 * Effects start the options request, open the location search, a link, the login or the provider
 * linking, or begin the selection of an offer. A selected offer waits in offerAwaitingRequirements
 * until onRequirementsFulfilled pushes the confirmation. A Runnable posted on the view asks for a
 * refresh when the countdown of the shown offers ends.
 */
package com.vallato.ridehailing.options

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat
import com.vallato.analytics.Analytics
import com.vallato.core.model.Location
import com.vallato.core.model.ProviderWithRequirements
import com.vallato.core.model.Requirement
import com.vallato.core.model.Zone
import com.vallato.core.state.StateMachine
import com.vallato.core.state.observeWithOwner
import com.vallato.locationsearch.LocationSearchFragment
import com.vallato.locationsearch.model.LocationSearchInput
import com.vallato.locationsearch.model.LocationSearchOutput
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ondemand.account.LinkProviderAccountFragment
import com.vallato.ridehailing.R
import com.vallato.ridehailing.confirmation.RideHailingConfirmFragment
import com.vallato.ridehailing.model.ProductRestrictions
import com.vallato.router.input.CompletionAction
import com.vallato.routesearch.model.RouteWaypoint
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.BearingTracker
import de.rendavia.mticket.response.Disposable
import de.rendavia.mticket.response.LocationSearchResultListener
import de.rendavia.mticket.response.LoginListener
import de.rendavia.mticket.response.MapController
import de.rendavia.mticket.response.NavigationScreenKeys
import de.rendavia.mticket.response.OptionsUiState
import kotlinx.coroutines.CoroutineDispatcher
import de.rendavia.mticket.response.RequirementSummaryListener
import de.rendavia.mticket.response.RequirementSummaryScreen
import de.rendavia.mticket.response.Result
import de.rendavia.mticket.response.RideHailingApi
import de.rendavia.mticket.response.RideHailingEffect
import de.rendavia.mticket.response.RideHailingOptionItem
import de.rendavia.mticket.response.RideHailingOptionViewHolder
import de.rendavia.mticket.response.RideHailingOptionsEvent
import de.rendavia.mticket.response.RideHailingOptionsState
import de.rendavia.mticket.response.RideHailingState
import de.rendavia.mticket.response.RouteUiState
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.currentTimeSeconds
import de.rendavia.mticket.response.getErrorMessageRes
import de.rendavia.mticket.response.listArgument
import de.rendavia.mticket.response.nullableArgument
import de.rendavia.mticket.response.observeUser
import de.rendavia.mticket.response.toImageViewLoader

/**
 * The ride-hailing options between a pickup and a destination: the offers (or estimates) of the
 * providers, refreshed when their time runs out. Tapping an offer goes on to the confirmation once
 * the user meets the provider's requirements (the requirement flow asks for those still open);
 * pickup and destination can be changed through the location search.
 */
class RideHailingOptionsFragment : BaseScreenFragment(layoutRes = R.layout.ride_hailing_fragment_options),
    LocationSearchResultListener, LoginListener, RequirementSummaryListener {

    /**
     * These have no value of their own and must be assigned before use. onViewCreated reads
     * mapBinding, annotationManager and userStore at once, and the lazy state machine reads
     * userStore. An unassigned lateinit property throws when it is read.
     */
    lateinit var annotationManager: AnnotationManager<Any>
    lateinit var bearingAnnotationBinding: BearingTracker
    lateinit var defaultDispatcher: CoroutineDispatcher
    lateinit var imageLoader: AppImageLoader
    lateinit var mapBinding: MapController<Any>
    lateinit var requirementController: RequirementSummaryScreen
    lateinit var router: ActionRegistry
    lateinit var service: RideHailingApi
    lateinit var userStore: UserSession

    private var fromWaypoint: RouteWaypoint by argument()
    private var toWaypoint: RouteWaypoint by argument()
    private var providerIds: List<String> by listArgument()
    private var passengerCount: Int? by nullableArgument()
    private var productRestrictions: ProductRestrictions? by nullableArgument()

    /**
     * The logged-in flag comes from userStore at the moment of creation; later sign-ins and
     * sign-outs reach the state through LoginStateChanged.
     */
    private val stateMachine by lazy {
        // The initial state, validated at once: a valid route starts with the options request.
        StateMachine(
            RideHailingOptionsState.validate(
                RideHailingOptionsState(
                    fromWaypoint, toWaypoint, providerIds, passengerCount, userStore.user != null, productRestrictions,
                    false, null, null, null, null, null, null, null, null, 32704, null
                )
            )
        )
    }

    override fun getAnalytics(): Analytics.Event =
        AnalyticsEventFactory.event("ride_hailing_options_screen", "provider_ids" to providerIds.joinToString(","))

    /**
     * The adapter is a field, so a recreated view gets the same adapter and the items it last
     * held.
     */
    private val adapter = OptionsAdapter()
    /** The providers of the last options, each with the user's requirements; the offer chosen waits for them. */
    private var providersWithRequirements: List<ProviderWithRequirements> = emptyList()
    /**
     * Set by a SelectOfferEffect and cleared by onRequirementsFulfilled before it pushes the
     * confirmation.
     */
    private var offerAwaitingRequirements: RideHailingEffect.SelectOfferEffect? = null
    /**
     * The options request in flight. It is disposed before a new request starts and in onDestroy.
     */
    private var pendingRequest: Disposable? = null
    /**
     * The refresh posted on the root view for the current countdown. It is kept so it can be
     * removed when a new render schedules another one, or when the view is destroyed.
     */
    private var countdownRefresh: Runnable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.find<View>(R.id.navigation_back).setOnClickListener { navigator.goBack() }
        view.find<TextView>(R.id.from_text).setOnClickListener {
            stateMachine.dispatch(RideHailingOptionsEvent.PickupClicked)
        }
        view.find<TextView>(R.id.to_text).setOnClickListener {
            stateMachine.dispatch(RideHailingOptionsEvent.DropoffClicked)
        }
        view.find<CheckBox>(R.id.wheelchair_toggle).setOnClickListener {
            stateMachine.dispatch(RideHailingOptionsEvent.WheelchairToggled)
        }
        view.find<View>(R.id.retry_button).setOnClickListener {
            stateMachine.dispatch(RideHailingOptionsEvent.RetryClicked)
        }
        view.find<RecyclerView>(R.id.recycler_view).also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }

        // When the map is ready, it is attached and gets the annotations of the state at that
        // moment. Later renders merge the annotations of each new state.
        mapBinding.whenMapReadyAsync { _, map ->
            annotationManager.attachMapView(map)
            annotationManager.mergeNewAnnotations(stateMachine.state.toViewState().annotations)
        }.disposeOnDestroyView()

        // Every user change becomes an event, so the state's logged-in flag follows the session
        // while the view exists.
        userStore.observeUser { user ->
            stateMachine.dispatch(RideHailingOptionsEvent.LoginStateChanged(user))
        }.disposeOnDestroyView()

        // A state without an effect is only rendered. A state with an effect is rendered first,
        // then the effect is handled.
        stateMachine.observeWithOwner(viewLifecycleOwner) { _, state ->
            render(state.toViewState())
            state.effect?.let { handleEffect(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Dispatched on every resume, including a return from a screen pushed above this one.
        stateMachine.dispatch(RideHailingOptionsEvent.Resumed)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The posted refresh is removed so it cannot fire for a view that is gone.
        countdownRefresh?.let { view?.removeCallbacks(it) }
        countdownRefresh = null
    }

    /** The options request outlives the view: its answer goes to the state machine, which else waits for it when the view comes back. */
    override fun onDestroy() {
        super.onDestroy()
        pendingRequest?.dispose()
        pendingRequest = null
    }

    /**
     * requireViewById throws when the id is missing, so a lookup never returns null.
     */
    private fun <T : View> View.find(id: Int): T = ViewCompat.requireViewById(this, id)

    /**
     * The receiver is disposed when the current view lifecycle is destroyed. This must be called
     * while a view exists, because viewLifecycleOwner throws otherwise.
     */
    private fun Disposable.disposeOnDestroyView() {
        viewLifecycleOwner.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) = dispose()
        })
    }

    private fun render(viewState: RouteUiState) {
        val root = view ?: return
        // A waypoint without a name shows the pickup or destination label instead.
        root.find<TextView>(R.id.from_text).text = viewState.pickup.name ?: getString(R.string.RIDE_HAILING_OPTIONS_PICKUP)
        root.find<TextView>(R.id.to_text).text = viewState.dropoff.name ?: getString(R.string.RIDE_HAILING_OPTIONS_DESTINATION)
        annotationManager.mergeNewAnnotations(viewState.annotations)

        val message = root.find<TextView>(R.id.status_message)
        val retry = root.find<View>(R.id.retry_button)
        val progress = root.find<View>(R.id.progress)
        val wheelchair = root.find<CheckBox>(R.id.wheelchair_toggle)
        val pricingLink = root.find<TextView>(R.id.pricing_link)
        // The defaults are no items, no message, no retry and no progress, with the pricing link
        // hidden; each sheet state below turns on only what it shows.
        var items: List<RideHailingOption> = emptyList()
        var statusText: CharSequence? = null
        var canRetry = false
        var loading = false
        pricingLink.visibility = View.GONE
        when (val content = viewState.sheetContent) {
            is OptionsUiState.OptionSelected -> {
                wheelchair.isChecked = content.wheelchairAccessibleOnly
                // Any content other than loaded Options counts as loading: the spinner shows and
                // the list stays empty.
                when (val options = content.content) {
                    is RideHailingState.Options -> {
                        items = options.options
                        // A refresh is scheduled only while the countdown is visible. Otherwise
                        // null is passed, which removes any refresh posted before.
                        scheduleRefresh(options.countdown?.takeIf { options.countdownVisible })
                    }
                    else -> loading = true
                }
                // The pricing link appears only when the selected content has an FAQ entry, and a
                // tap dispatches that entry.
                content.faq?.let { pricing ->
                    pricingLink.visibility = View.VISIBLE
                    pricingLink.text = pricing.faq.label
                    pricingLink.setOnClickListener {
                        stateMachine.dispatch(RideHailingOptionsEvent.LinkClicked(pricing.faq))
                    }
                }
            }
            is OptionsUiState.NoOptions -> statusText = getString(R.string.RIDE_HAILING_OPTIONS_NONE)
            is OptionsUiState.RestrictedMessage ->
                statusText = getString(R.string.RIDE_HAILING_OPTIONS_PICKUP_OUTSIDE, content.productName)
            is OptionsUiState.ErrorMessage ->
                statusText = getString(R.string.RIDE_HAILING_OPTIONS_DESTINATION_OUTSIDE, content.productName)
            is OptionsUiState.ErrorState -> statusText = getString(R.string.RIDE_HAILING_OPTIONS_TOO_CLOSE)
            is OptionsUiState.Unavailable -> {
                // Only the unavailable state offers a retry, and its message comes from the status
                // of the failure.
                statusText = getString(content.status.getErrorMessageRes())
                canRetry = true
            }
        }
        val passengers = viewState.passengerCount
        // Each option becomes an item carrying the passenger count and a click that dispatches
        // OptionClicked for it. An empty list clears the offers shown before.
        adapter.submit(items.map { option ->
            RideHailingOptionItem(option, passengers) {
                stateMachine.dispatch(RideHailingOptionsEvent.OptionClicked(option))
            }
        })
        message.text = statusText
        // The message view is hidden whenever no branch set a text.
        message.visibility = if (statusText == null) View.GONE else View.VISIBLE
        retry.visibility = if (canRetry) View.VISIBLE else View.GONE
        progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /** Fetches the options again when the shown offers run out. */
    private fun scheduleRefresh(countdown: OfferCountdown?) {
        // render calls this on every render with options, so each call first removes the refresh
        // posted before.
        val root = view ?: return
        countdownRefresh?.let { root.removeCallbacks(it) }
        countdownRefresh = null
        if (countdown == null) return
        // The remaining time is in seconds. Example: start 1000, duration 300, now 1250 gives 50,
        // so the refresh is posted for 50000 ms. A countdown already over gives a negative value,
        // which is clamped to 0, so the refresh runs at once.
        val remainingSeconds = countdown.startTimestamp + countdown.durationSeconds - currentTimeSeconds()
        val refresh = Runnable { stateMachine.dispatch(RideHailingOptionsEvent.RefreshRequested) }
        countdownRefresh = refresh
        root.postDelayed(refresh, remainingSeconds.coerceAtLeast(0L) * 1000L)
    }

    private fun handleEffect(effect: RideHailingEffect) {
        when (effect) {
            is RideHailingEffect.RequestRouteEffect -> {
                // A request still in flight is disposed before the new one starts.
                pendingRequest?.dispose()
                pendingRequest = service.fetchOptions(effect.request).enqueue { result ->
                    (result as? Result.Success)?.let { providersWithRequirements = it.value.providersWithRequirements }
                    stateMachine.dispatch(RideHailingOptionsEvent.OptionsLoaded(result, currentTimeSeconds()))
                }
            }
            is RideHailingEffect.EditPickup -> openLocationSearch(LocationSearchInput.Type.FROM, effect.location, effect.zones)
            is RideHailingEffect.EditDropoff -> openLocationSearch(LocationSearchInput.Type.TO, effect.location, effect.zones)
            is RideHailingEffect.Navigate -> (effect.target as? NavigationScreenKeys)?.let { target ->
                router.handleDestination(target)?.next()?.execute()
            }
            is RideHailingEffect.OpenWebUrl -> effect.url?.let { url ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            is RideHailingEffect.RequireLogin ->
                router.handleDestination(NavigationScreenKeys.UserLogin(this, CompletionAction.CLOSE))?.next()?.execute()
            is RideHailingEffect.SelectOfferEffect -> {
                // As the other booking screens: the provider's requirements first, the confirmation once they are met.
                offerAwaitingRequirements = effect
                // The provider is matched by id. With no entry for it, the confirmation follows at
                // once through an empty requirement list; otherwise the requirement flow is shown,
                // with this fragment as its listener.
                val requirements = providersWithRequirements.find { it.provider.id == effect.provider.id }
                if (requirements == null) onRequirementsFulfilled(emptyList())
                else requirementController.showProviderRequirements(requireContext(), this, requirements, R.string.ACCOUNTS_COMPLETE_PROFILE_TITLE)
            }
            is RideHailingEffect.SelectProviderEffect ->
                navigator.push(LinkProviderAccountFragment.newInstanceForRelogin(this, effect.requirements)).execute()
        }
        // Dispatched after every effect, whatever its branch did.
        stateMachine.dispatch(RideHailingOptionsEvent.EffectConsumed)
    }

    private fun openLocationSearch(type: LocationSearchInput.Type, location: Location, zones: List<Zone>?) {
        // The hint matches the end being edited: the pickup label for FROM and the destination
        // label otherwise.
        val hint = if (type == LocationSearchInput.Type.FROM) R.string.RIDE_HAILING_OPTIONS_PICKUP else R.string.RIDE_HAILING_OPTIONS_DESTINATION
        navigator.push(LocationSearchFragment.newInstance(this, LocationSearchInput(type, hint, location, zones))).execute()
    }

    override fun onLocationSearchResult(inputType: LocationSearchInput.Type, output: LocationSearchOutput) {
        // Each search output type maps to the waypoint type of the same name; the when covers all
        // four cases.
        val waypoint = RouteWaypoint(
            when (output.type) {
                LocationSearchOutput.Type.HOME -> RouteWaypoint.Type.HOME
                LocationSearchOutput.Type.WORK -> RouteWaypoint.Type.WORK
                LocationSearchOutput.Type.CURRENT_LOCATION -> RouteWaypoint.Type.CURRENT_LOCATION
                LocationSearchOutput.Type.OTHER -> RouteWaypoint.Type.OTHER
            },
            output.name,
            output.location
        )
        // inputType decides which end changes, not the output. For example, a FROM search that
        // returns HOME sets a pickup of type HOME.
        stateMachine.dispatch(
            if (inputType == LocationSearchInput.Type.FROM) RideHailingOptionsEvent.PickupChanged(waypoint)
            else RideHailingOptionsEvent.DropoffChanged(waypoint)
        )
    }

    /** The sign-in that an option's tap asked for has ended: back to the options, which reload for the user. */
    override fun onLoggedIn() {
        // popTo removes the login screens above this one, so the options show again.
        navigator.popTo(RideHailingOptionsFragment::class)
    }

    override fun onLoginSkipped() {
        navigator.popTo(RideHailingOptionsFragment::class)
    }

    override fun onGreetingDismissed() = onLoginSkipped()

    override fun onStop3() {}

    /** The provider's requirements are met (at once, or at the end of the requirement flow): the chosen offer's confirmation. */
    override fun onRequirementsFulfilled(requirements: List<Requirement>) {
        // Without a waiting offer the call does nothing. Clearing the offer first means a second
        // call cannot push the confirmation twice.
        val effect = offerAwaitingRequirements ?: return
        offerAwaitingRequirements = null
        // Pickup, dropoff and passengers are read from the current state, so changes made after
        // the tap are used.
        val state = stateMachine.state.toViewState()
        navigator.push(
            RideHailingConfirmFragment.newInstance(
                state.pickup,
                state.dropoff,
                state.passengerCount,
                effect.provider,
                effect.offer,
                effect.countdown,
                effect.providerPaymentMethods,
            )
        ).execute()
    }

    /**
     * An inner class, so it can reach the navigator and imageLoader of the fragment.
     */
    private inner class OptionsAdapter : RecyclerView.Adapter<RideHailingOptionViewHolder>() {
        private var items: List<RideHailingOptionItem> = emptyList()

        fun submit(newItems: List<RideHailingOptionItem>) {
            items = newItems
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RideHailingOptionViewHolder(parent)

        override fun onBindViewHolder(holder: RideHailingOptionViewHolder, position: Int) {
            holder.bind(items[position], imageLoader.toImageViewLoader())
            // The cell's info opens the product's details.
            val option = items[position].option
            // The listener captures this position's option, so a recycled cell opens the details
            // of the option it shows now.
            holder.itemView.findViewById<View>(R.id.info_button).setOnClickListener {
                navigator.push(RideHailingProductDetailsFragment.newInstance(option)).execute()
            }
        }

        override fun getItemCount(): Int = items.size
    }

    companion object factory {

        /** Options from fromWaypoint to toWaypoint, as the destination search opens them. */
        fun create(
            fromWaypoint: RouteWaypoint,
            toWaypoint: RouteWaypoint,
            providerIds: List<String>,
            passengerCount: Int?,
            productRestrictions: ProductRestrictions?,
        ): RideHailingOptionsFragment = RideHailingOptionsFragment().apply {
            // Stored as arguments; the lazy state machine reads them when it is first built.
            this.fromWaypoint = fromWaypoint
            this.toWaypoint = toWaypoint
            this.providerIds = providerIds
            this.passengerCount = passengerCount
            this.productRestrictions = productRestrictions
        }

        /** Options as a deep link opens them. The options request names no product, so every product is listed. */
        fun create(
            providerIds: List<String>,
            origin: RouteWaypoint,
            destination: RouteWaypoint,
            selectedProductId: String?,
            passengerCount: Int?,
        ): RideHailingOptionsFragment = create(origin, destination, providerIds, passengerCount, null)
    }
}
