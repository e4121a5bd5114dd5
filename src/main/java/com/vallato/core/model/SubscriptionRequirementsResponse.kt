/*
 * Carries a list of requirements, mapped by Moshi and parceled as an element count followed by
 * each requirement in list order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SubscriptionRequirementsResponse(
    @Json(name = "requirements")
    val requirements: List<Requirement>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(requirements.size)
        for (requirement in requirements) requirement.writeToParcel(out, i)
    }

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<SubscriptionRequirementsResponse> =
            object : Parcelable.Creator<SubscriptionRequirementsResponse> {
                override fun createFromParcel(source: Parcel): SubscriptionRequirementsResponse {
                    // This is the count writeToParcel wrote first; it sizes the ArrayList and
                    // bounds the loop, so a zero count gives an empty list without reading
                    // further.
                    val size = source.readInt()
                    val requirements: MutableList<Requirement> = ArrayList(size)
                    for (i in 0 until size) {
                        // Each Requirement is read by its own CREATOR, which must consume exactly
                        // what Requirement.writeToParcel wrote, or the next element starts at the
                        // wrong position.
                        requirements.add(Requirement.CREATOR.createFromParcel(source))
                    }
                    return SubscriptionRequirementsResponse(
                        requirements = requirements,
                    )
                }

                override fun newArray(size: Int): Array<SubscriptionRequirementsResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
