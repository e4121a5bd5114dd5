/*
 * Shows a blocking failure dialog after a ticket purchase fails, with the failure title, a
 * purchase failure body, a failure icon and one confirm button. The factory stores the product id
 * and name and shows the instance in the target's child fragment manager, so the target becomes
 * the parent fragment that requireListener casts. The click handler dismisses the dialog for any
 * tag. For the confirm tag it also logs a tap event and calls onGotIt on the parent. trackingData
 * reports the buy error screen with the stored values.
 */
package com.vallato.tickets.modal

import com.vallato.analytics.Analytics
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.navigator.BaseScreenFragment
import com.vallato.tickets.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.BuyErrorListener
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.argumentOrDefault
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.showSafely

/**
 * Tag for the confirm button; the handler's check matches only this value.
 */
private const val BUY_ERROR_GOT_IT_BUTTON = "BUY_ERROR_GOT_IT_BUTTON"

class BuyErrorModal : ModalFragment() {

    private var productId by argumentOrDefault<String>()
    private var originalProductName by argumentOrDefault<String>()

    init {
        // Neither a gesture nor a close button can cancel the dialog, so the user leaves through
        // the confirm button.
        isCancelGestureEnabled = false
        isCancelButtonEnabled = false
    }

    companion object {
        fun <T> create(
            target: T,
            productId: String,
            originalProductName: String,
        ): BuyErrorModal where T : BaseScreenFragment,
                T : BuyErrorListener {
            return BuyErrorModal().apply {
                this.productId = productId
                this.originalProductName = originalProductName
                showSafely(target.childFragmentManager)
            }
        }
    }

    override fun createAdapter(): ModalAdapter = ModalAdapter(
        ActionModalData(
            title = context!!.getString(R.string.TICKET_PURCHASE_FAILURE_TITLE),
            body = context!!.getString(R.string.TICKET_PURCHASE_FAILURE_BODY_V2),
            icon = R.drawable.states_failure_visual,
            buttons = listOf(PrimaryModalButtonItem(
                tag = BUY_ERROR_GOT_IT_BUTTON,
                text = context!!.getString(R.string.ACTION_GOT_IT)
            ))
        ),
        { id ->
            dismissIfAdded()
            // Any other tag only dismisses the dialog; the tap is not logged and the listener is
            // not called.
            if (id == BUY_ERROR_GOT_IT_BUTTON) {
                Analytics.track(AnalyticsEventFactory.gotItTap())
                requireListener().onGotIt()
            }
        }
    )

    // The hosting parent fragment must implement the listener
    private fun requireListener(): BuyErrorListener {
        val parent = parentFragment
        val message = "Must implement ${BuyErrorListener::class}."
        // Throws IllegalStateException if the parent is missing or is not a BuyErrorListener.
        if (parent !is BuyErrorListener) throw IllegalStateException(message)
        return parent
    }

    override fun trackingData(): Analytics.Event? =
        AnalyticsEventFactory.trackBuyErrorScreen(originalProductName, productId)
}
