/*
 * Runs a screen where the user picks a sharing provider and types a vehicle number. Taps and
 * callbacks are turned into events on a single state machine. The observer in onViewCreated draws
 * each new state and passes any effect to handleAction. That method starts network calls, shows
 * modals or snackbars, or navigates, then dispatches Reset. Network results come back as further
 * events, so all screen logic goes through the state machine.
 */
package com.vallato.ondemand.sharing.quickunlock

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.vallato.core.model.Provider
import com.vallato.core.model.SharingProvidersResponse
import com.vallato.core.state.observeState
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.modal.ErrorModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ondemand.sharing.R
import com.vallato.ondemand.sharing.modal.ProviderPickerModal
import com.vallato.ondemand.sharing.modal.VehicleNotAvailableModal
import com.vallato.ondemand.sharing.vehicle.SharedVehicleFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.NetworkClient
import de.rendavia.mticket.response.ProviderCallback
import de.rendavia.mticket.response.RequirementSummaryScreen
import de.rendavia.mticket.response.ResponseCall
import de.rendavia.mticket.response.SharingApi
import de.rendavia.mticket.response.SharingBookingController
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.VehicleNumberInputState
import de.rendavia.mticket.response.ProviderInputBinding as VehicleSharingFragmentVehicleNumberInputBinding
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.bindNestedScrollElevationTo
import de.rendavia.mticket.response.enqueue
import de.rendavia.mticket.response.hideKeyboard
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.showKeyboard
import de.rendavia.mticket.response.showSnackBar
import de.rendavia.mticket.response.viewBinding

