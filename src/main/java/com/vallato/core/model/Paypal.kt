/*
 * Holds the three PayPal display texts, all required, mapped from JSON by Moshi and passed between
 * Android components as a Parcelable.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Paypal texts
 */
data class Paypal(
    /** Title */
    @Json(name = "title") val title: String,
    /** Payment title */
    @Json(name = "paymentTitle") val paymentTitle: String,
    /** Payment sub-title */
    @Json(name = "paymentSubtitle") val paymentSubtitle: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Paypal> = object : Parcelable.Creator<Paypal> {
            // Reads title, paymentTitle and paymentSubtitle in the order writeToParcel writes
            // them; each is asserted non-null, so a null string in the parcel throws here.
            override fun createFromParcel(source: Parcel): Paypal = Paypal(
                title = source.readString()!!,
                paymentTitle = source.readString()!!,
                paymentSubtitle = source.readString()!!
            )

            override fun newArray(size: Int): Array<Paypal?> = arrayOfNulls(size = size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel, because strings carry no field names in the
     * parcel and a swap would put texts in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(paymentTitle)
        out.writeString(paymentSubtitle)
    }
}
