/*
 * Shows a blocking dialog built from the activation-unconfirmed title and body, with a failure
 * icon and one confirm button. Unlike the product modals, it takes no product arguments. The
 * factory just shows a new instance in the target's child fragment manager, which makes the target
 * the parent fragment. Tapping the button dismisses this dialog, logs a tap event and calls
 * dismiss on the parent, which must implement Dismissible.
 */
package com.vallato.tickets.modal

import com.vallato.analytics.Analytics
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.navigator.BaseScreenFragment
import com.vallato.tickets.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Dismissible
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.showSafely

/**
 * The click handler compares the tapped tag with this value to recognise the confirm button.
 */
private const val GOT_IT_BUTTON = "GOT_IT_BUTTON"

class ActivationUnconfirmedModal : ModalFragment() {

    init {
        // Both cancel paths are off, so the parent is only told to dismiss through the confirm
        // button.
        isCancelGestureEnabled = false
        isCancelButtonEnabled = false
    }

    companion object {
        fun <T> create(
            target: T
        ): ActivationUnconfirmedModal where T : BaseScreenFragment,
                T : Dismissible {
            return ActivationUnconfirmedModal().apply {
                showSafely(target.childFragmentManager)
            }
        }
    }

    override fun createAdapter(): ModalAdapter = ModalAdapter(
        ActionModalData(
            title = context!!.getString(R.string.TICKET_ACTIVATE_UNCONFIRMED_TITLE),
            body = context!!.getString(R.string.TICKET_ACTION_UNCONFIRMED_BODY),
            icon = R.drawable.states_failure_visual,
            buttons = listOf(PrimaryModalButtonItem(
                tag = GOT_IT_BUTTON,
                text = context!!.getString(R.string.ACTION_GOT_IT)
            ))
        ),
        { id ->
            dismissIfAdded()
            if (id == GOT_IT_BUTTON) {
                Analytics.track(AnalyticsEventFactory.gotItTap())
                // This dismiss is called on the parent fragment. The modal itself was already
                // dismissed by dismissIfAdded just above.
                requireListener().dismiss()
            }
        }
    )

    // The hosting parent fragment must implement the listener
    private fun requireListener(): Dismissible {
        val parent = parentFragment
        val message = "Must implement ${Dismissible::class}."
        if (parent !is Dismissible) throw IllegalStateException(message)
        return parent
    }

    override fun trackingData(): Analytics.Event? = AnalyticsEventFactory.trackActivationUnconfirmedScreen()
}
