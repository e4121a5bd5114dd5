/*
 * Links a membership type to its requirement status and an optional FAQ for Parcel transfer. Both
 * enums are stored by name. The nullable Faq is guarded by an int flag, so the reader knows
 * whether Faq data follows.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MembershipRequirement(
    @Json(name = "status") val status: MembershipRequirementStatus,
    @Json(name = "type") val type: MembershipType,
    @Json(name = "faq") val faq: Faq? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status.name)
        out.writeString(type.name)
        // A flag of 0 means no FAQ, and 1 means Faq's own fields follow inline. Without the flag,
        // the reader could not tell whether to call Faq.CREATOR.
        if (faq == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            faq.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MembershipRequirement> = object : Parcelable.Creator<MembershipRequirement> {
            override fun createFromParcel(parcel: Parcel): MembershipRequirement {
                return MembershipRequirement(
                    MembershipRequirementStatus.valueOf(parcel.readString()!!),
                    MembershipType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) { null } else { Faq.CREATOR.createFromParcel(parcel) },
                    )
            }

            override fun newArray(size: Int): Array<MembershipRequirement?> {
                return arrayOfNulls(size)
            }
        }
    }
}
