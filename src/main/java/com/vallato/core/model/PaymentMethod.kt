/*
 * Describes one stored payment method: an id, a type enum, three boolean flags, a list of trip
 * purposes and up to six optional detail objects, mapped from JSON and made Parcelable.
 * writeToParcel lays the fields out in a fixed sequence, and createFromParcel reads them back one
 * for one. Each nested object is handed to its own writeToParcel and CREATOR. Nothing here checks
 * which detail object fits the type, so any combination, including none, round-trips unchanged.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PaymentMethod(
        @Json(name = "id") val id: String,
        @Json(name = "type") val type: PaymentMethodType,
        @Json(name = "isDefault") val isDefault: Boolean,
        @Json(name = "shouldRefreshAfterPurchase") val shouldRefreshAfterPurchase: Boolean,
        @Json(name = "canNotBeDeleted") val canNotBeDeleted: Boolean,
        @Json(name = "tripPurposes") val tripPurposes: List<TripPurpose>,
        @Json(name = "creditCard") val creditCard: CreditCardInfo? = null,
        @Json(name = "directDebit") val directDebit: DirectDebitInfo? = null,
        @Json(name = "paypal") val paypal: Paypal? = null,
        @Json(name = "prePay") val prePay: PrePay? = null,
        @Json(name = "digitalWallet") val digitalWallet: DigitalWalletInfo? = null,
        @Json(name = "mobilityBudget") val mobilityBudget: MobilityBudget? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The enum is stored by name and restored with valueOf, so a parcel holding a name that is
        // no longer a constant throws IllegalArgumentException when read.
        out.writeString(type.name)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isDefault) 1 else 0)
        out.writeInt(if (shouldRefreshAfterPurchase) 1 else 0)
        out.writeInt(if (canNotBeDeleted) 1 else 0)

        // The count goes first so the reader knows how many TripPurpose entries follow. For
        // example, two purposes write 2 and then both entries, and an empty list writes only 0.
        out.writeInt(tripPurposes.size)
        tripPurposes.forEach { it.writeToParcel(out, flags) }

        // Each optional object is written as a 0/1 flag followed, when the flag is 1, by the
        // object's own fields. These six blocks must keep this order to match the reader.
        if (creditCard == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            creditCard.writeToParcel(out, flags)
        }

        if (directDebit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            directDebit.writeToParcel(out, flags)
        }

        if (paypal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paypal.writeToParcel(out, flags)
        }

        if (prePay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            prePay.writeToParcel(out, flags)
        }

        if (digitalWallet == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            digitalWallet.writeToParcel(out, flags)
        }

        if (mobilityBudget == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mobilityBudget.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> =
                object : Parcelable.Creator<PaymentMethod> {
                    // Arguments are evaluated in written order, which mirrors the write sequence.
                    // Each presence flag is read inside its own argument, so moving one argument
                    // would misalign every field after it.
                    override fun createFromParcel(parcel: Parcel): PaymentMethod {
                        return with(parcel) {
                            PaymentMethod(
                                    id = readString()!!,
                                    type = PaymentMethodType.valueOf(readString()!!),
                                    isDefault = readInt() != 0,
                                    shouldRefreshAfterPurchase = readInt() != 0,
                                    canNotBeDeleted = readInt() != 0,
                                    tripPurposes = mutableListOf<TripPurpose>().apply {
                                        // The count is read once before looping, and a count of 0
                                        // leaves the list empty.
                                        repeat(readInt()) {
                                            add(TripPurpose.CREATOR.createFromParcel(parcel))
                                        }
                                    },
                                    creditCard = if (readInt() == 0) null else CreditCardInfo.CREATOR.createFromParcel(parcel),
                                    directDebit = if (readInt() == 0) null else DirectDebitInfo.CREATOR.createFromParcel(parcel),
                                    paypal = if (readInt() == 0) null else Paypal.CREATOR.createFromParcel(parcel),
                                    prePay = if (readInt() == 0) null else PrePay.CREATOR.createFromParcel(parcel),
                                    digitalWallet = if (readInt() == 0) null else DigitalWalletInfo.CREATOR.createFromParcel(parcel),
                                    mobilityBudget = if (readInt() == 0) null else MobilityBudget.CREATOR.createFromParcel(parcel)
                            )
                        }
                    }

                    override fun newArray(size: Int): Array<out PaymentMethod?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
