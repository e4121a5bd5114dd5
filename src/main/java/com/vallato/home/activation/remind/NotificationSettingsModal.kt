/*
 * Shows a modal with a title and one OK button tagged "open_notification_settings", attached to
 * the child fragment manager of a host that is both a ModalFragment and Finishable. The show
 * function fills the argument-backed data and enables the cancel button before showing. Any button
 * click dismisses the modal and tracks a click event. Only that tag then finishes the parent host
 * through findHost.
 */
package com.vallato.home.activation.remind

import com.vallato.analytics.Analytics
import com.vallato.home.R
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Finishable
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.showIfSafe as showDialogSafely

class NotificationSettingsModal : ModalFragment() {

    private var data: ActionModalData by argument()

    /**
     * The lambda gets the clicked button's tag. Dismissal and tracking run for every tag before
     * the when, so an unmatched tag only dismisses and tracks.
     */
    override fun createAdapter(): ModalAdapter = ModalAdapter(data) {
        dismissIfAdded()
        Analytics.track(AnalyticsEventFactory.notificationSettingsModalClick())
        when (it) {
            "open_notification_settings" -> findHost().finish()
        }
    }

    override fun trackingData(): Analytics.Event {
        return AnalyticsEventFactory.notificationSettingsModalScreen()
    }

    private fun findHost(): Finishable {
        // The modal is shown on target.childFragmentManager, so parentFragment is the target,
        // which show's type bound requires to be Finishable. The throw only happens if the modal
        // is attached some other way.
        return parentFragment as? Finishable ?: kotlin.run {
            throw IllegalStateException("Must implement ${Finishable::class}.")
        }
    }

    companion object SettingsModalFactory {

        fun <T> show(target: T): NotificationSettingsModal where T : ModalFragment, T : Finishable {
            return NotificationSettingsModal().apply {
                data = ActionModalData(
                    title = target.getString(R.string.ACCOUNTS_ACTIVATE_REMINDER_PERMISSION_MODAL_TITLE),
                    buttons = listOf(
                        PrimaryModalButtonItem(
                            tag = "open_notification_settings",
                            text = target.getString(R.string.ACTION_OK)
                        )
                    )
                )
            }.apply {
                setCancelButtonEnabled(true)
            }.showDialogSafely(target.childFragmentManager)
        }
    }
}
