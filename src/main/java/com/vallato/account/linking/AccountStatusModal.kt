/*
 * Shows a modal with a title, optional details text and a single got-it button, all held in
 * ActionModalData. The show factory fills data before showIfSafe hands the modal to the activity's
 * fragment manager, and it returns that modal. createAdapter builds the content from the same data
 * and tracks the button tap.
 */
package com.vallato.account.linking

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import com.vallato.analytics.Analytics
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.modal.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.showIfSafe

@StabilityInferred(parameters = 0)
internal class AccountStatusModal : ModalFragment() {
    private var data: ActionModalData by argument()

    internal companion object FACTORY {
        fun show(activity: AppCompatActivity, title: String, message: String?): AccountStatusModal {
            return AccountStatusModal().apply {
                // A null message is passed on unchanged as the details; the button title comes
                // from the activity's string resources.
                data = ActionModalData(
                    primaryTitle = title,
                    buttons = listOf(
                        PrimaryModalButtonItem(
                            testId = "message_modal_got_it_button",
                            title = activity.getString(R.string.ACTION_GOT_IT),
                        ),
                    ),
                    details = message,
                )
            }.showIfSafe(activity.supportFragmentManager)
        }
    }

    override fun trackingData(): Analytics.Event {
        return AnalyticsEventFactory.modalTrackingData()
    }

    override fun createAdapter(): ModalAdapter {
        // The tap is tracked before dismissIfAdded is called.
        return ModalAdapter(data) {
            Analytics.track(AnalyticsEventFactory.gotItModalTap())
            dismissIfAdded()
        }
    }
}
