/*
 * Builds and shows a cancellable modal telling the user that a driving licence or identity
 * verification was declined, then reports the user's choice to the hosting fragment. The static
 * show() picks a title and a button id from the requirement type, stores them as ActionModalData
 * and adds the modal to the target's child fragment manager, which makes the target its
 * parentFragment. createAdapter later matches the tapped button id against the same two tags to
 * call onLicenceDeclined or onIdDeclined, while cancelling the dialog calls onDismissed instead.
 */
package com.vallato.account.requirement

import android.content.DialogInterface
import com.vallato.account.R
import com.vallato.analytics.Analytics
import com.vallato.core.model.RequirementType
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.navigator.HeadlessFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.DeclinedListener
import de.rendavia.mticket.response.ActionModalAdapter as ModalAdapterItem
import de.rendavia.mticket.response.PendingListener
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.nullableArgument
import de.rendavia.mticket.response.showIfSafe

class DeclinedVerificationModal : ModalFragment() {
    private var data: ActionModalData? by nullableArgument()

    companion object {
        fun <T> show(
            type: RequirementType,
            target: T,
            title: String?,
            description: String?,
            buttonLabel: String?
        ): DeclinedVerificationModal where T : HeadlessFragment, T : PendingListener, T : DeclinedListener {
            return DeclinedVerificationModal().apply {
                val label: String
                val tag: String
                // Only DRIVING_LICENCE and IDENTITY are accepted, and any other type throws before
                // the modal is shown. A null title falls back to the per-type string: for example,
                // IDENTITY with a null title gives the personal-ID declined title and the tag
                // IDDeclined.
                when (type) {
                    RequirementType.DRIVING_LICENCE -> {
                        label = title ?: target.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_DRIVING_LICENCE_STATUS_DECLINED_MODAL_TITLE)
                        tag = "LDeclined"
                    }
                    RequirementType.IDENTITY -> {
                        label = title ?: target.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_PERSONAL_ID_STATUS_DECLINED_MODAL_TITLE)
                        tag = "IDDeclined"
                    }
                    else -> throw IllegalArgumentException("Other types not supported")
                }
                data = ActionModalData(
                    message = label,
                    body = description,
                    buttons = listOf(
                        PrimaryModalButtonItem(
                            id = tag,
                            name = buttonLabel ?: target.getString(R.string.ACTION_TRY_AGAIN)
                        )
                    )
                )
                isCancelButtonEnabled = true
            }.showIfSafe(target.childFragmentManager)
        }
    }

    /**
     * Resolved on every access rather than cached, so it throws IllegalStateException whenever the
     * parent fragment is missing or does not implement DeclinedListener.
     */
    private val parentListener: DeclinedListener
        get() = parentFragment as? DeclinedListener
            ?: throw IllegalStateException("Must implement " + DeclinedListener::class + ".")

    override fun createAdapter(): ModalAdapterItem {
        return ModalAdapterItem(data) {
            Analytics.track(AnalyticsEventFactory.declinedModalTap())
            dismissIfAdded()
            // These literals must match the tags set in show(); an id that matches neither is only
            // tracked and dismissed.
            if (it == "LDeclined") {
                parentListener.onLicenceDeclined()
            } else if (it == "IDDeclined") {
                parentListener.onIdDeclined()
            }
        }
    }

    override fun trackingData(): Analytics.Event {
        return AnalyticsEventFactory.declinedVerificationScreen()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        parentListener.onDismissed()
    }
}
