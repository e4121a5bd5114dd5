/*
 * Holds one ticket record that Moshi maps from JSON using the @Json field names, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes the properties in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order, so both
 * sides must change together. Each nullable Long and nested object is preceded by an int flag: 0
 * for null, 1 for present. Nullable strings go through writeString and readString directly. The
 * status enum travels as its constant name.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The first nine properties are non-null, and every property after them defaults to null.
 */
data class Ticket(
        @Json(name = "id") val id: String,
        @Json(name = "providerId") val providerId: String,
        @Json(name = "productId") val productId: String,
        @Json(name = "title") val title: String,
        @Json(name = "originalTitle") val originalTitle: String,
        @Json(name = "iconType") val iconType: IconType,
        @Json(name = "expiryPeriodMillis") val expiryPeriodMillis: Long,
        @Json(name = "isRefundable") val isRefundable: Boolean,
        @Json(name = "status") val status: TicketStatus,
        @Json(name = "partId") val partId: String? = null,
        @Json(name = "information") val information: String? = null,
        @Json(name = "description") val description: String? = null,
        @Json(name = "additionalInfo") val additionalInfo: String? = null,
        @Json(name = "purchasedAt") val purchasedAt: Long? = null,
        @Json(name = "validFrom") val validFrom: Long? = null,
        @Json(name = "validTo") val validTo: Long? = null,
        @Json(name = "renewsOn") val renewsOn: Long? = null,
        @Json(name = "refundedAt") val refundedAt: Long? = null,
        @Json(name = "recentPurchase") val recentPurchase: TicketRecentPurchase? = null,
        @Json(name = "departureStop") val departureStop: String? = null,
        @Json(name = "qrCode") val qrCode: String? = null,
        @Json(name = "html") val html: String? = null,
        @Json(name = "priceDetails") val priceDetails: String? = null,
        @Json(name = "meta") val meta: String? = null,
        @Json(name = "product") val product: TicketActivationProduct? = null,
        @Json(name = "customerCode") val customerCode: String? = null,
        @Json(name = "availableOn") val availableOn: AvailableOn? = null
) : Parcelable {

    // Returning 0 reports that the parcel holds no special objects such as file descriptors.
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(providerId)
        out.writeString(productId)
        out.writeString(title)
        out.writeString(originalTitle)
        // IconType writes its own layout here and is read back by IconType.CREATOR, so the format
        // of that part belongs to IconType.
        iconType.writeToParcel(out, flags)
        out.writeLong(expiryPeriodMillis)
        // The Boolean is stored as an int. The reader treats any nonzero value as true.
        out.writeInt(if (isRefundable) 1 else 0)
        // Only the enum constant's name is written. On the reading side, TicketStatus.valueOf
        // throws IllegalArgumentException if the name no longer matches a constant, so renaming a
        // constant breaks parcels written under the old name.
        out.writeString(status.name)
        out.writeString(partId)
        out.writeString(information)
        out.writeString(description)
        out.writeString(additionalInfo)
        // For example, purchasedAt = 1700 writes the int 1 followed by the long 1700, while null
        // writes only the int 0. The reader checks the flag before it reads a long, which keeps
        // every later field aligned.
        purchasedAt.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(it)
            }
        }
        validFrom.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(it)
            }
        }
        validTo.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(it)
            }
        }
        renewsOn.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(it)
            }
        }
        refundedAt.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(it)
            }
        }
        // A present nested object follows its flag and serializes itself. The reader calls the
        // matching CREATOR only when the flag is nonzero.
        recentPurchase.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(departureStop)
        out.writeString(qrCode)
        out.writeString(html)
        out.writeString(priceDetails)
        out.writeString(meta)
        product.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        // customerCode sits between product and availableOn in the parcel. Its position must match
        // the order of the constructor arguments in createFromParcel.
        out.writeString(customerCode)
        availableOn.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Ticket> =  object : Parcelable.Creator<Ticket> {
            // with(parcel) points each unqualified read at the parcel. Kotlin evaluates the
            // arguments left to right, so the positional argument order is also the read order.
            // The !! on the first five strings and on the status name cannot fail for parcels
            // written above, because those properties are non-null.
            override fun createFromParcel(parcel: Parcel): Ticket = with(parcel) {
                Ticket(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        IconType.CREATOR.createFromParcel(parcel),
                        readLong(),
                        readInt() != 0,
                        TicketStatus.valueOf(readString()!!),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        if (readInt() != 0) readLong() else null,
                        if (readInt() != 0) readLong() else null,
                        if (readInt() != 0) readLong() else null,
                        if (readInt() != 0) readLong() else null,
                        if (readInt() != 0) readLong() else null,
                        if (readInt() != 0) TicketRecentPurchase.CREATOR.createFromParcel(parcel) else null,
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        if (readInt() != 0) TicketActivationProduct.CREATOR.createFromParcel(parcel) else null,
                        readString(),
                        if (readInt() != 0) AvailableOn.CREATOR.createFromParcel(parcel) else null
                )
            }

            // Returns an array of nulls of the requested size, as Parcelable.Creator requires for
            // typed array unparceling.
            override fun newArray(size: Int): Array<Ticket?> = arrayOfNulls(size)
        }
    }
}
