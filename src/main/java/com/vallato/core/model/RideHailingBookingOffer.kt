/*
 * Holds one ride-hailing booking offer mapped from JSON by Moshi, and turns it into an Android
 * Parcel and back. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so any change to one must be
 * made to the other. Each nullable nested object and the nullable Int is preceded by an int flag:
 * 0 means null and 1 means present. The strings are written bare and rely on Parcel's own null
 * handling.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RideHailingBookingOffer(
    @Json(name = "product") val product: RideHailingProduct,
    @Json(name = "requestContext") val requestContext: String,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "displayPrice") val displayPrice: String? = null,
    @Json(name = "price") val price: Price? = null,
    @Json(name = "surgeInfo") val surgeInfo: SurgeInfo? = null,
    @Json(name = "discountInfo") val discountInfo: DiscountInfo? = null,
    @Json(name = "pickup") val pickup: Location? = null,
    @Json(name = "pickupEta") val pickupEta: Eta? = null,
    @Json(name = "destinationEta") val destinationEta: Eta? = null,
    @Json(name = "offerTimeoutSeconds") val offerTimeoutSeconds: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // product is non-null, so it gets no presence flag and is always read first through
        // RideHailingProduct.CREATOR.
        product.writeToParcel(out, flags)
        out.writeString(requestContext)
        out.writeString(currency)
        out.writeString(displayPrice)
        // Flag pattern: a null price writes the single int 0, while a present price writes 1 and
        // then its own fields; the reader checks readInt() == 0 before choosing to parse.
        price.let { out.writeInt(if (it == null) 0 else 1); it?.writeToParcel(out, flags) }
        surgeInfo.let { out.writeInt(if (it == null) 0 else 1); it?.writeToParcel(out, flags) }
        discountInfo.let { out.writeInt(if (it == null) 0 else 1); it?.writeToParcel(out, flags) }
        pickup.let { out.writeInt(if (it == null) 0 else 1); it?.writeToParcel(out, flags) }
        pickupEta.let { out.writeInt(if (it == null) 0 else 1); it?.writeToParcel(out, flags) }
        destinationEta.let { out.writeInt(if (it == null) 0 else 1); it?.writeToParcel(out, flags) }
        // Example: a timeout of 30 writes two ints, 1 and then 30, while null writes only 0.
        offerTimeoutSeconds.let { out.writeInt(if (it == null) 0 else 1); it?.apply { out.writeInt(this) } }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RideHailingBookingOffer> = object : Parcelable.Creator<RideHailingBookingOffer> {
            override fun createFromParcel(parcel: Parcel): RideHailingBookingOffer {
                // readString()!! throws if the requestContext slot holds null; writeToParcel never
                // puts one there, because the field is non-null.
                return RideHailingBookingOffer(
                    product = RideHailingProduct.CREATOR.createFromParcel(parcel),
                    requestContext = parcel.readString()!!,
                    currency = parcel.readString(),
                    displayPrice = parcel.readString(),
                    price = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                    surgeInfo = if (parcel.readInt() == 0) null else SurgeInfo.CREATOR.createFromParcel(parcel),
                    discountInfo = if (parcel.readInt() == 0) null else DiscountInfo.CREATOR.createFromParcel(parcel),
                    pickup = if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
                    pickupEta = if (parcel.readInt() == 0) null else Eta.CREATOR.createFromParcel(parcel),
                    destinationEta = if (parcel.readInt() == 0) null else Eta.CREATOR.createFromParcel(parcel),
                    offerTimeoutSeconds = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }
            // Arrays start all null, as the Parcelable.Creator contract expects.
            override fun newArray(size: Int): Array<RideHailingBookingOffer?> = arrayOfNulls(size)
        }
    }

}
