/*
 * Groups the providers with tracks and the map pins, both read from JSON by Moshi. As a
 * Parcelable, it writes each list as a count followed by its elements, providers first. CREATOR
 * rebuilds both lists in that order by calling each element type's own CREATOR.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class StaticMapObjects(
    @Json(name = "providersWithTracks") val providersWithTracks: List<ProviderWithTracks>,
    @Json(name = "mapPins") val mapPins: List<MapPin>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Writing the count first lets the reader know how many records to consume; an empty list
        // is written as a lone 0.
        writeInt(providersWithTracks.size)
        providersWithTracks.forEach { it.writeToParcel(this, flags) }
        writeInt(mapPins.size)
        mapPins.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StaticMapObjects> = object : Parcelable.Creator<StaticMapObjects> {
            // If the counts are 2 and 3, the creator reads two ProviderWithTracks records, then
            // the pin count, then three MapPin records.
            override fun createFromParcel(source: Parcel): StaticMapObjects = StaticMapObjects(
                providersWithTracks = mutableListOf<ProviderWithTracks>().also { list ->
                    val size = source.readInt()
                    for (i in 0 until size) {
                        list.add(ProviderWithTracks.CREATOR.createFromParcel(source))
                    }
                },
                mapPins = mutableListOf<MapPin>().also { list ->
                    val size = source.readInt()
                    for (i in 0 until size) {
                        list.add(MapPin.CREATOR.createFromParcel(source))
                    }
                }
            )
            override fun newArray(size: Int): Array<StaticMapObjects?> = arrayOfNulls(size)
        }
    }
}
