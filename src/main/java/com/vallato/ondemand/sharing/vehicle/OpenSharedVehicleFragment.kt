/*
 * Opens one shared vehicle from a provider id and a vehicle id. It shows a progress modal, fetches
 * the vehicle through SharingApi, then either slides in the provider-vehicle screen or shows an
 * error modal. The fragment has no UI of its own, and both ids must be set through createInstance
 * before initContent starts the load. Buttons and dismissal of the error modal come back through
 * onResult and onModalDismissed, which retry or finish. Pausing finishes the fragment
 * unconditionally.
 */
package com.vallato.ondemand.sharing.vehicle

import com.vallato.core.model.Provider
import com.vallato.core.model.SharedVehicle
import com.vallato.modal.ErrorModal
import com.vallato.modal.ModalFragment
import com.vallato.modal.ProgressModal
import com.vallato.navigator.HeadlessFragment
import com.vallato.networking.Status
import com.vallato.ondemand.sharing.R
import de.rendavia.mticket.response.Callbacks
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.NavigationScreenKeys
import de.rendavia.mticket.response.SharingApi
import de.rendavia.mticket.response.StringResultListener
import de.rendavia.mticket.response.ModalDismissListener as ModalEventListener
import de.rendavia.mticket.response.fragmentArgument
import de.rendavia.mticket.response.showNowIfSafe
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.isStateSafe
import javax.inject.Inject

class OpenSharedVehicleFragment : HeadlessFragment(), ModalEventListener, StringResultListener {

    private var vehicleId by fragmentArgument<String>()

    private var providerId by fragmentArgument<String>()

    private var errorModal: ModalFragment? = null

    private var progressModal: ProgressModal? = null

    @Inject
    lateinit var router: ActionRegistry

    @Inject
    lateinit var service: SharingApi

    companion object Factory {

        fun createInstance(providerId: String, vehicleId: String): OpenSharedVehicleFragment {
            val fragment = OpenSharedVehicleFragment()
            fragment.providerId = providerId
            fragment.vehicleId = vehicleId
            return fragment
        }
    }

    private fun navigateToVehicle(provider: Provider, vehicle: SharedVehicle) {
        // The registry may resolve no screen for this key; in that case no transition runs.
        val screen = router.handleDestination(NavigationScreenKeys.ProviderVehicle(provider, vehicle))

        if (screen != null) {
            slideInFromBottom(screen)?.execute()
        }
    }

    private fun loadVehicle() {
        // The modal is kept in a field so that both callbacks can dismiss it. A retry replaces it
        // with a fresh one.
        progressModal = ProgressModal.create().showNowIfSafe(childFragmentManager)
        service.getOnDemandVehicle(providerId, vehicleId).enqueue(Callbacks({
            // Both outcomes are ignored unless the state is safe. Either way the progress
            // modal is dismissed before navigating or showing the error.
            if (isStateSafe()) {
                progressModal?.dismissIfAdded()
                navigateToVehicle(it.provider, it.vehicle)
            }
        }, { status ->
            if (isStateSafe()) {
                progressModal?.dismissIfAdded()
                // NotFound gets the not-available message and no retry button, so the user can
                // only close the modal. Any other status gets the generic message plus a retry
                // button whose tag onResult handles.
                val statusIsNotFound = status is Status.NotFound
                errorModal = ErrorModal.showForStatus(
                    fragmentManager = childFragmentManager,
                    context = context,
                    status = status,
                    primaryButtonTag = if (!statusIsNotFound) "error_modal_retry" else null,
                    isRetryEnabled = !statusIsNotFound,
                    messageResId = if (statusIsNotFound) R.string.VEHICLE_SHARING_VEHICLE_NOT_AVAILABLE else R.string.CARSHARING_GENERIC_ERROR,
                    tag = "error_modal_tag"
                )
            }
        }))
    }

    /**
     * These tags match the ones handed to ErrorModal. Retry reloads with the same ids, the primary
     * button finishes, and any other tag is ignored.
     */
    override fun onResult(buttonTag: String) = when (buttonTag) {
        "error_modal_retry" -> loadVehicle()
        "error_modal_primary_button" -> finish()
        else -> Unit
    }

    /**
     * The flow ends whenever the fragment is paused, even while the request is still in flight.
     */
    override fun onPause() {
        super.onPause()
        finish()
    }

    override fun initContent() {
        loadVehicle()
    }

    /**
     * Only the error modal's tag ends the fragment. Dismissals under any other tag are ignored.
     */
    override fun onModalDismissed(tag: String) {
        if ("error_modal_tag" == tag) {
            finish()
        }
    }
}
