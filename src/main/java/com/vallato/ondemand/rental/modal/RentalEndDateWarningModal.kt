/*
 * Shows a one-button warning about a rental end date, with the description filled in from a minute
 * count. The Factory builds the modal data from the activity's strings, shows the modal in the
 * activity's support fragment manager and returns the result. Pressing the button is tracked and
 * then dismisses the modal.
 */
package com.vallato.ondemand.rental.modal

import androidx.fragment.app.FragmentActivity
import com.vallato.analytics.Analytics
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.modal.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.parcelableArgument
import de.rendavia.mticket.response.showNowIfSafe

/**
 * Modal for rental "end date" warning
 */
class RentalEndDateWarningModal : ModalFragment() {

    /* Arguments */
    private var data by parcelableArgument<ActionModalData>()

    override fun createAdapter(): ModalAdapter {
        // The action id is ignored, so any button press, including "message_modal_got_it_button",
        // is tracked as a primary click and then dismisses the modal.
        return ModalAdapter(data) { _ ->
            // Track
            Analytics.track(AnalyticsEventFactory.primaryButtonClick())

            dismissIfAdded()
        }
    }

    override fun trackingData() = AnalyticsEventFactory.endDateWarningScreen()

    companion object Factory {

        fun create(activity: FragmentActivity, zoneMinutes: Int): RentalEndDateWarningModal {
            return RentalEndDateWarningModal().apply {

                data = ActionModalData(
                    title = activity.getString(R.string.VEHICLE_RENTAL_DATE_END_WARNING_TITLE),
                    body = activity.getString(R.string.VEHICLE_RENTAL_DATE_END_WARNING_DESCRIPTION, zoneMinutes.toString()),
                    buttonItems = listOf(
                        PrimaryModalButtonItem(
                            "message_modal_got_it_button",
                            activity.getString(R.string.ACTION_GOT_IT)
                        )
                    )
                )
            }.showNowIfSafe(activity.supportFragmentManager)
        }
    }
}
