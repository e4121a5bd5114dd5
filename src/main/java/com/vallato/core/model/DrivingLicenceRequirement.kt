/*
 * Carries a driving licence requirement's status and optional display texts such as title,
 * subtitle and button label, mapped from JSON by Moshi and passed through Parcels. The status is
 * written as its constant name followed by four nullable strings, read back in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DrivingLicenceRequirement(

    @Json(name = "status")
    val status: DrivingLicenceRequirementStatus,

    @Json(name = "unfulfilledReason")
    val unfulfilledReason: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "subtitle")
    val subtitle: String? = null,

    @Json(name = "buttonText")
    val buttonText: String? = null
) : Parcelable {


    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DrivingLicenceRequirement> = object : Parcelable.Creator<DrivingLicenceRequirement> {
            override fun createFromParcel(source: Parcel): DrivingLicenceRequirement = DrivingLicenceRequirement(source)
            override fun newArray(size: Int): Array<DrivingLicenceRequirement?> = arrayOfNulls(size)
        }
    }

    /**
     * The status must not be null. A null or unknown name makes this constructor throw, through !!
     * or valueOf.
     */
    private constructor(source: Parcel) : this(
            status = DrivingLicenceRequirementStatus.valueOf(source.readString()!!),
            unfulfilledReason = source.readString(),
            title = source.readString(),
            subtitle = source.readString(),
            buttonText = source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Uses name, not value, so the string matches the valueOf call in the Parcel
            // constructor.
            writeString(status.name)
            writeString(unfulfilledReason)
            writeString(title)
            writeString(subtitle)
            writeString(buttonText)
        }
    }

    override fun describeContents() = 0
}
