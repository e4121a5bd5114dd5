/*
 * Ticket product categories and the popular and other product groups for one route and its segment
 * ids, with JSON names mapped for Moshi, made parcelable. writeToParcel writes routeId, then the
 * segment id list, then categories, popular and other, each as a count followed by its elements.
 * CREATOR.createFromParcel reads them back in that same order and rebuilds the object, so both
 * methods must change together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketProductsForRouteSegments(
        @Json(name = "routeId") val routeId: String,
        @Json(name = "routeSegmentIds") val routeSegmentIds: List<String>,
        @Json(name = "categories") val categories: List<TicketProductCategory>,
        @Json(name = "popular") val popular: List<TicketProductGroup>,
        @Json(name = "other") val other: List<TicketProductGroup>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.routeId)
        // writeStringList stores the list's own length and strings, so no separate count is
        // written here.
        out.writeStringList(this.routeSegmentIds)
        // Each of the three lists is written as a count and then each element, which the reader's
        // loops rely on.
        out.writeInt(this.categories.size)
        for (value in this.categories) {
            value.writeToParcel(out, flags)
        }
        out.writeInt(this.popular.size)
        for (value in this.popular) {
            value.writeToParcel(out, flags)
        }
        out.writeInt(this.other.size)
        for (value in this.other) {
            value.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TicketProductsForRouteSegments> = object : Parcelable.Creator<TicketProductsForRouteSegments> {
            override fun createFromParcel(parcel: Parcel): TicketProductsForRouteSegments {
                val _routeId_value = parcel.readString()
                // createStringArrayList reads back the list written by writeStringList, including
                // its length.
                val _routeSegmentIds_value = parcel.createStringArrayList()
                val _categories_size = parcel.readInt()
                val _categories = ArrayList<TicketProductCategory>(_categories_size)
                for (i in 0 until _categories_size) {
                    _categories.add(TicketProductCategory.CREATOR.createFromParcel(parcel))
                }
                val _popular_size = parcel.readInt()
                val _popular = ArrayList<TicketProductGroup>(_popular_size)
                for (i in 0 until _popular_size) {
                    _popular.add(TicketProductGroup.CREATOR.createFromParcel(parcel))
                }
                val _other_size = parcel.readInt()
                val _other = ArrayList<TicketProductGroup>(_other_size)
                for (i in 0 until _other_size) {
                    _other.add(TicketProductGroup.CREATOR.createFromParcel(parcel))
                }
                // The !! on routeId and the segment id list turn a null read into a
                // NullPointerException instead of building an object with a null required field.
                return TicketProductsForRouteSegments(_routeId_value!!, _routeSegmentIds_value!!, _categories, _popular, _other)
            }

            override fun newArray(size: Int): Array<TicketProductsForRouteSegments?> {
                return arrayOfNulls(size)
            }
        }
    }
}
