/*
 * Asks the user to confirm changing an already verified driving licence or identity, then passes
 * the choice back to the screen that opened it. The companion's create picks heading, text and
 * button identifier for the requirement type, stores them as a fragment argument and shows the
 * modal in the target's child fragment manager, so the target becomes the parent fragment. On a
 * tap, createAdapter maps the button identifier to an analytics event, dismisses the modal and
 * calls the parent's ActionsListener.
 */
package com.vallato.account.profile

import androidx.compose.runtime.internal.StabilityInferred
import com.vallato.account.R
import com.vallato.analytics.Analytics
import com.vallato.core.model.RequirementType
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.navigator.BaseScreenFragment
import de.rendavia.mticket.response.ActionsListener
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ModalAdapter
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.fragmentArgument
import de.rendavia.mticket.response.showIfSafe

@StabilityInferred(parameters = 0)
class ChangeVerificationModal : ModalFragment() {

    companion object {

        /**
         * The target must be a screen fragment, for its strings and child fragment manager, and an
         * ActionsListener, which requireParentListener later finds as the parent; any type other
         * than DRIVING_LICENCE or IDENTITY throws IllegalArgumentException before anything is
         * shown.
         */
        fun <T> create(type: RequirementType, target: T): ChangeVerificationModal
                where T : BaseScreenFragment, T : ActionsListener {

            val modal = ChangeVerificationModal()
            val title: String
            val text: String
            val dataIdentifier: String

            when (type) {
                RequirementType.DRIVING_LICENCE -> {
                    title = target.getString(R.string.ACCOUNTS_EDIT_PROFILE_POPUP_CHANGE_LICENCE_HEADING)
                    text = target.getString(R.string.ACCOUNTS_EDIT_PROFILE_POPUP_CHANGE_LICENCE)
                    // This identifier must match a branch in createAdapter, where "LChange" leads
                    // to onSecondaryAction.
                    dataIdentifier = "LChange"
                }
                RequirementType.IDENTITY -> {
                    title = target.getString(R.string.ACCOUNTS_EDIT_PROFILE_POPUP_CHANGE_PERSONAL_ID_HEADING)
                    text = target.getString(R.string.ACCOUNTS_EDIT_PROFILE_POPUP_CHANGE_PERSONAL_ID)
                    // In createAdapter "IDChange" leads to onPrimaryAction.
                    dataIdentifier = "IDChange"
                }
                else -> throw IllegalArgumentException("Other types not supported")
            }

            // Both types share the same button label, so only the identifier tells the two cases
            // apart.
            modal.data = ActionModalData(
                title = title,
                description = text,
                primaryActions = listOf(
                    PrimaryModalButtonItem(
                        identifier = dataIdentifier,
                        title = target.getString(R.string.ACCOUNTS_EDIT_PROFILE_LICENCE_CHANGE),
                    ),
                ),
            )
            modal.isCancelButtonEnabled = true
            // Showing through the target's child fragment manager is what makes the target the
            // parentFragment checked in requireParentListener.
            return modal.showIfSafe(target.childFragmentManager)
        }
    }


    /**
     * Kept as a fragment argument, so it must be set in create before showing and is read back in
     * createAdapter.
     */
    private var data: ActionModalData by fragmentArgument()

    /**
     * Throws IllegalStateException when there is no parent fragment or it does not implement
     * ActionsListener.
     */
    private fun requireParentListener(): ActionsListener = parentFragment
        .let { parentFragment ->
            if (parentFragment is ActionsListener)
                parentFragment
            else
                error("Must implement ${ActionsListener::class}.")
        }

    override fun createAdapter(): ModalAdapter {
        return ModalAdapter(data) {
            // Identifiers other than these two are ignored.
            when (it) {
                "LChange" -> {
                    Analytics.track(AnalyticsEventFactory.trackLicenceChangeTap())
                    dismissIfAdded()
                    requireParentListener().onSecondaryAction()
                }
                "IDChange" -> {
                    Analytics.track(AnalyticsEventFactory.trackIdentityChangeTap())
                    dismissIfAdded()
                    requireParentListener().onPrimaryAction()
                }
            }
        }
    }

    override fun trackingData(): Analytics.Event
        = AnalyticsEventFactory.trackChangeVerificationScreen()
}
