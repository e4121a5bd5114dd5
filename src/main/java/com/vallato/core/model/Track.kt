/*
 * Describes a track by id, destination, name, shape, direction and visibility, named for JSON by
 * Moshi and parceled as five strings and an int.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Track(
    @Json(name = "id") val id: String,
    @Json(name = "destination") val destination: String,
    @Json(name = "name") val name: String,
    @Json(name = "shape") val shape: String,
    @Json(name = "direction") val direction: TrackDirection,
    @Json(name = "visible") val visible: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(destination)
        out.writeString(name)
        out.writeString(shape)
        // Writes the constant's name so that createFromParcel can turn it back into a
        // TrackDirection with valueOf.
        out.writeString(direction.name)
        out.writeInt(if (visible) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Track> {

            // Reads fields in write order; valueOf throws if the direction string names no
            // constant, and any nonzero int counts as visible.
            override fun createFromParcel(parcel: Parcel) = Track(
                id = parcel.readString()!!,
                destination = parcel.readString()!!,
                name = parcel.readString()!!,
                shape = parcel.readString()!!,
                direction = TrackDirection.valueOf(parcel.readString()!!),
                visible = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Track?> = arrayOfNulls(size)
        }
    }
}
