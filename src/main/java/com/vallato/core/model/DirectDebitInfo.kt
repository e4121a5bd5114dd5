/*
 * Holds the account holder, IBAN and payment title and subtitle for a direct debit, mapped from
 * JSON by Moshi and passed as a Parcelable.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DirectDebitInfo(
    @Json(name = "holder")
    val holder: String,
    @Json(name = "iban")
    val iban: String,
    @Json(name = "paymentTitle")
    val paymentTitle: String,
    @Json(name = "paymentSubtitle")
    val paymentSubtitle: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(holder)
        out.writeString(iban)
        out.writeString(paymentTitle)
        out.writeString(paymentSubtitle)
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested DirectDebitInfo through
    // DirectDebitInfo.CREATOR.
    companion object CREATOR : Parcelable.Creator<DirectDebitInfo> {
        /**
         * All four fields are non-null, so a missing string throws at its !! instead of building a
         * partial object; as every field is a String, a read order that differs from writeToParcel
         * would swap values without any error.
         */
        override fun createFromParcel(parcel: Parcel) = DirectDebitInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<DirectDebitInfo?> = arrayOfNulls(size)
    }
}
