/*
 * Carries optional phone and identity details and parcels them by hand. writeParcelable records
 * each object's class name and accepts null, so either field can be missing.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UserInfo(
    @Json(name = "phoneNumber")
    val phoneNumber: PhoneNumberInfo? = null,
    @Json(name = "identity")
    val identity: IdentityInfo? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(phoneNumber, flags)
        out.writeParcelable(identity, flags)
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested UserInfo through
    // UserInfo.CREATOR.
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        /**
         * The reads must keep the write order, phone number first and identity second. Each read
         * uses that class's own loader.
         */
        override fun createFromParcel(parcel: Parcel) = UserInfo(
            parcel.readParcelable<PhoneNumberInfo>(PhoneNumberInfo::class.java.classLoader),
            parcel.readParcelable<IdentityInfo>(IdentityInfo::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
    }
}
