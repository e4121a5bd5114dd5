package de.rendavia.mticket.response

/** Hears the driving licence screen: the user skipped it, or uploaded the licence. */
interface DrivingLicenceListener {

    fun onDrivingLicenceSkipped()

    /** The licence was uploaded; [showPendingModal] when the verification is still pending. */
    fun onDrivingLicenceUploaded(showPendingModal: Boolean)
}
