/*
 * Shows a one-button success modal after a payment method is added. Factory.create builds the
 * header, body, success image and a single "got_it" button from the caller's Context and stores
 * them in data. createAdapter passes data to a ModalAdapter whose callback tracks the tap and then
 * dismisses the modal. trackingData supplies the screen event for the modal.
 */
package com.vallato.payments.generic.modal

import android.content.Context
import com.vallato.analytics.Analytics
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.payments.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.dismissIfAdded

class AddPaymentSuccessModal : ModalFragment() {

    /**
     * createAdapter reads this, so it must be assigned before the adapter is built, as
     * Factory.create does through apply.
     */
    private var data: ActionModalData by argument()

    override fun createAdapter(): ModalAdapter {
        return ModalAdapter(
            data,
            callback = {
                Analytics.track(AnalyticsEventFactory.paymentSuccessGotItTap())
                dismissIfAdded()
            }
        )
    }

    override fun trackingData(): Analytics.Event {
        return AnalyticsEventFactory.addPaymentSuccessScreen()
    }

    companion object Factory {

        fun create(context: Context): AddPaymentSuccessModal {
            return AddPaymentSuccessModal().apply {
                data = ActionModalData(
                    headerText = context.getString(R.string.PAYMENT_ADDED_CONFIRMATION_HEADER),
                    bodyText = context.getString(R.string.PAYMENT_ADDED_CONFIRMATION_BODY),
                    imageDrawable = R.drawable.states_success_visual,
                    buttons = listOf(
                        PrimaryModalButtonItem(
                            id = "got_it",
                            text = context.getString(R.string.ACTION_GOT_IT)
                        )
                    )
                )
            }
        }

    }
}
