/*
 * Describes a route path as a shape string plus a nested Duration and Distance, written to a
 * Parcel in the order shape, duration, distance.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Path(
    @Json(name = "shape") val shape: String,
    @Json(name = "duration") val duration: Duration,
    @Json(name = "distance") val distance: Distance,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Path> {
        override fun createFromParcel(parcel: Parcel): Path {
            // Duration and Distance each read their own fields from the current parcel position,
            // so their order here must match writeToParcel.
            return Path(
                parcel.readString()!!,
                Duration.CREATOR.createFromParcel(parcel),
                Distance.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Path?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shape)
        duration.writeToParcel(out, flags)
        distance.writeToParcel(out, flags)
    }
}
