/*
 * Writes and reads the profile through a Parcel with no presence flags, because writeString and
 * readString carry null themselves and each field takes exactly one string slot. Reads are
 * positional, so a field added on only one side shifts every later value into the wrong property.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The user's personal details as the profile screens edit them. Every field is optional; the
 * parcel holds them as strings in declaration order, the gender by its constant name.
 */
data class Profile(
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "lastName")
    val lastName: String? = null,
    @Json(name = "displayName")
    val displayName: String? = null,
    @Json(name = "gender")
    val gender: Gender? = null,
    @Json(name = "birthDate")
    val birthDate: String? = null,
    @Json(name = "country")
    val country: String? = null,
    @Json(name = "addressLineOne")
    val addressLineOne: String? = null,
    @Json(name = "addressLineTwo")
    val addressLineTwo: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "postCode")
    val postCode: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(displayName)
        // The gender is stored as its Enum name, or null when absent. The reader converts it back
        // with valueOf, which throws IllegalArgumentException for a name that matches no constant.
        out.writeString(gender?.name)
        out.writeString(birthDate)
        out.writeString(country)
        out.writeString(addressLineOne)
        out.writeString(addressLineTwo)
        out.writeString(city)
        out.writeString(postCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Profile> {
            // The named arguments make the read order visible but do not set it: they are
            // evaluated top to bottom as written, so their order must follow writeToParcel.
            override fun createFromParcel(parcel: Parcel) = Profile(
                email = parcel.readString(),
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                displayName = parcel.readString(),
                gender = parcel.readString()?.let { Gender.valueOf(it) },
                birthDate = parcel.readString(),
                country = parcel.readString(),
                addressLineOne = parcel.readString(),
                addressLineTwo = parcel.readString(),
                city = parcel.readString(),
                postCode = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Profile>(size)
        }
    }
}
