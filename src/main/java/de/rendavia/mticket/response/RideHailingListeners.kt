package de.rendavia.mticket.response

/** The screen under ConfirmCancelModal: told when the user confirmed cancelling the booking. */
interface ConfirmCancelListener {
    fun onCancelConfirmed()
}

/** The screen under ContactDriverModal: told which way the user chose to reach the driver. */
interface ContactDriverListener {
    fun onCallDriver()
    fun onSmsDriver()
}

/** The ride-hailing booking screen answers both of its modals. */
interface BookingActions : ConfirmCancelListener, ContactDriverListener

/** The screen under OfferExpiredModal: told whether to ask for a new offer or to give up. */
interface OfferExpiredListener {
    fun onRequestAgain()
    fun onCancelOffer()
}

/** The target of SurgeConfirmationFragment: told whether the user accepted the surge price. */
interface SurgeListener {
    fun onSurgeConfirmed(surgeConfirmationId: String)
    fun onSurgeDismissed()
}

typealias SurgeConfirmationListener = SurgeListener
