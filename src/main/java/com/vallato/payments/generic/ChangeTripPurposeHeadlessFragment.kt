/*
 * Shows a modal listing purposesList with selectedTripPurpose marked, and lets the user pick a
 * trip purpose. When a purpose is picked, its id is saved in paymentsStore, the host fragment is
 * told through TripPurposeListener, and the flow finishes. Closing the modal without picking also
 * finishes. Both arguments are set in newInstance.
 */
package com.vallato.payments.generic

import androidx.fragment.app.Fragment
import com.vallato.core.model.TripPurpose
import com.vallato.navigator.HeadlessFragment
import com.vallato.payments.generic.modal.TripPurposeSelectModal
import de.rendavia.mticket.response.ModalDismissListener as ModalDismissedListener
import de.rendavia.mticket.response.PaymentsStore
import de.rendavia.mticket.response.TripPurposeListener
import de.rendavia.mticket.response.TripPurposeSelectListener
import de.rendavia.mticket.response.fragmentArgument
import de.rendavia.mticket.response.requiredParcelableArgument
import de.rendavia.mticket.response.showNowIfSafe

class ChangeTripPurposeHeadlessFragment : HeadlessFragment(),
    TripPurposeSelectListener,
    ModalDismissedListener {

    companion object Factory {
        fun <T : Fragment> newInstance(
            target: T,
            selectedTripPurpose: TripPurpose,
            purposesList: List<TripPurpose>
        ): ChangeTripPurposeHeadlessFragment {
            val fragment = ChangeTripPurposeHeadlessFragment()
            fragment.attachTarget(target, 0)
            fragment.selectedTripPurpose = selectedTripPurpose
            fragment.purposesList = purposesList
            return fragment
        }
    }

    /**
     * Required argument, whereas the list may be null.
     */
    private var selectedTripPurpose by requiredParcelableArgument<TripPurpose>()
    private var purposesList by fragmentArgument<List<TripPurpose>?>()

    internal lateinit var paymentsStore: PaymentsStore

    override fun initContent() {
        // A null list is shown as an empty one.
        TripPurposeSelectModal
            .Factory
            .create(purposesList.orEmpty(), selectedTripPurpose)
            .showNowIfSafe(childFragmentManager)
    }

    /**
     * Any dismissal finishes, whatever the tag.
     */
    override fun onModalDismissed(tag: String) {
        finish()
    }

    override fun onTripPurposeSelected(tripPurpose: TripPurpose) {
        // The id is saved before the host is told, and finish comes last.
        paymentsStore.setSelectedTripPurposeId(tripPurpose.id)
        requireTripPurposeListener().onTripPurposeChanged(tripPurpose)
        finish()
    }

    private fun requireTripPurposeListener(): TripPurposeListener {
        val fragment = hostFragment
        // Throws IllegalStateException if the host fragment does not implement the listener; by
        // then the id is already saved.
        check(fragment is TripPurposeListener) {
            "Must implement ${TripPurposeListener::class}."
        }
        return fragment
    }
}
