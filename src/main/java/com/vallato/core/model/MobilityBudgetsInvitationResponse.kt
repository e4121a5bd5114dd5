/*
 * Holds an invitation's first name, email, company name, optional last name and optional budget
 * from JSON. It parcels them in one fixed order that createFromParcel repeats.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MobilityBudgetsInvitationResponse(
    @Json(name = "firstName") val firstName: String,
    @Json(name = "email") val email: String,
    @Json(name = "companyName") val companyName: String,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "budget") val budget: Budget? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(firstName)
            writeString(email)
            writeString(companyName)
            // writeString accepts null, so a missing last name is written and read back as null
            // without a marker.
            writeString(lastName)
            // The budget is an object written by its own code, so it needs a 0/1 presence marker.
            if (budget == null) {
                writeInt(0)
            } else {
                writeInt(1)
                budget.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MobilityBudgetsInvitationResponse> {
            // The three required strings are read with !!, so a null in any of those slots throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): MobilityBudgetsInvitationResponse = with(parcel) {
                MobilityBudgetsInvitationResponse(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString(),
                    if (readInt() == 0) null else Budget.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<MobilityBudgetsInvitationResponse?> = arrayOfNulls(size)
        }
    }
}
