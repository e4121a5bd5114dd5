/*
 * Holds a category name and its list of string items, mapped to JSON keys through Moshi and passed
 * between Android components as a Parcelable. The name is written before the list, and CREATOR
 * reads them back in that order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Configuration(
    @Json(name = "categoryName") val categoryName: String,
    @Json(name = "items") val items: List<String>,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Configuration> {
            // Both fields are non-null, so a null string or list read from the parcel throws here.
            override fun createFromParcel(parcel: Parcel) =
                Configuration(categoryName = parcel.readString()!!, items = parcel.createStringArrayList()!!)

            override fun newArray(size: Int) = arrayOfNulls<Configuration>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(categoryName)
        out.writeStringList(items)
    }
}
