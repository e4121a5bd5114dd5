/*
 * Holds a map pin that Moshi reads from JSON by the @Json names and that is copied through an
 * Android Parcel by hand. writeToParcel and CREATOR must handle the fields in exactly the same
 * order, because a Parcel stores only raw values. Location and each detail are written inline by
 * their own types, and the details list is preceded by its size.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MapPin(
    @Json(name = "id") val id: String,
    @Json(name = "location") val location: LatLng,
    @Json(name = "icon") val icon: String,
    @Json(name = "color") val color: String,
    @Json(name = "name") val name: String,
    @Json(name = "details") val details: List<MapPinDetails>,
    @Json(name = "description")val description : String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(id)
        location.writeToParcel(out, flags)
        out.writeString(icon)
        out.writeString(color)
        out.writeString(name)
        // The count comes first so the reader knows how many details to read back. For example,
        // two details are written as 2 followed by two text/header pairs.
        out.writeInt(details.size)
        for (detail in details) {
            detail.writeToParcel(out, flags)
        }
        // Description goes last and may be null: writeString accepts null, and readString returns
        // it.
        out.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<MapPin> {
                override fun createFromParcel(parcel: Parcel): MapPin {
                    // Non-null fields use !!, so a null string read here throws
                    // NullPointerException.
                    val id = parcel.readString()!!
                    // No presence flag is needed, because location is never null and was written
                    // inline.
                    val location = LatLng.CREATOR.createFromParcel(parcel)
                    val icon = parcel.readString()!!
                    val color = parcel.readString()!!
                    val name = parcel.readString()!!
                    val detailsSize = parcel.readInt()
                    val details = ArrayList<MapPinDetails>(detailsSize)
                    for (i in 0 until detailsSize) {
                        details += MapPinDetails.CREATOR.createFromParcel(parcel)
                    }
                    val description = parcel.readString()
                    return MapPin(id, location, icon, color, name, details,description)
                }

                override fun newArray(size: Int) = arrayOfNulls<MapPin>(size)
            }
    }


}
