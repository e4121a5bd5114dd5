package de.rendavia.mticket.response

/**
 * The screen under BookingPinModal (SharedVehicleBookingFragment): told when the user taps the
 * modal's how-to-start button.
 */
interface BookingModalListener {
    fun onHowToUseClick()
}