internal class VehicleNumberInputFragment : BaseScreenFragment(
    layoutId = R.layout.vehicle_sharing_fragment_vehicle_number_input
), ProviderCallback {

    lateinit var viewModelFactory: NetworkClient
    lateinit var sharingRouter: RequirementSummaryScreen
    lateinit var sharingTracker: SharingBookingController
    lateinit var service: SharingApi

    private val binding by viewBinding(VehicleSharingFragmentVehicleNumberInputBinding::bind)
    /**
     * Filled in by create before the fragment is shown; the state machine reads it only on first
     * access.
     */
    private var providers by argument<List<Provider>>()
    private var providersRequest: ResponseCall<SharingProvidersResponse>? = null

    /**
     * Lazy, so the initial state is built from the providers argument on first use, after create
     * has set it.
     */
    private val stateMachine by lazy {
        StateMachine(VehicleNumberInputState(
            providers, null, false, false, null
        ))
    }

    override fun trackingData() = AnalyticsEventFactory.vehicleNumberInputScreen()

    /**
     * Comes from ProviderCallback; the chosen provider goes into the state instead of straight
     * onto the view.
     */
    override fun onProviderReady(provider: Provider) {
        stateMachine.dispatch(VehicleNumberInputState.VehicleNumberInputEvent.ProviderSelected(provider))
    }

    /**
     * The keyboard is hidden before super.onPause, while the binding still points at a live view.
     */
    override fun onPause() {
        binding.vehicleNumberInput.hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is offered only once a provider is chosen; postBlockWhenViewReady waits
        // until the view is ready to take focus.
        if (stateMachine.state.hasSelectedProvider()) {
            postBlockWhenViewReady {
                showKeyboard(binding.vehicleNumberInput)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.navigation.setNavigationOnClickListener { navigator.navigateUp() }

        binding.enterButton.setOnClickListener {
            AnalyticsEventFactory.vehicleNumberSubmitTapped()
            // The raw text is passed unchecked; the state machine decides between fetching and an
            // error effect such as ShowInvalidNumberError.
            stateMachine.dispatch(VehicleNumberInputState.VehicleNumberInputEvent.EnterTapped(binding.vehicleNumberInput.getText().toString()))
        }

        // Without a key listener the provider field cannot be typed into, so tapping it only asks
        // for the provider list.
        binding.providerInput.setKeyListener(null)
        binding.providerInputLayout.setError(null)
        binding.providerInput.setOnClickListener {
            AnalyticsEventFactory.providerInputTapped()
            stateMachine.dispatch(VehicleNumberInputState.VehicleNumberInputEvent.ProvidersRequested.INSTANCE)
        }

        binding.scrollView.bindNestedScrollElevationTo(
                binding.navigation,
                binding.enterButtonContainer
        )

        // Disposing on viewLifecycleOwner ties the subscription to the view, so a recreated view
        // gets a new observer and no stale binding is touched.
        stateMachine.observeState { _, state ->
            val ui = state.toUi()

            with(binding) {
                // Select provider

                providerInput.setText(ui.providerInputText)
                providerInput.setEnabled(ui.isInputEnabled)

                // Vehicle input

                vehicleNumberInput.setEnabled(ui.isInputEnabled)

                // Action button

                enterButton.inProgress = ui.isButtonInProgress
            }

            // Effects are handled after the views are updated, so a modal or navigation starts
            // from the newly drawn state.
            state.effect?.let { handleAction(it) }

        }.disposeOnOwnerEvent(viewLifecycleOwner)
    }

    private fun handleAction(action: VehicleNumberInputState.VehicleNumberInputEffect) {
        when (action) {
            is VehicleNumberInputState.VehicleNumberInputEffect.FetchVehicleWithNumber -> {
                // The result comes back as an event, not as a direct UI update, so the state
                // machine decides what happens next.
                service.getVehicleByPublicId(action.providerId, action.number).enqueue { result ->
                    stateMachine.dispatch(VehicleNumberInputState.VehicleNumberInputEvent.VehicleResultReturned(result))
                }
            }
            is VehicleNumberInputState.VehicleNumberInputEffect.ShowInvalidNumberError -> {
                binding.snackBarTarget.showSnackBar(R.string.VEHICLE_NUMBER_INPUT_EMPTY_FIELD_ERROR)
            }
            is VehicleNumberInputState.VehicleNumberInputEffect.ShowResponseError -> {
                // The error modal is chosen from the response status carried by the effect.
                ErrorModal.showForStatus(childFragmentManager, context, action.status)
            }
            is VehicleNumberInputState.VehicleNumberInputEffect.OpenSharedVehicle -> {
                // targetFragmentCompat is passed on, so the vehicle screen reports to the same
                // target this fragment was given in create.
                navigator.navigateTo(
                        SharedVehicleFragment.create(
                                action.scannedVehicle.provider,
                                action.scannedVehicle.vehicle,
                                targetFragmentCompat
                        )
                ).execute()
            }
            is VehicleNumberInputState.VehicleNumberInputEffect.ShowProviderPickerModal -> {
                val modal = ProviderPickerModal.create(
                        action.providers,
                        action.selectedProvider?.let { action.providers.indexOf(it) } ?: -1
                )
                modal.showIfSafe(childFragmentManager)
            }
            is VehicleNumberInputState.VehicleNumberInputEffect.ShowVehicleNotFound -> {
                VehicleNotAvailableModal.create().showIfSafe(childFragmentManager)
            }
            is VehicleNumberInputState.VehicleNumberInputEffect.ShowProviderNotSelected -> {
                binding.snackBarTarget.showSnackBar(R.string.VEHICLE_SHARING_SCANNER_ENTRY_PROVIDER_NOT_SELECTED_TOAST)
            }
            is VehicleNumberInputState.VehicleNumberInputEffect.ShowNoProviders -> {
                // Cancel a pending providers request before reloading the list
                providersRequest?.cancel()
                // The call is stored so the next ShowNoProviders can cancel it, leaving at most
                // one provider request pending.
                providersRequest = service.getSharingProviders().also { call ->
                    call.enqueue { result ->
                        stateMachine.dispatch(VehicleNumberInputState.VehicleNumberInputEvent.ProvidersResultReturned(result))
                    }
                }
            }
        }

        // Reset follows every branch. The observer runs handleAction for any state whose effect is
        // not null, so an effect left in place would run again on the next emission.
        stateMachine.dispatch(VehicleNumberInputState.VehicleNumberInputEvent.Reset.INSTANCE)
    }

    companion object {
        fun create(
                target: Fragment,
                providers: List<Provider>
        ) = VehicleNumberInputFragment().apply {
            // Request code 0 links this screen to the fragment that will receive its result.
            setTargetFragmentWithRequest(target, 0)
            this.providers = providers
        }
    }
}
