/*
 * Describes a trip purpose with an id, a display name and an optional icon id, decoded from JSON
 * and parcelable.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TripPurpose(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "iconId") val iconId: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(iconId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TripPurpose> = object : Parcelable.Creator<TripPurpose> {

            // Reads id, name and iconId in write order; id and name must be non-null or !! throws,
            // while a null iconId round-trips as null.
            override fun createFromParcel(source: Parcel): TripPurpose = TripPurpose(
                source.readString()!!,
                source.readString()!!,
                source.readString()
            )

            override fun newArray(size: Int): Array<TripPurpose?> = arrayOfNulls(size)
        }
    }
}
