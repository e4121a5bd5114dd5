/*
 * Describes a transit departure with its schedule, destination, time, realtime flag, tags and
 * duration. Moshi maps it from JSON, and it is passed through a Parcel with all fields in one
 * fixed order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ActiveTripTransitDeparture(
    @param:Json(name = "schedule")
    val schedule: Schedule,
    @param:Json(name = "destination")
    val destination: String,
    @param:Json(name = "time")
    val time: String,
    @param:Json(name = "isRealtime")
    val isRealtime: Boolean,
    @param:Json(name = "tags")
    val tags: List<String>,
    @param:Json(name = "duration")
    val duration: Duration,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        schedule.writeToParcel(out, flags)
        out.writeString(destination)
        out.writeString(time)
        // The flag is stored as 1 or 0 and read back as true for any nonzero int.
        out.writeInt(if (isRealtime) 1 else 0)
        // The whole list is written in one call and rebuilt by createStringArrayList in the
        // reader.
        out.writeStringList(tags)
        duration.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<ActiveTripTransitDeparture> = object : Parcelable.Creator<ActiveTripTransitDeparture> {
            // Reads fields in the order writeToParcel wrote them. A mismatch would misalign the
            // nested Schedule and Duration reads.
            override fun createFromParcel(parcel: Parcel): ActiveTripTransitDeparture {
                return ActiveTripTransitDeparture(
                    schedule = Schedule.CREATOR.createFromParcel(parcel),
                    destination = parcel.readString()!!,
                    time = parcel.readString()!!,
                    isRealtime = parcel.readInt() != 0,
                    tags = parcel.createStringArrayList()!!,
                    duration = Duration.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ActiveTripTransitDeparture?> {
                return arrayOfNulls(size)
            }
        }
    }
}
