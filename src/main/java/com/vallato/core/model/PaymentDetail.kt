/*
 * A required key/value string pair read from JSON and made Parcelable by writing key then value.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PaymentDetail(
        @Json(name = "key") val key: String,
        @Json(name = "value") val value: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel: key first, then value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentDetail> =
                object : Parcelable.Creator<PaymentDetail> {
                    override fun createFromParcel(parcel: Parcel): PaymentDetail {
                        return with(parcel) {
                            // Both reads use !!, so a parcel that holds null for either string
                            // throws NullPointerException instead of building a pair with missing
                            // text.
                            PaymentDetail(
                                    key = readString()!!,
                                    value = readString()!!
                            )
                        }
                    }

                    override fun newArray(size: Int): Array<out PaymentDetail?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
