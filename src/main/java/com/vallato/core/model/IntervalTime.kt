package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * A service window between two times of day, counted in seconds after midnight, repeating every
 * frequencySeconds. Example: 21600 to 36000 is 06:00 to 10:00.
 */
@Parcelize
data class IntervalTime(
    @Named(name = "fromSecondsAfterMidnight") val fromSecondsAfterMidnight: Int,
    @Named(name = "toSecondsAfterMidnight") val toSecondsAfterMidnight: Int,
    @Named(name = "frequencySeconds") val frequencySeconds: Int,
    @Named(name = "tags") val tags: List<String>,
    @Named(name = "tripId") val tripId: String? = null,
    @Named(name = "destination") val destination: String? = null,
    @Named(name = "timeLabel") val timeLabel: String? = null,
    @Named(name = "platformName") val platformName: String? = null,
) : Parcelable
