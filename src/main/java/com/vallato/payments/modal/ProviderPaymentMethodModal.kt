/*
 * Shows a modal single-choice list of provider payment methods and passes a newly picked one to
 * the parent fragment. newInstance stores the choices and the current index through argument
 * delegates, and createAdapter builds one SingleChoiceItem per entry. Every item shares the same
 * onPositionChanged callback, which is keyed by index. onAttach looks up the parent listener
 * early, so a parent without ProviderPaymentMethodListener fails when the modal attaches rather
 * than on the first tap.
 */
package com.vallato.payments.modal

import android.content.Context
import com.vallato.analytics.Analytics
import com.vallato.core.model.ProviderPaymentMethod
import com.vallato.modal.ModalFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.PaymentOptionsAdapter as ProviderPaymentMethodAdapter
import de.rendavia.mticket.response.ProviderPaymentMethodListener
import de.rendavia.mticket.response.SingleChoiceItem
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.getPaymentMethodIcon
import de.rendavia.mticket.response.getPaymentMethodLabel
import de.rendavia.mticket.response.intArgument
import de.rendavia.mticket.response.listArgument

internal class ProviderPaymentMethodModal : ModalFragment() {

    private var choices: List<ProviderPaymentMethod> by listArgument()
    private var currentPosition: Int by intArgument()

    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.providerPaymentMethodModalScreen()

    override fun createAdapter(): ProviderPaymentMethodAdapter =
        ProviderPaymentMethodAdapter(context, choices.mapIndexed { index, paymentMethod ->
            val title = paymentMethod.getPaymentMethodLabel(context)
            val iconRes = paymentMethod.getPaymentMethodIcon()
            val selected = index == currentPosition
            // The index goes into the item so that the shared callback can tell which entry was
            // tapped, and only the entry at currentPosition starts out selected.
            SingleChoiceItem(index, title, null, selected, null, onPositionChanged, iconRes, null, false)
        })

    private val parentListener: ProviderPaymentMethodListener
        get() = (parentFragment as? ProviderPaymentMethodListener)
            ?: error("Must implement ${ProviderPaymentMethodListener::class}.")

    private val onPositionChanged: (Int) -> Unit = { position ->
        if (position != currentPosition) {
            // Here the modal is dismissed before the event is tracked, and choosing the index that
            // is already current leaves the modal open and sends nothing.
            dismissIfAdded()
            Analytics.track(AnalyticsEventFactory.providerPaymentMethodSelected(choices[position].id, choices[position].type))
            parentListener.onProviderPaymentMethodChanged(choices[position])
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails early when the parent fragment doesn't implement the listener
        parentListener
    }

    companion object {
        fun newInstance(
            choices: List<ProviderPaymentMethod>,
            position: Int
        ): ProviderPaymentMethodModal {
            return ProviderPaymentMethodModal().apply {
                // With both the cancel button and the cancel gesture enabled, the user can close
                // the modal without choosing, in which case the parent gets no callback from this
                // class.
                setCancelButtonEnabled(true)
                setCancelGestureEnabled(true)
                this.choices = choices
                currentPosition = position
            }
        }
    }
}
