/*
 * Describes a claimed voucher: its code, owner, campaign, claim time, amount and validity window,
 * with times kept as strings as the JSON holds them. writeToParcel puts the seven fields in
 * declaration order and CREATOR reads them back by position, so reordering either side shifts
 * every later field.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Voucher(
    @Json(name = "code")
    val code: String,

    @Json(name = "userId")
    val userId: String,

    @Json(name = "campaignId")
    val campaignId: String,

    @Json(name = "claimedAt")
    val claimedAt: String,

    @Json(name = "amount")
    val amount: Double,

    @Json(name = "validFrom")
    val validFrom: String,

    @Json(name = "validTo")
    val validTo: String,

    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(userId)
        out.writeString(campaignId)
        out.writeString(claimedAt)
        out.writeDouble(amount)
        out.writeString(validFrom)
        out.writeString(validTo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Voucher> = object : Parcelable.Creator<Voucher> {
            // Arguments are positional, so the read order here must match writeToParcel; the !!
            // turns a null string in the parcel into a NullPointerException.
            override fun createFromParcel(parcel: Parcel) = Voucher(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Voucher>(size)
        }
    }
}
