/*
 * Describes a service location, made of a required Location plus an optional id, hours text, phone
 * number and web URL, mapped from JSON and parcelled for Android. The Location is written first
 * through its own writeToParcel, then the four strings, and the creator reads them in that exact
 * order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ServiceLocation(

    @Json(name = "location")
    val location: Location,

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "serviceHoursText")
    val serviceHoursText: String? = null,

    @Json(name = "phoneNumber")
    val phoneNumber: String? = null,

    @Json(name = "webUrl")
    val webUrl: String? = null

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // No null marker precedes Location because the property is non-null. Location's own
        // creator must consume exactly what this writes, or the strings after it misalign.
        location.writeToParcel(this, flags)
        writeString(id)
        writeString(serviceHoursText)
        writeString(phoneNumber)
        writeString(webUrl)
    }

    @Suppress("RemoveExplicitTypeArguments")
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ServiceLocation> {
            override fun createFromParcel(source: Parcel) = ServiceLocation(
                location = Location.CREATOR.createFromParcel(source),
                id = source.readString(),
                serviceHoursText = source.readString(),
                phoneNumber = source.readString(),
                webUrl = source.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<ServiceLocation>(size)
        }
    }
}
