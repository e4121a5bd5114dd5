/*
 * Carries one ride-hailing product with its optional pickup ETA, surge and discount details,
 * mapped from JSON by the Moshi field names and passed between Android components as a Parcel.
 * writeToParcel and CREATOR.createFromParcel must stay mirror images: the product goes first, then
 * each optional part as an int flag followed by its own parcel data, read back in exactly that
 * order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RideHailingProductWithEta(
    @Json(name = "product")
    val product: RideHailingProduct,
    @Json(name = "pickupEta")
    val pickupEta: Eta? = null,
    @Json(name = "surgeInfo")
    val surgeInfo: SurgeInfo? = null,
    @Json(name = "discountInfo")
    val discountInfo: DiscountInfo? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The product is written with no presence flag, so the reader expects it first and
        // unconditionally.
        product.writeToParcel(dest, flags)

        // each optional value is preceded by a presence flag (1 = present, 0 = null)
        if (pickupEta != null) {
            dest.writeInt(1)
            pickupEta.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (surgeInfo != null) {
            dest.writeInt(1)
            surgeInfo.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (discountInfo != null) {
            dest.writeInt(1)
            discountInfo.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RideHailingProductWithEta> {
        override fun createFromParcel(parcel: Parcel): RideHailingProductWithEta {
            val product = RideHailingProduct.CREATOR.createFromParcel(parcel)
            // Any non-zero flag counts as present. Reading out of order would misalign every later
            // field; for example, swapping the surge and discount reads would parse surge bytes as
            // a discount.
            val pickupEta = if (parcel.readInt() != 0) {
                Eta.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val surgeInfo = if (parcel.readInt() != 0) {
                SurgeInfo.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val discountInfo = if (parcel.readInt() != 0) {
                DiscountInfo.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            return RideHailingProductWithEta(product, pickupEta, surgeInfo, discountInfo)
        }

        override fun newArray(size: Int): Array<RideHailingProductWithEta?> {
            return arrayOfNulls(size)
        }
    }
}
