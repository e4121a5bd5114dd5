/*
 * Holds an optional session id and an optional phone challenge. It is parcelled as the id string,
 * then a presence flag, then the challenge itself when the flag says one is there.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Session(

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "challenge")
    val challenge: OTPPhoneChallenge? = null

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        // The flag lets the creator tell a missing challenge from a present one. A 0 is followed
        // by nothing, and a 1 is followed by the challenge's own fields.
        if (challenge == null) {
            writeInt(0)
        } else {
            writeInt(1)
            challenge.writeToParcel(this, flags)
        }
    }

    @Suppress("RemoveExplicitTypeArguments")
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Session> {
            override fun createFromParcel(source: Parcel) = Session(
                id = source.readString(),
                challenge = if(source.readInt() == 0) {
                    null
                } else {
                    OTPPhoneChallenge.CREATOR.createFromParcel(source)
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<Session>(size)
        }
    }
}
