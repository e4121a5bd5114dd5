package de.rendavia.mticket.response

/**
 * Host of the activation success modal: told when the modal is closed.
 */
interface ActivateSuccessListener {
    fun onDismissed()
}
