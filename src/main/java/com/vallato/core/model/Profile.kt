package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import de.rendavia.mticket.response.Named

/**
 * The user's personal details as the profile screens edit them. Every field is optional; the
 * parcel holds them as strings in declaration order, the gender by its constant name.
 */
data class Profile(
    @Named(name = "email")
    val email: String? = null,
    @Named(name = "firstName")
    val firstName: String? = null,
    @Named(name = "lastName")
    val lastName: String? = null,
    @Named(name = "displayName")
    val displayName: String? = null,
    @Named(name = "gender")
    val gender: Gender? = null,
    @Named(name = "birthDate")
    val birthDate: String? = null,
    @Named(name = "country")
    val country: String? = null,
    @Named(name = "addressLineOne")
    val addressLineOne: String? = null,
    @Named(name = "addressLineTwo")
    val addressLineTwo: String? = null,
    @Named(name = "city")
    val city: String? = null,
    @Named(name = "postCode")
    val postCode: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(displayName)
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
