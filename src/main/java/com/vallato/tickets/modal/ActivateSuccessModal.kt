/*
 * Shows a success dialog after a ticket activation succeeds, with only a title and a success icon
 * and no buttons. The factory stores the product id and name, then shows the instance in the
 * target's child fragment manager, which makes the target its parent fragment. The dialog is set
 * up to be cancelled, through the cancel gesture and autoCancelEnabled. Each cancel reaches
 * onCancel, which calls onDismissed on the parent listener.
 */
package com.vallato.tickets.modal

import android.content.DialogInterface
import com.vallato.analytics.Analytics
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.navigator.BaseScreenFragment
import com.vallato.tickets.R
import de.rendavia.mticket.response.ActivateSuccessListener
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.argumentOrDefault
import de.rendavia.mticket.response.showSafely

class ActivateSuccessModal : ModalFragment() {

    private var productId by argumentOrDefault<String>()
    private var originalProductName by argumentOrDefault<String>()

    init {
        // The cancel gesture is on and the close button is off, so cancelling is how this dialog
        // goes away and how the parent learns of it.
        isCancelGestureEnabled = true
        isCancelButtonEnabled = false
        autoCancelEnabled = true
    }

    companion object {
        fun <T> create(
            target: T,
            productId: String,
            originalProductName: String
        ): ActivateSuccessModal where T : BaseScreenFragment,
                T : ActivateSuccessListener {
            return ActivateSuccessModal().apply {
                this.productId = productId
                this.originalProductName = originalProductName
                // Both values are stored before showSafely is called.
                showSafely(target.childFragmentManager)
            }
        }
    }

    override fun createAdapter(): ModalAdapter = ModalAdapter(
        ActionModalData(
            title = context!!.getString(R.string.TICKET_ACTIVATE_SUCCEEDED_TITLE),
            icon = R.drawable.states_success_visual
        )
    )

    // The hosting parent fragment must implement the listener
    private fun requireListener(): ActivateSuccessListener {
        val parent = parentFragment
        val message = "Must implement ${ActivateSuccessListener::class}."
        if (parent !is ActivateSuccessListener) throw IllegalStateException(message)
        return parent
    }

    override fun trackingData(): Analytics.Event? =
        AnalyticsEventFactory.trackActivateSuccessScreen(originalProductName, productId)

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This runs after the base class has handled the cancel. requireListener throws
        // IllegalStateException if the parent does not implement ActivateSuccessListener.
        requireListener().onDismissed()
    }
}
