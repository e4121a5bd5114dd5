/*
 * Pairs an optional product estimate with an optional booking offer, and either one may be absent.
 * Each is parcelled as an int presence flag followed by the nested object's own parcel data,
 * estimate first and offer second. The reader must use the same order, or the flags and fields
 * fall out of step.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RideHailingOption(
    @Json(name = "estimate") val estimate: RideHailingProductWithEta? = null,
    @Json(name = "offer") val offer: RideHailingBookingOffer? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // If both are null, the parcel holds only two zero ints.
        estimate.let { out.writeInt(if (it == null) 0 else 1); it?.writeToParcel(out, flags) }
        offer.let { out.writeInt(if (it == null) 0 else 1); it?.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RideHailingOption> = object : Parcelable.Creator<RideHailingOption> {
            override fun createFromParcel(parcel: Parcel): RideHailingOption {
                return RideHailingOption(
                    estimate = if (parcel.readInt() == 0) null else RideHailingProductWithEta.CREATOR.createFromParcel(parcel),
                    offer = if (parcel.readInt() == 0) null else RideHailingBookingOffer.CREATOR.createFromParcel(parcel)
                )
            }
            override fun newArray(size: Int): Array<RideHailingOption?> = arrayOfNulls(size)
        }
    }

}
