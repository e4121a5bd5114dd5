/*
 * Pairs a user with an optional budget from JSON and parcels both: the user first, then a 0/1
 * marker, then the budget only when it is present.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MobilityBudgetsInvitationAcceptanceResponse(
    @Json(name = "user") val user: User,
    @Json(name = "budget") val budget: Budget? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The user's own writeToParcel runs first, so createFromParcel must call User.CREATOR
            // before it reads the budget marker.
            user.writeToParcel(out, flags)
            // A null budget writes only the 0 marker; the reader then skips Budget.CREATOR and
            // returns null.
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
        val CREATOR = object : Parcelable.Creator<MobilityBudgetsInvitationAcceptanceResponse> {
            override fun createFromParcel(parcel: Parcel): MobilityBudgetsInvitationAcceptanceResponse = with(parcel) {
                MobilityBudgetsInvitationAcceptanceResponse(
                    User.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else Budget.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<MobilityBudgetsInvitationAcceptanceResponse?> = arrayOfNulls(size)
        }
    }
}
