/*
 * Shows a blocking failure dialog after a ticket activation fails, with a title, body, failure
 * icon and one confirm button. The companion factory stores the product id and name on a new
 * instance and shows it in the target's child fragment manager, so the target becomes the parent
 * fragment that requireListener later casts to the listener. A tap on the button dismisses the
 * dialog, logs a tap event and calls onGotIt on that parent. trackingData reports the screen with
 * the stored product values.
 */
package com.vallato.tickets.modal

import com.vallato.analytics.Analytics
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.navigator.BaseScreenFragment
import com.vallato.tickets.R
import de.rendavia.mticket.response.ActivateErrorListener
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.argumentOrDefault
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.showSafely

/**
 * The click handler compares tags against this value to recognise the confirm button.
 */
private const val GOT_IT_BUTTON = "GOT_IT_BUTTON"

class ActivateErrorModal : ModalFragment() {

    private var productId by argumentOrDefault<String>()
    private var originalProductName by argumentOrDefault<String>()

    init {
        // With both cancel paths off, the confirm button is the way the user leaves the dialog.
        isCancelGestureEnabled = false
        isCancelButtonEnabled = false
    }

    companion object {
        fun <T> create(
            target: T,
            productId: String,
            originalProductName: String
        ): ActivateErrorModal where T : BaseScreenFragment,
                T : ActivateErrorListener {
            return ActivateErrorModal().apply {
                // Both values are stored before showSafely runs, so the instance is handed to the
                // fragment manager with them already set.
                this.productId = productId
                this.originalProductName = originalProductName
                showSafely(target.childFragmentManager)
            }
        }
    }

    override fun createAdapter(): ModalAdapter = ModalAdapter(
        ActionModalData(
            title = context!!.getString(R.string.TICKET_PURCHASE_FAILURE_TITLE),
            body = context!!.getString(R.string.TICKET_ACTIVATE_FAILURE_BODY_V2),
            icon = R.drawable.states_failure_visual,
            buttons = listOf(PrimaryModalButtonItem(
                tag = GOT_IT_BUTTON,
                text = context!!.getString(R.string.ACTION_GOT_IT)
            ))
        ),
        { id ->
            dismissIfAdded()
            // dismissIfAdded runs for any tag, but only the confirm tag also logs the tap and
            // notifies the parent.
            if (id == GOT_IT_BUTTON) {
                Analytics.track(AnalyticsEventFactory.gotItTap())
                requireListener().onGotIt()
            }
        }
    )

    // The hosting parent fragment must implement the listener
    private fun requireListener(): ActivateErrorListener {
        val parent = parentFragment
        val message = "Must implement ${ActivateErrorListener::class}."
        // Throws IllegalStateException when the modal has no parent, or has a parent that does not
        // implement the listener, for example if it is shown in a fragment manager other than the
        // one the factory uses.
        if (parent !is ActivateErrorListener) throw IllegalStateException(message)
        return parent
    }

    override fun trackingData(): Analytics.Event? =
        AnalyticsEventFactory.trackActivateErrorScreen(originalProductName, productId)
}
