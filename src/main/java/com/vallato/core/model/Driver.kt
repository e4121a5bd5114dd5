/*
 * Describes a driver with a required name and an optional rating, phone number, SMS number and
 * picture URL, mapped from JSON by Moshi and made Parcelable. The nullable strings go straight
 * through writeString and readString, which carry null. The optional Rating needs a marker int
 * written before it.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Driver(

    @param:Json(name = "name")
    val name: String,

    @param:Json(name = "rating")
    val rating: Rating? = null,

    @param:Json(name = "phoneNumber")
    val phoneNumber: String? = null,

    @param:Json(name = "smsNumber")
    val smsNumber: String? = null,

    @param:Json(name = "pictureUrl")
    val pictureUrl: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Driver> = object : Parcelable.Creator<Driver> {
            override fun createFromParcel(parcelIn: Parcel): Driver {
                return Driver(
                    parcelIn.readString()!!,
                    if (parcelIn.readInt() == 0) null else Rating.CREATOR.createFromParcel(parcelIn),
                    parcelIn.readString(),
                    parcelIn.readString(),
                    parcelIn.readString()
                )
            }

            override fun newArray(size: Int): Array<Driver?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // Writes 0 alone when there is no rating, or 1 followed by the Rating's own fields,
        // matching the flag check in createFromParcel.
        if (rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rating.writeToParcel(dest, flags)
        }
        dest.writeString(phoneNumber)
        dest.writeString(smsNumber)
        dest.writeString(pictureUrl)
    }
}
