package de.rendavia.mticket.response

import androidx.annotation.DrawableRes

/**
 * The time between two instants in whole units: seconds, minutes, hours and days of the exact
 * duration, and calendar months.
 */
data class TimeBreakdown(val seconds: Int, val minutes: Int, val hours: Int, val days: Int, val months: Int)

/** The membership row of a ticket cell: its text and, when the app has one, its icon. */
data class MembershipInfo(val text: String, @DrawableRes val drawableRes: Int?)
