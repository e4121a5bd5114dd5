/*
 * Shows a modal that cannot be cancelled, with a title, a body text about rental overtime and a
 * single "got it" button. The companion show sets the booking and shows the modal under a fixed
 * tag, unless a fragment with that tag is already active. createAdapter builds the content;
 * tapping the button tracks a tap event and dismisses the modal. trackingData uses the booking to
 * build the modal's analytics event.
 */
package com.vallato.ondemand.rental.booking.detail

import androidx.fragment.app.FragmentManager
import com.vallato.analytics.Analytics
import com.vallato.core.model.RentalBooking
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.ondemand.rental.R
import de.rendavia.mticket.response.ActionModalContent
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.isActive
import de.rendavia.mticket.response.showIfSafe

internal class RentalOvertimeInfoModal : ModalFragment() {

    /**
     * Set only by show before the modal is shown; trackingData reads it, so a modal created any
     * other way has no booking to report.
     */
    private var booking by argument<RentalBooking>()

    override fun createAdapter(): ActionModalContent = ActionModalContent(
        data = ActionModalData(
            body = context!!.getString(R.string.VEHICLE_RENTAL_BOOKING_OVERTIME_MODAL_BODY),
            title = context!!.getString(R.string.VEHICLE_RENTAL_BOOKING_OVERTIME_MODAL_TITLE),
            primaryButtons = listOf(
                PrimaryModalButtonItem(
                    id = DONE_BUTTON_TAG,
                    title = context!!.getString(R.string.ACTION_GOT_IT),
                ),
            ),
        ),
        onButtonClick = { button ->
            when (button) {
                // The done tag is the only button id handled, so taps from any other id do
                // nothing.
                DONE_BUTTON_TAG -> {
                    Analytics.track(AnalyticsEventFactory.overtimeDoneTap())
                    dismissIfAdded()
                }
            }
        },
    )

    /**
     * A booking without a vehicle reports empty strings for both vehicle id and vehicle name.
     */
    override fun trackingData() =
        AnalyticsEventFactory.rentalOvertimeModal(booking.provider.id, booking.id, booking.vehicle?.id ?: "", booking.vehicle?.name ?: "", booking.mode.value)

    companion object {

        private const val DONE_BUTTON_TAG = "done_button_tag"

        fun show(fragmentManager: FragmentManager, booking: RentalBooking) {
            // Stops a second copy of the modal from stacking on top: when an active fragment with
            // the same tag is found, the call does nothing.
            if (!fragmentManager.isShowing()) {
                RentalOvertimeInfoModal().run {
                    isCancelButtonEnabled = false
                    isCancelable = false
                    this.booking = booking
                    showIfSafe(fragmentManager, "RentalOvertimeInfoModal")
                }
            }
        }

        // This tag has to match the one passed to showIfSafe, or the duplicate check never finds
        // the shown modal.
        private fun FragmentManager.isShowing() =
            findFragmentByTag("RentalOvertimeInfoModal")?.isActive() == true
    }
}
