package de.rendavia.mticket.response

/**
 * Host of the unexpected requirement modal (UnexpectedRequirementModal): asked to dismiss itself
 * once the modal is closed.
 */
interface ParentListener {
    fun onDismissRequested()
}
