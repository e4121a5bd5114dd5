/*
 * Shows a modal that presents an optional title through a QueryViewModel adapter and tracks the
 * progress modal screen event when it starts. Instances come from create, which stores the title
 * and the cancel gesture flag before the view exists.
 */
package com.vallato.modal

import androidx.compose.runtime.internal.StabilityInferred
import com.vallato.analytics.Analytics
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.QueryViewModel
import de.rendavia.mticket.response.nullableStringArgument

/**
 * Progress modal is used to notify user that some process is executed on background.
 */
@StabilityInferred(parameters = 0)
class ProgressModal : ModalFragment() {

    private var title: String? by nullableStringArgument()

    /**
     * title is read when the view is created, so a title stored by create is shown, and a null
     * title is passed on unchanged.
     */
    override fun createAdapter(): QueryViewModel {
        return QueryViewModel(title)
    }

    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.progressModalScreen()

    companion object Factory {
        fun create(
            title: String? = null,
            cancelGestureEnabled: Boolean = false,
            isCancelable: Boolean = false,
            isCancellable: Boolean = false
        ): ProgressModal {
            // The three flags are ORed, so any one of them being true enables the cancel gesture;
            // create(isCancellable = true) makes the modal cancelable, while the defaults leave it
            // not cancelable.
            return ProgressModal().apply {
                this.title = title
                // Some screens name the flag isCancelable or isCancellable.
                this.isCancelGestureEnabled = cancelGestureEnabled || isCancelable || isCancellable
            }
        }
    }
}
