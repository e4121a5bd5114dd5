/*
 * Produces user-facing strings and an icon name for a personal-vehicle route segment. Each
 * function selects a string resource from the segment's vehicle type and fills it with the
 * supplied text. The `when` expressions list all three PersonalVehicleType values without an else
 * branch, so adding a new type will not compile until every function here handles it.
 */
@file:JvmName("PersonalVehicleKt")

package com.vallato.routesearch.model

import android.content.Context
import com.vallato.core.model.PersonalVehicleType
import com.vallato.core.model.RouteSegmentPersonalVehicle
import com.vallato.routesearch.R

/**
 * Formats the chosen accessibility string with the already formatted duration, for example "12
 * min".
 */
fun RouteSegmentPersonalVehicle.accessibilityLabel(context: Context, formattedDuration: String) =
    context.getString(
        when (vehicle) {
            PersonalVehicleType.BICYCLE -> R.string.ACCESSIBILITY_ROUTE_SEGMENT_BIKE
            PersonalVehicleType.KICK_SCOOTER -> R.string.ACCESSIBILITY_ROUTE_SEGMENT_KICKSCOOTER
            PersonalVehicleType.CAR -> R.string.ACCESSIBILITY_ROUTE_SEGMENT_CAR
        },
        formattedDuration
    )

/**
 * Produces the visible action text and fills the same duration argument as the accessibility
 * label.
 */
fun RouteSegmentPersonalVehicle.actionLabel(context: Context, formattedDuration: String) =
    context.getString(
        when (vehicle) {
            PersonalVehicleType.BICYCLE -> R.string.TRIP_BIKE
            PersonalVehicleType.KICK_SCOOTER -> R.string.TRIP_KICKSCOOTER
            PersonalVehicleType.CAR -> R.string.TRIP_CAR
        },
        formattedDuration
    )

fun RouteSegmentPersonalVehicle.lockLabel(context: Context, lockLocationName: String?): String {
    // A null or empty location name selects the plain "leave" strings, which take no argument. Any
    // other value selects the "leave near" variant and inserts the name.
    return if (!lockLocationName.isNullOrEmpty()) {
        context.getString(
            when (vehicle) {
                PersonalVehicleType.BICYCLE -> R.string.TRIP_BIKE_LEAVE_NEAR
                PersonalVehicleType.KICK_SCOOTER -> R.string.TRIP_KICKSCOOTER_LEAVE_NEAR
                PersonalVehicleType.CAR -> R.string.TRIP_CAR_LEAVE_NEAR
            },
            lockLocationName
        )
    } else {
        context.getString(
            when (vehicle) {
                PersonalVehicleType.BICYCLE -> R.string.TRIP_BIKE_LEAVE
                PersonalVehicleType.KICK_SCOOTER -> R.string.TRIP_KICKSCOOTER_LEAVE
                PersonalVehicleType.CAR -> R.string.TRIP_CAR_LEAVE
            }
        )
    }
}

/**
 * Returns a resource name as plain text instead of a generated R id, so a renamed asset will not
 * cause a compile error here.
 */
val RouteSegmentPersonalVehicle.iconName: String
    get() =
        when (vehicle) {
            PersonalVehicleType.BICYCLE -> "route_search_bike_s"
            PersonalVehicleType.KICK_SCOOTER -> "route_search_scooter_s"
            PersonalVehicleType.CAR -> "route_search_car_s"
        }
