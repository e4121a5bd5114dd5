/*
 * Describes a search tab with an id, name, icon string and criteria tags, mapped from JSON via
 * Moshi and written to a Parcel as three strings followed by a string list.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RouteSearchTab(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "icon") val icon: String,
    @Json(name = "criteriaTags") val criteriaTags: List<String>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(name)
            writeString(icon)
            // This must match createStringArrayList in CREATOR, and the three readString calls
            // there depend on the strings coming before the list.
            writeStringList(criteriaTags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteSearchTab> = object : Parcelable.Creator<RouteSearchTab> {
            override fun createFromParcel(parcel: Parcel): RouteSearchTab = parcel.run {
                RouteSearchTab(
                    id = readString()!!,
                    name = readString()!!,
                    icon = readString()!!,
                    criteriaTags = createStringArrayList()!!
                )
            }
            // Returns an all-null array of the requested size for callers that need arrays of this
            // type.
            override fun newArray(size: Int): Array<RouteSearchTab?> = arrayOfNulls(size)
        }
    }
}
