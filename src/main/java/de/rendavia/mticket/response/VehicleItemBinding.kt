package de.rendavia.mticket.response

/** The vehicle header views (title, badges, pricing, sustainability) as the rental screens name them. */
typealias VehicleItemBinding = VehicleHeaderBinding
