/*
 * Shows a cancellable confirmation modal for a single Requirement and reports the outcome to the
 * hosting fragment through RequirementListener. show() stores both the modal data and the
 * requirement on the new fragment and attaches it to the target's child fragment manager, so the
 * target is its parentFragment. A tap on any button id other than cancel is tracked and reported
 * as onRequirementAdded with the stored requirement, while the cancel id and dialog cancellation
 * both end in onCompleted.
 */
package com.vallato.account.requirement

import android.content.DialogInterface
import com.vallato.analytics.Analytics
import com.vallato.core.model.Requirement
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.navigator.HeadlessFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ActionModalAdapter as ModalAdapterItem
import de.rendavia.mticket.response.RequirementListener
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.nullableArgument
import de.rendavia.mticket.response.nullableParcelableArgument as requirementArgument
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.toBodyText

class RequirementConfirmationModal : ModalFragment() {
    private var data: ActionModalData? by nullableArgument()
    private var requirement: Requirement? by requirementArgument()

    companion object {
        fun <T> show(
            requirement: Requirement?,
            title: String,
            buttonLabel: Int,
            target: T,
            description: String?
        ): RequirementConfirmationModal where T : HeadlessFragment, T : RequirementListener {
            return RequirementConfirmationModal().apply {
                // buttonLabel is a string resource id resolved against target, while title is used
                // as given; the single button built here always gets the id continue.
                data = ActionModalData(
                    message = title,
                    body = description.toBodyText(),
                    buttons = listOf(
                        PrimaryModalButtonItem(
                            id = "continue",
                            name = target.getString(buttonLabel),
                        )
                    ),
                )
                this.requirement = requirement
                isCancelButtonEnabled = true
            }.showIfSafe(target.childFragmentManager)
        }
    }

    /**
     * Looked up on every access and throws IllegalStateException when the parent fragment does not
     * implement RequirementListener.
     */
    private val parentListener: RequirementListener
        get() = parentFragment as? RequirementListener
            ?: throw IllegalStateException("Must implement " + RequirementListener::class + ".")

    override fun createAdapter(): ModalAdapterItem {
        return ModalAdapterItem(data) {
            // Under the "cancel" id the button only finishes the flow
            when (it) {
                "cancel" -> {
                    dismissIfAdded()
                    parentListener.onCompleted()
                }
                else -> {
                    // A null requirement yields an empty id string for the event, and
                    // onRequirementAdded still receives null.
                    val id = requirement?.id.orEmpty()
                    Analytics.track(AnalyticsEventFactory.buildRequirementConfirmationTapEvent(id))
                    dismissIfAdded()
                    parentListener.onRequirementAdded(requirement)
                }
            }
        }
    }

    override fun trackingData(): Analytics.Event {
        // Uses the same id derivation as the tap event, so the show and tap events carry matching
        // ids.
        val id = requirement?.id.orEmpty()
        return AnalyticsEventFactory.buildRequirementConfirmationModalShowEvent(id)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling the dialog reports onCompleted, the same outcome as the cancel button.
        parentListener.onCompleted()
    }
}
