package de.rendavia.mticket.response

/** The line under the pickup: the passenger counter, or why no ride can start here. */
sealed class PickupMessage {

    data class PassengerCount(val count: Int?, val canDecrease: Boolean, val canIncrease: Boolean) : PickupMessage()

    /** The product does not run now; [text] is the provider's reason. */
    data class Error(val text: String?) : PickupMessage()

    /** The pickup lies outside the zones of [zoneName], the product. */
    data class OutsideZone(val zoneName: String?) : PickupMessage()
}
