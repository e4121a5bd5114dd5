/*
 * Lists the ticket icon kinds that arrive in JSON. For every constant, the @Json name and the
 * value string are both identical to the constant name.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * Ticket icon kinds; value matches the constant name, which the JSON adapter and parcels use.
 */
enum class IconTypeValue(val value: String) {
    @Json(name = "SINGLE") SINGLE("SINGLE"),
    @Json(name = "SHORT_TRIP") SHORT_TRIP("SHORT_TRIP"),
    @Json(name = "DAY") DAY("DAY"),
    @Json(name = "MONTHLY") MONTHLY("MONTHLY"),
    @Json(name = "FOUR_SINGLE") FOUR_SINGLE("FOUR_SINGLE"),
    @Json(name = "FOUR_SHORT_TRIP") FOUR_SHORT_TRIP("FOUR_SHORT_TRIP"),
    @Json(name = "TICKET_EXTENSION") TICKET_EXTENSION("TICKET_EXTENSION"),
    @Json(name = "SMALL_GROUP_DAY") SMALL_GROUP_DAY("SMALL_GROUP_DAY"),
    @Json(name = "SEVEN_DAY") SEVEN_DAY("SEVEN_DAY"),
    /**
     * The bike kinds do not share a prefix: BIKE_SINGLE_TRIP and BIKE_DAY start with BIKE, while
     * MONTHLY_BICYCLE does not. A test on the BIKE prefix would therefore miss MONTHLY_BICYCLE.
     */
    @Json(name = "BIKE_SINGLE_TRIP") BIKE_SINGLE_TRIP("BIKE_SINGLE_TRIP"),
    @Json(name = "BIKE_DAY") BIKE_DAY("BIKE_DAY"),
    @Json(name = "BIKE_SHORT_TRIP") BIKE_SHORT_TRIP("BIKE_SHORT_TRIP"),
    @Json(name = "MONTHLY_BICYCLE") MONTHLY_BICYCLE("MONTHLY_BICYCLE"),
    /**
     * TOURIST is also a prefix of TOURIST_DAY and TOURIST_GROUP, so anything that compares these
     * names has to match them exactly.
     */
    @Json(name = "TOURIST") TOURIST("TOURIST"),
    @Json(name = "TOURIST_DAY") TOURIST_DAY("TOURIST_DAY"),
    @Json(name = "TOURIST_GROUP") TOURIST_GROUP("TOURIST_GROUP"),
    @Json(name = "CATEGORY_SINGLE") CATEGORY_SINGLE("CATEGORY_SINGLE"),
    @Json(name = "CATEGORY_DAY") CATEGORY_DAY("CATEGORY_DAY"),
    @Json(name = "CHILDREN_DAY") CHILDREN_DAY("CHILDREN_DAY"),
    @Json(name = "CHILDREN_SINGLE") CHILDREN_SINGLE("CHILDREN_SINGLE"),
    @Json(name = "EIGHT_FLEX") EIGHT_FLEX("EIGHT_FLEX");
}
