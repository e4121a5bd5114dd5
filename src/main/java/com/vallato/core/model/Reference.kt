/*
 * Wraps three required strings mapped from JSON by Moshi and flattens them into a Parcel in
 * declaration order (type, name, link), which CREATOR reads back in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Reference(
    @Json(name = "type")
    val type: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "link")
    val link: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(type)
        writeString(name)
        writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reference> = object : Parcelable.Creator<Reference> {
            // Each readString is asserted non-null, so a Parcel that does not hold three strings
            // written by writeToParcel throws NullPointerException here.
            override fun createFromParcel(parcel: Parcel): Reference = Reference(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<Reference?> = arrayOfNulls(size)
        }
    }
}
