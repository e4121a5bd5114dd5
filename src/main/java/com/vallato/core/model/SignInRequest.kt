/*
 * Carries the email and password sent in a sign-in request and copies them through a Parcel as two
 * strings.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SignInRequest(
    @Json(name = "email")
    val email: String,
    @Json(name = "password")
    val password: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SignInRequest> {
            // Reads email and then password, in the order they were written; if a read string is
            // null, the !! throws.
            override fun createFromParcel(parcel: Parcel) = SignInRequest(
                email = parcel.readString()!!,
                password = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<SignInRequest>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(password)
    }
}
