/*
 * Describes a zone type read from JSON through Moshi names and passed between Android components
 * as a Parcelable; id and color are written first, then a 0 or 1 flag telling whether a
 * description follows.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ZoneType(
    @Json(name = "id")
    val id: String,

    @Json(name = "color")
    val color: String,

    @Json(name = "description")
    val description: ZoneDescription? = null

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(color)
        if (description == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            description.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ZoneType> = object : Parcelable.Creator<ZoneType> {
            // Reads values in the same order writeToParcel wrote them; a flag of 0 means no
            // description was written, so none is read.
            override fun createFromParcel(parcel: Parcel): ZoneType {
                return ZoneType(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else ZoneDescription.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ZoneType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
