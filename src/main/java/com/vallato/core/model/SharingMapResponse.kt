/*
 * Holds four lists parsed from JSON under the Moshi key names and copies them through an Android
 * Parcel. Each list is written as its size followed by its elements. createFromParcel reads them
 * back in the same order into new ArrayLists, so the write and read sequences must always change
 * together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SharingMapResponse(
    @Json(name = "sharedVehicles") val sharedVehicles: List<ProviderWithVehicles>,
    @Json(name = "sharedGroups") val sharedGroups: List<ProviderWithGroups>,
    @Json(name = "zones") val zones: List<Zone>,
    @Json(name = "zoneTypes") val zoneTypes: List<ZoneType>) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: two zones are written as the int 2 and then two Zone records, while an empty
        // list writes only 0.
        out.writeInt(sharedVehicles.size)
        sharedVehicles.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(sharedGroups.size)
        sharedGroups.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(zones.size)
        zones.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(zoneTypes.size)
        zoneTypes.forEach {
            it.writeToParcel(out, flags)
        }
    }

    /**
     * Returns 0, which flags no special content such as file descriptors.
     */
    override fun describeContents(): Int
    {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SharingMapResponse> = object : Parcelable.Creator<SharingMapResponse> {
             override fun createFromParcel(inval: Parcel): SharingMapResponse {
                 val sharedVehicles = ArrayList<ProviderWithVehicles>()
                 // The range end is evaluated once, so the count is read before any element
                 // record. It must sit at exactly this position relative to the records written by
                 // writeToParcel.
                 for (i in 0 until inval.readInt()) {
                     sharedVehicles.add(ProviderWithVehicles.CREATOR.createFromParcel(inval))
                 }
                 val sharedGroups = ArrayList<ProviderWithGroups>()
                 for (i in 0 until inval.readInt()) {
                     sharedGroups.add(ProviderWithGroups.CREATOR.createFromParcel(inval))
                 }
                 val zones = ArrayList<Zone>()
                 for (i in 0 until inval.readInt()) {
                     zones.add(Zone.CREATOR.createFromParcel(inval))
                 }
                 val zoneTypes = ArrayList<ZoneType>()
                 for (i in 0 until inval.readInt()) {
                     zoneTypes.add(ZoneType.CREATOR.createFromParcel(inval))
                 }
                return SharingMapResponse(sharedVehicles, sharedGroups, zones, zoneTypes)
            }
             override fun newArray(size: Int): Array<SharingMapResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
