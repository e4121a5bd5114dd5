package de.rendavia.mticket.response

/**
 * A screen that reacts when the user cancels its running step.
 */
interface CancelHandler {
    fun onCancel()
}
