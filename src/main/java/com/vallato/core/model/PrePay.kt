/*
 * Describes a prepayment with a title, subtitle, detail lines and a balance, mapped from JSON by
 * Moshi and carried through a Parcel. The details are written as a count followed by each
 * PaymentDetail, and createFromParcel reads the same sequence back with PaymentDetail.CREATOR
 * before reading the balance.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PrePay(@Json(name = "paymentTitle") val paymentTitle: String,
                  @Json(name = "paymentSubtitle") val paymentSubtitle: String,
                  @Json(name = "paymentDetails") val paymentDetails: List<PaymentDetail>,
                  @Json(name = "balance") val balance: Double) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paymentTitle)
        out.writeString(paymentSubtitle)
        val paymentDetails = paymentDetails
        // The size prefix lets the reader tell where the details end and the balance begins. For
        // two details the parcel holds 2, then both records, then the balance.
        out.writeInt(paymentDetails.size)
        for (paymentDetail in paymentDetails) {
            paymentDetail.writeToParcel(out, flags)
        }
        out.writeDouble(balance)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PrePay> = object : Parcelable.Creator<PrePay> {
            override fun createFromParcel(parcel: Parcel): PrePay {
                return PrePay(
                        paymentTitle = parcel.readString()!!,
                        paymentSubtitle = parcel.readString()!!,
                        paymentDetails =
                        ( parcel.readInt()
                                .let { size -> MutableList(size) { PaymentDetail.CREATOR.createFromParcel(parcel) } }),
                        balance = parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<PrePay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
