/*
 * Wraps the single voucher code sent in a claim request, serialized by Moshi under "code" and
 * parcelled as one string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VoucherClaimRequest(
    @Json(name = "code")
    val code: String,

    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherClaimRequest> = object : Parcelable.Creator<VoucherClaimRequest> {
            // A null string read from the parcel fails at the !! rather than yielding a request
            // with no code.
            override fun createFromParcel(parcel: Parcel) = VoucherClaimRequest(
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<VoucherClaimRequest>(size)
        }
    }
}
