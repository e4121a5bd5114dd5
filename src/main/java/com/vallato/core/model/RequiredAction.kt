/*
 * Parcels a holder for an optional payment confirmation. It writes a presence int and, when the
 * confirmation is present, the ConfirmPayment's own data, and CREATOR reads them back in the same
 * order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RequiredAction(
    @Json(name = "confirmPayment") val confirmPayment: ConfirmPayment? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequiredAction> = object : Parcelable.Creator<RequiredAction> {
            // A 0 marker yields confirmPayment null; any other value reads a ConfirmPayment from
            // the bytes that follow.
            override fun createFromParcel(parcel: Parcel) = RequiredAction(
                if (parcel.readInt() == 0) null else ConfirmPayment.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<RequiredAction>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (confirmPayment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            confirmPayment.writeToParcel(out, flags)
        }
    }
}
