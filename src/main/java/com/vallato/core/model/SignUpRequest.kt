/*
 * Carries the email, password, first name and last name for a sign-up request, and copies them
 * through a Parcel as four strings in declaration order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SignUpRequest(
    @Json(name = "email")
    val email: String,
    @Json(name = "password")
    val password: String,
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SignUpRequest> {
            // Reads the strings in the same order writeToParcel writes them; a mismatch would put
            // values in the wrong fields without an error, and a null read string throws at !!.
            override fun createFromParcel(parcel: Parcel) = SignUpRequest(
                email = parcel.readString()!!,
                password = parcel.readString()!!,
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<SignUpRequest>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(password)
        out.writeString(firstName)
        out.writeString(lastName)
    }
}
