/*
 * Holds a JSON-mapped list of Requirement objects and carries it across Android Parcels.
 * writeToParcel writes the element count and then each element, and the CREATOR reads the count
 * first and rebuilds exactly that many elements, so both sides must keep the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

public data class MobilityBudgetsRequirementsResponse(
    @Json(name = "requirements") val requirements: List<Requirement>
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so the reader knows how many elements to rebuild; an empty list
        // writes just 0 and nothing after it.
        out.writeInt(requirements.size)

        requirements.forEach { it.writeToParcel(out, flags) }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MobilityBudgetsRequirementsResponse> =
            object : Parcelable.Creator<MobilityBudgetsRequirementsResponse> {
                override fun createFromParcel(parcel: Parcel): MobilityBudgetsRequirementsResponse {
                    val size = parcel.readInt()
                    val requirements =
                        ArrayList<Requirement>(size).apply {
                            repeat(size) {
                                add(Requirement.CREATOR.createFromParcel(parcel))
                            }
                        }

                    return MobilityBudgetsRequirementsResponse(requirements)
                }

                override fun newArray(size: Int): Array<MobilityBudgetsRequirementsResponse?> =
                    arrayOfNulls(size)
            }
    }
}
