package de.rendavia.mticket.response

/** Hears the identity verification screen: the user skipped it, or uploaded a document. */
interface IdentityListener {

    /** The user skipped the identity step. */
    fun onCancel()

    /** The document was uploaded; [showPendingModal] when the verification is still pending. */
    fun onIdentityUploaded(showPendingModal: Boolean)
}
