package de.rendavia.mticket.response

/** The rental requests under the name the rental vehicle screen uses (RentalModule builds them). */
typealias RentalService = RentalApi2
