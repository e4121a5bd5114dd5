/*
 * A screen with two pager pages, products and tickets, switched by a segmented control. A
 * StateMachine is seeded from the tab argument and from the stored home and work places. Each
 * onStart dispatches ParentScreenOpen and subscribes until ON_STOP. The subscription writes
 * changed places back to MyPlacesStore and turns each state effect into a tab switch or a
 * navigation. Location-search and stop-picker results pop back to this fragment and are dispatched
 * as actions, so their effects come back through the same observer.
 */
package com.vallato.tickets

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.vallato.analytics.Analytics
import com.vallato.core.model.Stop
import com.vallato.core.state.observeState
import com.vallato.core.util.disposeOnDestroy
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.locationsearch.LocationSearchFragment
import com.vallato.locationsearch.model.LocationSearchInput
import com.vallato.locationsearch.model.LocationSearchOutput
import com.vallato.locationsearch.rslocationsearch.RsLocationSearchFragment
import com.vallato.navigator.BaseScreenFragment
import com.vallato.tickets.search.TicketSearchFragment
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.FragmentRouting
import de.rendavia.mticket.response.LocationSearchResultListener as LocationUpdateListener
import de.rendavia.mticket.response.MyPlacesStore
import de.rendavia.mticket.response.NavigationScreenKeys as Navigation2
import de.rendavia.mticket.response.NavigationPagerBinding
import de.rendavia.mticket.response.ResponseMarker
import de.rendavia.mticket.response.TicketsHomeAction
import de.rendavia.mticket.response.ScreenActions
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.StopPickedListener
import de.rendavia.mticket.response.TicketsHomeEffect
import de.rendavia.mticket.response.TicketsHomeState
import de.rendavia.mticket.response.TicketsStore
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.bindSegmentClickListener
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.setVisible
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.slideInFromRight
import de.rendavia.mticket.response.toPx
import de.rendavia.mticket.response.viewBinding
import de.rendavia.mticket.response.withDestination
import javax.inject.Inject

