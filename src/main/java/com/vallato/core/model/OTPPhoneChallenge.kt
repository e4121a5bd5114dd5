/*
 * Describes a phone challenge (number, method, code length and type, all optional) and passes it
 * through a Parcel. Strings are written as they are, and the nullable length sits behind a
 * presence flag.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class OTPPhoneChallenge(@Json(name = "phoneNumber") val phoneNumber: String? = null, @Json(name = "method") val method: String? = null, @Json(name = "length") val length: Int? = null, @Json(name = "type") val type: String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(phoneNumber)
        writeString(method)
        // The inner writeInt(1) runs before the outer call, so length 6 writes 1 then 6, while
        // null writes only 0. Either way, type follows.
        writeInt(
                if (length == null) {
                    0
                } else {
                    writeInt(1)
                    length
                }
        )
        writeString(type)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OTPPhoneChallenge> = object : Parcelable.Creator<OTPPhoneChallenge> {
            override fun createFromParcel(parcel: Parcel) = OTPPhoneChallenge(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<OTPPhoneChallenge>(size)
        }
    }
}
