package de.rendavia.mticket.response

import com.vallato.ridehailing.options.RideHailingOption

/** One row of the ride-hailing options list: the option, the passengers asked for, the tap. */
data class RideHailingOptionItem(
    val option: RideHailingOption,
    val passengerCount: Int?,
    val onClick: () -> Unit,
)
