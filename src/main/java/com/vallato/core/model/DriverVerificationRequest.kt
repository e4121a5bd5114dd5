/*
 * Wraps an optional messaging token, mapped from the JSON key messagingToken, and parcels it as
 * one string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DriverVerificationRequest(

    @param:Json(name = "messagingToken")
    val messagingToken: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverVerificationRequest> =
            object : Parcelable.Creator<DriverVerificationRequest> {
                override fun createFromParcel(parcelIn: Parcel): DriverVerificationRequest {
                    // There is no !! here, unlike the models with required strings, so a null
                    // token written by writeToParcel reads back as null.
                    return DriverVerificationRequest(parcelIn.readString())
                }

                override fun newArray(size: Int): Array<DriverVerificationRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // writeString accepts null, so the token needs no presence flag.
        dest.writeString(messagingToken)
    }
}
