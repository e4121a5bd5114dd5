/*
 * Holds an optional payment id, amount and currency taken from JSON, and makes them Parcelable.
 * Any of the fields may be null. The strings are written directly, but the amount goes behind a
 * 0/1 flag because a primitive double cannot encode null.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PaymentConfirmation(
        @Json(name = "paymentId") val paymentId: String? = null,
        @Json(name = "amount") val amount: Double? = null,
        @Json(name = "currency") val currency: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paymentId)

        // Example: an amount of 12.5 writes 1 and then 12.5, while null writes only 0, so the
        // reader must skip readDouble when the flag is 0.
        if (amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(amount)
        }

        out.writeString(currency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentConfirmation> =
                object : Parcelable.Creator<PaymentConfirmation> {
                    override fun createFromParcel(parcel: Parcel): PaymentConfirmation {
                        return with(parcel) {
                            // Reads in the order the fields were written: paymentId, then the flag
                            // and optional double, then currency. Reordering either side shifts
                            // every later value.
                            PaymentConfirmation(
                                    paymentId = readString(),
                                    amount = if (readInt() == 0) null else readDouble(),
                                    currency = readString()
                            )
                        }
                    }

                    override fun newArray(size: Int): Array<out PaymentConfirmation?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
