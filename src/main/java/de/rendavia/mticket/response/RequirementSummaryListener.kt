package de.rendavia.mticket.response

import com.vallato.core.model.Requirement

/**
 * Host of the requirements summary (RequirementSummaryScreen, RequirementFragment): told when the
 * user has fulfilled the requirements it asked for, left the summary, or when the summary closes
 * itself, and as the target of the sign-in greeting. The screens name the same events differently;
 * each default hands on to the other name.
 */
interface RequirementSummaryListener : OnGreetingFragmentInteractionListener {

    fun onRequirementsFulfilled(requirements: List<Requirement>) = onRequirementsResolved(requirements)

    fun onRequirementsResolved(requirements: List<Requirement>) = onRequirementsChanged(requirements)

    /** Some requirements are still open (MigrationLogoutFragment). */
    fun onRequirementsRequired(requirements: List<Requirement>) {
    }

    fun onRequirementsEmpty() {
    }

    fun onRequirementsDismissed() {
    }

    override fun onLoggedIn() {
    }

    /** Leaving the sign-in greeting without signing in leaves the flow. */
    override fun onGreetingDismissed() = onDismiss()

    override fun onStop3() {
    }

    fun onCancel() = onRequirementsCancelled()

    /**
     * The requirements flow was left without completing it. Screens that are also [Dismissable]
     * (a confirmation modal's parent) override this one, since their [dismiss] confirms the modal.
     */
    fun onDismiss() = dismiss()

    fun onRequirementsChanged(requirements: List<Requirement>) {
    }

    /** The summary finished with the requirements it collected. */
    fun onRequirementsCompleted(requirements: List<Requirement>) = onRequirementsFulfilled(requirements)

    fun onRequirementsCompleted() {
    }

    fun onCompleteRequested() {
    }

    fun onRetryRequested() {
    }

    fun onRequirementsSkipped() {
    }

    fun onRequirementsCancelled() {
    }

    fun dismiss() = onDismissRequested()

    fun onDismissRequested() = onClose()

    fun onClose() {
    }

    /** The summary cannot be shown (RequirementSummaryScreen); the host closes it. */
    fun scheduleClose() = dismiss()
}
