/*
 * Shows a success dialog after a ticket purchase, with a title and a success icon and no buttons.
 * The factory stores the product id and name, then shows the instance in the target's child
 * fragment manager, so the target becomes the parent fragment. Cancellation is enabled through the
 * gesture and autoCancelEnabled. onCancel tells the parent listener through onDismissed, and
 * trackingData reports the buy success screen with the stored values.
 */
package com.vallato.tickets.modal

import android.content.DialogInterface
import com.vallato.analytics.Analytics
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.navigator.BaseScreenFragment
import com.vallato.tickets.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.BuySuccessListener
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.argumentOrDefault
import de.rendavia.mticket.response.showSafely

class BuySuccessModal : ModalFragment() {

    private var productId by argumentOrDefault<String>()
    private var originalProductName by argumentOrDefault<String>()

    init {
        isCancelGestureEnabled = true
        isCancelButtonEnabled = false
        autoCancelEnabled = true
    }

    companion object {
        fun <T> create(
            target: T,
            productId: String,
            originalProductName: String,
        ): BuySuccessModal where T : BaseScreenFragment,
                T : BuySuccessListener {
            return BuySuccessModal().apply {
                this.productId = productId
                this.originalProductName = originalProductName
                // productId and originalProductName are assigned before this call.
                showSafely(target.childFragmentManager)
            }
        }
    }

    override fun createAdapter(): ModalAdapter = ModalAdapter(
        ActionModalData(
            title = context!!.getString(R.string.TICKET_PURCHASE_SUCCEEDED_TITLE),
            icon = R.drawable.states_success_visual
        )
    )

    // The hosting parent fragment must implement the listener
    private fun requireListener(): BuySuccessListener {
        val parent = parentFragment
        val message = "Must implement ${BuySuccessListener::class}."
        if (parent !is BuySuccessListener) throw IllegalStateException(message)
        return parent
    }

    override fun trackingData(): Analytics.Event? =
        AnalyticsEventFactory.trackBuySuccessScreen(originalProductName, productId)

    override fun onCancel(dialog: DialogInterface) {
        // The listener is notified before the base class handles the cancel, which is the reverse
        // of the order in the activation success modal. requireListener throws
        // IllegalStateException if the parent is not a BuySuccessListener.
        requireListener().onDismissed()
        super.onCancel(dialog)
    }
}
