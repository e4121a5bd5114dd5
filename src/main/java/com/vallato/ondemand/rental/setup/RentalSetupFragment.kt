/*
 * Runs the rental setup flow as a screenless fragment. Picker and result screens report back
 * through the listener interfaces it implements, and each callback is turned into an event for a
 * StateMachine. Every state the machine emits is written back into the fragment-held state. If
 * that state carries an effect, it becomes a navigation step, and ResetRequested is dispatched
 * afterwards. The machine is built lazily from the state that createFor seeds, and observation
 * only starts once the main looper runs the task posted in onCreate.
 */
package com.vallato.ondemand.rental.setup

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.vallato.core.model.Provider
import com.vallato.core.model.RentalBooking
import com.vallato.core.model.RentalStationWithAvailabilities
import com.vallato.core.model.RentalTripMode
import com.vallato.core.model.StationAvailability
import com.vallato.core.model.VehicleType
import com.vallato.core.state.observe
import com.vallato.navigator.HeadlessFragment
import com.vallato.ondemand.rental.booking.detail.RentalBookingDetailFragment
import com.vallato.ondemand.rental.edit.RentalEditFragment
import com.vallato.ondemand.rental.setup.RentalSetupState.Effect
import com.vallato.ondemand.rental.setup.RentalSetupState.RentalSetupEvent as Event
import com.vallato.ondemand.rental.vehicle.RentalVehicleFragment
import de.rendavia.mticket.response.RentalBookingListener
import de.rendavia.mticket.response.RentalDateListener
import de.rendavia.mticket.response.RentalProvidersView
import de.rendavia.mticket.response.RentalSetupCallbacks
import de.rendavia.mticket.response.RentalStationListener
import de.rendavia.mticket.response.RentalStationsListener
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.ViewLifecycleListener
import de.rendavia.mticket.response.fragmentProperty
import de.rendavia.mticket.response.getBookingOptions
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.skipCurrentStepOnBack

