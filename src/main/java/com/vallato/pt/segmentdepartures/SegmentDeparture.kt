/*
 * Holds a stop id, schedule, track, optional exact and interval departures and a millisecond
 * timestamp, and copies them to and from a Parcel. writeToParcel and CREATOR must keep the same
 * field order, since Parcel reads are positional. The ShowTimes effect writes these fields inline,
 * so any change here changes that format too.
 */
package com.vallato.pt.segmentdepartures

import android.os.Parcel
import android.os.Parcelable
import com.vallato.core.model.ExactDeparture
import com.vallato.core.model.IntervalDeparture
import com.vallato.core.model.Schedule
import com.vallato.core.model.Track

data class SegmentDeparture(
    val stopId: String,
    val schedule: Schedule,
    val track: Track,
    val exactDeparture: ExactDeparture?,
    val intervalDeparture: IntervalDeparture?,
    val nowMillis: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is string, schedule, track, exact, interval, long; a new field must go in the same
     * spot in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stopId)
        dest.writeParcelable(schedule, flags)
        dest.writeParcelable(track, flags)
        // These two may be null; readParcelable returns null for them, which is why only their
        // reads lack !!.
        dest.writeParcelable(exactDeparture, flags)
        dest.writeParcelable(intervalDeparture, flags)
        dest.writeLong(nowMillis)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SegmentDeparture> {
            override fun createFromParcel(parcel: Parcel) =
                SegmentDeparture(
                    stopId = parcel.readString()!!,
                    schedule = parcel.readParcelable<Schedule>(SegmentDeparture::class.java.classLoader)!!,
                    track = parcel.readParcelable<Track>(SegmentDeparture::class.java.classLoader)!!,
                    exactDeparture = parcel.readParcelable<ExactDeparture>(SegmentDeparture::class.java.classLoader),
                    intervalDeparture = parcel.readParcelable<IntervalDeparture>(SegmentDeparture::class.java.classLoader),
                    nowMillis = parcel.readLong()
                )

            override fun newArray(size: Int): Array<SegmentDeparture?> = arrayOfNulls(size)
        }
    }
}
