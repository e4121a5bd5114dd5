/*
 * Describes a region with identifying strings, a time zone, coordinates, home items, support
 * contacts and a route search config, mapped from JSON by Moshi and made Parcelable by hand.
 * writeToParcel flattens every field in declaration order and hands nested objects to their own
 * writeToParcel. CREATOR reads them back in exactly that order. Lists are written as a count
 * followed by each element, so adding, removing or reordering a field means changing both methods
 * together, or later reads pick up the wrong data.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Region(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "countryId")
    val countryId: String,
    @Json(name = "countryName")
    val countryName: String,
    @Json(name = "timeZone")
    val timeZone: String,
    @Json(name = "coordinates")
    val coordinates: RegionCoordinates,
    @Json(name = "homeItems")
    val homeItems: List<HomeItem>,
    @Json(name = "supportContacts")
    val supportContacts: List<SupportContact>,
    @Json(name = "routeSearchConfig")
    val routeSearchConfig: RouteSearchConfig,
    @Json(name = "ticketProviderId")
    val ticketProviderId: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(name)
        writeString(countryId)
        writeString(countryName)
        writeString(timeZone)
        // Nested objects are written inline with no type or null marker, so the reader must call
        // the matching CREATOR directly.
        coordinates.writeToParcel(out, flags)
        // The count tells the reader how many elements follow; for two home items the parcel holds
        // 2, then two HomeItem records.
        writeInt(homeItems.size)
        for (item in homeItems) {
            item.writeToParcel(out, flags)
        }
        writeInt(supportContacts.size)
        for (item in supportContacts) {
            item.writeToParcel(out, flags)
        }
        routeSearchConfig.writeToParcel(out, flags)
        // This field may be null, and readString returns null for it, so it is the only string
        // read back without !!.
        writeString(ticketProviderId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Region> = object : Parcelable.Creator<Region> {
            override fun createFromParcel(parcel: Parcel): Region {
                val id = parcel.readString()!!
                val name = parcel.readString()!!
                val countryId = parcel.readString()!!
                val countryName = parcel.readString()!!
                val timeZone = parcel.readString()!!
                val coordinates = RegionCoordinates.CREATOR.createFromParcel(parcel)

                val homeItemsSize = parcel.readInt()
                val homeItems = ArrayList<HomeItem>(homeItemsSize).apply {
                    repeat(homeItemsSize) {
                        add(HomeItem.CREATOR.createFromParcel(parcel))
                    }
                }

                val supportContactsSize = parcel.readInt()
                val supportContacts = ArrayList<SupportContact>(supportContactsSize).apply {
                    repeat(supportContactsSize) {
                        add(SupportContact.CREATOR.createFromParcel(parcel))
                    }
                }

                val routeSearchConfig = RouteSearchConfig.CREATOR.createFromParcel(parcel)
                val ticketProviderId = parcel.readString()
                return Region(
                    id, name, countryId, countryName, timeZone, coordinates, homeItems,
                    supportContacts, routeSearchConfig, ticketProviderId
                )
            }

            override fun newArray(size: Int): Array<Region?> = arrayOfNulls(size)
        }
    }
}
