/*
 * Holds which requirements a user must meet, parsed from JSON by Moshi under the given field names
 * and passed between Android components as a Parcelable. writeToParcel writes the five fixed
 * requirements, then a counted membership list, then a flagged optional address. CREATOR reads
 * these back in the same order, so both sides must change together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UserRequirements(
    @Json(name = "personalDetails") val personalDetails: Requirement,
    @Json(name = "phoneNumber") val phoneNumber: Requirement,
    @Json(name = "paymentMethod") val paymentMethod: Requirement,
    @Json(name = "drivingLicence") val drivingLicence: Requirement,
    @Json(name = "identity") val identity: Requirement,
    @Json(name = "memberships") val memberships: List<Requirement>,
    @Json(name = "addressDetails") val addressDetails: Requirement? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the parcel layout: CREATOR reads in exactly this sequence, so reordering
     * either side misreads every field after the change.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            personalDetails.writeToParcel(out, flags)
            phoneNumber.writeToParcel(out, flags)
            paymentMethod.writeToParcel(out, flags)
            drivingLicence.writeToParcel(out, flags)
            identity.writeToParcel(out, flags)
            // The count goes first so the reader knows how many entries follow; for example, two
            // memberships write 2 and then two entries, while an empty list writes only 0.
            writeInt(memberships.size)
            memberships.forEach {
                it.writeToParcel(out, flags)
            }
            // 0 marks a missing address and 1 means an entry follows; CREATOR branches on this
            // same int.
            if (addressDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                addressDetails.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRequirements> = object : Parcelable.Creator<UserRequirements> {
            override fun createFromParcel(parcel: Parcel): UserRequirements {
                // Kotlin evaluates arguments left to right, which keeps these reads in the order
                // they were written.
                return UserRequirements(
                    Requirement.CREATOR.createFromParcel(parcel),
                    Requirement.CREATOR.createFromParcel(parcel),
                    Requirement.CREATOR.createFromParcel(parcel),
                    Requirement.CREATOR.createFromParcel(parcel),
                    Requirement.CREATOR.createFromParcel(parcel),
                    (0 until parcel.readInt()).map {
                        // Runs once per counted entry, so a count of 0 gives an empty list without
                        // reading further.
                        Requirement.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0)
                        null
                    else
                        Requirement.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<UserRequirements?> {
                return arrayOfNulls(size)
            }
        }
    }
}
