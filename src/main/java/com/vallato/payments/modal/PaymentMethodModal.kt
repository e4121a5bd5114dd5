/*
 * Shows a modal list of payment methods and hands the user's choice to the parent fragment.
 * newInstance stores the list and the selected index through argument delegates. createAdapter
 * turns each method into a row and marks it selected when its index matches that stored position.
 * A row's click goes through onPositionChanged, which ignores the current index, while its select
 * action passes the method straight to the parent, so the modal must sit in a fragment that
 * implements PaymentMethodListener.
 */
package com.vallato.payments.modal

import androidx.annotation.DrawableRes
import com.vallato.analytics.Analytics
import com.vallato.core.model.PaymentMethod
import com.vallato.modal.ModalFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.PaymentMethodAdapter
import de.rendavia.mticket.response.PaymentMethodListener
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.getDisplayIcon
import de.rendavia.mticket.response.getDisplaySubtitle
import de.rendavia.mticket.response.getDisplayTitle
import de.rendavia.mticket.response.intArgument
import de.rendavia.mticket.response.isTrialEnded
import de.rendavia.mticket.response.listArgument

internal class PaymentMethodModal : ModalFragment() {

    private var choices: List<PaymentMethod> by listArgument()
    private var currentPosition: Int by intArgument()

    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.paymentMethodModalScreen()

    override fun createAdapter(): PaymentMethodAdapter =
        PaymentMethodAdapter(context, choices.mapIndexed { index, paymentMethod ->
            val isDisabled = paymentMethod.isTrialEnded()
            val title1 = paymentMethod.getDisplayTitle(context)
            // A method whose trial has ended becomes a disabled row, and the trial-ended label
            // replaces its usual subtitle.
            val title2 =
                when {
                    isDisabled -> context!!.getString(com.vallato.ui.R.string.MOBILITY_BUDGET_TRIAL_ENDED_LABEL)
                    else -> paymentMethod.getDisplaySubtitle()
                }
            val iconRes = paymentMethod.getDisplayIcon()
            // Only the row at the stored position is marked selected, and a position outside the
            // list leaves every row unselected.
            val selected = index == currentPosition
            // onClick runs the position-change path with this row's index, whereas onSelect hands
            // the method to the parent with no same-position check, tracking or dismissal.
            PaymentMethodItem(title1, title2, selected, { onPositionChanged(index) }, { parentListener.onPaymentMethodSelected(paymentMethod) }, iconRes, isDisabled)
        })

    /**
     * This is a getter, so the parent is looked up on each access, and a parent without the
     * interface throws IllegalStateException only when it is first used.
     */
    private val parentListener: PaymentMethodListener
        get() = (parentFragment as? PaymentMethodListener)
            ?: error("Must implement ${PaymentMethodListener::class}.")

    private val onPositionChanged: (Int) -> Unit = { position ->
        if (position != currentPosition) {
            val item = choices[position]
            Analytics.track(AnalyticsEventFactory.changePaymentMethodTapped(item.type.toString()))
            dismissIfAdded()
            parentListener.onPaymentMethodChanged(item)
        }
    }

    /** One row of the picker; the add-payment rows are the flat package's other PaymentMethodItem. */
    class PaymentMethodItem(
        val title: CharSequence,
        val subtitle: CharSequence?,
        val selected: Boolean,
        val onClick: () -> Unit,
        val onSelect: () -> Unit,
        @DrawableRes val iconRes: Int,
        val disabled: Boolean,
    )

    companion object Factory {
        fun newInstance(
            choices: List<PaymentMethod>,
            position: Int
        ): PaymentMethodModal {
            return PaymentMethodModal().apply {
                setCancelButtonEnabled(true)
                setCancelGestureEnabled(true)
                this.choices = choices
                currentPosition = position
            }
        }
    }
}
