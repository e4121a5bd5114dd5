/*
 * Holds a track with its list of stops, mapped from JSON by the Moshi names and sent through a
 * Parcel with the track first and the stops after it.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.util.ArrayList

data class TrackWithStops(
    @Json(name = "track")
    val track: Track,

    @Json(name = "stops")
    val stops: List<Stop>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        track.writeToParcel(dest, flags)
        // The size is written before the stops so createFromParcel knows how many to read back; an
        // empty list writes just 0 and comes back as an empty ArrayList.
        stops.run { dest.writeInt(size); forEach { it.writeToParcel(dest, flags) } }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackWithStops> = object : Parcelable.Creator<TrackWithStops> {
            override fun createFromParcel(source: Parcel): TrackWithStops = TrackWithStops(
                Track.CREATOR.createFromParcel(source),
                ArrayList<Stop>().apply { (0 until source.readInt()).forEach { _ ->
                    add(Stop.CREATOR.createFromParcel(source))
                }}
            )
            override fun newArray(size: Int): Array<TrackWithStops?> = arrayOfNulls(size)
        }
    }
}
