/*
 * Offers a choice to call or text the driver and reports the choice to the parent fragment. The
 * factory stores the `providerId` and a title with two primary buttons in fragment properties.
 * `createAdapter` turns button taps into listener calls: it dismisses, tracks an analytics event,
 * then calls `onCallDriver` or `onSmsDriver` on the parent `ContactDriverListener`. `providerId`
 * is also read by `trackingData` for the show event, so it must be set before the modal is
 * displayed.
 */
package com.vallato.ridehailing.booking

import android.content.Context

import com.vallato.analytics.Analytics
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.ridehailing.R

import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ContactDriverListener
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.getColorCompat
import de.rendavia.mticket.response.objectArgument
import de.rendavia.mticket.response.stringArgument

class ContactDriverModal : ModalFragment() {

    /**
     * Runs for every instance, however it was constructed, so the built-in cancel button is always
     * enabled here.
     */
    init {
        isCancelButtonEnabled = true
    }

    /**
     * Feeds both the call-tap event and the show event; only `create` assigns it.
     */
    private var providerId: String by stringArgument()
    private var data: ActionModalData by objectArgument()

    private fun getParentListener() =
            (this.parentFragment as? ContactDriverListener)
                    ?: throw IllegalStateException("Must implement ${ContactDriverListener::class}.")

    override fun createAdapter() =
            ModalAdapter(data) { itemId ->
                dismissIfAdded()
                when (itemId) {
                    ModalTag.CallButton -> {
                        // Only the call event carries the `providerId`; the message event is built
                        // without it.
                        Analytics.track(AnalyticsEventFactory.buildCallDriverTapEvent(providerId))
                        getParentListener().onCallDriver()
                    }
                    // Both branches resolve the parent at tap time and throw if it does not
                    // implement `ContactDriverListener`.
                    ModalTag.SmsButton -> {
                        Analytics.track(AnalyticsEventFactory.buildMessageDriverTapEvent())
                        getParentListener().onSmsDriver()
                    }
                }
            }

    override fun trackingData(): Analytics.Event =
            AnalyticsEventFactory.buildContactDriverModalShowEvent(providerId)

    companion object Factory {
        fun create(context: Context, providerId: String): ModalFragment =
                ContactDriverModal().apply {
                    this.providerId = providerId
                    this.data = ActionModalData(title = context.getString(R.string.RIDE_HAILING_REQUESTED_CONTACT_DRIVER_HEADLINE),
                            buttons = listOf(
                                    PrimaryModalButtonItem(
                                            tag = ModalTag.CallButton,
                                            text = context.getString(R.string.RIDE_HAILING_REQUESTED_CONTACT_DRIVER_CALL)),
                                    PrimaryModalButtonItem(
                                            tag = ModalTag.SmsButton,
                                            text = context.getString(R.string.RIDE_HAILING_REQUESTED_CONTACT_DRIVER_MESSAGE),
                                            buttonTextColor = context.getColorCompat(R.color.primary1))))

                }

        // The `when` in `createAdapter` matches against these values, so they must stay in step
        // with the tags given to the buttons.
        private object ModalTag {
            const val CallButton = "call_button"
            const val SmsButton = "sms_button"
        }
    }
}
