/*
 * Describes a finished trip step: start and end locations, start and end time strings and an
 * optional duration, read from JSON through the @Json names and parcelled for Android. The writer
 * and CREATOR share one field order: two locations, two strings, then an int flag that is followed
 * by the duration only when it is 1.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ActiveTripStepFinished(
    @Json(name = "start")
    val start: Location,
    @Json(name = "end")
    val end: Location,
    @Json(name = "startTime")
    val startTime: String,
    @Json(name = "endTime")
    val endTime: String,
    @Json(name = "duration")
    val duration: Duration? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        start.writeToParcel(dest, flags)
        end.writeToParcel(dest, flags)
        writeString(startTime)
        writeString(endTime)
        // presence flag precedes the optional duration
        if (duration == null) {
            writeInt(0)
        } else {
            writeInt(1)
            duration.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActiveTripStepFinished> {
            override fun createFromParcel(source: Parcel): ActiveTripStepFinished = source.run {
                ActiveTripStepFinished(
                    Location.CREATOR.createFromParcel(this),
                    Location.CREATOR.createFromParcel(this),
                    readString()!!,
                    readString()!!,
                    if (readInt() == 0) null else Duration.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<ActiveTripStepFinished?> = arrayOfNulls(size)
        }
    }
}
