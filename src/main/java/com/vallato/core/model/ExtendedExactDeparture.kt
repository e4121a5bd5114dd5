/*
 * Combines realtime departures with a scheduled departure and its status, read from JSON via Moshi
 * and parcelled by hand. The parcel holds the count of realtime departures, then each one as
 * written by ExactDeparture itself, then the status enum name, then a 0 or 1 presence flag
 * followed by the scheduled departure when the flag is 1. createFromParcel reads back in this same
 * order, so both methods must change together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ExtendedExactDeparture(
    @param:Json(name = "realtimeDepartures") val realtimeDepartures: List<ExactDeparture>,
    @param:Json(name = "scheduledDepartureStatus") val scheduledDepartureStatus: ScheduledDepartureStatus,
    @param:Json(name = "scheduledDeparture") val scheduledDeparture: ExactDeparture? = null
) : Parcelable {

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtendedExactDeparture> = object : Parcelable.Creator<ExtendedExactDeparture> {
            override fun createFromParcel(`in`: Parcel): ExtendedExactDeparture {
                val realtimeDepartures = mutableListOf<ExactDeparture>()
                // The count prefix says how many ExactDeparture records follow. A written size of
                // 2 reads two entries before the status string, and 0 leaves the list empty.
                repeat(`in`.readInt()) {
                    realtimeDepartures += ExactDeparture.CREATOR.createFromParcel(`in`)
                }
                // The status is stored by name, so renaming a ScheduledDepartureStatus constant
                // breaks reading parcels written under the old name, because valueOf throws on an
                // unknown name.
                val scheduledDepartureStatus = ScheduledDepartureStatus.valueOf(`in`.readString()!!)
                // A flag of 0 means no scheduled departure was written. Any other value means one
                // follows.
                val scheduledDeparture = if (`in`.readInt() == 0) null else ExactDeparture.CREATOR.createFromParcel(`in`)
                return ExtendedExactDeparture(
                    realtimeDepartures, scheduledDepartureStatus, scheduledDeparture
                )
            }

            override fun newArray(size: Int): Array<ExtendedExactDeparture?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(realtimeDepartures.size)
            realtimeDepartures.forEach { it.writeToParcel(dest, flags) }
            writeString(scheduledDepartureStatus.name)
            val scheduledDeparture = scheduledDeparture
            if (scheduledDeparture == null) {
                writeInt(0)
            } else {
                writeInt(1)
                scheduledDeparture.writeToParcel(dest, flags)
            }
        }
    }
}
