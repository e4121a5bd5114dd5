/*
 * Shows a non-cancelable modal with a title, a subtitle and one primary button, built from the
 * target's string resources and attached to the target's child fragment manager. Pressing the
 * button records an analytics tap, dismisses the modal and asks the parent fragment to dismiss
 * itself through ParentListener.
 */
package com.vallato.account.requirement

import com.vallato.account.R
import com.vallato.analytics.Analytics
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.navigator.HeadlessFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.ParentListener as ModalHost
import de.rendavia.mticket.response.ParentListener
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.parcelableArgument
import de.rendavia.mticket.response.showNowIfSafe

class UnexpectedRequirementModal : ModalFragment() {

    companion object {
        /**
         * The bound T : ModalHost is the same type that parentListener checks at runtime, and
         * because the modal goes into target.childFragmentManager, its parentFragment is target,
         * so that check passes for modals created here.
         */
        fun <T> show(
            target: T
        ): UnexpectedRequirementModal where T : HeadlessFragment, T : ModalHost = UnexpectedRequirementModal().apply {
            data = ActionModalData(
                title = target.getString(R.string.ACCOUNTS_MODAL_UPDATE_TITLE),
                subtitle = target.getString(R.string.ACCOUNTS_MODAL_UPDATE_SUBTITLE),
                buttons = listOf(
                    PrimaryModalButtonItem(
                        "UnknownRequirement",
                        target.getString(R.string.ACCOUNTS_MODAL_UPDATE_ACTION)
                    )
                )
            )
            // With cancel disabled, back presses and outside taps do not close the modal; only the
            // button does.
            isCancelable = false
        }.showNowIfSafe(target.childFragmentManager)
    }

    private var data by parcelableArgument<ActionModalData>()

    // The hosting parent fragment must implement ParentListener
    private val parentListener: ParentListener
        get() {
            val parent = parentFragment
            // check throws IllegalStateException if the parent lacks ParentListener, for example
            // when the modal is added to some other fragment manager.
            check(parent is ParentListener) { "Must implement ${ParentListener::class}." }
            return parent
        }

    override fun createAdapter(): ModalAdapter {
        // Runs when the modal's button is pressed: the tap is tracked first, then the modal is
        // dismissed, then the parent is notified.
        return ModalAdapter(data) {
            Analytics.track(AnalyticsEventFactory.unknownRequirementTap())
            dismissIfAdded()
            parentListener.onDismissRequested()
        }
    }

    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.unexpectedRequirementScreenEvent()
}
