/*
 * Carries the realtime departures of one scheduled interval, plus an optional interval departure,
 * through a Parcel. writeToParcel and createFromParcel must keep the same positional layout: first
 * the list as a count followed by each element, then a 0/1 flag, then the interval departure only
 * when that flag is 1.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The interval counterpart of [ExtendedExactDeparture]: the realtime departures seen within one
 * scheduled interval.
 */
data class ExtendedIntervalDeparture(
    @param:Json(name = "realtimeDepartures") val realtimeDepartures: List<ExactDeparture>,
    @param:Json(name = "scheduledDeparture") val scheduledDeparture: IntervalDeparture? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells the reader how many elements to rebuild with List(size). For example,
        // two departures and no interval are written as 2, the two departures, then 0.
        dest.writeInt(realtimeDepartures.size)
        realtimeDepartures.forEach { it.writeToParcel(dest, flags) }
        if (scheduledDeparture == null) dest.writeInt(0) else {
            dest.writeInt(1)
            scheduledDeparture.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtendedIntervalDeparture> = object : Parcelable.Creator<ExtendedIntervalDeparture> {
            override fun createFromParcel(parcel: Parcel): ExtendedIntervalDeparture = ExtendedIntervalDeparture(
                List(parcel.readInt()) { ExactDeparture.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else IntervalDeparture.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<ExtendedIntervalDeparture?> = arrayOfNulls(size)
        }
    }
}
