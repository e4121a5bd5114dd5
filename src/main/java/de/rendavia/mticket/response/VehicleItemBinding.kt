package de.rendavia.mticket.response

/** The binding of the rental vehicle cell under the name the vehicle item delegate uses. */
typealias VehicleItemBinding = VehicleRentalCellBinding
