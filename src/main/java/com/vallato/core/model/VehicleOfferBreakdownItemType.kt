package com.vallato.core.model

/**
 * Type of one item of a vehicle offer's price breakdown; parcelled by constant name. No file
 * compares against or maps a type value yet, so no constant is known.
 */
enum class VehicleOfferBreakdownItemType
