/*
 * Asks the user to confirm removing a payment method and tells the hosting screen once it is
 * confirmed. Factory.create requires the target to be both a BaseScreenFragment and a Callback. It
 * builds the header and a single remove button from the target's strings, enables the cancel
 * button and shows the modal in the target's child fragment manager, which makes the target its
 * parent fragment. On confirm, the callback tracks the tap, dismisses the modal and calls
 * onComplete on that parent.
 */
package com.vallato.payments.generic.modal

import com.vallato.analytics.Analytics
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.navigator.BaseScreenFragment
import com.vallato.payments.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Callback
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.showNowIfSafe

class RemovePaymentModal : ModalFragment() {

    private var data: ActionModalData by argument()

    override fun createAdapter(): ModalAdapter {
        return ModalAdapter(
            data,
            callback = {
                Analytics.track(AnalyticsEventFactory.removePaymentConfirmTap())
                dismissIfAdded()
                requireParentListener().onComplete()
            }
        )
    }

    /**
     * This is checked at tap time and not cached. If the parent fragment is null or does not
     * implement Callback, the is-check fails and IllegalStateException is thrown. The generic
     * bounds on create make the check pass when the modal is shown through it.
     */
    private fun requireParentListener(): Callback {
        val parent = parentFragment
        val message = "Must implement ${Callback::class}."
        if (parent !is Callback) {
            throw IllegalStateException(message)
        }
        return parent
    }

    override fun trackingData(): Analytics.Event {
        return AnalyticsEventFactory.removePaymentScreen()
    }

    companion object Factory {

        fun <T> create(target: T): RemovePaymentModal where T : BaseScreenFragment, T : Callback {
            return RemovePaymentModal().apply {
                data = ActionModalData(
                    headerText = target.getString(R.string.PAYMENT_METHOD_REMOVE_CONFIRMATION),
                    buttons = listOf(
                        PrimaryModalButtonItem(
                            id = "remove_payment",
                            text = target.getString(R.string.ACTION_REMOVE)
                        )
                    )
                )
                // Lets the user back out, since the only listed button confirms the removal.
                cancelButtonEnabled = true
                showNowIfSafe(childFragmentManager = target.childFragmentManager)
            }
        }

    }
}
