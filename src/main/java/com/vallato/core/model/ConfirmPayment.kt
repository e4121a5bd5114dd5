/*
 * Wraps a single payment id for JSON and Parcelable transport. The parcel holds only that one
 * string, and reading a null back throws because the field is non-null.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ConfirmPayment(
    @Json(name = "paymentId") val paymentId: String,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfirmPayment> {
            override fun createFromParcel(parcel: Parcel) = ConfirmPayment(paymentId = parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ConfirmPayment>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paymentId)
    }
}
