/*
 * Parcels a route results section as three strings in a fixed order, and createFromParcel reads
 * them back positionally in that same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * A section of the route search results; routes name their section by [id].
 */
data class Group(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "emptyMessage") val emptyMessage: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(emptyMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Group> = object : Parcelable.Creator<Group> {
            // If id or title comes back null, these reads throw NullPointerException. emptyMessage
            // stays nullable because writeString and readString carry null themselves.
            override fun createFromParcel(parcel: Parcel): Group =
                Group(parcel.readString()!!, parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int): Array<Group?> = arrayOfNulls(size)
        }
    }
}
