/*
 * Tells the user the web view lacks camera and microphone permission, with a single button that
 * closes the modal. newInstance turns off the cancel button and cancel gesture, leaving the button
 * as the way to close it. Every dismissal reaches onDismiss, which calls navigator.goBack and so
 * also leaves the screen underneath, which means navigator has to be assigned before the modal can
 * be dismissed.
 */
package com.vallato.account.profile

import android.content.DialogInterface
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.vallato.account.R
import com.vallato.analytics.Analytics
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.CompositeNavigator
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.dismissIfAdded

@StabilityInferred(parameters = 0)
class WebPermissionErrorModal : ModalFragment(true) {

    companion object {
        fun newInstance(): WebPermissionErrorModal {
            return WebPermissionErrorModal().apply {
                isCancelButtonEnabled = false
                isCancelGestureEnabled = false
            }
        }
    }

    /**
     * Reading this in onDismiss before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: CompositeNavigator

    override fun trackingData(): Analytics.Event
        = AnalyticsEventFactory.trackErrorScreen("web_permissions", "", 0)
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        navigator.goBack()
    }

    override fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        val title = getString(R.string.VERIFICATION_PERMISSIONS_CAMERA_AND_MICROPHONE_TITLE)
        val message = getString(R.string.VERIFICATION_PERMISSIONS_CAMERA_AND_MICROPHONE_SUBTITLE)
        val gotItText = requireContext().getString(R.string.ACTION_GOT_IT)

        val data: ActionModalData = ActionModalData(
            title = title,
            description = message,
            primaryActions = listOf(
                PrimaryModalButtonItem(
                    identifier = "unknown",
                    title = gotItText,
                )
            )
        )

        // The click handler ignores the identifier, so the "unknown" button only tracks and
        // dismisses, and onDismiss then navigates back.
        return ModalAdapter(data) {
            Analytics.track(AnalyticsEventFactory.trackWebPermissionErrorDismiss())
            dismissIfAdded()
        }
    }
}
