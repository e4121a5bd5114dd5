package de.rendavia.mticket.response

/**
 * Error codes of the ride-hailing options request that the options screen explains itself.
 */
class RideHailingErrorCode private constructor() {

    object Companion {
        private val pickupOutOfZone = ErrorCode("ridehailing:pickup_out_of_zone")
        private val destinationOutOfZone = ErrorCode("ridehailing:destination_out_of_zone")
        private val tooClose = ErrorCode("ridehailing:pickup_and_destination_too_close")

        fun pickupOutOfZone(): ErrorCode = pickupOutOfZone

        fun destinationOutOfZone(): ErrorCode = destinationOutOfZone

        fun tooClose(): ErrorCode = tooClose
    }
}