internal class RentalSetupFragment :
    HeadlessFragment(),
    RentalProvidersView,
    RentalDateListener,
    RentalSetupCallbacks,
    RentalStationListener,
    RentalBookingListener,
    RentalStationsListener {
    /**
     * Seeded by createFor before the fragment is shown and overwritten by the observer with each
     * emitted state, so it always holds the latest state the machine produced.
     */
    private var state: RentalSetupState by fragmentProperty()
    /**
     * Lazy, so the machine starts from whatever state holds on first access; that must be after
     * createFor has set it. Later writes to state do not rebuild or reset the machine.
     */
    private val stateMachine: StateMachine<RentalSetupState, Event> by lazy {
        StateMachine(state)
    }

    private fun observeState() {
        // The observer is bound to the fragment lifecycle. It mirrors each new state into the
        // property before acting on its effect, so state is already current when the effect
        // navigates.
        stateMachine.observe(lifecycle) { _, newState ->
            state = newState
            // States without an effect only update the stored state and trigger no navigation.
            newState.effect?.let { processEffect(it) }
        }
    }

    /**
     * Maps each effect to exactly one navigation action on navigator. All branches fall through to
     * the ResetRequested dispatch at the end, including the ones that call finish.
     */
    private fun processEffect(effect: Effect) {
        when (effect) {
            is Effect.OpenRentalTripModePicker -> slideInFromBottom(
                navigator.navigateTo(RentalTripModePickerFragment.create(this, effect.vehicleType, effect.providerIds))
            ).execute()

            is Effect.OpenStationPicker -> navigator
                .navigateTo(
                    RentalStationPickerFragment.newInstance(
                        this,
                        effect.providers,
                        effect.vehicleType,
                        effect.pickerType,
                        effect.rentalTripMode,
                        effect.rentalStartDateMillis,
                        effect.rentalEndDateMillis,
                        effect.pickUpStationId
                    )
                )
                .execute()

            is Effect.OpenRentalVehicle -> {
                val provider = effect.provider
                navigator.navigateTo(
                    RentalVehicleFragment.create(
                        this,
                        effect.stationAvailability,
                        effect.tripMode,
                        effect.startStation,
                        effect.endStation,
                        effect.rentalStartDateMillis,
                        effect.rentalEndDateMillis,
                        provider
                    )
                )
                    .execute()
            }

            is Effect.OpenRentalList -> {
                // When the list is reached from the edit flow, one screen is popped first, so the
                // results screen opens in its place rather than on top of it.
                if (effect.isFromEdit) {
                    navigator.back()
                }

                val provider = effect.provider
                val vehicleType = effect.vehicleType
                val rentalTripMode = effect.rentalTripMode
                navigator.navigateTo(
                    RentalResultsFragment.newInstance(
                        this,
                        provider,
                        vehicleType,
                        effect.fromStation,
                        effect.toStation,
                        rentalTripMode,
                        effect.rentalStartDateMillis,
                        effect.rentalEndDateMillis
                    )
                )
                    .execute()
            }

            is Effect.OpenDatePicker -> {
                // The date picker is created first so that skipCurrentStepOnBack can be applied to
                // it before the slide-in transition executes it.
                val datePicker = navigator.navigateTo(
                    RentalDatePickerFragment.create(
                        this,
                        effect.rentalTripMode,
                        effect.type,
                        effect.rentalStartDateMillis,
                        bookingOptions = getBookingOptions(effect.providers, effect.rentalTripMode)
                    )
                )
                if (effect.skipCurrentStepOnBack) datePicker.skipCurrentStepOnBack()
                slideInFromBottom(datePicker).execute()
            }

            is Effect.NavigateBack -> navigator.back()
            is Effect.NavigateBackAndFinish -> {
                // Pops the current screen and then closes the setup flow itself.
                navigator.back()
                finish()
            }
            is Effect.NavigateToRentalEdit ->
                slideInFromBottom(
                    navigator.navigateTo(
                        RentalEditFragment.create(
                            this,
                            effect.providers,
                            effect.vehicleType,
                            effect.rentalTripMode,
                            effect.rentalStartDateMillis,
                            effect.rentalEndDateMillis,
                            effect.rentalStartStation,
                            effect.rentalEndStation
                        )
                    )
                ).execute()

            is Effect.OpenBookingAndFinish -> {
                // Finishing first closes the setup flow with the screen that started it, so the
                // booking detail opens over the home map and back from it returns there.
                finish()
                navigator.navigateTo(RentalBookingDetailFragment.newInstance(effect.booking)).execute()
            }

            is Effect.NavigateBackToStart -> {
                // One-shot listener: unregisters itself before notifying the state machine
                navigator.addListener(object : ViewLifecycleListener {
                    override fun onShown() {
                        // Removed before dispatching so a NextStepRequested event is sent once per pop,
                        // not on every later show.
                        navigator.removeListener(this)
                        stateMachine.dispatch(Event.NextStepRequested)
                    }
                })
                // The listener is registered before the pop so that it catches the onShown raised
                // when the stack returns to the trip mode picker.
                navigator.popBackTo(RentalTripModePickerFragment::class)
            }
        }

        // Runs after every handled effect. For NavigateBackToStart it runs before the deferred
        // NextStepRequested, which only arrives once the picker is shown again.
        stateMachine.dispatch(Event.ResetRequested)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posting to the main looper defers observation until the current main-thread work,
        // including the rest of onCreate, has finished.
        Handler(Looper.getMainLooper()).post { observeState() }
    }

    override fun initContent() {}

    /**
     * Reached when there is nothing to offer; it ends in the back-and-finish effect path.
     */
    override fun showEmptyState() {
        stateMachine.dispatch(Event.BackAndFinishRequested)
    }

    override fun showProviders(providers: List<Provider>, tripMode: RentalTripMode) {
        // Providers and trip mode arrive together from the trip mode picker as one event.
        stateMachine.dispatch(Event.RentalTripModePicked(providers, tripMode))
    }

    override fun onSetupChanged(type: SetupStep) {
        // The station picker reports its dismissal together with the setup step it was serving.
        stateMachine.dispatch(Event.RentalStationPickerDismissed(type))
    }

    override fun onRetry() {
        // A retry from the UI is dispatched as CloseTapped, not as a separate retry event.
        stateMachine.dispatch(Event.CloseTapped)
    }

    fun onBackRequested() {
        // Not an override, so the hosting code must call this for back presses to reach the state
        // machine.
        stateMachine.dispatch(Event.BackPressed)
    }

    override fun onDateChanged(rentalDate: RentalDate) {
        stateMachine.dispatch(Event.RentalDatePicked(rentalDate))
    }

    override fun onTimeChanged(type: RentalDate.RentalDateType) {
        // Despite the name, this reports the date picker as dismissed for the given date type.
        stateMachine.dispatch(Event.RentalDatePickerDismissed(type))
    }

    override fun onStationChanged(station: RentalStationWithAvailabilities, pickerType: SetupStep) {
        stateMachine.dispatch(Event.RentalStationPicked(station, pickerType))
    }

    override fun onRentalBookingSelected(booking: RentalBooking) {
        stateMachine.dispatch(Event.VehicleRented(booking))
    }

    override fun onVehicleSelected(
        vehicleType: VehicleType,
        rentalTripMode: RentalTripMode,
        rentalStartDateMillis: Long,
        rentalEndDateMillis: Long,
        rentalStartStation: RentalStationWithAvailabilities,
        toStation: RentalStationWithAvailabilities?
    ) {
        // The event takes the stations before the two timestamps, which is the reverse of this
        // method's parameter order. Keep the named order when changing either signature.
        stateMachine.dispatch(
            Event.RentalResultPickerEditTapped(
                vehicleType,
                rentalTripMode,
                rentalStartStation,
                toStation,
                rentalStartDateMillis,
                rentalEndDateMillis
            )
        )
    }

    override fun onRentalStationsUpdated(
        provider: Provider,
        vehicleType: VehicleType,
        rentalTripMode: RentalTripMode,
        fromStation: RentalStationWithAvailabilities,
        toStation: RentalStationWithAvailabilities?,
        rentalStartDateMillis: Long,
        rentalEndDateMillis: Long,
    ) {
        // Pops the edit screen before dispatching, so any effect produced by RentalEditConfirmed
        // navigates from the screen beneath it.
        navigator.back()
        stateMachine.dispatch(
            Event.RentalEditConfirmed(
                provider,
                vehicleType,
                rentalTripMode,
                fromStation,
                toStation,
                rentalStartDateMillis,
                rentalEndDateMillis
            )
        )
    }

    override fun onStationSelected(
        availability: StationAvailability,
        provider: Provider,
        startStation: RentalStationWithAvailabilities,
        endStation: RentalStationWithAvailabilities?
    ) {
        // Carries the chosen availability with its provider and both stations. The end station is
        // null where the trip has none.
        stateMachine.dispatch(Event.RentalResultPicked(availability, provider, startStation, endStation))
    }

    companion object {
        /**
         * Builds the setup fragment with its initial state already set. Provider ids are joined
         * with commas, so for example ["7", "12"] becomes "7,12". The target fragment is attached
         * with request code 0.
         */
        fun createFor(
            targetFragment: Fragment,
            providerIds: List<String>,
            vehicleType: VehicleType
        ): RentalSetupFragment =
            RentalSetupFragment()
                .apply { attachTarget(targetFragment, 0) }
                .apply { state = RentalSetupState.create(providerIds.joinToString(separator = ","), vehicleType) }
    }
}
