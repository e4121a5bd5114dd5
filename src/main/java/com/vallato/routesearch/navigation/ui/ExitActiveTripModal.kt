package com.vallato.routesearch.navigation.ui

import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.modal.SecondaryModalButtonItem
import com.vallato.routesearch.R
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.Refreshable
import de.rendavia.mticket.response.dismissIfAdded

/**
 * Asks before the active trip is left (the effect OpenExitConfirmationModal). Confirming tells the
 * parent fragment, which must implement Refreshable (ActiveTripFragment's RefreshListener), so it
 * can finish the trip; cancelling only closes the modal.
 */
internal class ExitActiveTripModal : ModalFragment() {

    /** Throws when the parent does not implement the listener, as the other confirmation modals do. */
    private fun getParentListener(): Refreshable =
        (parentFragment as? Refreshable)
            ?: throw IllegalStateException("Must implement ${Refreshable::class}.")

    override fun createAdapter() =
        ModalAdapter(
            ActionModalData(
                title = getString(R.string.ACTIVE_TRIP_EXIT_MODAL_TITLE),
                buttons = listOf(
                    PrimaryModalButtonItem(tag = TAG_EXIT, text = getString(R.string.ACTIVE_TRIP_EXIT_MODAL_BUTTON)),
                    SecondaryModalButtonItem(tag = TAG_CANCEL, text = getString(R.string.ACTION_CANCEL)),
                ),
            )
        ) { tag ->
            dismissIfAdded()
            if (tag == TAG_EXIT) {
                getParentListener().refresh()
            }
        }

    private companion object {
        const val TAG_EXIT = "ExitActiveTrip"
        const val TAG_CANCEL = "Cancel"
    }
}
