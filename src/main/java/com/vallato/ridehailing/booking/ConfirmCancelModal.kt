/*
 * Shows a confirmation dialog before a ride-hailing booking is cancelled. The factory builds the
 * dialog's `ActionModalData` from string resources and the booking's `cancellationNotice`, with
 * two tagged buttons: a primary cancel button and a secondary dismiss button. `createAdapter`
 * passes that data to `ModalAdapter` with a click callback. The callback calls `dismissIfAdded`
 * first and then branches on the button tag. The parent fragment has to implement
 * `ConfirmCancelListener`, because only the cancel branch calls back into it.
 */
package com.vallato.ridehailing.booking

import android.content.Context

import com.vallato.analytics.Analytics
import com.vallato.core.model.RideHailingBooking
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.modal.SecondaryModalButtonItem
import com.vallato.ridehailing.R

import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ConfirmCancelListener
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.objectArgument

class ConfirmCancelModal : ModalFragment() {

    /**
     * Read in `createAdapter`, so `create` must assign it before the adapter is built.
     */
    private var data: ActionModalData by objectArgument()

    /**
     * The parent is looked up on each cancel tap rather than cached. The lookup throws
     * `IllegalStateException` if the modal is not hosted as a child of a `ConfirmCancelListener`
     * fragment.
     */
    private fun getParentListener() =
            (parentFragment as? ConfirmCancelListener)
                    ?: throw IllegalStateException("Must implement ${ConfirmCancelListener::class}.")

    override fun createAdapter() =
            ModalAdapter(data) { itemId ->
                dismissIfAdded()
                // A tag matching neither constant is ignored; by this point the modal has already
                // been dismissed.
                when (itemId) {
                    ModalTag.CancelBooking -> {
                        Analytics.track(AnalyticsEventFactory.trackCancelBookingTap())
                        getParentListener().onCancelConfirmed()
                    }
                    // Dismiss only records analytics and leaves the parent uninformed.
                    ModalTag.Dismiss -> Analytics.track(AnalyticsEventFactory.trackDismissTap())
                }
            }

    companion object Factory {

        fun create(context: Context, booking: RideHailingBooking): ModalFragment =
                ConfirmCancelModal().apply {
                    this.data = ActionModalData(
                            title = context.getString(R.string.RIDE_HAILING_REQUESTED_POP_UP_WARNING_CANCEL_TRIP),
                            message = booking.cancellationNotice,
                            buttons = listOf(
                                    PrimaryModalButtonItem(
                                            tag = ModalTag.CancelBooking,
                                            text = context.getString(R.string.RIDE_HAILING_BOOKING_POP_UP_CANCEL_RESERVATION)),
                                    SecondaryModalButtonItem(
                                            tag = ModalTag.Dismiss,
                                            text = context.getString(R.string.RIDE_HAILING_REQUESTED_POP_UP_WARNING_DISMISS))))
                }

        /**
         * These tags link the buttons built in `create` to the `when` branches in `createAdapter`.
         * Changing one side without the other silently drops that button's click handling.
         */
        private object ModalTag {
            const val CancelBooking = "CancelBooking"
            const val Dismiss = "Dismiss"
        }
    }
}
