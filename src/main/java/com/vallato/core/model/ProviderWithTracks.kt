/*
 * Pairs a provider id with its tracks for Moshi JSON decoding and Android Parcelable transfer; the
 * parcel holds the id, then the track count, then each track.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProviderWithTracks (
    @Json(name = "providerId") val providerId: String,
    @Json(name = "tracks") val tracks: List<ColorfulTrack>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(providerId)
        out.writeInt(tracks.size)
        tracks.forEach { out.writeParcelable(it, flags) }
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested ProviderWithTracks through
    // ProviderWithTracks.CREATOR.
    companion object CREATOR : Parcelable.Creator<ProviderWithTracks> {
        /**
         * Fields are read in the order they were written, and the count sets the list size, so a
         * count of zero gives an empty list.
         */
        override fun createFromParcel(parcel: Parcel) = ProviderWithTracks(
            parcel.readString()!!,
            List(parcel.readInt()) { parcel.readParcelable<ColorfulTrack>(ColorfulTrack::class.java.classLoader)!! }
        )

        override fun newArray(size: Int): Array<ProviderWithTracks?> = arrayOfNulls(size)
    }
}
