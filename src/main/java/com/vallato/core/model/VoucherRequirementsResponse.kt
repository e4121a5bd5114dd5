/*
 * Carries the list of requirements from JSON and parcels it as a count followed by each element
 * written by its own writeToParcel; createFromParcel reads the count, then rebuilds that many
 * elements in order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VoucherRequirementsResponse(
    @Json(name = "requirements")
    val requirements: List<Requirement>,

    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(requirements.size)
        requirements.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherRequirementsResponse> =
            object : Parcelable.Creator<VoucherRequirementsResponse> {
                override fun createFromParcel(parcel: Parcel): VoucherRequirementsResponse {
                    // The count sizes the list and bounds the loop: a written 3 means three
                    // Requirement reads, and 0 gives an empty list.
                    val len = parcel.readInt()
                    val requirements = ArrayList<Requirement>(len)
                    (0 until len).forEach {
                        requirements.add(Requirement.CREATOR.createFromParcel(parcel))
                    }

                    return VoucherRequirementsResponse(requirements = requirements)
                }

                override fun newArray(size: Int) = arrayOfNulls<VoucherRequirementsResponse>(size)
            }
    }
}
