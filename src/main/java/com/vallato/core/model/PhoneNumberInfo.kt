/*
 * Wraps a single mobile number string for Moshi JSON mapping and for Parcel transport, where it is
 * written and read as one string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PhoneNumberInfo(
    @Json(name = "mobileNumber")
    val mobileNumber: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mobileNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumberInfo> =
            object : Parcelable.Creator<PhoneNumberInfo> {

                override fun newArray(size: Int): Array<PhoneNumberInfo?> {
                    return arrayOfNulls(size)
                }

                // readString() returns null for a null entry and the !! then throws, so the parcel
                // must hold a non-null string at this position.
                override fun createFromParcel(parcel: Parcel): PhoneNumberInfo {
                    return PhoneNumberInfo(
                        parcel.readString()!!
                    )
                }
            }
    }
}
