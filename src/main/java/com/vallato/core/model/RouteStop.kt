/*
 * Holds a stop id and an optional parent id, mapped from JSON by Moshi and parceled as two strings
 * in field order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RouteStop(
    @Json(name = "id")
    val id: String,
    @Json(name = "parentId")
    val parentId: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        // writeString accepts null, so an absent parentId is stored as null.
        writeString(parentId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteStop> = object : Parcelable.Creator<RouteStop> {
            override fun createFromParcel(source: Parcel) = with(source) {
                // id is asserted non-null to fit its non-null type, while parentId keeps a null
                // read as null.
                RouteStop(id = readString()!!, parentId = readString())
            }

            override fun newArray(size: Int) = arrayOfNulls<RouteStop?>(size)
        }
    }
}
