/*
 * Holds one location sample with its accuracy, altitude, bearing, speed and time, mapped to JSON
 * by Moshi and passed as a Parcel. The LatLng writes its own fields first and the five primitives
 * follow. CREATOR reads everything back in that same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ActiveTripLogEntry(
    @Json(name = "location")
    val location: LatLng,

    @Json(name = "accuracy")
    val accuracy: Double,

    @Json(name = "altitude")
    val altitude: Double,

    @Json(name = "bearing")
    val bearing: Double,

    @Json(name = "speed")
    val speed: Double,

    @Json(name = "time")
    val time: Long
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            location.writeToParcel(dest, flags)
            writeDouble(accuracy)
            writeDouble(altitude)
            writeDouble(bearing)
            writeDouble(speed)
            writeLong(time)
        }
    }

    companion object CREATOR : Parcelable.Creator<ActiveTripLogEntry> {
        /**
         * The four readDouble calls fill accuracy, altitude, bearing and speed in write order. All
         * four are Doubles, so swapping a write or a read mixes the values without any error.
         */
        override fun createFromParcel(parcel: Parcel) =
            ActiveTripLogEntry(
                LatLng.CREATOR.createFromParcel(parcel),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readLong())

        override fun newArray(size: Int): Array<ActiveTripLogEntry?> = arrayOfNulls(size)
    }
}
