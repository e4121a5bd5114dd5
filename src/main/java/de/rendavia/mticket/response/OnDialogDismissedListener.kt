package de.rendavia.mticket.response

/**
 * Host of a dialog: told, with the dialog's tag, when the dialog is dismissed.
 */
interface OnDialogDismissedListener {
    fun onDialogDismissed(tag: String)
}
