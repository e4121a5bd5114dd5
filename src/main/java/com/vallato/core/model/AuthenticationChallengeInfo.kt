package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Holds only the challenge response string, under key "challengeResponse".
 */
data class AuthenticationChallengeInfo (
    @Json(name = "challengeResponse") val challengeResponse: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(challengeResponse)
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested AuthenticationChallengeInfo through
    // AuthenticationChallengeInfo.CREATOR.
    companion object CREATOR : Parcelable.Creator<AuthenticationChallengeInfo> {
        override fun createFromParcel(parcel: Parcel) = AuthenticationChallengeInfo(
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<AuthenticationChallengeInfo?> = arrayOfNulls(size)
    }
}
