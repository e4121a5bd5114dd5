/*
 * Holds a support label, a phone number and an optional email, decoded from JSON by Moshi and
 * passed between components as a Parcelable. The three strings are written as label, phone number
 * and email and are read back in that order. The label and phone number are read with a non-null
 * assertion, while email may stay null, as the constructor's default allows.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SupportInfo(
    @Json(name = "label") val label: String,
    @Json(name = "phoneNumber") val phoneNumber: String,
    @Json(name = "email") val email: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(phoneNumber)
        // A null email is written as a null string and comes back as null.
        out.writeString(email)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportInfo> = object :
            Parcelable.Creator<SupportInfo> {
            override fun createFromParcel(parcel: Parcel): SupportInfo {
                val label = parcel.readString()!!
                val phoneNumber = parcel.readString()!!
                val email = parcel.readString()

                return SupportInfo(
                    label = label,
                    phoneNumber = phoneNumber,
                    email = email
                )
            }

            override fun newArray(size: Int): Array<SupportInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
