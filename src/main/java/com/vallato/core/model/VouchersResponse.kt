/*
 * Wraps a single User from the JSON field "user" and parcels it by delegating entirely to User's
 * own write and CREATOR, adding no bytes of its own.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VouchersResponse(
    @Json(name = "user")
    val user: User,

    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        user.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VouchersResponse> = object : Parcelable.Creator<VouchersResponse> {
            // Reads nothing itself, so the User must be the parcel's next content.
            override fun createFromParcel(parcel: Parcel) = VouchersResponse(
                User.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<VouchersResponse>(size)
        }
    }
}
