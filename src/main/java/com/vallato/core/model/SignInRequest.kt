package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import de.rendavia.mticket.response.Named

/**
 * The parcel carries email then password as plain strings, in that order.
 */
data class SignInRequest(
    @Named(name = "email")
    val email: String,
    @Named(name = "password")
    val password: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SignInRequest> {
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
