/*
 * Holds one mobility budget mapped from JSON by Moshi and copies it across Android parcels by
 * hand. A parcel carries no field names, so writeToParcel and CREATOR.createFromParcel must visit
 * the fields in the same order. Payment details and the trial are written and read by their own
 * parcel code.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MobilityBudget(
    @Json(name = "paymentTitle") val paymentTitle: String,
    @Json(name = "paymentSubtitle") val paymentSubtitle: String,
    @Json(name = "balance") val balance: Double,
    @Json(name = "allowance") val allowance: Double,
    @Json(name = "currency") val currency: String,
    @Json(name = "paymentDetails") val paymentDetails: List<PaymentDetail>,
    @Json(name = "cycle") val cycle: BudgetCycle,
    @Json(name = "trial") val trial: MobilityBudgetTrial? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(paymentTitle)
            writeString(paymentSubtitle)
            writeDouble(balance)
            writeDouble(allowance)
            writeString(currency)
            // The list is written as a count followed by each element, so the reader knows how
            // many elements to read back.
            writeInt(paymentDetails.size)
            paymentDetails.forEach { it.writeToParcel(out, flags) }
            // The enum is written as its name, and enumValueOf throws on a name the enum does not
            // have.
            writeString(cycle.name)
            // A 0 or 1 marker comes before the optional trial, so the reader can tell that it is
            // absent.
            if (trial == null) {
                writeInt(0)
            } else {
                writeInt(1)
                trial.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MobilityBudget> {
            override fun createFromParcel(parcel: Parcel): MobilityBudget = with(parcel) {
                // Kotlin evaluates arguments left to right, so the reads happen in write order. A
                // count of 0 gives the empty range 1..0 and so an empty list.
                MobilityBudget(
                    readString(),
                    readString(),
                    readDouble(),
                    readDouble(),
                    readString(),
                    (1..readInt())
                        .map { PaymentDetail.CREATOR.createFromParcel(parcel) }
                        .toList(),
                    enumValueOf(readString()),
                    if (readInt() == 0) null else MobilityBudgetTrial.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<MobilityBudget?> = arrayOfNulls(size)
        }
    }
}
