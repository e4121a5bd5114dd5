package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Ticket icon kinds; value matches the constant name, which the JSON adapter and parcels use.
 */
enum class IconTypeValue(val value: String) {
    @Named(name = "SINGLE") SINGLE("SINGLE"),
    @Named(name = "SHORT_TRIP") SHORT_TRIP("SHORT_TRIP"),
    @Named(name = "DAY") DAY("DAY"),
    @Named(name = "MONTHLY") MONTHLY("MONTHLY"),
    @Named(name = "FOUR_SINGLE") FOUR_SINGLE("FOUR_SINGLE"),
    @Named(name = "FOUR_SHORT_TRIP") FOUR_SHORT_TRIP("FOUR_SHORT_TRIP"),
    @Named(name = "TICKET_EXTENSION") TICKET_EXTENSION("TICKET_EXTENSION"),
    @Named(name = "SMALL_GROUP_DAY") SMALL_GROUP_DAY("SMALL_GROUP_DAY"),
    @Named(name = "SEVEN_DAY") SEVEN_DAY("SEVEN_DAY"),
    @Named(name = "BIKE_SINGLE_TRIP") BIKE_SINGLE_TRIP("BIKE_SINGLE_TRIP"),
    @Named(name = "BIKE_DAY") BIKE_DAY("BIKE_DAY"),
    @Named(name = "BIKE_SHORT_TRIP") BIKE_SHORT_TRIP("BIKE_SHORT_TRIP"),
    @Named(name = "MONTHLY_BICYCLE") MONTHLY_BICYCLE("MONTHLY_BICYCLE"),
    @Named(name = "TOURIST") TOURIST("TOURIST"),
    @Named(name = "TOURIST_DAY") TOURIST_DAY("TOURIST_DAY"),
    @Named(name = "TOURIST_GROUP") TOURIST_GROUP("TOURIST_GROUP"),
    @Named(name = "CATEGORY_SINGLE") CATEGORY_SINGLE("CATEGORY_SINGLE"),
    @Named(name = "CATEGORY_DAY") CATEGORY_DAY("CATEGORY_DAY"),
    @Named(name = "CHILDREN_DAY") CHILDREN_DAY("CHILDREN_DAY"),
    @Named(name = "CHILDREN_SINGLE") CHILDREN_SINGLE("CHILDREN_SINGLE"),
    @Named(name = "EIGHT_FLEX") EIGHT_FLEX("EIGHT_FLEX");
}
