/*
 * Holds a city record that Moshi maps from JSON keys of the same names and that Android can pass
 * between components as a Parcelable. writeToParcel emits id, name, coordinates, the item count,
 * each item and then subregionId, and CREATOR reads them back in exactly that order, so the two
 * sides must change together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class City(
    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "coordinates")
    val coordinates: RegionCoordinates,

    @Json(name = "homeItems")
    val homeItems: List<HomeItem>,

    @Json(name = "subregionId")
    val subregionId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.name)
        this.coordinates.writeToParcel(out, flags)
        // The count goes before the items so the reader knows how many to rebuild: for two items
        // the parcel holds 2, then item one, then item two.
        out.writeInt(this.homeItems.size)
        this.homeItems.forEach { it.writeToParcel(out, flags) }
        out.writeString(this.subregionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<City> = object : Parcelable.Creator<City> {
            override fun createFromParcel(parcel: Parcel): City {
                return City(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    RegionCoordinates.CREATOR.createFromParcel(parcel),
                    kotlin.collections.List<HomeItem>(parcel.readInt()) {
                        HomeItem.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<City?> {
                return arrayOfNulls(size)
            }
        }
    }
}
