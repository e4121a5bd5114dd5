/*
 * Wraps one code string, mapped to the JSON key code, and parcels it as a single string that
 * createFromParcel reads back.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MobilityBudgetsInvitationAcceptanceRequest(
    @Json(name = "code") val code: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(code)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MobilityBudgetsInvitationAcceptanceRequest> {
            override fun createFromParcel(parcel: Parcel): MobilityBudgetsInvitationAcceptanceRequest = with(parcel) {
                MobilityBudgetsInvitationAcceptanceRequest(readString())
            }

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // expects for typed arrays.
            override fun newArray(size: Int): Array<MobilityBudgetsInvitationAcceptanceRequest?> = arrayOfNulls(size)
        }
    }
}
