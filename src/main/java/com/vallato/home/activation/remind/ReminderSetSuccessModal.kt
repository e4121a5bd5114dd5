/*
 * Shows a modal with a title, body and optional image value taken from string resources, attached
 * to the child fragment manager of a host that is a BaseScreenFragment and Refreshable. No buttons
 * are passed to the adapter, so the modal closes through auto-cancel or a cancel gesture, both
 * enabled in show. On cancel, the parent host is asked to refresh.
 */
package com.vallato.home.activation.remind

import android.content.DialogInterface
import androidx.annotation.StringRes
import com.vallato.analytics.Analytics
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.navigator.BaseScreenFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.Refreshable
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.showIfSafe as showDialogSafely

class ReminderSetSuccessModal : ModalFragment() {

    private var data: ActionModalData by argument()

    override fun createAdapter(): ModalAdapter = ModalAdapter(data)

    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.reminderSetSuccessModalScreen()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The super call runs first. findHost throws IllegalStateException if the parent is not
        // Refreshable, which show's type bound rules out for modals shown through it.
        findHost().refresh()
    }

    private fun findHost(): Refreshable {
        return parentFragment as? Refreshable ?: kotlin.run {
            throw IllegalStateException("Must implement ${Refreshable::class}.")
        }
    }

    companion object ReminderModalFactory {

        fun <T> show(
            @StringRes title: Int,
            @StringRes message: Int,
            titleColor: Int? = null,
            target: T
        ): ReminderSetSuccessModal where T : BaseScreenFragment, T : Refreshable {
            return ReminderSetSuccessModal().apply {
                // titleColor goes into the image field unchanged. With the default null, no image
                // value is set.
                data = ActionModalData(
                    title = target.getString(title),
                    body = target.getString(message),
                    image = titleColor
                )
            }.apply {
                setAutoCancelEnabled(true)
                setCancelGestureEnabled(true)
            }.showDialogSafely(target.childFragmentManager)
        }
    }
}
