/*
 * Groups the track departures for one destination, mapped from JSON by Moshi and passed as a
 * Parcelable that nests each TrackWithDepartures.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DestinationWithDepartures(
    @Json(name = "destination")
    val destination: String,
    @Json(name = "trackDepartures")
    val trackDepartures: List<TrackWithDepartures>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(destination)
        // The count goes first so createFromParcel knows how many entries follow; two tracks, for
        // example, write 2 and then two parcelables.
        out.writeInt(trackDepartures.size)
        trackDepartures.forEach { out.writeParcelable(it, flags) }
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested DestinationWithDepartures through
    // DestinationWithDepartures.CREATOR.
    companion object CREATOR : Parcelable.Creator<DestinationWithDepartures> {
        override fun createFromParcel(parcel: Parcel) = DestinationWithDepartures(
            parcel.readString()!!,
            List(parcel.readInt()) { parcel.readParcelable<TrackWithDepartures>(TrackWithDepartures::class.java.classLoader)!! }
        )

        override fun newArray(size: Int): Array<DestinationWithDepartures?> = arrayOfNulls(size)
    }
}