class TicketsHomeFragment : BaseScreenFragment(layoutId = R.layout.tickets_fragment_tickets_home),
    StopPickedListener,
    ResponseMarker,
    LocationUpdateListener {

    @Inject
    lateinit var myPlaceStore: MyPlacesStore

    @Inject
    lateinit var injectedFactory: ScreenActions

    @Inject
    lateinit var injectedService: UserSession

    @Inject
    lateinit var ticketsStore: TicketsStore

    @Inject
    lateinit var router: ActionRegistry

    /**
     * Both values go through the argument delegates, so they live in the fragment's arguments
     * Bundle rather than in plain fields.
     */
    companion object Factory {
        fun create(
            selectedTab: TicketSource,
            canNavigateBack: Boolean
        ): TicketsHomeFragment =
            TicketsHomeFragment().apply {
                this.selectedTab = selectedTab
                this.canNavigateBack = canNavigateBack
            }
    }

    private var canNavigateBack: Boolean by booleanArgument(defaultValue = false)
    private var selectedTab: TicketSource by SelectedTabArgument()

    /**
     * This is created on first access and reads selectedTab and the injected myPlaceStore at that
     * point. The tab argument must therefore be set, and injection done, before the first use in
     * onStart or a result callback.
     */
    val stateMachine: StateMachine<TicketsHomeState, TicketsHomeAction> by lazy {
        StateMachine(
            TicketsHomeState.create(
                selectedTab,
                myPlaceStore.getHome(),
                myPlaceStore.getWork(),
            )
        )
    }

    private val binding: NavigationPagerBinding by viewBinding(NavigationPagerBinding::bind)

    override fun onStart() {
        super.onStart()

        // Runs on every start, passing the stored update-segment flag and the current work and
        // home places.
        stateMachine.dispatch(
            TicketsHomeAction.ParentScreenOpen(
                ticketsStore.getUpdateHomeSegment(),
                myPlaceStore.getWork(),
                myPlaceStore.getHome()
            )
        )
        // old is nullable, so on the first emission any non-null home or work counts as changed
        // and is written back to the store.
        stateMachine.observeState { old, new ->
            if (old?.home != new.home) myPlaceStore.setHome(new.home)
            if (old?.work != new.work) myPlaceStore.setWork(new.work)
            // Uses the view binding, which exists here because onStart runs after onViewCreated.
            new.effect?.let { handleState(it, binding) }
        }.disposeOnOwnerEvent(viewLifecycleOwner, Lifecycle.Event.ON_STOP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding

        binding.navigation.apply {
            // The back navigation bar appears only when the screen was created with
            // canNavigateBack = true.
            setVisible(canNavigateBack)
            setNavigationOnClickListener {
                navigator.goBack()
            }
        }

        val tabsAdapter = TabsAdapter()

        binding.pager.apply {
            adapter = tabsAdapter
            // With only 2 pages, a limit of 3 keeps both pages alive instead of recreating them on
            // swipe.
            offscreenPageLimit = 3
        }

        binding.segmentedControls.apply {
            // Removes the top margin when the navigation bar is visible, because the bar already
            // supplies the spacing.
            updateSegmentMargins(this, canNavigateBack)
            alwaysAppearActive(true)
            bindPager(binding.pager)
                .disposeOnDestroy(viewLifecycleOwner)

            // A tap moves the pager and logs an analytics event; only positions 0 and 1 are
            // tracked.
            bindSegmentClickListener { position ->
                binding.pager.setCurrentItem(position)
                when (position) {
                    0 -> Analytics.track(AnalyticsEventFactory.productsTabSelected())
                    1 -> Analytics.track(AnalyticsEventFactory.ticketsTabSelected())
                }
            }
        }
    }

    /**
     * Pops back to this screen before dispatching, so any navigation effect the action produces
     * starts from here.
     */
    override fun onLocationSearchResult(inputType: LocationSearchInput.Type, output: LocationSearchOutput) {
        navigator.popTo(TicketsHomeFragment::class)
        stateMachine.dispatch(TicketsHomeAction.LocationSelected(inputType, output))
    }

    override fun onStopPicked(stop: Stop) {
        navigator.popTo(TicketsHomeFragment::class)
        stateMachine.dispatch(TicketsHomeAction.StopPicked(stop))
    }

    private fun handleState(state: TicketsHomeEffect, binding: NavigationPagerBinding) {
        when (state) {
            is TicketsHomeEffect.SelectTab -> {
                // Clears the flag that onStart reads into ParentScreenOpen. Page choice: Products
                // gives 0, Tickets gives 1, and any other tab gives 0 when getTickets() is empty,
                // otherwise 1.
                ticketsStore.setUpdateHomeSegment(false)
                // Page 0 holds the products, page 1 the user's tickets
                binding.pager.setCurrentItem(
                    if (state.tab == TicketSource.Products ||
                        (state.tab != TicketSource.Tickets && ticketsStore.getTickets().isEmpty())
                    ) {
                        0
                    } else {
                        1
                    },
                    false
                )
                // After the requested tab is applied, the state's tab falls back to BasedOnUser.
                stateMachine.dispatch(TicketsHomeAction.UpdateSelectedTab(TicketSource.BasedOnUser))
            }
            is TicketsHomeEffect.OpenTicketSearch -> {
                // Opens ticket search for the effect's destination; withDestination marks this
                // fragment as the return target.
                val fragment = TicketSearchFragment.create(to = state.destination)
                slideInFromRight(navigator.navigateTo(fragment))
                    .withDestination(TicketsHomeFragment::class)
                    .execute()
            }
            is TicketsHomeEffect.OpenRsLocationSearch -> {
                // Passing this as call routes the picked TO location back to
                // onLocationSearchResult.
                val fragment = RsLocationSearchFragment.create(
                    call = this,
                    input = LocationSearchInput(
                        type = LocationSearchInput.Type.TO,
                        hint = R.string.ROUTE_SEARCH_TO_HINT,
                    )
                )
                slideInFromBottom(navigator.navigateTo(fragment))
                    .execute()
            }
            is TicketsHomeEffect.ReplaceWaypoints -> {
                // handleDestination may return null; in that case the chain does nothing and no
                // screen opens.
                router.handleDestination(Navigation2.RouteSearch(state.origin, state.destination))
                    ?.let { slideInFromBottom(it) }
                    ?.withDestination(TicketsHomeFragment::class)
                    ?.execute()
            }
            is TicketsHomeEffect.OpenLocationSearch -> {
                // The location search opens over a cleared back stack, and its result returns
                // through onLocationSearchResult.
                slideInFromBottom(
                    navigator.navigateTo(
                        LocationSearchFragment.newInstance(
                            listener = this,
                            input = state.input,
                        )
                    )
                )
                    .clearBackStack()
                    .execute()
            }
        }
        // Dispatched after whichever branch ran. In the SelectTab case it follows the
        // UpdateSelectedTab dispatch.
        stateMachine.dispatch(TicketsHomeAction.Reset.INSTANCE)
    }

    /**
     * Sets 6 on the left and right through toPx, and a top of 8 only when no back navigation is
     * shown.
     */
    private fun updateSegmentMargins(layout: LinearLayout, canNavigateBack: Boolean) {
        val layoutParams = layout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            layout.toPx(6),
            if (canNavigateBack) 0 else layout.toPx(8),
            layout.toPx(6),
            0,
        )
    }

    /**
     * The page order here must match the indexes used by SelectTab and the click analytics: 0 for
     * products, 1 for tickets.
     */
    private inner class TabsAdapter : FragmentStateAdapter(this@TicketsHomeFragment) {
        override fun getItemCount(): Int = 2

        /**
         * Positions other than 0 and 1 throw IllegalArgumentException, which getItemCount of 2
         * should prevent.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> TicketProductsFragment.createFragment()
                1 -> TicketsScreenFragment.create()
                else -> throw IllegalArgumentException("Incorrect position: $position")
            }
        }
    }
}
