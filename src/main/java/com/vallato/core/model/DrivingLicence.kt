/*
 * Describes a driving licence with its categories, verification status, number and dates, mapped
 * from JSON by Moshi and sent through Parcels. Writing and reading run field by field in the same
 * order. Each category is written and rebuilt by DrivingLicenceCategory's own Parcelable code,
 * nested inside this Parcel.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DrivingLicence(

    /** The categories of the licence. */
    @Json(name = "categories")
    val categories: List<DrivingLicenceCategory>,

    /** The verification status of the licence. */
    @Json(name = "verificationStatus")
    val verificationStatus: VerificationStatus,

    /** The licence number. */
    @Json(name = "licenceNumber")
    val licenceNumber: String? = null,

    /** The issue date of the licence. */
    @Json(name = "issuedAt")
    val issuedAt: String? = null,

    /** The expiry date of the licence. */
    @Json(name = "expiresAt")
    val expiresAt: String? = null
) : Parcelable {


    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DrivingLicence> = object : Parcelable.Creator<DrivingLicence> {
            override fun createFromParcel(source: Parcel): DrivingLicence = DrivingLicence(source)
            override fun newArray(size: Int): Array<DrivingLicence?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads a count and then that many categories, so an empty list comes back empty. The status
     * is rebuilt with valueOf from its written name, which throws if the string is null or not a
     * constant of VerificationStatus.
     */
    private constructor(source: Parcel) : this(
            categories = mutableListOf<DrivingLicenceCategory>().apply { source.readInt().let { size -> repeat(size) { add(DrivingLicenceCategory.CREATOR.createFromParcel(source)) } } },
            verificationStatus = VerificationStatus.valueOf(source.readString()!!),
            licenceNumber = source.readString(),
            issuedAt = source.readString(),
            expiresAt = source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The size must come before the items so the reader knows how many categories to
            // create; for two categories this writes 2 and then each category's three strings.
            writeInt(categories.size)
            categories.forEach { it.writeToParcel(this, flags) }
            // Writes the constant's name, which is what valueOf expects when reading back.
            writeString(verificationStatus.name)
            writeString(licenceNumber)
            writeString(issuedAt)
            writeString(expiresAt)
        }
    }

    override fun describeContents() = 0
}
