/*
 * Shows the rental bookings for a set of provider ids and one vehicle type, with a button that
 * starts a new rental. newInstance writes both values into the fragment arguments, and the state
 * machine is built lazily from them and from the booking cache. Foreground entry and cache changes
 * are sent into the state machine as events. Its observer redraws the list only when the content
 * state changes, runs any one-shot effect (navigating to a booking or starting a rental), then
 * dispatches EffectCleared.
 */
package com.vallato.ondemand.rental.booking.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.vallato.analytics.Analytics
import com.vallato.core.model.VehicleType
import com.vallato.core.state.observeWithOwner
import com.vallato.core.util.disposeWithOwner
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ondemand.rental.R
import com.vallato.ondemand.rental.booking.detail.RentalBookingDetailFragment
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.observeBookings
import de.rendavia.mticket.response.BookingTimeController
import de.rendavia.mticket.response.ExternalCall
import de.rendavia.mticket.response.addDividers
import de.rendavia.mticket.response.LocaleProvider2 as LocaleProvider
import de.rendavia.mticket.response.RentalBookingCache
import de.rendavia.mticket.response.RentalBookingListController
import de.rendavia.mticket.response.RentalBookingListState
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.DoneScreenBinding as VehicleRentalBookingListBinding
import de.rendavia.mticket.response.argThrow
import de.rendavia.mticket.response.bindRecyclerElevationTo
import de.rendavia.mticket.response.dividerSize
import de.rendavia.mticket.response.getIntOrNull
import de.rendavia.mticket.response.stringListArgument
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class RentalBookingListFragment : BaseScreenFragment(layoutRes = R.layout.vehicle_rental_fragment_booking_list) {

    /**
     * These lateinit dependencies must be assigned before onViewCreated or onStart runs; reading
     * one that is unset throws UninitializedPropertyAccessException.
     */
    lateinit var timeController: BookingTimeController

    lateinit var router: ActionRegistry

    lateinit var bookingStore: RentalBookingCache

    lateinit var localeProvider: LocaleProvider

    lateinit var appImageLoader: AppImageLoader

    private var providerIds by stringListArgument()
    /**
     * Kept in the fragment arguments by enum ordinal through the delegate below, so reordering
     * VehicleType changes which value a stored ordinal maps to.
     */
    private var vehicleType: VehicleType by BundleEnumDelegate()

    /**
     * Built on first access, which needs the arguments and bookingStore in place; the initial
     * state holds whatever bookings the cache has at that moment.
     */
    private val stateMachine by lazy {
        StateMachine(RentalBookingListState.factory.create(providerIds, vehicleType, bookingStore.bookings))
    }

    private lateinit var adapter: RentalBookingListController

    /**
     * Provider ids are joined with commas, so ["a", "b"] is reported as "a,b".
     */
    override fun trackingData() = AnalyticsEventFactory.rentalBookingListScreen(providerIds.joinToString(separator = ","), vehicleType.value)

    override fun onStart() {
        super.onStart()
        // Each return to the foreground feeds the current cached bookings back in, because the
        // cache may have changed while the fragment was stopped.
        stateMachine.dispatch(RentalBookingListState.Event.DidEnterForeground(bookingStore.bookings))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = VehicleRentalBookingListBinding.bind(view)

        // A new controller is built for each view, so the adapter field always belongs to the
        // current view; the lambda runs when a booking row is tapped.
        adapter = RentalBookingListController(
            context!!,
            appImageLoader,
            viewLifecycleOwner,
            localeProvider.getCurrentLocale(),
            timeController,
            {
                AnalyticsEventFactory.rentalBookingTap(
                    it.id,
                    it.provider.id,
                    it.vehicle?.name ?: "",
                    it.vehicle?.id ?: "",
                    it.mode.value
                )

                // The tap only becomes an event here; any navigation it causes reaches
                // handleAction as an effect from the state machine.
                stateMachine.dispatch(RentalBookingListState.Event.ActiveRentalTapped(it))
            },
        )

        binding.navigation.setNavigationOnClickListener {
            navigator.navigateBack()
        }

        binding.recyclerView.run {
            addDividers(
                context = context,
                spacing = dividerSize(3),
            )

            bindRecyclerElevationTo(binding.navigation, binding.doneButtonContainer)

            // Predictive item animations and change animations are both turned off, so updated
            // rows are rebound in place without a crossfade.
            layoutManager = object : LinearLayoutManager(context) {
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = this@RentalBookingListFragment.adapter
        }

        binding.doneButton.setOnClickListener(::onNewBookingClicked)

        // The subscription is disposed with the view lifecycle, so no events are sent after the
        // view is gone; it reads the cache's current bookings rather than a callback value.
        bookingStore.observeBookings {
            stateMachine.dispatch(RentalBookingListState.Event.RentalsUpdated(bookingStore.bookings))
        }.disposeWithOwner(viewLifecycleOwner)

        // On the first emission old is null, so the list is always drawn once; after that, an
        // emission that only carries an effect does not redraw it.
        stateMachine.observeWithOwner(viewLifecycleOwner) { old, new ->
            if (old == null || old.contentState != new.contentState) renderState(new.contentState)
            new.effect?.let(::handleAction)
        }
    }

    private fun renderState(state: RentalBookingListState.ContentState) {
        when (state) {
            is RentalBookingListState.ContentState.Content -> adapter.showRentalBookings(state.rentalBookings)
            is RentalBookingListState.ContentState.Empty -> adapter.showEmptyState()
        }
    }

    private fun handleAction(effect: RentalBookingListState.Effect) {
        when (effect) {
            is RentalBookingListState.Effect.StartNewRental -> {
                router.handleExternalCall(ExternalCall.StartRental(this, effect.providerIds, effect.vehicleType, withSearch = true))
            }
            is RentalBookingListState.Effect.OpenRentalBooking -> navigator.navigateTo(
                RentalBookingDetailFragment.newInstance(effect.booking),
            ).build().execute()
        }
        // Clearing the effect after handling it stops the next state emission from running the
        // same navigation or rental start again.
        stateMachine.dispatch(RentalBookingListState.Event.EffectCleared.INSTANCE)
    }

    private fun onNewBookingClicked(view: View) {
        Analytics.track(AnalyticsEventFactory.startNewRentalTap(providerIds.joinToString(","), vehicleType.value))
        // The tap is tracked before the event goes to the state machine.
        stateMachine.dispatch(RentalBookingListState.Event.StartRentalRequested.INSTANCE)
    }

    // Stores the vehicle type in the fragment arguments by its ordinal.
    private class BundleEnumDelegate : ReadWriteProperty<Fragment, VehicleType?> {
        /**
         * Looks up the ordinal under the property's name; a missing key or an out-of-range ordinal
         * ends in argThrow. For example, ordinal 7 with three enum values gives null from
         * getOrNull and throws.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): VehicleType {
            val key = property.name
            // When there are no arguments, an empty Bundle is read without attaching it to the
            // fragment, so the lookup falls through to argThrow.
            val arguments = thisRef.arguments ?: Bundle()
            val ordinal = arguments.getIntOrNull(key)
            return ordinal?.let { VehicleType.values().getOrNull(it) } ?: argThrow(property)
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: VehicleType?) {
            val key = property.name
            // Creates and attaches an arguments Bundle when the fragment has none yet, so the
            // written value persists with the fragment.
            val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }

            // Assigning null removes the key, after which reading the property throws.
            if (value == null) arguments.remove(key)
            else arguments.putInt(key, value.ordinal)
        }
    }

    companion object {
        /**
         * Both values go into the arguments of the new instance, so they are available again when
         * the fragment is recreated from its arguments.
         */
        fun newInstance(
            providerIds: List<String>,
            vehicleType: VehicleType,
        ) = RentalBookingListFragment().apply {
            this.providerIds = providerIds
            this.vehicleType = vehicleType
        }
    }
}
