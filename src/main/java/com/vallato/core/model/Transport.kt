/*
 * Carries a transport kind between screens as a Parcelable. It is six strings, in the order id,
 * name, plural name, icon, colour and transport type, written by writeToParcel and read back by
 * CREATOR in that order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * A kind of public transport (bus, tram, ...) as the server names it, with its icon and colour.
 */
data class Transport(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "namePlural") val namePlural: String,
    @Json(name = "icon") val icon: String,
    @Json(name = "color") val color: String,
    @Json(name = "transportType") val transportType: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(namePlural)
        out.writeString(icon)
        out.writeString(color)
        out.writeString(transportType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Transport> = object : Parcelable.Creator<Transport> {
            // The first five are non-null properties, so a parcel from writeToParcel holds strings
            // there for the !! reads. Only transportType can come back null.
            override fun createFromParcel(parcel: Parcel): Transport = Transport(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Transport?> = arrayOfNulls(size)
        }
    }
}
