/*
 * Pairs an actionable id with a target plan id for a switch request, mapped by Moshi and parceled
 * as two strings.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SubscriptionSwitchRequest(
    @Json(name = "actionableId")
    val actionableId: String,
    @Json(name = "targetPlanId")
    val targetPlanId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(actionableId)
        out.writeString(targetPlanId)
    }

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<SubscriptionSwitchRequest> =
            object : Parcelable.Creator<SubscriptionSwitchRequest> {
                override fun createFromParcel(source: Parcel): SubscriptionSwitchRequest {
                    // Both fields are plain strings, so only their order tells them apart: the
                    // first read becomes actionableId and the second targetPlanId, matching
                    // writeToParcel, and swapping either side would silently exchange the two ids.
                    return SubscriptionSwitchRequest(
                        source.readString()!!,
                        source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<SubscriptionSwitchRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
