/*
 * Builds and shows a non-cancellable modal saying a driving licence or identity verification is
 * still pending, and reports the acknowledgement to the hosting fragment as onLicencePending or
 * onIdPending. show() derives the body text and button id from the requirement type, stores them
 * as ActionModalData and adds the modal to the target's child fragment manager, so the target
 * becomes its parentFragment. createAdapter then maps the tapped id back to a callback.
 */
package com.vallato.account.requirement

import com.vallato.account.R
import com.vallato.analytics.Analytics
import com.vallato.core.model.RequirementType
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.navigator.HeadlessFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ActionModalAdapter as ModalAdapterItem
import de.rendavia.mticket.response.PendingListener
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.nullableArgument
import de.rendavia.mticket.response.showIfSafe

class PendingVerificationModal : ModalFragment() {
    private var data: ActionModalData? by nullableArgument()

    companion object {
        fun <T> show(
            type: RequirementType,
            target: T,
            title: String?,
            description: String?,
            buttonLabel: String?,
        ): PendingVerificationModal where T : HeadlessFragment, T : PendingListener {
            return PendingVerificationModal().apply {
                val label: String
                val tag: String
                when (type) {
                    RequirementType.DRIVING_LICENCE -> {
                        // Unlike the declined modal, the per-type fallback fills the body, not the
                        // title. For example, IDENTITY with title and description both null gives
                        // the generic pending title as the message, the personal-ID pending text
                        // as the body, and the button id IDPending.
                        label = description ?: target.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_DRIVING_LICENCE_STATUS_PENDING_MODAL_TITLE)
                        tag = "LPending"
                    }
                    RequirementType.IDENTITY -> {
                        label = description ?: target.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_PERSONAL_ID_STATUS_PENDING_MODAL_TITLE)
                        tag = "IDPending"
                    }
                    else -> throw IllegalArgumentException("Other types not supported")
                }
                data = ActionModalData(
                    message = title
                        ?: target.getString(R.string.REQUIREMENT_VERIFICATION_PENDING_MODAL_TITLE),
                    body = label,
                    buttons = listOf(
                        PrimaryModalButtonItem(
                            id = tag,
                            name = buttonLabel ?: target.getString(R.string.ACTION_GOT_IT),
                        )
                    )
                )
                // With isCancelable false, back presses and outside taps do not dismiss the modal,
                // so a button tap is the path that reaches parentListener.
                isCancelable = false
            }.showIfSafe(target.childFragmentManager)
        }
    }

    /**
     * Resolved on each access, and it throws IllegalStateException if the parent fragment is
     * absent or not a PendingListener.
     */
    private val parentListener: PendingListener
        get() = parentFragment as? PendingListener
            ?: throw IllegalStateException("Must implement " + PendingListener::class + ".")

    override fun createAdapter(): ModalAdapterItem {
        return ModalAdapterItem(data) {
            Analytics.track(AnalyticsEventFactory.pendingModalTap())
            dismissIfAdded()
            // Ids must match the tags chosen in show(); the modal is dismissed before the parent
            // listener is called.
            if (it == "IDPending") {
                parentListener.onIdPending()
            } else if (it == "LPending") {
                parentListener.onLicencePending()
            }
        }
    }

    override fun trackingData(): Analytics.Event {
        return AnalyticsEventFactory.pendingVerificationScreen()
    }
}
