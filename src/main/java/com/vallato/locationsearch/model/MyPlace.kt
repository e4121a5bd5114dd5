/*
 * Pairs a home or work location with an optional icon string as a Parcelable. The parcel holds the
 * type name, then the location's own fields, then the icon, and createFromParcel reads them back
 * in that order.
 */
package com.vallato.locationsearch.model

import android.os.Parcel
import android.os.Parcelable
import com.vallato.core.model.Location

data class MyPlace(
    val type: Type,
    val location: Location,
    val icon: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        location.writeToParcel(dest, flags)
        dest.writeString(icon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyPlace> = object : Parcelable.Creator<MyPlace> {
            override fun createFromParcel(source: Parcel) = MyPlace(
                Type.valueOf(source.readString()!!),
                Location.CREATOR.createFromParcel(source),
                source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<MyPlace>(size)
        }
    }

    enum class Type {
        HOME,
        WORK
    }
}
