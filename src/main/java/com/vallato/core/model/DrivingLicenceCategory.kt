/*
 * Holds one licence category with its own issue and expiry dates, all optional strings, mapped
 * from JSON by Moshi. Its Parcel form is three strings in a fixed order, which DrivingLicence also
 * relies on when it nests categories in its own Parcel.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DrivingLicenceCategory(

    /** The category of the licence. */
    @Json(name = "category")
    val category: String? = null,

    /** The issue date of the category. */
    @Json(name = "issuedAt")
    val issuedAt: String? = null,

    /** The expiry date of the category. */
    @Json(name = "expiresAt")
    val expiresAt: String? = null
) : Parcelable {


    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DrivingLicenceCategory> = object : Parcelable.Creator<DrivingLicenceCategory> {
            override fun createFromParcel(source: Parcel): DrivingLicenceCategory = DrivingLicenceCategory(source)
            override fun newArray(size: Int): Array<DrivingLicenceCategory?> = arrayOfNulls(size)
        }
    }

    /**
     * readString returns null for a string written as null, so absent fields stay null after a
     * round trip.
     */
    private constructor(source: Parcel) : this(
            category = source.readString(),
            issuedAt = source.readString(),
            expiresAt = source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(category)
            writeString(issuedAt)
            writeString(expiresAt)
        }
    }

    override fun describeContents() = 0
}
